/*
 * Delete button of the game screen. It removes the player's last entered letter by clicking that
 * letter cell.
 */
package quiz;

import android.view.View;
import android.widget.TextView;

import net.prirenia.cityphotoquiz.GuessImageByLetterActivity;

/**
 * Gives the last letter that the player entered back to its button. Hint letters stay.
 */
public class DeleteLettersClickListener implements View.OnClickListener
{
    public final GuessImageByLetterActivity activity;

    public DeleteLettersClickListener(GuessImageByLetterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // The cell's own click listener gives the letter back and saves the state.
        for (int i = activity.letterViews.length - 1; i >= 0; i--)
        {
            TextView letterView = activity.letterViews[i];
            if (letterView.getVisibility() == View.VISIBLE && letterView.isClickable() && !letterView.getText().equals(""))
            {
                letterView.performClick();
                // Stops after one cell, so each tap removes one letter.
                return;
            }
        }
    }
}
