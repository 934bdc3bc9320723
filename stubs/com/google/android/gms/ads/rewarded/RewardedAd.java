// Stand-in for the Google Mobile Ads rewarded ad: an interstitial stand-in that also grants the reward.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Extends InterstitialAd, which the SDK's RewardedAd does not.
 */
public class RewardedAd extends InterstitialAd {
    /** Answers on the main thread with a loaded ad. */
    public static void load(Activity activity, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        deliver(loadCallback, new RewardedAd());
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        show(() -> rewardListener.onUserEarnedReward(new RewardItem()));
    }
}
