package app.ads;

import android.util.Log;

import base.FullScreenAdUnit;

import game.InterstitialHandler;

/**
 * Assumes outer.listener is an InterstitialHandler; any other type throws ClassCastException.
 */
public class AdMobInterstitialCallback extends b4.k_2 {

    public final AdMobInterstitialUnit outer;

    public AdMobInterstitialCallback(final AdMobInterstitialUnit outer) {
        super();
        this.outer = outer;
    }

    /**
     * Dismissal and a failed show both trigger a reload, so the next show has an ad.
     */
    @Override
    public void a() {
        ((FullScreenAdUnit) ((InterstitialHandler) outer.listener).adUnit).load();
        Log.d("CityPhotoQuiz", "The ad was dismissed.");
    }

    @Override
    public void b(b4.a_2 adError) {
        ((FullScreenAdUnit) ((InterstitialHandler) outer.listener).adUnit).load();
        Log.d("CityPhotoQuiz", "The ad failed to show.");
    }

    @Override
    public void c() {
        // Cleared as soon as the ad shows, so the same ad cannot be shown twice.
        outer.interstitialAd = null;
        ((InterstitialHandler) outer.listener).onAdShown();
    }
}
