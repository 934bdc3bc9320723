/*
 * Loads and shows AdMob interstitials for the FullScreenAdUnit base. load clears the current ad
 * and starts an asynchronous request. Only a successful request sets interstitialAd and gives it
 * an AdMobInterstitialCallback, so isLoaded stays false while a request is pending or after it
 * fails, and show does nothing until then.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import base.FullScreenAdUnit;

public class AdMobInterstitialUnit extends FullScreenAdUnit {
    public InterstitialAd interstitialAd = null;

    public AdMobInterstitialUnit(Activity activity, String adUnitId) {
        super(activity, adUnitId, 1);
    }

    @Override
    public boolean isLoaded() {
        return interstitialAd != null;
    }

    @Override
    public void show() {
        if (isLoaded()) {
            interstitialAd.show(activity);
        }
    }

    @Override
    public void load() {
        // Clearing first means a show called during the reload is skipped rather than replaying
        // the previous ad.
        this.interstitialAd = null;
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this.activity, this.adUnitId, adRequest, new InterstitialAdLoadCallback() {
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                AdMobInterstitialUnit.this.interstitialAd = null;
                Log.i("CityPhotoQuiz", loadAdError.getMessage());
            }

            public void onAdLoaded(InterstitialAd interstitialAd) {
                AdMobInterstitialUnit.this.interstitialAd = interstitialAd;
                // Each loaded ad gets its own callback, which reaches back into this unit to clear
                // the ad and trigger the next load.
                AdMobInterstitialUnit.this.interstitialAd.setFullScreenContentCallback(new AdMobInterstitialCallback(AdMobInterstitialUnit.this));
                Log.i("CityPhotoQuiz", "onAdLoaded");
            }
        });
    }
}
