package app.ads;

import android.app.Activity;
import android.util.Log;

import base.FullScreenAdUnit;

public class AdMobInterstitialUnit extends FullScreenAdUnit {
    public m4.a_2 interstitialAd = null;

    public AdMobInterstitialUnit(Activity activity, String adUnitId) {
        // Passes 1 here; rewarded units pass 2.
        super(activity, adUnitId, 1);
    }

    @Override
    public boolean isLoaded() {
        return interstitialAd != null;
    }

    @Override
    public void show() {
        // Does nothing when no ad is loaded, so show never fails but may show nothing.
        if (isLoaded()) {
            interstitialAd.show((Activity) activity);
        }
    }

    @Override
    public void load() {
        // Clearing first keeps isLoaded false until the new ad arrives, so show cannot reuse the
        // old one.
        this.interstitialAd = null;
        b4.e_2.a_2 builder = new b4.e_2.a_2();
        b4.e_2 adRequest = new b4.e_2(builder);
        m4.a_2.load(((Activity) this.activity), (String) this.adUnitId, adRequest, new m4.b_2() {
            public void onAdFailedToLoad(b4.l_2 loadAdError) {
                AdMobInterstitialUnit.this.interstitialAd = null;
                Log.i("CityPhotoQuiz", loadAdError.b);
            }

            public void onAdLoaded(Object loadedAd) {
                m4.a_2 interstitialAd = (m4.a_2) loadedAd;
                AdMobInterstitialUnit.this.interstitialAd = interstitialAd;
                // Each loaded ad is a new object, so the content callback is set on every load.
                AdMobInterstitialUnit.this.interstitialAd.setFullScreenContentCallback(new AdMobInterstitialCallback(AdMobInterstitialUnit.this));
                Log.i("CityPhotoQuiz", "onAdLoaded");
            }
        });
    }
}
