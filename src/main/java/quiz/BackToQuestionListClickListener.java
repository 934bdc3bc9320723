/*
 * Back button of the game screen. It plays the click sound and finishes the activity, which
 * returns to the screen that started it.
 */
package quiz;

import android.view.View;

import net.prirenia.cityphotoquiz.GuessImageByLetterActivity;

public class BackToQuestionListClickListener implements View.OnClickListener
{
    public final GuessImageByLetterActivity activity;

    public BackToQuestionListClickListener(GuessImageByLetterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        QuizUtils.playSound(1, activity);
        activity.finish();
    }
}
