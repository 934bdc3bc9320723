/*
 * Long press on the delete button: while a question is being played, every entered letter goes
 * back to its button and the game state is recomputed.
 */
package quiz;

import android.view.View;

import net.prirenia.cityphotoquiz.GuessImageByLetterActivity;

/**
 * Gives every letter that the player entered back to its button. Hint letters stay.
 */
public class DeleteLettersLongClickListener implements View.OnLongClickListener
{
    public final GuessImageByLetterActivity activity;

    public DeleteLettersLongClickListener(GuessImageByLetterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v)
    {
        // Only in state 0. In any other state the letters are left as they are.
        if (activity.gameState == 0)
        {
            QuizUtils.playSound(1, activity);
            GuessImageByLetterActivity.returnLettersToButtons(activity);
            GuessImageByLetterActivity.updateGameState(activity);
        }
        // Returns true even outside state 0, which consumes the long press so no click follows it.
        return true;
    }
}
