/*
 * Shared static helpers for the quiz: the table being played, short sound playback, analytics
 * events, level arithmetic over blocks of 15 question numbers, count queries on the question
 * tables, and the language suffix of the name columns.
 */
package quiz;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Pair;

import com.google.firebase.analytics.FirebaseAnalytics;

import net.prirenia.cityphotoquiz.R;

public class QuizUtils
{
    // The table being played: City in the main mode, a name of Constants.TABLE_NAMES in a pack.
    public static String tableName = "City";

    /**
     * Sound number n plays SOUNDS[n - 1].
     */
    public static final int[] SOUNDS = {R.raw.click, R.raw.right, R.raw.wrong, R.raw.coins, R.raw.fanfare};

    public static boolean isPackMode()
    {
        return !tableName.equals("City");
    }

    /**
     * 1 click, 2 right answer, 3 wrong answer, 4 coins, 5 fanfare; any other number plays nothing.
     */
    public static void playSound(int sound, Context context)
    {
        // Sound 0 and sound 6 both return here without a player.
        if (sound < 1 || sound > SOUNDS.length)
            return;
        MediaPlayer player = MediaPlayer.create(context, SOUNDS[sound - 1]);
        // MediaPlayer.create returns null when the player cannot be prepared, and the sound is
        // then skipped.
        if (player == null)
            return;
        // Each call gets its own player, released when it finishes, so players created on every
        // tap do not pile up.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
        {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer)
            {
                mediaPlayer.release();
            }
        });
        player.start();
    }

    @SafeVarargs
    public static void logEvent(FirebaseAnalytics analytics, String name, Pair<String, ?>... params)
    {
        Bundle bundle = new Bundle();
        for (Pair<String, ?> param : params)
        {
            // Integer values become int parameters. Any other value becomes its String.valueOf
            // text, and a null value becomes "null".
            if (param.second instanceof Integer)
                bundle.putInt(param.first, (Integer) param.second);
            else
                bundle.putString(param.first, String.valueOf(param.second));
        }
        analytics.logEvent(name, bundle);
    }

    /**
     * Levels are blocks of 15 question numbers: 1 to 15 is level 1, 16 to 30 level 2.
     */
    public static int getLevelNumber(int questionNumber)
    {
        // Integer division: 15 gives 14 / 15 + 1 = 1, and 16 gives 15 / 15 + 1 = 2. Question 0
        // also gives 1, since -1 / 15 is 0 in Java.
        return (questionNumber - 1) / 15 + 1;
    }

    public static int getNumberOfQuestionsInLevel(int level, SQLiteDatabase database, String table)
    {
        // Level 2 counts numbers 16 through 30 inclusive, so a short last level gives fewer than
        // 15.
        return (int) DatabaseUtils.queryNumEntries(database, table, "c_number_in_quiz between ? and ?",
                new String[] {String.valueOf((level - 1) * 15 + 1), String.valueOf(level * 15)});
    }

    public static int getNumberOfGuessedQuestions(SQLiteDatabase database, String table)
    {
        // Only rows whose flag equals 1 are counted.
        return (int) DatabaseUtils.queryNumEntries(database, table, "c_is_guessed = ?", new String[] {"1"});
    }

    public static int getNumberOfAllQuestions(SQLiteDatabase database, String table)
    {
        return (int) DatabaseUtils.queryNumEntries(database, table);
    }

    public static int getNumberOfLevels(SQLiteDatabase database, String table)
    {
        // The highest question number decides the count: a maximum of 31 gives level 3.
        return getLevelNumber((int) DatabaseUtils.longForQuery(database, "select max(c_number_in_quiz) from " + table, null));
    }

    /**
     * The suffix of the name columns (c_name_en, co_name_ru...): "ru" for the Russian language,
     * else "en".
     */
    public static String getLanguageSuffix(Context context)
    {
        // Only Russian maps to ru. Every other language, regional variants included, uses en.
        return context.getResources().getConfiguration().locale.getLanguage().equals("ru") ? "ru" : "en";
    }
}
