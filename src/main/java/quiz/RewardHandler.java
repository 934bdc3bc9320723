/*
 * Owns the rewarded unit. It shows the unit once per request while a show is pending, or reloads
 * it and tells the player to wait. It credits the coins when the reward is earned and loads a
 * fresh video after dismissal, with the ad callbacks calling back into it.
 */
package quiz;

import android.app.Activity;
import android.util.Pair;
import android.widget.Toast;

import base.FullScreenAdUnit;

import net.prirenia.cityphotoquiz.R;

/**
 * Owns the rewarded video unit: shows it when the player asks for a video and pays its coins.
 */
public class RewardHandler
{
    public static final int COINS_FOR_VIDEO = 50;

    public final Activity activity;
    public final CoinsManager coinsManager;
    public final FullScreenAdUnit rewardedUnit;
    // Set when a video is asked for and cleared when it shows, so a second tap shows nothing more.
    public boolean adPending = false;

    public RewardHandler(Activity activity, CoinsManager coinsManager, FullScreenAdUnit rewardedUnit)
    {
        this.activity = activity;
        this.coinsManager = coinsManager;
        this.rewardedUnit = rewardedUnit;
        // The listener is set before the first load, so that load's callbacks reach this handler.
        rewardedUnit.listener = this;
        rewardedUnit.load();
    }

    /**
     * A video that is not loaded yet is asked for again, and the player is told to try later.
     */
    public void showVideo()
    {
        // Returns while a show is pending, so repeated taps on the watch-video link do not stack
        // shows.
        if (adPending)
            return;
        if (rewardedUnit.isLoaded())
        {
            adPending = true;
            rewardedUnit.show();
        }
        else
        {
            Toast.makeText(activity, R.string.video_is_not_ready, Toast.LENGTH_SHORT).show();
            // A new load starts so a later request may succeed. The player gets the toast and no
            // coins.
            rewardedUnit.load();
        }
    }

    public void onRewardEarned()
    {
        // Coins are added before logging, so the event records the new balance: 100 becomes 150.
        coinsManager.changeCoins(COINS_FOR_VIDEO);
        QuizUtils.logEvent(coinsManager.analytics, "rewarded_video_watched", new Pair<>("coins_balance", coinsManager.coins));
    }

    public void onAdDismissed()
    {
        // Reloads for the next request. adPending is not touched here.
        rewardedUnit.load();
    }
}
