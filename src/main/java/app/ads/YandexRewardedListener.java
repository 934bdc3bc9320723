/*
 * Receives events for one Yandex rewarded ad made by YandexRewardedUnit.load and forwards them to
 * the unit's listener, which must be a RewardHandler. On show it moves the ad out of the unit, so
 * isLoaded turns false and a later load won't destroy it, and it clears adPending. On dismissal it
 * destroys that ad and notifies the handler. Rewards go to onRewardEarned.
 */
package app.ads;

import android.util.Log;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;

import quiz.RewardHandler;

public class YandexRewardedListener implements RewardedAdEventListener {
    public final YandexRewardedUnit outer;
    // The ad dropped from the unit on show, destroyed once it is dismissed.
    public RewardedAd shownAd;

    public YandexRewardedListener(final YandexRewardedUnit outer) {
        super();
        this.outer = outer;
    }

    @Override
    public void onAdLoaded() {
        Log.d("CityPhotoQuiz", "RewardedAd was loaded.");
    }

    @Override
    public void onAdFailedToLoad(AdRequestError adRequestError) {
    }

    @Override
    public void onAdShown() {
        shownAd = outer.rewardedAd;
        outer.rewardedAd = null;
        ((RewardHandler) outer.listener).adPending = false;
        Log.d("CityPhotoQuiz", "Ad was shown.");
    }

    @Override
    public void onAdDismissed() {
        // shownAd is still null if a dismissal arrives without an earlier onAdShown, and this
        // check then skips destroy.
        if (shownAd != null) {
            shownAd.destroy();
        }
        ((RewardHandler) outer.listener).onAdDismissed();
    }

    @Override
    public void onAdClicked() {}

    @Override
    public void onLeftApplication() {

    }

    @Override
    public void onReturnedToApplication() {

    }

    @Override
    public void onRewarded(Reward reward) {
        ((RewardHandler) outer.listener).onRewardEarned();
        Log.d("CityPhotoQuiz", "The user earned the reward.");
    }

    @Override
    public void onImpression(ImpressionData impressionData) {
    }
}
