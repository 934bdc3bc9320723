// Stand-in for the Google Mobile Ads interstitial ad: loads at once, shows nothing, reports shown then dismissed.
package m4;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import b4.e_2;
import b4.k_2;

public class a_2 {
    private k_2 callback;

    /** Answers on the main thread with a loaded ad. */
    public static void load(Activity activity, String adUnitId, e_2 request, b_2 loadCallback) {
        deliver(loadCallback, new a_2());
    }

    protected static void deliver(b4.d_2 loadCallback, Object ad) {
        post(() -> loadCallback.onAdLoaded(ad));
    }

    public void setFullScreenContentCallback(k_2 callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        show((Runnable) null);
    }

    /** Posts shown, then the reward if any, then dismissed. */
    protected void show(Runnable reward) {
        post(() -> {
            if (callback != null) {
                callback.c();
            }
        });
        if (reward != null) {
            post(reward);
        }
        post(() -> {
            if (callback != null) {
                callback.a();
            }
        });
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
