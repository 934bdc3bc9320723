package app.ads;

import android.util.Log;

import quiz.RewardHandler;

/**
 * Requires outer.listener to be a RewardHandler.
 */
public class AdMobRewardedCallback extends b4.k_2 {

    public final AdMobRewardedUnit outer;

    public AdMobRewardedCallback(final AdMobRewardedUnit outer) {
        super();
        this.outer = outer;
    }

    @Override
    public void a() {
        ((RewardHandler) outer.listener).onAdDismissed();
    }

    /**
     * A failed show reloads through the handler's rewardedUnit, not through outer.
     */
    @Override
    public void b(b4.a_2 adError) {
        ((RewardHandler) outer.listener).rewardedUnit.load();
        Log.d("CityPhotoQuiz", "Ad failed to show.");
    }

    @Override
    public void c() {
        // Clearing the ad and resetting adPending on show stops a second show of the same ad.
        outer.rewardedAd = null;
        ((RewardHandler) outer.listener).adPending = false;
        Log.d("CityPhotoQuiz", "Ad was shown.");
    }
}
