/*
 * Tests the "clear all progress" setting. The preference asks first; No leaves the database alone,
 * while Yes clears the guessed flags and saved boards in every table and shows a toast.
 */
package net.prirenia.cityphotoquiz;

import static net.prirenia.cityphotoquiz.QuizTestSupport.execSQL;
import static net.prirenia.cityphotoquiz.QuizTestSupport.idle;
import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.DatabaseUtils;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import common.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest
{
    @Test
    public void clearingProgressAsksFirstAndResetsEveryTableOnYes()
    {
        SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
        idle();
        // Every City row is marked guessed and given a saved board, and every Resorts row is
        // marked guessed.
        execSQL("update City set c_is_guessed = 1, c_current_game_state = 'x'");
        execSQL("update Resorts set c_is_guessed = 1");
        Preference clear = ((PreferenceFragment) settings.getFragmentManager().findFragmentById(android.R.id.content))
                .findPreference("pref_clearAllProgressInMainGameMode");

        answer(clear, DialogInterface.BUTTON_NEGATIVE);
        // 28 is the 20 City questions plus the 8 Resorts ones. They are all still guessed after
        // No.
        assertEquals(28, count("select count(*) from City where c_is_guessed = 1")
                + count("select count(*) from Resorts where c_is_guessed = 1"));

        answer(clear, DialogInterface.BUTTON_POSITIVE);
        // After Yes, no row keeps a guessed flag or a non-empty c_current_game_state.
        assertEquals(0, count("select count(*) from City where c_is_guessed = 1 or c_current_game_state <> ''")
                + count("select count(*) from Resorts where c_is_guessed = 1"));
        assertEquals(settings.getString(R.string.cleared), ShadowToast.getTextOfLatestToast());
    }

    public static void answer(Preference clear, int button)
    {
        // The listener is called directly, since the preference is not clicked through a list. The
        // latest alert dialog is then answered.
        clear.getOnPreferenceClickListener().onPreferenceClick(clear);
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    /**
     * Each count opens its own helper and closes it. The long result is cast to int.
     */
    public static int count(String sql)
    {
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication(), "city2.db");
        int count = (int) DatabaseUtils.longForQuery(helper.openDatabase(), sql, null);
        helper.close();
        return count;
    }
}
