/*
 * Runs one photo question in which the player rebuilds a place name by moving letters from a grid
 * of shuffled buttons into a grid of answer cells, while a pager shows the photos. onCreate finds
 * 27 answer cells (3 rows of 9) and 28 letter buttons (4 rows of 7), opens the database and the
 * coin and ad helpers, then calls loadQuestion. loadQuestion reads the answer, lays out the cells,
 * deals the buttons and restores the saved progress string. Each tap or hint rewrites that string
 * through updateGameState, so the question can be resumed later. Once every open cell is filled,
 * checkAnswer judges the grid and, on success, stores the guess, pays coins and shows level or
 * game completion dialogs.
 */
package net.prirenia.cityphotoquiz;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.flexbox.FlexboxLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.appcompat.app.AppCompatActivity;

import android.util.Pair;

import base.FullScreenAdUnit;

import app.ads.AdMobBannerUnit;
import app.ads.AdMobInterstitialUnit;
import app.ads.AdMobRewardedUnit;
import app.ads.AdUnit;
import app.ads.AdsHelper;
import app.ads.YandexBannerUnit;
import app.ads.YandexInterstitialUnit;
import app.ads.YandexRewardedUnit;

import game.InterstitialHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import quiz.BackToQuestionListClickListener;
import quiz.BannerAdsManager;
import quiz.CoinsManager;
import common.DatabaseHelper;
import quiz.DeleteLettersClickListener;
import quiz.DeleteLettersLongClickListener;
import quiz.DialogHelper;
import quiz.GetMoreCoinsClickListener;
import quiz.ImageFragment;
import quiz.ImagePageChangeListener;
import quiz.ImagePagerAdapter;
import quiz.NextQuestionClickListener;
import common.Constants;
import quiz.QuizUtils;
import quiz.RewardHandler;
import quiz.WatchVideoAdsClickListener;
import quiz.WikiInfoClickListener;

/**
 * Screen for a single question. The public fields are shared with the listener classes created in
 * onCreate, which receive this activity.
 */
public class GuessImageByLetterActivity extends AppCompatActivity implements Constants
{
    public static final int DEFAULT_VALUE = 0;

    /**
     * Its clickable flag also records whether the remove-wrong-letters hint is still available.
     * That flag is saved as the last section of the state string and turned off after one use.
     */
    public CustomImageButton removeWrongLettersButton;
    public ImageButton openFullAnswerButton;
    public ImageButton openFirstLetterButton;
    public ImageButton deleteLettersButton;
    public CustomImageButton wikiButton;
    /**
     * The three rows that hold the answer cells, nine cells per row.
     */
    public LinearLayout[] textViewRows;
    /**
     * Answer cells in grid order, row by row. A filled cell's tag holds the index of the button
     * its letter came from, so the letter can be returned. Cells past the end of the answer are
     * GONE, and the loops that scan the grid stop at the first cell that is not VISIBLE.
     */
    public TextView[] letterViews;
    public LinearLayout buttonsLayout;
    public LinearLayout[] buttonRows;
    /**
     * Letter buttons. Each button's tag is its own index as a string, set in onCreate. A used or
     * removed button is INVISIBLE and an unused slot is GONE.
     */
    public Button[] letterButtons;
    public Animation shakeAnimation;
    public TextView questionNumberTextView;
    public TextView countryNameTextView;
    /**
     * Number of the question in the whole quiz (the c_number_in_quiz column), counted from 1.
     * Levels use blocks of 15 numbers, so question 37 is question 7 of its level.
     */
    public int questionNumber;
    public int questionsInLevel;
    /**
     * 0 while the question is unsolved and 1 once it is solved. It is read from c_is_guessed in
     * loadQuestion and set to 1 by checkAnswer. The tap and hint listeners do nothing unless it is
     * 0.
     */
    public int gameState;

    /**
     * Set when the player leaves for the store from the rating offer. onResume pays the reward
     * once and clears it.
     */
    public boolean rateAppOfferOpened = false;

    public DatabaseHelper databaseHelper;
    public SQLiteDatabase database;
    public ViewPager imagePager;
    public FlexboxLayout correctAnswerFlexbox;
    public TextView watchVideoAdsTextView;
    public TextView correctCaptionTextView;
    public ImageView coinsIconImageView;
    /**
     * Trimmed, upper-cased answer, including its spaces and punctuation. If any character is in
     * the Cyrillic capital range, Latin look-alike letters are swapped for their Cyrillic twins so
     * that button letters and cells compare equal.
     */
    public String answer;
    public LinearLayout mainLayout;
    public Animation carouselLeftAnimation1;
    public Animation carouselLeftAnimation2;
    public Animation carouselRightAnimation1;
    public Animation carouselRightAnimation2;
    /**
     * Holds the balance in its coins field; every change goes through addCoins.
     */
    public CoinsManager coinsManager;
    public BannerAdsManager bannerAdsManager;
    public InterstitialHandler interstitialAdsManager;
    public FirebaseAnalytics analytics;
    public LinearLayout allTextViewsLayout;
    public FrameLayout buttonsFrame;
    public LinearLayout coinsBalanceLayout;
    public ImageButton getMoreCoinsButton;
    public SharedPreferences preferences;

    /**
     * Tapping a filled open cell takes its letter back. The button named by the cell's tag becomes
     * visible again, the cell is emptied and the state is saved. Cells that loadQuestion or a hint
     * made non-clickable do not deliver taps here, so hinted letters and punctuation stay in
     * place.
     */
    public View.OnClickListener letterClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if (gameState == 0)
            {
                TextView tv = (TextView) v;
                // An empty cell has no letter to return, so nothing changes and nothing is saved.
                if (!tv.getText().equals(""))
                {
                    QuizUtils.playSound(1, getApplicationContext());
                    // The tag is the source button's index as a string. For example, tag "5" makes
                    // letterButtons[5] visible again.
                    letterButtons[Integer.valueOf(String.valueOf(tv.getTag()))].setVisibility(View.VISIBLE);
                    tv.setText("");
                    updateGameState(GuessImageByLetterActivity.this);
                }
            }
        }
    };

    /**
     * Tapping a button puts its letter into the first empty open cell in grid order, records the
     * button's index in that cell's tag and hides the button. If no open cell is empty, nothing
     * moves, but the state is still saved. The click sound plays before the gameState check, so it
     * plays even after the question is solved.
     */
    public View.OnClickListener buttonClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            QuizUtils.playSound(1, getApplicationContext());
            if (gameState == 0)
            {
                // Each cell is tested on its own instead of stopping at the first hidden cell.
                // Hidden cells fail the VISIBLE test anyway.
                for (int i = 0; i < letterViews.length; i++)
                    if (letterViews[i].getVisibility() == View.VISIBLE && letterViews[i].getText().equals("")
                            && letterViews[i].isClickable())
                    {
                        letterViews[i].setText(((Button)v).getText());
                        // The tag is what lets letterClickListener and returnLettersToButtons find
                        // this button again later.
                        letterViews[i].setTag(((Button)v).getTag());
                        v.setVisibility(View.INVISIBLE);

                        // Called after every placement, but checkAnswer returns at once while any
                        // open cell is empty. So only the letter that completes the grid triggers
                        // a verdict, and a wrong verdict shakes the pager.
                        checkAnswer(true);
                        break;
                    }
                updateGameState(GuessImageByLetterActivity.this);
            }
        }
    };

    // Saved state format: per letter "text#clickable#buttonTag#colorMark", then "###", button visibilities, "###", hint availability
    public static void updateGameState(GuessImageByLetterActivity activity)
    {
        // The string is rebuilt from scratch on every call, so the stored copy always mirrors the
        // whole grid. For example, a four-letter answer with O from button 3 and S from button 7
        // in the first two cells, and two untouched cells, starts as
        // "O#1#3#_#S#1#7#_#_#1#-1#_#_#1#-1#_".
        String gameState  = "";
        for (TextView letter : activity.letterViews)
        {
            // An empty cell is written as "_", which loadQuestion maps back to empty text. Writing
            // from the first cell and breaking at the first hidden one keeps the cell index equal
            // to the field position divided by 4.
            if (letter.getVisibility() == View.VISIBLE)
                gameState += String.valueOf(letter.getText()).equals("") ? "_"
                    + "#" : String.valueOf(letter.getText()) + "#";
            else break;

            gameState += (letter.isClickable() ? "1" : "0") + "#";

            // A cell that was never filled has a null tag, which String.valueOf turns into "null".
            // It is stored as -1, and loadQuestion leaves the tag unset when it reads -1.
            String tag = String.valueOf(letter.getTag());
            gameState += (tag.equals("") || tag.equals("null")) ? "-1" : tag;
            gameState += "#";

            // G marks a letter shown in the hint colour. loadQuestion restores that colour from
            // it, and the remove-wrong-letters hint uses the colour to recognise letters fixed by
            // hints.
            gameState += letter.getCurrentTextColor() == activity.getResources().getColor(R.color.letter_opened_by_hint_color) ? "G" : "_";
            gameState += "#";
        }
        // Drops the trailing separator after the last cell's colour mark before the section
        // separator is added.
        gameState = gameState.substring(0, gameState.length() - 1) + "###";
        for (Button button : activity.letterButtons)
        {
            if (button.getVisibility() == View.GONE)
                break;
            gameState += (button.getVisibility() == View.VISIBLE ? "V" : "I");
        }
        gameState += "###";
        // The third section is a single digit: 1 while the remove-wrong-letters hint can still be
        // used, 0 after it has been used.
        gameState += activity.removeWrongLettersButton.isClickable() ? "1" : "0";

        // sqlEscapeString quotes the state and escapes its quotes, so letters such as an
        // apostrophe cannot break the statement. The row is found by its quiz number.
        activity.database.execSQL("update " + QuizUtils.tableName + " set " + "c_current_game_state" + " = " + DatabaseUtils.sqlEscapeString(gameState) +
                " where " + "c_number_in_quiz" + " = " + activity.questionNumber);
    }

    /**
     * Empties every open cell that holds a player letter and shows its source button again.
     * Non-clickable cells (hinted letters, spaces, punctuation and break marks) are left alone,
     * and the scan stops at the first hidden cell. It does not save the state; the caller does
     * that afterwards.
     */
    public static void returnLettersToButtons(GuessImageByLetterActivity activity)
    {
        for (int i = 0; i < activity.letterViews.length; i++)
            if (activity.letterViews[i].getVisibility() == View.VISIBLE)
            {
                if (activity.letterViews[i].isClickable() && !activity.letterViews[i].getText().equals(""))
                {
                    activity.letterButtons[Integer.valueOf(String.valueOf(activity.letterViews[i].getTag()))].setVisibility(View.VISIBLE);
                    activity.letterViews[i].setText("");
                }
            }
              else break;
    }
    /**
     * One listener is shared by the three hint buttons, and the identity of the clicked view picks
     * both the hint and its price. If the balance covers the price, a confirmation dialog opens;
     * confirming pays, applies the hint, logs it, closes the dialog and saves the state. If the
     * balance is too low, only the failure feedback runs.
     */
    public View.OnClickListener hintClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(final View v)
        {
            if (gameState == 0)
            {
                final int costToPay;
                // Prices: 20 coins for removing wrong letters, 50 for opening the full answer and
                // 10 for opening the first wrong letter. Any other view costs 0.
                if (v == removeWrongLettersButton)
                    costToPay = 20;
                else if (v == openFullAnswerButton)
                    costToPay = 50;
                else if (v == openFirstLetterButton)
                    costToPay = 10;
                else
                    costToPay = 0;

                // For example, with 15 coins the first-letter hint (10) opens its dialog, but the
                // remove-wrong-letters hint (20) only shakes the balance and the button.
                if (coinsManager.coins - costToPay >= 0)
                {
                    QuizUtils.playSound(1, getApplicationContext());
                    final Dialog dialog = new Dialog(GuessImageByLetterActivity.this);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.setContentView(R.layout.hint_confirmation_dialog);
                    TextView hintDescriptionTextView = ((TextView)dialog.findViewById(R.id.hintDescriptionTextView));
                    if (v == removeWrongLettersButton)
                        hintDescriptionTextView.setText(R.string.remove_all_wrong_letters);
                    else if (v == openFullAnswerButton)
                    {
                        // The full-answer hint ends in checkAnswer(false), which pays no bonus, so
                        // the dialog shows that warning as well.
                        hintDescriptionTextView.setText(R.string.open_the_correct_answer);
                        ((TextView)dialog.findViewById(R.id.youWillNotGetBonusForCorrectAnswerTextView)).setVisibility(View.VISIBLE);
                    }
                    else if (v == openFirstLetterButton)
                        hintDescriptionTextView.setText(R.string.open_the_first_in_order_closed_letter);
                    Button hintConfirmationButton = ((Button)dialog.findViewById(R.id.hintConfirmationButton));
                    // The hint's price is formatted into the confirm button's label.
                    hintConfirmationButton.setText(getString(R.string.take_the_hint, costToPay));

                    hintConfirmationButton.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            QuizUtils.playSound(1, getApplicationContext());
                            // The price is charged before the hint changes the grid. addCoins may
                            // also schedule the one-time rating offer if the balance drops below
                            // 50.
                            addCoins(costToPay * -1);
                            if (v == removeWrongLettersButton)
                            {
                                // All player letters go back to the buttons first, so the only
                                // letters left in the grid are those fixed by hints.
                                returnLettersToButtons(GuessImageByLetterActivity.this);

                                // answerCopy is the set of letters still needed, with repeats.
                                // Each hinted cell removes one copy of its letter. Each visible
                                // button then uses up one matching copy or is hidden. For example,
                                // with "ROMA", R fixed by a hint, and buttons O X M A A K, the
                                // copy starts as "OMA". O, M and the first A use it up, while X,
                                // the second A and K are hidden.
                                String answerCopy = new String(answer);
                                for (TextView tv:letterViews)
                                    if (tv.getVisibility() == View.VISIBLE)
                                    {
                                        // Space cells are also non-clickable, so the check on the
                                        // space character keeps them from being taken for hinted
                                        // letters.
                                        if (tv.getCurrentTextColor() == getResources().getColor(R.color.letter_opened_by_hint_color)
                                                && !tv.isClickable() && !tv.getText().equals(" "))
                                            answerCopy = answerCopy.replaceFirst(String.valueOf(tv.getText()), "");
                                    }
                                    else break;
                                for (Button b:letterButtons)
                                {
                                    if (b.getVisibility() == View.VISIBLE)
                                    {
                                        if (answerCopy.indexOf(String.valueOf(b.getText())) != -1)
                                            answerCopy = answerCopy.replaceFirst(String.valueOf(b.getText()), "");
                                        else
                                            b.setVisibility(View.INVISIBLE);
                                    }
                                }

                                // Turns the hint off after one use. The flag is saved in the third
                                // state section and restored by loadQuestion.
                                removeWrongLettersButton.setClickable(false);
                                QuizUtils.logEvent(analytics,"hint_taken", new Pair<>("hint_name", "removeAllWrongButtons"),
                                        new Pair<>("question_number", questionNumber), new Pair<>("table_name", QuizUtils.tableName),
                                        new Pair<>("coins_balance", coinsManager.coins));
                            }
                            else if (v == openFullAnswerButton)
                            {
                                // Walks the cells while restAnswerIndex points at the matching
                                // answer character. Every open cell is overwritten with that
                                // character, in the hint colour and locked. Cells that already
                                // hold an answer character, such as spaces, punctuation and
                                // earlier hinted letters, also advance the index. The answer is
                                // judged without a bonus when the scan reaches the first GONE
                                // cell.
                                int restAnswerIndex = 0;
                                for (TextView tv : letterViews)
                                {
                                    if (tv.getVisibility() == View.GONE)
                                    {
                                        checkAnswer(false);
                                        break;
                                    }
                                    String currentAnswer = String.valueOf(answer.charAt(restAnswerIndex));
                                    if (tv.isClickable())
                                    {
                                        boolean isExist = false;
                                        // If the player had put a letter in this cell, its button
                                        // is shown again before the cell is overwritten.
                                        if (!tv.getText().equals(""))
                                            letterButtons[Integer.valueOf(String.valueOf(tv.getTag()))].setVisibility(View.VISIBLE);
                                        tv.setText(currentAnswer);
                                        tv.setTextColor(getResources().getColor(R.color.letter_opened_by_hint_color));
                                        tv.setClickable(false);

                                        // Takes a visible button that carries the needed letter,
                                        // records it as the cell's source and hides it, so the
                                        // button pool stays in step with the grid.
                                        for (Button b:letterButtons)
                                            if (b.getVisibility() == View.VISIBLE && b.getText().equals(currentAnswer))
                                            {
                                                tv.setTag(b.getTag());
                                                b.setVisibility(View.INVISIBLE);
                                                isExist = true;
                                                break;
                                            }
                                        // If no visible button carries the letter, the letter must
                                        // already sit in another open cell. The last such cell in
                                        // grid order is emptied, so the letter is not used twice.
                                        if (!isExist)
                                            for (int i = letterViews.length - 1; i >= 0; i--)
                                                if (letterViews[i].getVisibility() == View.VISIBLE && letterViews[i].isClickable()
                                                        && letterViews[i].getText().equals(currentAnswer))
                                                {
                                                    letterViews[i].setText("");
                                                    break;
                                                }
                                    }
                                    // Break cells, shown as the break mark or left empty, have no
                                    // matching answer character, so they do not advance the index.
                                    if (tv.getText().equals("") || tv.getText().equals("\u21B4"))
                                        continue;
                                    restAnswerIndex++;
                                }
                                QuizUtils.logEvent(analytics,"hint_taken", new Pair<>("hint_name", "openFullAnswer"),
                                        new Pair<>("question_number", questionNumber), new Pair<>("table_name", QuizUtils.tableName),
                                        new Pair<>("coins_balance", coinsManager.coins));
                            }
                            else if (v == openFirstLetterButton)
                            {
                                // Finds the first open cell whose text differs from its answer
                                // character, fixes it in the hint colour and stops; open cells
                                // that are already right are skipped. For example, with "ROMA" and
                                // the player's "R", "A", empty, empty, the first cell matches and
                                // the second is replaced by O. Its A button comes back and an O
                                // button is hidden.
                                int indexOfOpenedLetterInOrder = 0;
                                String currentLetter;
                                for (TextView tv : letterViews)
                                {
                                    currentLetter = String.valueOf(answer.charAt(indexOfOpenedLetterInOrder));
                                    if (tv.isClickable() && !tv.getText().equals(currentLetter))
                                    {
                                        boolean isExist = false;
                                        if (!tv.getText().equals(""))
                                            letterButtons[Integer.valueOf(String.valueOf(tv.getTag()))].setVisibility(View.VISIBLE);
                                        tv.setText(currentLetter);
                                        tv.setTextColor(getResources().getColor(R.color.letter_opened_by_hint_color));
                                        tv.setClickable(false);

                                        for (Button b:letterButtons)
                                            if (b.getVisibility() == View.VISIBLE && b.getText().equals(currentLetter))
                                            {
                                                tv.setTag(b.getTag());
                                                b.setVisibility(View.INVISIBLE);
                                                isExist = true;
                                                break;
                                            }
                                        if (!isExist)
                                            for (int i = letterViews.length - 1; i >= 0; i--)
                                                if (letterViews[i].getVisibility() == View.VISIBLE && letterViews[i].isClickable()
                                                        && letterViews[i].getText().equals(currentLetter))
                                                {
                                                    letterViews[i].setText("");
                                                    break;
                                                }

                                        // After the fix the grid is judged with the bonus, so a
                                        // grid completed by this hint still pays 10 coins.
                                        checkAnswer(true);
                                        break;
                                    }
                                    // Because && binds tighter than ||, an open cell always
                                    // advances the index. A locked cell advances it only when it
                                    // holds text other than the break mark, so break cells do not
                                    // shift the answer position.
                                    if (tv.isClickable() || (!tv.isClickable() && !tv.getText().equals(""))
                                            && !tv.getText().equals("\u21B4"))
                                        indexOfOpenedLetterInOrder++;
                                }
                                QuizUtils.logEvent(analytics,"hint_taken", new Pair<>("hint_name", "openFirstClosedLetter"),
                                        new Pair<>("question_number", questionNumber), new Pair<>("table_name", QuizUtils.tableName),
                                        new Pair<>("coins_balance", coinsManager.coins));
                            }

                            // Closes the dialog and then saves, so the saved string reflects the
                            // hint's changes to the grid and the buttons.
                            dialog.dismiss();
                            updateGameState(GuessImageByLetterActivity.this);
                        }
                    });

                    dialog.show();
                }
                else
                {
                    // Sound 3 is the failure sound also used for a wrong answer. The balance and
                    // the hint button both shake before the not-enough-coins dialog opens.
                    QuizUtils.playSound(3, getApplicationContext());
                    coinsBalanceLayout.startAnimation(shakeAnimation);
                    v.startAnimation(shakeAnimation);
                    coinsManager.showNotEnoughCoinsDialog(mainLayout, analytics);
                }
            }
        }
    };

    /**
     * Joins the visible cells in order, up to the first hidden one, and returns without any
     * feedback if an open cell is still empty. Break marks are removed before the comparison
     * because the answer has none, while spaces and punctuation sit in their cells just as they do
     * in the answer. calculateCoins decides whether the 10-coin bonus is paid.
     */
    public final void checkAnswer(boolean calculateCoins)
    {
        String currentAnswer = "";
        for (int i = 0; i < letterViews.length; i++)
            if (letterViews[i].getVisibility() == View.VISIBLE)
            {
                if (letterViews[i].isClickable() && letterViews[i].getText().equals(""))
                    return;
                currentAnswer += letterViews[i].getText();
            }
            else break;

        if (currentAnswer.replace("\u21B4", "").equals(answer))
        {
            QuizUtils.playSound(2, this);
            // Setting gameState to 1 blocks further taps and hints. Writing c_is_guessed keeps the
            // question solved when it is loaded again.
            gameState = 1;
            database.execSQL("update " + QuizUtils.tableName + " set " + "c_is_guessed" + " = 1 where " + "c_number_in_quiz" + " = "
                    + questionNumber);
            removeWrongLettersButton.setVisibility(View.INVISIBLE);
            wikiButton.setVisibility(View.VISIBLE);
            openFullAnswerButton.setVisibility(View.INVISIBLE);
            openFirstLetterButton.setVisibility(View.INVISIBLE);
            deleteLettersButton.setVisibility(View.INVISIBLE);
            buttonsLayout.setVisibility(View.INVISIBLE);
            correctAnswerFlexbox.setVisibility(View.VISIBLE);
            watchVideoAdsTextView.setVisibility(View.VISIBLE);

            // The flag is false only when the full-answer hint completes the grid. In that case
            // the caption shows no "+10" and no coin icon.
            if (calculateCoins)
            {
                correctCaptionTextView.setText(getString(R.string.correct_answer) + " +" + 10);
                coinsIconImageView.setVisibility(View.VISIBLE);
                addCoins(10);
            }
            else
            {
                correctCaptionTextView.setText(R.string.correct_answer);
                coinsIconImageView.setVisibility(View.GONE);
            }

            // For tables that show a guessed mark on the photo, the loaded ImageFragment whose row
            // id equals this question's c_id is updated. If no fragment for that row is loaded,
            // nothing changes here.
            if (Arrays.asList(Constants.TABLES_WITH_GUESSED_MARK).contains(QuizUtils.tableName))
            {
                int rowID = getQuestionRow(questionNumber)[0];
                for (Fragment f : getSupportFragmentManager().getFragments())
                    if (f instanceof ImageFragment)
                    {
                        ImageFragment fragment = (ImageFragment)f;
                        if (fragment.rowId == rowID)
                        {
                            fragment.isGuessed = 1;
                            fragment.updateGuessedMark();
                            break;
                        }
                    }
            }

            // The count is taken after c_is_guessed was written above, so it includes this
            // question.
            final int numberOfGuessedQuestions = QuizUtils.getNumberOfGuessedQuestions(database, QuizUtils.tableName);
            if (!QuizUtils.isPackMode() && !coinsManager.areAllLevelsUnlocked())
            {
                // In main mode a level opens every 9 guesses. For example, 18 guesses make 18 % 9
                // == 0 and level 18 / 9 + 1 = 3, which is announced if the table has that many
                // levels. At 9 guesses, level 2 is not announced because of the > 2 test.
                final int numberOfUnlockedLevel = numberOfGuessedQuestions / 9 + 1;
                if (numberOfGuessedQuestions % 9 == 0 && numberOfUnlockedLevel > 2
                        && numberOfUnlockedLevel <= QuizUtils.getNumberOfLevels(database, QuizUtils.tableName))
                {
                    coinsManager.dialogHelper.showDialog(this, getString(R.string.congratulations), getString(R.string.new_level_has_been_unlocked),
                            null, 0, null, false, 5);
                    QuizUtils.logEvent(analytics,"new_level_unlocked", new Pair<>("number_of_unlocked_level", numberOfUnlockedLevel),
                            new Pair<>("number_of_guessed_questions", numberOfGuessedQuestions), new Pair<>("coins_balance", coinsManager.coins));
                }
            }
            else if (QuizUtils.isPackMode())
            {
                // In pack mode a level opens every 6 guesses. For example, 6 guesses give level 2,
                // which passes the > 1 test and is announced.
                final int numberOfUnlockedLevelInPack = numberOfGuessedQuestions / 6 + 1;
                if (numberOfGuessedQuestions % 6 == 0 && numberOfUnlockedLevelInPack > 1
                        && numberOfUnlockedLevelInPack <= QuizUtils.getNumberOfLevels(database, QuizUtils.tableName))
                {
                    coinsManager.dialogHelper.showDialog(this, getString(R.string.congratulations), getString(R.string.new_level_has_been_unlocked),
                            null, 0, null, false, 5);
                    QuizUtils.logEvent(analytics,"new_level_unlocked_in_pack", new Pair<>("pack_name", QuizUtils.tableName),
                            new Pair<>("number_of_unlocked_level", numberOfUnlockedLevelInPack),
                            new Pair<>("number_of_guessed_questions", numberOfGuessedQuestions), new Pair<>("coins_balance", coinsManager.coins));
                }
            }

            final int numberOfAllQuestions = QuizUtils.getNumberOfAllQuestions(database, QuizUtils.tableName);
            // With every question guessed, main mode pays 400 coins and queues two dialogs, while
            // a pack only shows its own closing dialog. Otherwise the level's own completion is
            // checked.
            if (numberOfGuessedQuestions == numberOfAllQuestions)
            {
                if (!QuizUtils.isPackMode())
                {
                    addCoins(400);
                    coinsManager.dialogHelper.showDialog(this, getString(R.string.the_game_completed), getString(R.string.you_got_additional_coins, 400),
                            getResources().getDrawable(R.drawable.ic_coins), 0, null, false, 4);
                    coinsManager.dialogHelper.showDialog(this, getString(R.string.congratulations), getString(R.string.the_game_is_completely_over_thank_you),
                            null, 0, null, false, 5);
                    QuizUtils.logEvent(analytics,"main_mode_finished", new Pair<>("coins_balance", coinsManager.coins));
                }
                else
                {
                    coinsManager.dialogHelper.showDialog(this, getString(R.string.congratulations),
                            getString(R.string.the_game_pack_is_completely_over_thank_you), null, 0, null, false, 5);
                    QuizUtils.logEvent(analytics,"pack_finished", new Pair<>("pack_name", QuizUtils.tableName), new Pair<>("coins_balance", coinsManager.coins));
                }
            }
            else
            {
                // Each level starts a block of 15 quiz numbers. For example, if getLevelNumber
                // gives 3, the level starts at 31, and with 12 questions in the level it ends at
                // 42.
                int startNumberInLevel = (QuizUtils.getLevelNumber(questionNumber) - 1) * 15 + 1;
                int endNumberInLevel = questionsInLevel + startNumberInLevel - 1;
                Cursor cursor = database.rawQuery("select count(*) from " + QuizUtils.tableName + " where " + "c_is_guessed" + " = 1 and "
                        + "c_number_in_quiz" + " >= " + startNumberInLevel + " and " + "c_number_in_quiz" + " <= "
                        + endNumberInLevel, null);
                cursor.moveToFirst();
                int numberOfGuessedInLevel = cursor.getInt(0);
                cursor.close();

                // Every question in this level is guessed. At a balance of 700 or less the player
                // gets 30 coins and a dialog with the coin icon and the rewarded-video unit (flags
                // 3, dialog kind 4). Above 700, only a "super" dialog of kind 5 is shown. For
                // example, 700 coins earns the 30 coins, but 701 does not.
                if (numberOfGuessedInLevel == questionsInLevel)
                {
                    DialogHelper d = coinsManager.dialogHelper;
                    String guessedInLevelDialogTitle = "";
                    String guessedInLevelDialogMessage = "";
                    Drawable guessedInLevelDialogIcon = null;
                    RewardHandler rewardedUnit = null;
                    int flags = 0;
                    int dialog = flags;
                    if (coinsManager.coins <= 700)
                    {
                        addCoins(30);

                        d = coinsManager.dialogHelper;
                        guessedInLevelDialogTitle = getString(R.string.the_level_completed);
                        guessedInLevelDialogMessage = getString(R.string.you_got_additional_coins, 30);
                        guessedInLevelDialogIcon = getResources().getDrawable(R.drawable.ic_coins);
                        rewardedUnit = coinsManager.rewardedVideoHelper;
                        flags = 3;
                        dialog = 4;
                    }
                    else
                    {
                        guessedInLevelDialogTitle = getString(R.string.super_);
                        guessedInLevelDialogMessage = getString(R.string.the_level_completed);
                        dialog = 5;
                    }
                    d.showDialog(this, guessedInLevelDialogTitle, guessedInLevelDialogMessage,
                            guessedInLevelDialogIcon, flags, rewardedUnit, false, dialog);

                    int levelNumber = QuizUtils.getLevelNumber(questionNumber);
                    QuizUtils.logEvent(analytics,"level_finished", new Pair<>("level_number", levelNumber), new Pair<>("table_name", QuizUtils.tableName),
                            new Pair<>("number_of_guessed_questions", numberOfGuessedQuestions), new Pair<>("coins_balance", coinsManager.coins));
                }
            }
            QuizUtils.logEvent(analytics,"question_guessed_in_table_" + QuizUtils.tableName, new Pair<>("question_number", questionNumber),
                    new Pair<>("coins_balance", coinsManager.coins));

            // Vibration runs only when the stored mode equals the default mode string. A missing
            // preference falls back to that default, so it counts as on.
            if (PreferenceManager.getDefaultSharedPreferences(this).getString("pref_vibrateMode",
                    getString(R.string.default_vibrate_mode)).equals(getString(R.string.default_vibrate_mode)))
                try
                {
                    Vibrator vb = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
                    if (vb.hasVibrator())
                    {
                        int time = 40;
                        // API 26 and later use a one-shot VibrationEffect; older versions use the
                        // plain duration call. Both vibrate for 40 ms.
                        if (Build.VERSION.SDK_INT >= 26)
                            vb.vibrate(VibrationEffect.createOneShot(time, VibrationEffect.DEFAULT_AMPLITUDE));
                        else vb.vibrate(time);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            // Each correct guess is reported to the interstitial handler.
            interstitialAdsManager.onQuestionGuessed();
        }
        else
        {
            // A full but wrong grid only sounds and shakes. The letters stay in place so the
            // player can correct them.
            QuizUtils.playSound(3, this);
            imagePager.startAnimation(shakeAnimation);
        }
    }

    /**
     * Returns {c_id, c_is_guessed} for the question with the given quiz number. The cursor is read
     * without checking moveToFirst, so a row must exist for that number.
     */
    public int[] getQuestionRow(int number)
    {
        Cursor cursor = database.rawQuery("select c_id, c_is_guessed from " + QuizUtils.tableName + " where " + "c_number_in_quiz"
                + " = " + number, null);
        cursor.moveToFirst();

        int[] rowIDandGuessedField = {cursor.getInt(0), cursor.getInt(1)};

        cursor.close();
        return rowIDandGuessedField;
    }

    /**
     * True when the character equals one of the listed symbols. Such characters are shown
     * pre-filled and locked, are never dealt as buttons, and never cause a break mark to be
     * inserted.
     */
    public final boolean isPunctuation(char c)
    {
        boolean result = false;
        String s = String.valueOf(c);
        String[] punctuationArray = new String[] {"-", ".", ",", ":", "(", ")", "\u00ab", "\u00bb", "&", "\u2014", "\u2026", "/", "\\", "`", "\"",
                "!", "\u00a1", "?", "\u00bf", "'", "\u2019", "\u02bf", "\u2116", "+", "*", "="};
        for (int i = 0; i < punctuationArray.length; i++)
            if (s.equals(punctuationArray[i]))
            {
                result = true;
                break;
            }
        return result;
    }

    /**
     * Rebuilds the screen for questionNumber in a fixed order. It reads the answer and flags, sets
     * the panels, lays out the cells, deals the buttons with a seeded random, and finally applies
     * the saved state string. The state must come last because it patches the cells and buttons by
     * position.
     */
    public final void loadQuestion()
    {
        // Shows the position inside the level, (n - 1) % 15 + 1. For example, question 37 is shown
        // as 7 of questionsInLevel.
        questionNumberTextView.setText(getResources().getString(R.string.question,
                ((questionNumber - 1) % 15 + 1), questionsInLevel));

        // The name column is picked by the language suffix. The wiki column only controls whether
        // the wiki button is clickable (a null value disables it), and the country id feeds the
        // next query.
        Cursor cursor = database.rawQuery("select c_name_" + QuizUtils.getLanguageSuffix(this) + ", " + "c_is_guessed" + ", " + "c_wiki" + ", "
                + "co_id" + " from " + QuizUtils.tableName + " where " + "c_number_in_quiz" + " = " + questionNumber, null);
        cursor.moveToFirst();

        answer = cursor.getString(0).trim().toUpperCase();
        gameState = cursor.getInt(1);
        wikiButton.setClickable(cursor.getString(2) != null);
        int countryID = cursor.getInt(3);

        cursor.close();

        cursor = database.rawQuery("select co_name_" + QuizUtils.getLanguageSuffix(this) + " from " + "Country" + " where " + "co_id"
                + " = " + countryID, null);
        cursor.moveToFirst();
        countryNameTextView.setText(cursor.getString(0).trim());

        cursor.close();

        // Latin letters that look like Cyrillic ones are replaced with their Cyrillic twins
        if (isCyrillicAnswer())
            answer = answer.replaceAll("A", "\u0410").replaceAll("B", "\u0412").replaceAll("C", "\u0421").replaceAll("E", "\u0415").replaceAll("H", "\u041d")
                    .replaceAll("K", "\u041a").replaceAll("M", "\u041c").replaceAll("O", "\u041e").replaceAll("P", "\u0420").replaceAll("T", "\u0422")
                    .replaceAll("X", "\u0425");

        // A solved question hides the hints and buttons and shows the correct-answer panel without
        // the coin icon. An unsolved one shows the hints and makes the remove-wrong-letters hint
        // available again, which the saved state may switch off below.
        if (gameState == 1)
        {
            removeWrongLettersButton.setVisibility(View.INVISIBLE);
            wikiButton.setVisibility(View.VISIBLE);
            openFullAnswerButton.setVisibility(View.INVISIBLE);
            openFirstLetterButton.setVisibility(View.INVISIBLE);
            deleteLettersButton.setVisibility(View.INVISIBLE);
            buttonsLayout.setVisibility(View.INVISIBLE);
            correctAnswerFlexbox.setVisibility(View.VISIBLE);
            correctCaptionTextView.setText(R.string.correct_answer);
            coinsIconImageView.setVisibility(View.GONE);
        }
        else
        {
            removeWrongLettersButton.setVisibility(View.VISIBLE);
            removeWrongLettersButton.setClickable(true);
            wikiButton.setVisibility(View.INVISIBLE);
            openFullAnswerButton.setVisibility(View.VISIBLE);
            openFirstLetterButton.setVisibility(View.VISIBLE);
            deleteLettersButton.setVisibility(View.VISIBLE);
            buttonsLayout.setVisibility(View.VISIBLE);
            correctAnswerFlexbox.setVisibility(View.INVISIBLE);
        }

        // The video offer is always hidden on load; checkAnswer shows it only after a new solve.
        watchVideoAdsTextView.setVisibility(View.GONE);

        // spaceCounter counts the break cells inserted so far, so that index = i - spaceCounter
        // maps each cell to its answer character. For example, "SAN FRANCISCO" fills cells 0-7
        // with "SAN FRAN", puts a break mark in cell 8, places C to O in cells 9-13, and hides
        // cells 14 onward.
        int spaceCounter = 0;
        for (int i = 0; i < letterViews.length; i++)
        {
            int index = i - spaceCounter;
            if (index < answer.length())
            {
                if (answer.charAt(index) == ' ')
                {
                    // A space cell gets a transparent background; its text is set to a space
                    // further down.
                    letterViews[i].setBackgroundColor(getResources().getColor(R.color.transparent));
                }
                else
                {
                    letterViews[i].setBackground(getResources().getDrawable(R.drawable.letter_textview_shape));
                    letterViews[i].setTextColor(getResources().getColor(R.color.yellow));
                }

                // A word continuing past the end of a row gets a line-break cell in the last column
                if ((i+1) % 9 == 0 && index < answer.length() - 1 && answer.charAt(index) != ' '
                        && !isPunctuation(answer.charAt(index)) && answer.charAt(index + 1) != ' '
                        && !isPunctuation(answer.charAt(index + 1)))
                {
                    // If the previous character is also a letter, the word really continues past
                    // the row, so the cell shows the break mark. If the word would start in the
                    // last column, the cell stays blank and the whole word moves to the next row.
                    if (answer.charAt(index - 1) != ' ' && !isPunctuation(answer.charAt(index - 1)))
                        letterViews[i].setText("\u21B4");
                    else
                        letterViews[i].setText("");
                    // A break cell is locked and styled differently. Counting it in spaceCounter
                    // moves the same answer character into the next cell.
                    letterViews[i].setClickable(false);
                    letterViews[i].setBackgroundColor(getResources().getColor(R.color.transparent));
                    letterViews[i].setTextColor(getResources().getColor(R.color.black));
                    spaceCounter++;
                }
                else
                {
                    // Spaces and punctuation are shown as given and locked; punctuation is drawn
                    // in black.
                    if (answer.charAt(index) == ' ' || isPunctuation(answer.charAt(index)))
                    {
                        letterViews[i].setText(String.valueOf(answer.charAt(index)));
                        if (isPunctuation(answer.charAt(index)))
                            letterViews[i].setTextColor(getResources().getColor(R.color.black));
                        letterViews[i].setClickable(false);
                    }
                    else
                    {
                        // Letter cells are open and empty while the question is unsolved, and show
                        // their answer letter, locked, once it is solved.
                        if (gameState == 0)
                        {
                            letterViews[i].setText("");
                            letterViews[i].setClickable(true);
                        }
                        else
                        {
                            letterViews[i].setText(String.valueOf(answer.charAt(index)));
                            letterViews[i].setClickable(false);
                        }
                    }
                }


                letterViews[i].setVisibility(View.VISIBLE);
            }
            else
                letterViews[i].setVisibility(View.GONE);
        }

        // The random is seeded with the question number, so each load of the same question deals
        // the same filler letters in the same button order. The saved button visibilities are
        // matched by position and rely on this.
        Random rand = new Random(questionNumber);
        ArrayList<String> randomLetters = new ArrayList<String>();
        char x;

        // Only letters become buttons; spaces and punctuation are skipped.
        for (int i = 0; i < answer.length(); i++)
        {
            if (answer.charAt(i) != ' ' && !isPunctuation(answer.charAt(i)))
                randomLetters.add(String.valueOf(answer.charAt(i)));
        }

        // The deal is padded to the first of 14, 21 or 28 that is larger than the letter count.
        // For example, 8 letters give 14 buttons, 14 letters give 21, and 21 give 28. A count of
        // 28 or more is left unchanged.
        int numberOfLetters = randomLetters.size();
        int[] possibleNumberOfLetters = {14, 21, 28};
        for (int i:possibleNumberOfLetters)
        {
            if (i > numberOfLetters)
            {
                numberOfLetters = i;
                break;
            }
        }

        if (isCyrillicAnswer())
        {
            for (int i = randomLetters.size(); i < numberOfLetters; i++)
            {
                x = (char)('\u0410' + rand.nextInt(32));
                randomLetters.add(String.valueOf(x));
            }
        }
        else
        {
            for (int i = randomLetters.size(); i < numberOfLetters; i++)
            {
                x = (char)('A' + rand.nextInt(26));
                randomLetters.add(String.valueOf(x));
            }
        }

        // Each button takes a random letter from the remaining pool, which mixes the answer
        // letters among the fillers. Unused slots become GONE, and updateGameState treats the
        // first such slot as the end of the deal.
        for (int i = 0; i < letterButtons.length; i++)
        {
            if (i < numberOfLetters)
            {
                letterButtons[i].setText(randomLetters.remove(rand.nextInt(randomLetters.size())));
                letterButtons[i].setVisibility(View.VISIBLE);
            }
            else
                letterButtons[i].setVisibility(View.GONE);
        }

        // Loads the saved progress for this question. If there is none, the fresh layout above
        // stays as it is.
        cursor = database.rawQuery("select " + "c_current_game_state" + " from " + QuizUtils.tableName + " where "
                + "c_number_in_quiz" + " = " + questionNumber, null);
        cursor.moveToFirst();
        String currentGameState = cursor.getString(0);
        cursor.close();

        if (currentGameState == null || currentGameState.equals(""))
            return;
        // Section 0 holds the cells, section 1 the button visibilities and section 2, if present,
        // the hint flag.
        String[] dataOfSomeFields = currentGameState.split("###");
        String[] data = dataOfSomeFields[0].split("#");
        // Each cell has four fields: text ("_" means empty), clickable flag, source button index
        // and colour mark. Field i therefore belongs to cell i / 4. For example, "O#1#3#_" makes
        // cell 0 hold O, open, with button 3 as its source.
        for (int i = 0; i < data.length; i+=4)
        {
            letterViews[i / 4].setText(data[i].replace("_", ""));
            if (data[i + 1].equals("1"))
                letterViews[i / 4].setClickable(true);
            else letterViews[i / 4].setClickable(false);

            if (!data[i + 2].equals("-1"))
                letterViews[i / 4].setTag(data[i + 2]);

            if (data[i + 3].equals("G"))
                letterViews[i / 4].setTextColor(getResources().getColor(R.color.letter_opened_by_hint_color));
        }

        // Character i gives the visibility of button i, which matches only because the seeded deal
        // above reproduces the same button order.
        for (int i = 0; i < dataOfSomeFields[1].length(); i++)
        {
            if (String.valueOf(dataOfSomeFields[1].charAt(i)).equals("V"))
                letterButtons[i].setVisibility(View.VISIBLE);
            else letterButtons[i].setVisibility(View.INVISIBLE);
        }

        // A state string without a third section leaves the hint available, as set earlier in this
        // method.
        if (dataOfSomeFields.length > 2)
        {
            if (String.valueOf(dataOfSomeFields[2].charAt(0)).equals("1"))
                removeWrongLettersButton.setClickable(true);
            else
                removeWrongLettersButton.setClickable(false);
        }

        // Runs the normal check on an unsolved question after restoring it. If any open cell is
        // still empty, checkAnswer returns at once.
        if (gameState == 0)
            checkAnswer(true);
    }

    /**
     * Every coin change, up or down, goes through here. When the balance falls below 50 and the
     * offer has not been shown before, the preference flag is written first, so the offer appears
     * at most once. The offer dialog then opens one second later.
     */
    public final void addCoins(final int coinsToAdd)
    {
        coinsManager.changeCoins(coinsToAdd);

        if (coinsManager.coins < 50)
            if (!preferences.getBoolean("cityphotoquizuserwasofferforrateappingoogleplayshow", false))
            {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("cityphotoquizuserwasofferforrateappingoogleplayshow", true);
                editor.apply();

                // Handler() binds to the calling thread's looper, so the dialog is built on the
                // thread that changed the coins.
                Handler h = new Handler();
                Runnable r = new Runnable()
                {
                    @Override
                    public void run()
                    {
                        final Dialog dialog = new Dialog(GuessImageByLetterActivity.this);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        dialog.setContentView(R.layout.offer_to_rate_app_for_free_coins);

                        ((TextView)dialog.findViewById(R.id.titleOfOfferToRateAppForFreeCoinsTextView)).setText(
                                getResources().getString(R.string.rate_the_application_in_google_play_and_get_free_coins,
                                        200));

                        ((Button)dialog.findViewById(R.id.goToGooglePlayOfferToRateAppForFreeCoinsButton))
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        QuizUtils.playSound(1, getApplicationContext());
                                        QuizUtils.logEvent(analytics,"button_press_dialog_offer_rate_app_for_coins", new Pair<>("button_name", "go_to_store"));
                                        // Set before leaving the app, so that onResume pays 200
                                        // coins when the player comes back. The reward does not
                                        // depend on whether a rating was actually left.
                                        rateAppOfferOpened = true;
                                        Uri uri = Uri.parse("market://details?id=" + getBaseContext().getPackageName());
                                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                        // Opens the store page as a separate document and task
                                        // that keeps no history entry.
                                        int flags = Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                                                | Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
                                        goToMarket.addFlags(flags);
                                        try
                                        {
                                            startActivity(goToMarket);
                                        }
                                        catch (ActivityNotFoundException e)
                                        {
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
                                                    + getBaseContext().getPackageName())));
                                        }
                                        dialog.dismiss();
                                    }
                                });

                        ((Button)dialog.findViewById(R.id.closeOfferToRateAppForFreeCoinsButton))
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        QuizUtils.playSound(1, getApplicationContext());
                                        QuizUtils.logEvent(analytics,"button_press_dialog_offer_rate_app_for_coins", new Pair<>("button_name", "close"));
                                        dialog.dismiss();
                                    }
                                });

                        WindowManager.LayoutParams windowParam = dialog.getWindow().getAttributes();
                        windowParam.windowAnimations = R.style.DialogThemeSlideUpAndDownAnimation;
                        dialog.show();
                    }
                };
                h.postDelayed(r, 1000);
            }
    }

    /**
     * Order matters here. Window features are requested before setContentView. The database, the
     * cells, the buttons and questionsInLevel must all be ready before loadQuestion runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().requestFeature(Window.FEATURE_ACTION_BAR);

        try
        {
            // If there is no action bar, the exception is ignored.
            getSupportActionBar().hide();
        }
        catch (Exception e) {}
        setContentView(R.layout.activity_guess_image_by_letter);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Opens the quiz database file, which is used for every query and update on this screen.
        databaseHelper = new DatabaseHelper(this, "city2.db");
        database = databaseHelper.openDatabase();

        analytics = FirebaseAnalytics.getInstance(this);
        FullScreenAdUnit rewardedUnit;
        // The rewarded-video provider is chosen by locale, and the ad unit id also depends on pack
        // mode.
        if (AdsHelper.isRussianLocale(this))
            rewardedUnit = new YandexRewardedUnit(this, getString(R.string.yandex_rewarded_video));
        else
            rewardedUnit = new AdMobRewardedUnit(this,
                getString(QuizUtils.isPackMode() ? R.string.mobile_ads_rewarded_video_for_getting_coins_packs
                        : R.string.mobile_ads_rewarded_video_for_getting_coins));
        coinsManager = new CoinsManager(this, (TextView)findViewById(R.id.currentNumberOfCoinsTextView), rewardedUnit, analytics);

        preferences = getSharedPreferences("cityphotoquizsharedpreferences", Context.MODE_PRIVATE);

        mainLayout = (LinearLayout)findViewById(R.id.mainLayoutForGuessImageByLetterActivityLinearLayout);
        ((ImageButton)findViewById(R.id.backToQuestionListImageButton)).setOnClickListener(new BackToQuestionListClickListener(this));

        questionNumberTextView = (TextView)findViewById(R.id.questionNumberInLevelTextView);
        coinsBalanceLayout = (LinearLayout)findViewById(R.id.coinsBalanceLinearLayout);

        getMoreCoinsButton = (ImageButton)findViewById(R.id.getMoreCoinsImageButton);
                getMoreCoinsButton.setOnClickListener(new GetMoreCoinsClickListener(this));
        getMoreCoinsButton.startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate360));

        countryNameTextView = (TextView)findViewById(R.id.nameOfCountryTextView);

        removeWrongLettersButton = (CustomImageButton)findViewById(R.id.removeAllWrongButtonsHintImageButton);
            removeWrongLettersButton.setOnClickListener(hintClickListener);

        wikiButton = (CustomImageButton)findViewById(R.id.wikiInfoImageButton);
            wikiButton.setOnClickListener(new WikiInfoClickListener(this));

        openFullAnswerButton = (ImageButton)findViewById(R.id.openFullAnswerHintImageButton);
            openFullAnswerButton.setOnClickListener(hintClickListener);

        openFirstLetterButton = (ImageButton)findViewById(R.id.openFirstClosedLetterHintImageButton);
            openFirstLetterButton.setOnClickListener(hintClickListener);

        deleteLettersButton = (ImageButton)findViewById(R.id.deleteEnteredLettersImageButton);
                deleteLettersButton.setOnClickListener(new DeleteLettersClickListener(this));
            deleteLettersButton.setOnLongClickListener(new DeleteLettersLongClickListener(this));

        allTextViewsLayout = (LinearLayout)findViewById(R.id.allTextViewsLinearLayout);
        textViewRows = new LinearLayout[3];
        textViewRows[0] = (LinearLayout)findViewById(R.id.textViews1LinearLayout);
        textViewRows[1] = (LinearLayout)findViewById(R.id.textViews2LinearLayout);
        textViewRows[2] = (LinearLayout)findViewById(R.id.textViews3LinearLayout);
        // A cell's index is r * 9 + c, so a row ends where (i + 1) % 9 == 0, which is the test
        // loadQuestion uses to place break marks.
        letterViews = new TextView[27];
        for (int r = 0; r < 3; r++)
            for (int c = 0; c < 9; c++)
            {
                letterViews[r * 9 + c] = (TextView)textViewRows[r].getChildAt(c);
                letterViews[r * 9 + c].setOnClickListener(letterClickListener);
            }

        buttonsFrame = (FrameLayout)findViewById(R.id.allButtonsAndNextQuestionButtonFrameLayout);
        buttonsLayout = (LinearLayout)findViewById(R.id.allButtonsLinearLayout);
        buttonRows = new LinearLayout[4];
        buttonRows[0] = (LinearLayout)findViewById(R.id.buttons1LinearLayout);
        buttonRows[1] = (LinearLayout)findViewById(R.id.buttons2LinearLayout);
        buttonRows[2] = (LinearLayout)findViewById(R.id.buttons3LinearLayout);
        buttonRows[3] = (LinearLayout)findViewById(R.id.buttons4LinearLayout);
        // A button's index is r * 7 + c. The index is also stored as the button's tag string,
        // which answer cells copy to find their source button.
        letterButtons = new Button[28];
        for (int r = 0; r < 4; r++)
            for (int c = 0; c < 7; c++)
            {
                letterButtons[r * 7 + c] = (Button)buttonRows[r].getChildAt(c);
                letterButtons[r * 7 + c].setTag(String.valueOf(r * 7 + c));
                letterButtons[r * 7 + c].setOnClickListener(buttonClickListener);
            }

        correctAnswerFlexbox = (FlexboxLayout)findViewById(R.id.correctAnswerFlexboxLayout);
        correctCaptionTextView = (TextView)findViewById(R.id.correctCaptionTextView);
        coinsIconImageView = (ImageView)findViewById(R.id.coinsIconCorrectAnswerImageView);
        ((Button)findViewById(R.id.nextQuestionButton)).setOnClickListener(new NextQuestionClickListener(this));
        watchVideoAdsTextView = (TextView)findViewById(R.id.watchVideoAdsTextView);
        // The video offer text includes the reward amount and is underlined so that it reads as a
        // link.
        watchVideoAdsTextView.setText(getString(R.string.watch_video_for_coins, RewardHandler.COINS_FOR_VIDEO));
        int flags = watchVideoAdsTextView.getPaintFlags();
        flags |= Paint.UNDERLINE_TEXT_FLAG;
        watchVideoAdsTextView.setPaintFlags(flags);
        watchVideoAdsTextView.setOnClickListener(new WatchVideoAdsClickListener(this));

        // The question number comes as a string extra and is parsed to an int.
        questionNumber = Integer.valueOf(getIntent().getStringExtra("question_number"));

        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
        carouselLeftAnimation1 = AnimationUtils.loadAnimation(this, R.anim.carousel_to_left_animation_part1);
        carouselLeftAnimation2 = AnimationUtils.loadAnimation(this, R.anim.carousel_to_left_animation_part2);
        carouselRightAnimation1 = AnimationUtils.loadAnimation(this, R.anim.carousel_to_right_animation_part1);
        carouselRightAnimation2 = AnimationUtils.loadAnimation(this, R.anim.carousel_to_right_animation_part2);

        // The level size is loaded before loadQuestion, which uses it for the header and
        // checkAnswer uses it for the level-complete count.
        questionsInLevel = QuizUtils.getNumberOfQuestionsInLevel(QuizUtils.getLevelNumber(questionNumber), database, QuizUtils.tableName);

        imagePager = (ViewPager)findViewById(R.id.imageForGuessingViewPager);
        // The adapter gets this activity so that its photo fragments can use the activity's state.
        ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(getSupportFragmentManager());
        pagerAdapter.activity = GuessImageByLetterActivity.this;
        imagePager.setAdapter(pagerAdapter);
        imagePager.addOnPageChangeListener(new ImagePageChangeListener(this));

        // Opens the page (n - 1) - (n - 1) / 15 * 15, which is (n - 1) % 15. For example, question
        // 37 opens page 6, the seventh photo of its level.
        imagePager.setCurrentItem(Integer.valueOf(getIntent().getStringExtra("question_number")) - 1
                - (Integer.valueOf(getIntent().getStringExtra("question_number")) - 1) / 15 * 15);

        loadQuestion();

        // The intro tutorial starts only on the first run; the flag is saved before it launches.
        if (!preferences.getBoolean("cityphotoquizuserwasshowintrotutorial", false))
        {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("cityphotoquizuserwasshowintrotutorial", true);
            editor.apply();

            startActivity(new Intent(this, IntroTutorial.class));
        }

        AdUnit bannerUnit;
        FullScreenAdUnit interstitialUnit;
        // Banner and interstitial providers are chosen by locale, the same way as the rewarded
        // unit.
        if (AdsHelper.isRussianLocale(this))
        {
            bannerUnit = new YandexBannerUnit(this, getString(R.string.yandex_mobile_ads_banner));
            interstitialUnit = new YandexInterstitialUnit(this, getString(R.string.yandex_interstitial_ads));
        }
        else
        {
            bannerUnit = new AdMobBannerUnit(this,
                getString(QuizUtils.isPackMode() ? R.string.mobile_ads_banner_bottom_main_mode_in_packs
                        : R.string.mobile_ads_banner_bottom_main_mode));
            interstitialUnit = new AdMobInterstitialUnit(this,
                getString(QuizUtils.isPackMode() ? R.string.mobile_ads_block_id_in_game_guess_by_letters_packs
                        : R.string.mobile_ads_block_id_in_game_guess_by_letters));
        }
        bannerAdsManager = new BannerAdsManager(this, coinsManager,
                (LinearLayout)findViewById(R.id.adsBannerBottomLinearLayout), bannerUnit);
        interstitialAdsManager = new InterstitialHandler(this, coinsManager, interstitialUnit);
    }

    final public boolean isCyrillicAnswer()
    {
        for (int i = 0; i < answer.length(); i++)
        {
            if (answer.charAt(i) >= '\u0410' && answer.charAt(i) <= '\u042f')
                return true;
        }
        return false;
    }

    /**
     * Refreshes the coin display and resumes the banner. When returning from the store, it pays
     * the 200-coin rating reward once, clearing the flag first so that a later resume cannot pay
     * it again.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        coinsManager.refresh();
        bannerAdsManager.resume();
        if (rateAppOfferOpened)
        {
            rateAppOfferOpened = false;
            addCoins(200);
            coinsManager.dialogHelper.showDialog(GuessImageByLetterActivity.this, getString(R.string.thanks),
                    getString(R.string.you_got_additional_coins, 200), getResources().getDrawable(R.drawable.ic_coins), 0, null, false, 4);
        }
    }

    /**
     * Closes the database helper and ignores any error raised by the close.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        try
        {
            databaseHelper.close();
        }
        catch (Exception e) {}
    }
}
