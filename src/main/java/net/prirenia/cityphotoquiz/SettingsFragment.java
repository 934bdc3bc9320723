/*
 * Builds the settings screen from R.xml.preferences and wires one item, the clear-progress
 * preference, to a yes/no confirmation dialog. Confirming opens "city2.db" through DatabaseHelper
 * and sets c_is_guessed to 0 and c_current_game_state to an empty string in City and in every
 * table listed in Constants.TABLE_NAMES. It then closes the helper and shows a long toast.
 * Answering no only dismisses the dialog.
 */
package net.prirenia.cityphotoquiz;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import common.Constants;
import common.DatabaseHelper;

/**
 * This fragment shows preferences
 */
public class SettingsFragment extends PreferenceFragment
{
	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		addPreferencesFromResource(R.xml.preferences);

		// The key must match one declared in the preferences XML; otherwise findPreference returns
		// null and the next line throws.
		final Preference preferenceClearAllProgressInMainGameMode = findPreference("pref_clearAllProgressInMainGameMode");
		preferenceClearAllProgressInMainGameMode.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
		{
			@Override
			public boolean onPreferenceClick(Preference preference)
			{
				// Wrapping the activity in ContextThemeWrapper applies the myAlertDialog style to
				// this dialog.
				final AlertDialog.Builder b = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.myAlertDialog));

				String m = getString(R.string.all_progress_in_the_main_game_mode_will_be_cleared_are_you_sure);

				b.setMessage(m);
				// The empty listener leaves the dialog's default dismiss as the only effect.
				b.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialogInterface, int i)
					{
					}
				});
				b.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialogInterface, int i)
					{
						DatabaseHelper databaseOpenHelper = new DatabaseHelper(getActivity(), "city2.db");
						SQLiteDatabase db = databaseOpenHelper.openDatabase();

						db.execSQL("update City set c_is_guessed = 0");
						db.execSQL("update City set c_current_game_state = ''");

						for (int j = 0; j < Constants.TABLE_NAMES.length; j++)
						{
							db.execSQL("update " + Constants.TABLE_NAMES[j] + " set " + "c_is_guessed" + " = 0");
							db.execSQL("update " + Constants.TABLE_NAMES[j] + " set c_current_game_state = ''");
						}

						// Any failure while closing is ignored, so the toast still reports
						// success.
						try
						{
							databaseOpenHelper.close();
						}
						catch (Exception ignore)
						{
						}

						Toast.makeText(getActivity(), getString(R.string.cleared), Toast.LENGTH_LONG).show();
					}
				});
				b.show();

				// Returning true marks the click as handled.
				return true;
			}
		});
	}
}
