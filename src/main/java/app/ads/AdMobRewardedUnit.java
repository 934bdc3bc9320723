package app.ads;

import android.app.Activity;
import android.util.Log;

import b4.q_2;

import quiz.RewardHandler;

import base.FullScreenAdUnit;

public class AdMobRewardedUnit extends FullScreenAdUnit {
    public t4.c_2 rewardedAd = null;

    public AdMobRewardedUnit(Activity activity, String adUnitId) {
        // Passes 2 here; interstitial units pass 1.
        super(activity, adUnitId, 2);
    }

    @Override
    public boolean isLoaded() {
        return rewardedAd != null;
    }

    @Override
    public void show() {
        if (isLoaded()) {
            // The reward is delivered through this callback, which casts listener to
            // RewardHandler.
            rewardedAd.show((Activity) activity, new q_2() {
                public void onUserEarnedReward(t4.b_2 rewardItem) {
                    ((RewardHandler) listener).onRewardEarned();
                    Log.d("CityPhotoQuiz", "The user earned the reward.");
                }
            });
        }
    }

    @Override
    public void load() {
        // Cleared before loading, so isLoaded stays false until onAdLoaded runs.
        rewardedAd = null;
        try {
            b4.e_2.a_2 builder = new b4.e_2.a_2();
            b4.e_2 adRequest = new b4.e_2(builder);
            t4.c_2.load(((Activity) activity), (String) adUnitId, adRequest, new t4.d_2() {
                public void onAdLoaded(Object loadedAd) {
                    t4.c_2 rewardedAd = (t4.c_2) loadedAd;
                    AdMobRewardedUnit.this.rewardedAd = rewardedAd;
                    // Each loaded ad gets its own content callback bound to this unit.
                    AdMobRewardedUnit.this.rewardedAd.setFullScreenContentCallback(new AdMobRewardedCallback(AdMobRewardedUnit.this));
                    Log.d("CityPhotoQuiz", "Rewarded Ad was loaded.");
                }

                public void onAdFailedToLoad(b4.l_2 loadAdError) {
                    AdMobRewardedUnit.this.rewardedAd = null;
                    Log.d("CityPhotoQuiz", loadAdError.b);
                }
            });
        } catch (Exception ignore) {}
    }

}
