/*
 * Receives events for one Yandex interstitial created by YandexInterstitialUnit.load and forwards
 * the ones the game needs to the unit's listener, which must be an InterstitialHandler. Load
 * results are only logged, a show is reported through onAdShown, and a dismissal asks the
 * handler's unit to load the next ad. Clicks, leaving and returning to the app, and impressions
 * are ignored.
 */
package app.ads;

import android.util.Log;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;

import game.InterstitialHandler;

public class YandexInterstitialListener implements InterstitialAdEventListener {
    public final YandexInterstitialUnit outer;

    public YandexInterstitialListener(final YandexInterstitialUnit outer) {
        super();
        this.outer = outer;
    }

    @Override
    public void onAdLoaded() {
        Log.i("CityPhotoQuiz", "Interstitial Ad was loaded.");
    }

    @Override
    public void onAdFailedToLoad(AdRequestError adRequestError) {
        Log.i("CityPhotoQuiz", adRequestError.getDescription());
    }

    @Override
    public void onAdShown() {
        ((InterstitialHandler) outer.listener).onAdShown();
    }

    @Override
    public void onAdDismissed() {
        ((InterstitialHandler) outer.listener).adUnit.load();
        Log.d("CityPhotoQuiz", "The ad was dismissed.");
    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onLeftApplication() {

    }

    @Override
    public void onReturnedToApplication() {

    }

    @Override
    public void onImpression(ImpressionData impressionData) {

    }
}
