/*
 * Reacts to full-screen events of an AdMob interstitial owned by an AdMobInterstitialUnit, whose
 * listener must be an InterstitialHandler. A dismissal or a failure to show asks the handler's
 * unit to load a new ad; a successful show informs the handler.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import game.InterstitialHandler;

public class AdMobInterstitialCallback extends FullScreenContentCallback {

    public final AdMobInterstitialUnit outer;

    public AdMobInterstitialCallback(final AdMobInterstitialUnit outer) {
        super();
        this.outer = outer;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        ((InterstitialHandler) outer.listener).adUnit.load();
        Log.d("CityPhotoQuiz", "The ad was dismissed.");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        ((InterstitialHandler) outer.listener).adUnit.load();
        Log.d("CityPhotoQuiz", "The ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Clearing the ad makes isLoaded false, so show skips this interstitial until a reload
        // finishes.
        outer.interstitialAd = null;
        ((InterstitialHandler) outer.listener).onAdShown();
    }
}
