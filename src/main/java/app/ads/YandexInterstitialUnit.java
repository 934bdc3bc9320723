/*
 * Wraps a Yandex interstitial for the FullScreenAdUnit base. Each load builds a new ad with its
 * own YandexInterstitialListener and starts loading it. isLoaded also asks the ad itself, so it
 * stays false until that request completes, and show is skipped until then.
 */
package app.ads;

import android.app.Activity;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;

import base.FullScreenAdUnit;

public class YandexInterstitialUnit extends FullScreenAdUnit {
    public com.yandex.mobile.ads.interstitial.InterstitialAd interstitialAd = null;

    public YandexInterstitialUnit(Activity activity, String adUnitId) {
        super(activity, adUnitId, 1);
    }

    @Override
    public boolean isLoaded() {
        return (interstitialAd != null && interstitialAd.isLoaded());
    }

    @Override
    public void show() {
        if (isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void load() {
        // The old ad is destroyed before the field is overwritten, because this field is the
        // unit's only reference to it.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = null;
        interstitialAd = new com.yandex.mobile.ads.interstitial.InterstitialAd(activity);
        interstitialAd.setAdUnitId(adUnitId);
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAdEventListener eventListener = new YandexInterstitialListener(this);
        interstitialAd.setInterstitialAdEventListener(eventListener);
        interstitialAd.loadAd(adRequest);
    }
}
