/*
 * Handles full-screen events of an AdMob rewarded ad owned by an AdMobRewardedUnit, whose listener
 * must be a RewardHandler. A failure to show starts a new load, a dismissal goes to the handler,
 * and a show drops the ad and clears adPending.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import quiz.RewardHandler;

public class AdMobRewardedCallback extends FullScreenContentCallback {

    public final AdMobRewardedUnit outer;

    public AdMobRewardedCallback(final AdMobRewardedUnit outer) {
        super();
        this.outer = outer;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        ((RewardHandler) outer.listener).onAdDismissed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        ((RewardHandler) outer.listener).rewardedUnit.load();
        Log.d("CityPhotoQuiz", "Ad failed to show.");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        outer.rewardedAd = null;
        ((RewardHandler) outer.listener).adPending = false;
        Log.d("CityPhotoQuiz", "Ad was shown.");
    }
}
