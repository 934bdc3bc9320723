/*
 * Keeps the coin balance in memory and in shared preferences, and every change is written and
 * shown at once. The manager also creates the RewardHandler that pays for videos, and shows the
 * dialog that offers a video when the player lacks coins.
 */
package quiz;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import base.FullScreenAdUnit;

import com.google.firebase.analytics.FirebaseAnalytics;

import net.prirenia.cityphotoquiz.R;

/**
 * The player's coins, kept in the app's shared preferences and shown in the balance view.
 */
public class CoinsManager
{
    /**
     * The balance a player gets when no balance has been stored yet, as on a first launch.
     */
    public static final int START_COINS = 100;

    public final Activity activity;
    public final TextView coinsTextView;
    public final FirebaseAnalytics analytics;
    public final SharedPreferences preferences;
    public final DialogHelper dialogHelper = new DialogHelper();
    /**
     * Built in the constructor. Building it sets the rewarded unit's listener and starts its first
     * load.
     */
    public final RewardHandler rewardedVideoHelper;
    /**
     * In-memory copy of the stored balance. It is 0 until refresh runs at the end of the
     * constructor.
     */
    public int coins;

    public CoinsManager(Activity activity, TextView coinsTextView, FullScreenAdUnit rewardedUnit, FirebaseAnalytics analytics)
    {
        this.activity = activity;
        this.coinsTextView = coinsTextView;
        this.analytics = analytics;
        preferences = activity.getSharedPreferences("cityphotoquizsharedpreferences", Context.MODE_PRIVATE);
        rewardedVideoHelper = new RewardHandler(activity, this, rewardedUnit);
        refresh();
    }

    /**
     * Pass a negative amount to spend.
     */
    public void changeCoins(int coinsToAdd)
    {
        coins += coinsToAdd;
        // The field is updated first, so reads see the new balance at once. apply writes the
        // preference in the background.
        preferences.edit().putInt("cityphotoquizcoins", coins).apply();
        coinsTextView.setText(String.valueOf(coins));
    }

    public void refresh()
    {
        // Rereads the stored value, for example after another screen has changed the balance.
        coins = preferences.getInt("cityphotoquizcoins", START_COINS);
        coinsTextView.setText(String.valueOf(coins));
    }

    /**
     * The purchase of all levels. Nothing in this app sells it, so it reads false until a purchase
     * sets the flag.
     */
    public boolean areAllLevelsUnlocked()
    {
        return preferences.getBoolean("cityphotoquizalllevelsunlocked", false);
    }

    /**
     * Offers a rewarded video instead.
     */
    public void showNotEnoughCoinsDialog(View view, FirebaseAnalytics analytics)
    {
        // Flags 3 shows the watch-video link and closes the dialog when it is tapped. The dialog
        // is cancelable and plays no sound (0).
        dialogHelper.showDialog(activity, activity.getString(R.string.not_enough_coins),
                activity.getString(R.string.coins_for_video, RewardHandler.COINS_FOR_VIDEO),
                activity.getResources().getDrawable(R.drawable.ic_coins), 3, rewardedVideoHelper, true, 0);
        // The analytics argument is used here, not the field, and the balance is logged as an int
        // parameter.
        QuizUtils.logEvent(analytics, "not_enough_coins", new Pair<>("coins_balance", coins));
    }
}
