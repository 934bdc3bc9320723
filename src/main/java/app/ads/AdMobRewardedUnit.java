/*
 * Loads and shows AdMob rewarded ads for the FullScreenAdUnit base; its listener is expected to be
 * a RewardHandler. load clears the current ad and requests a new one. On success the callback
 * stores the ad and attaches an AdMobRewardedCallback; on failure the ad stays null. show runs
 * only when an ad is stored.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import quiz.RewardHandler;

import base.FullScreenAdUnit;

public class AdMobRewardedUnit extends FullScreenAdUnit {
    public RewardedAd rewardedAd = null;

    public AdMobRewardedUnit(Activity activity, String adUnitId) {
        super(activity, adUnitId, 2);
    }

    @Override
    public boolean isLoaded() {
        return rewardedAd != null;
    }

    @Override
    public void show() {
        if (isLoaded()) {
            // The reward arrives through this listener and not through the full-screen callback,
            // so onRewardEarned is reported apart from onAdDismissed.
            rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                public void onUserEarnedReward(RewardItem rewardItem) {
                    ((RewardHandler) listener).onRewardEarned();
                    Log.d("CityPhotoQuiz", "The user earned the reward.");
                }
            });
        }
    }

    @Override
    public void load() {
        rewardedAd = null;
        // Any exception thrown while building or starting the request is swallowed, which leaves
        // rewardedAd null, so the unit reports that no ad is loaded.
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(activity, adUnitId, adRequest, new RewardedAdLoadCallback() {
                public void onAdLoaded(RewardedAd rewardedAd) {
                    AdMobRewardedUnit.this.rewardedAd = rewardedAd;
                    AdMobRewardedUnit.this.rewardedAd.setFullScreenContentCallback(new AdMobRewardedCallback(AdMobRewardedUnit.this));
                    Log.d("CityPhotoQuiz", "Rewarded Ad was loaded.");
                }

                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    AdMobRewardedUnit.this.rewardedAd = null;
                    Log.d("CityPhotoQuiz", loadAdError.getMessage());
                }
            });
        } catch (Exception ignore) {}
    }

}
