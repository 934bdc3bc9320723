/*
 * The entry screen builds a mode button for the main table and one for each pack. A tap on a mode
 * looks up the question to start from and opens the game screen on it. The screen also starts the
 * ad SDK, directly or after the consent form, and opens settings.
 */
package net.prirenia.cityphotoquiz;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdsHelper;
import app.ads.AdsInitCallback;
import app.ads.YandexInitListener;

import com.google.android.ump.UserMessagingPlatform;
import com.yandex.mobile.ads.common.MobileAds;

import common.Constants;
import common.DatabaseHelper;

import quiz.QuizUtils;

/**
 * The launcher: a button for the main mode, one for each pack, and the settings.
 */
public class MainMenuActivity extends AppCompatActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);

        // The main-mode button comes first with its localized label, then the pack buttons
        // labelled with their raw table names, in TABLE_NAMES order.
        LinearLayout modesLayout = (LinearLayout) findViewById(R.id.modesLinearLayout);
        addModeButton(modesLayout, "City", getString(R.string.main_mode));
        for (String table : Constants.TABLE_NAMES)
            addModeButton(modesLayout, table, table);

        findViewById(R.id.settingsButton).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                QuizUtils.playSound(1, getApplicationContext());
                startActivity(new Intent(MainMenuActivity.this, SettingsActivity.class));
            }
        });

        // Yandex ads where the country is RU; elsewhere the ads start once consent allows them.
        if (AdsHelper.isRussianLocale(this))
            MobileAds.initialize(this, new YandexInitListener());
        else
        {
            // The consent information is stored on AdsHelper before the form is requested, and
            // AdsInitCallback receives this activity.
            AdsHelper.settings = UserMessagingPlatform.getConsentInformation(this);
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, new AdsInitCallback(this));
        }
    }

    /**
     * The button opens the table's first question not yet guessed, or its first question when all
     * are guessed.
     */
    public void addModeButton(LinearLayout modesLayout, final String table, String label)
    {
        // Buttons are created in code, so the order of the addModeButton calls is their order on
        // screen.
        Button button = new Button(this);
        button.setText(label);
        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                QuizUtils.playSound(1, getApplicationContext());
                // A fresh helper for each tap, closed right after the query. The first tap ever
                // also builds the database from the script.
                DatabaseHelper databaseHelper = new DatabaseHelper(MainMenuActivity.this, "city2.db");
                // c_is_guessed sorts 0 before 1. With rows (1, guessed), (2, not), (3, not) this
                // picks 2, and with all guessed it picks 1. An empty table returns no row, and
                // longForQuery then throws.
                long questionNumber = DatabaseUtils.longForQuery(databaseHelper.openDatabase(), "select c_number_in_quiz from "
                        + table + " order by c_is_guessed, c_number_in_quiz limit 1", null);
                databaseHelper.close();
                // Static state read by the game screen and its fragments, so it is set before the
                // activity starts.
                QuizUtils.tableName = table;
                // The number travels as a String extra under question_number.
                startActivity(new Intent(MainMenuActivity.this, GuessImageByLetterActivity.class)
                        .putExtra("question_number", String.valueOf(questionNumber)));
            }
        });
        modesLayout.addView(button);
    }
}
