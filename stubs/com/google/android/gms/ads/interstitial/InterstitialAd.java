// Stand-in for the Google Mobile Ads interstitial ad: loads at once, shows nothing, reports shown then dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    private FullScreenContentCallback callback;

    /** Answers on the main thread with a loaded ad. */
    public static void load(Activity activity, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        // Never fails: the ad unit id and request are ignored, unlike the SDK, which can report
        // onAdFailedToLoad.
        deliver(loadCallback, new InterstitialAd());
    }

    protected static <T> void deliver(AdLoadCallback<T> loadCallback, T ad) {
        post(() -> loadCallback.onAdLoaded(ad));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        // The activity is ignored.
        show((Runnable) null);
    }

    /** Posts shown, then the reward if any, then dismissed. */
    protected void show(Runnable reward) {
        post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
        });
        if (reward != null) {
            post(reward);
        }
        post(() -> {
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
