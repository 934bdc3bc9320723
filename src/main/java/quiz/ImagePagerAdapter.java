/*
 * Feeds the pager one ImageFragment per question of the current level. Page count and rows come
 * from the activity, and a page position maps to a question number inside that level.
 */
package quiz;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import net.prirenia.cityphotoquiz.GuessImageByLetterActivity;

/**
 * One page a question of the level that is played.
 */
public class ImagePagerAdapter extends FragmentStatePagerAdapter
{
    /**
     * Set after construction, and it must be set before the pager first asks for the count.
     */
    public GuessImageByLetterActivity activity;

    public ImagePagerAdapter(FragmentManager fragmentManager)
    {
        super(fragmentManager);
    }

    @Override
    public int getCount()
    {
        return activity.questionsInLevel;
    }

    @Override
    public Fragment getItem(int position)
    {
        // row[0] is the row id and row[1] the guessed flag, in the order newInstance takes them.
        int[] row = activity.getQuestionRow(getQuestionNumber(position));
        return ImageFragment.newInstance(row[0], row[1]);
    }

    /**
     * Page 0 is the first question number of the level, 1 the next, and so on.
     */
    public int getQuestionNumber(int position)
    {
        // With question 20 current, the level is 2, so page p is 16 + p, and page 4 is question
        // 20. Selecting pages moves the number only within the level, so the mapping stays the
        // same.
        return (QuizUtils.getLevelNumber(activity.questionNumber) - 1) * 15 + 1 + position;
    }
}
