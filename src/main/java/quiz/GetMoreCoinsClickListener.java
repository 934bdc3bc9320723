/*
 * Coins button of the game screen: plays the click sound and opens the same video offer as the
 * not-enough-coins dialog, under its own title and without an analytics event.
 */
package quiz;

import android.view.View;

import net.prirenia.cityphotoquiz.GuessImageByLetterActivity;
import net.prirenia.cityphotoquiz.R;

/**
 * Offers a rewarded video for coins.
 */
public class GetMoreCoinsClickListener implements View.OnClickListener
{
    public final GuessImageByLetterActivity activity;

    public GetMoreCoinsClickListener(GuessImageByLetterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        QuizUtils.playSound(1, activity);
        activity.coinsManager.dialogHelper.showDialog(activity, activity.getString(R.string.get_more_coins),
                activity.getString(R.string.coins_for_video, RewardHandler.COINS_FOR_VIDEO),
                activity.getResources().getDrawable(R.drawable.ic_coins), 3, activity.coinsManager.rewardedVideoHelper, true, 0);
    }
}
