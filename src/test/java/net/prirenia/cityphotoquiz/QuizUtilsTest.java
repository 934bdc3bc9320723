/*
 * Tests QuizUtils' level arithmetic and its counts over city2.db.
 */
package net.prirenia.cityphotoquiz;

import static net.prirenia.cityphotoquiz.QuizTestSupport.execSQL;
import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import common.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import quiz.QuizUtils;

@RunWith(RobolectricTestRunner.class)
public class QuizUtilsTest
{
    @Test
    public void levelsAreBlocksOfFifteenQuestionNumbersHoldingFewerQuestions()
    {
        // Numbers 1 to 15 are level 1 and 16 starts level 2, whatever gaps the table has.
        assertEquals(1, QuizUtils.getLevelNumber(15));
        assertEquals(2, QuizUtils.getLevelNumber(16));
        SQLiteDatabase database = new DatabaseHelper(RuntimeEnvironment.getApplication(), "city2.db").openDatabase();
        // City's second level holds 8 questions and its third only 4, so City has three levels and
        // Capitals two.
        assertEquals(8, QuizUtils.getNumberOfQuestionsInLevel(2, database, "City"));
        assertEquals(4, QuizUtils.getNumberOfQuestionsInLevel(3, database, "City"));
        assertEquals(3, QuizUtils.getNumberOfLevels(database, "City"));
        assertEquals(2, QuizUtils.getNumberOfLevels(database, "Capitals"));
    }

    @Test
    public void guessedQuestionsAreCountedPerTable()
    {
        // Numbers 1, 16 and 31 fall in three different levels, and all count in City only.
        execSQL("update City set c_is_guessed = 1 where c_number_in_quiz in (1, 16, 31)");
        SQLiteDatabase database = new DatabaseHelper(RuntimeEnvironment.getApplication(), "city2.db").openDatabase();
        assertEquals(3, QuizUtils.getNumberOfGuessedQuestions(database, "City"));
        assertEquals(0, QuizUtils.getNumberOfGuessedQuestions(database, "Capitals"));
        // City holds 20 questions in all, 8 + 8 + 4 across its three levels.
        assertEquals(20, QuizUtils.getNumberOfAllQuestions(database, "City"));
    }

    @Test
    public void theLanguageSuffixIsEnglishOutsideRussian()
    {
        // The default locale is not Russian, so the suffix is "en".
        assertEquals("en", QuizUtils.getLanguageSuffix(RuntimeEnvironment.getApplication()));
    }

    @Test
    @Config(qualifiers = "ru")
    public void theLanguageSuffixIsRussianForTheRussianLanguage()
    {
        // The "ru" qualifier alone, without a region, is enough for "ru".
        assertEquals("ru", QuizUtils.getLanguageSuffix(RuntimeEnvironment.getApplication()));
    }
}
