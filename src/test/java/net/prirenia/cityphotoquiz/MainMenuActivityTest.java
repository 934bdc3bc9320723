/*
 * Checks that a mode button in the main menu sets QuizUtils.tableName to its table. It also checks
 * that the game starts at that table's first unguessed question, passed as a string extra.
 */
package net.prirenia.cityphotoquiz;

import static net.prirenia.cityphotoquiz.QuizTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;

import common.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import quiz.QuizUtils;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest
{
    @Test
    public void modeButtonsOpenTheFirstUnguessedQuestionOfTheirTable()
    {
        MainMenuActivity menu = Robolectric.setupActivity(MainMenuActivity.class);
        DatabaseHelper helper = new DatabaseHelper(menu, "city2.db");
        // Questions 1 and 2 are marked guessed, so the first mode must start at 3.
        helper.openDatabase().execSQL("update City set c_is_guessed = 1 where c_number_in_quiz in (1, 2)");
        helper.close();
        LinearLayout modes = (LinearLayout) menu.findViewById(R.id.modesLinearLayout);

        modes.getChildAt(0).performClick();
        Intent game = shadowOf(menu).getNextStartedActivity();
        assertEquals(GuessImageByLetterActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("3", game.getStringExtra("question_number"));
        assertEquals("City", QuizUtils.tableName);

        // The third mode button opens Resorts. None of its questions are guessed, so it starts at
        // 1.
        modes.getChildAt(2).performClick();
        assertEquals("1", shadowOf(menu).getNextStartedActivity().getStringExtra("question_number"));
        assertEquals("Resorts", QuizUtils.tableName);
        idle();
    }
}
