// Stand-in for the Yandex Mobile Ads interstitial: loads at once, shows nothing, reports shown then dismissed.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequest;

import java.util.function.Consumer;

public class InterstitialAd {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private InterstitialAdEventListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    /** On the main thread the ad becomes loaded, then onAdLoaded is called. */
    public void loadAd(AdRequest request) {
        // The request and ad unit id are ignored and the load never fails, unlike the SDK, which
        // can call onAdFailedToLoad.
        mainHandler.post(() -> {
            if (listener != null) {
                loaded = true;
                listener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows a loaded ad once: posts onAdShown, the reward step, then onAdDismissed. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        // onImpression, onAdClicked and the leave and return events are never sent here.
        post(InterstitialAdEventListener::onAdShown);
        onShowing();
        post(InterstitialAdEventListener::onAdDismissed);
    }

    /** Called between shown and dismissed; rewarded ads grant the reward here. */
    protected void onShowing() {
    }

    /** Posts an event to the listener set when it runs; a destroyed ad reports nothing. */
    protected void post(Consumer<InterstitialAdEventListener> event) {
        mainHandler.post(() -> {
            if (listener != null) {
                event.accept(listener);
            }
        });
    }

    public void destroy() {
        listener = null;
        loaded = false;
    }
}
