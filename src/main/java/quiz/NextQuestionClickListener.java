/*
 * Next button of the game screen: moves the pager one page on, which triggers the page listener to
 * load that question, or finishes the activity on the last page.
 */
package quiz;

import android.view.View;

import net.prirenia.cityphotoquiz.GuessImageByLetterActivity;

/**
 * Selects the next page of the level, which loads its question; after the last one, goes back to
 * the list.
 */
public class NextQuestionClickListener implements View.OnClickListener
{
    public final GuessImageByLetterActivity activity;

    public NextQuestionClickListener(GuessImageByLetterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        QuizUtils.playSound(1, activity);
        int nextPage = activity.imagePager.getCurrentItem() + 1;
        // With 15 pages and page 14 current, the next page 15 is not below 15, so the activity
        // finishes.
        if (nextPage < activity.imagePager.getAdapter().getCount())
            activity.imagePager.setCurrentItem(nextPage);
        else
            activity.finish();
    }
}
