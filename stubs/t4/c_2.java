// Stand-in for the Google Mobile Ads rewarded ad: an interstitial stand-in that also grants the reward.
package t4;

import android.app.Activity;

import b4.e_2;
import b4.q_2;

public class c_2 extends m4.a_2 {
    /** Answers on the main thread with a loaded ad. */
    public static void load(Activity activity, String adUnitId, e_2 request, d_2 loadCallback) {
        deliver(loadCallback, new c_2());
    }

    public void show(Activity activity, q_2 rewardListener) {
        show(() -> rewardListener.onUserEarnedReward(new b_2()));
    }
}
