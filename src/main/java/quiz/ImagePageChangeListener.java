/*
 * When the pager settles on a page, this sets the activity's question number from it, loads that
 * question, and picks the slide direction by comparing the new number with the old one.
 */
package quiz;

import androidx.viewpager.widget.ViewPager;

import net.prirenia.cityphotoquiz.GuessImageByLetterActivity;

/**
 * A selected page loads its question; the letters and buttons slide in from the side of the swipe.
 */
public class ImagePageChangeListener implements ViewPager.OnPageChangeListener
{
    public final GuessImageByLetterActivity activity;

    public ImagePageChangeListener(GuessImageByLetterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position)
    {
        // Saved before the overwrite, because the animation direction depends on it.
        int previousQuestionNumber = activity.questionNumber;
        activity.questionNumber = ((ImagePagerAdapter) activity.imagePager.getAdapter()).getQuestionNumber(position);
        activity.loadQuestion();
        // Moving from 17 to 18 uses the left set, and 18 to 17 the right set. An equal number
        // plays no animation.
        if (activity.questionNumber > previousQuestionNumber)
        {
            activity.allTextViewsLayout.startAnimation(activity.carouselLeftAnimation1);
            activity.buttonsFrame.startAnimation(activity.carouselLeftAnimation2);
        }
        else if (activity.questionNumber < previousQuestionNumber)
        {
            activity.allTextViewsLayout.startAnimation(activity.carouselRightAnimation1);
            activity.buttonsFrame.startAnimation(activity.carouselRightAnimation2);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }
}
