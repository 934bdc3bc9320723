/*
 * Robolectric tests that play the letter-guessing screen as a player would. They cover how tapped
 * letters fill the answer cells, the effects of a right or wrong answer, each hint's cost, the
 * pager, the tutorial, the rate offer and the Russian alphabet. State lives in city2.db and
 * SharedPreferences, so reopening a question shows what was saved.
 */
package net.prirenia.cityphotoquiz;

import static net.prirenia.cityphotoquiz.QuizTestSupport.cells;
import static net.prirenia.cityphotoquiz.QuizTestSupport.guess;
import static net.prirenia.cityphotoquiz.QuizTestSupport.idle;
import static net.prirenia.cityphotoquiz.QuizTestSupport.openGame;
import static net.prirenia.cityphotoquiz.QuizTestSupport.tapLetters;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import quiz.ImageFragment;

@RunWith(RobolectricTestRunner.class)
public class GuessImageByLetterActivityTest
{
    @Test
    public void rightAnswerMarksTheQuestionGuessedPaysTenAndShowsThePanel()
    {
        GuessImageByLetterActivity game = openGame("City", 1);
        assertEquals("PARIS", game.answer);
        assertEquals("France", game.countryNameTextView.getText().toString());
        // PARIS has five letters, but fourteen letter buttons are offered, decoys included.
        assertEquals(14, visibleButtons(game));

        guess(game);

        // gameState 1 marks the question solved, and the second column of its stored row now reads
        // 1.
        assertEquals(1, game.gameState);
        assertEquals(1, game.getQuestionRow(1)[1]);
        assertEquals(110, game.coinsManager.coins);
        assertEquals(View.VISIBLE, game.correctAnswerFlexbox.getVisibility());
        assertEquals(View.VISIBLE, game.wikiButton.getVisibility());
        assertEquals(1, ((ImageFragment) game.getSupportFragmentManager().getFragments().get(0)).isGuessed);
        // The analytics event is read back from the log under the FirebaseAnalytics tag. Its name
        // carries the table and its parameters carry the question number.
        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("FirebaseAnalytics");
        String lastEvent = events.get(events.size() - 1).msg;
        assertTrue(lastEvent, lastEvent.startsWith("question_guessed_in_table_City ") && lastEvent.contains("question_number=1"));
        assertTrue(shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());

        // The panel's wiki button goes through WikiInfoClickListener. The intent's data is the
        // question's stored c_wiki link.
        game.wikiButton.performClick();
        Intent article = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, article.getAction());
        assertEquals("https://en.wikipedia.org/wiki/Paris", article.getDataString());
    }

    @Test
    public void wrongAnswerShakesThePhotoAndCountsNothing()
    {
        // Vibration is turned off before the screen opens, so the wrong answer must not vibrate.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pref_vibrateMode", "never").commit();
        GuessImageByLetterActivity game = openGame("City", 1);
        // These are the right letters in the wrong order. All cells fill, yet the photo shakes and
        // the state and the 100 coins stay unchanged.
        tapLetters(game, "PARSI");

        assertEquals("PARSI", cells(game));
        assertEquals(0, game.gameState);
        assertTrue(game.shakeAnimation.hasStarted());
        assertEquals(100, game.coinsManager.coins);
        assertFalse(shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }

    @Test
    public void enteredLettersGoBackToTheirButtonsAndTheStateIsSaved()
    {
        GuessImageByLetterActivity game = openGame("City", 1);
        tapLetters(game, "PAR");
        // Tapping the second cell returns its A to the keyboard. The result is P_R__ with 12
        // buttons visible (14 minus P and R).
        game.letterViews[1].performClick();
        assertEquals("P_R__", cells(game));
        assertEquals(12, visibleButtons(game));

        GuessImageByLetterActivity reopened = openGame("City", 1);
        assertEquals("P_R__", cells(reopened));
        assertEquals(12, visibleButtons(reopened));

        tapLetters(reopened, "I");
        reopened.deleteLettersButton.performClick();
        assertEquals("PI___", cells(reopened));
        // A long press clears every cell. Reopening shows all 14 buttons, so the cleared board was
        // saved too.
        reopened.deleteLettersButton.performLongClick();
        assertEquals("_____", cells(reopened));
        assertEquals(14, visibleButtons(openGame("City", 1)));
    }

    @Test
    public void aWordPastTheEndOfARowGetsALineBreakCell()
    {
        GuessImageByLetterActivity game = openGame("City", 17);
        assertEquals("COPENHAGEN", game.answer);
        // COPENHAGEN overflows a row, so cell 8 holds a non-clickable line-break marker. The
        // letters fill around it, as the cells text shows.
        assertEquals("\u21B4", game.letterViews[8].getText().toString());
        assertFalse(game.letterViews[8].isClickable());

        guess(game);
        assertEquals("COPENHAG\u21B4EN", cells(game));
        assertEquals(1, game.gameState);
    }

    @Test
    public void removeWrongLettersHintLeavesTheAnswerLettersOnce()
    {
        GuessImageByLetterActivity game = openGame("City", 1);
        tapLetters(game, "PX");
        takeHint(game, game.removeWrongLettersButton);

        assertEquals(80, game.coinsManager.coins);
        assertEquals("_____", cells(game));
        assertEquals(5, visibleButtons(game));
        assertFalse(game.removeWrongLettersButton.isClickable());
        // The used hint stays disabled after reopening, so its state is stored.
        assertFalse(openGame("City", 1).removeWrongLettersButton.isClickable());
    }

    @Test
    public void openFirstLetterHintLocksTheLetterInTheHintColour()
    {
        GuessImageByLetterActivity game = openGame("City", 1);
        // With P and R entered, the hint costs 10 and puts A into the second cell, pushing R out.
        // The locked cell turns the hint colour.
        tapLetters(game, "PR");
        takeHint(game, game.openFirstLetterButton);

        assertEquals(90, game.coinsManager.coins);
        assertEquals("PA___", cells(game));
        assertFalse(game.letterViews[1].isClickable());
        assertEquals(game.getColor(R.color.letter_opened_by_hint_color), game.letterViews[1].getCurrentTextColor());

        tapLetters(game, "RIS");
        assertEquals(100, game.coinsManager.coins);
    }

    @Test
    public void openFullAnswerHintSolvesWithoutTheBonus()
    {
        GuessImageByLetterActivity game = openGame("City", 1);
        // The full answer costs 50, and the solve pays nothing on top (100 − 50 = 50). The coins
        // icon is hidden.
        takeHint(game, game.openFullAnswerButton);

        assertEquals("PARIS", cells(game));
        assertEquals(1, game.gameState);
        assertEquals(50, game.coinsManager.coins);
        assertEquals(View.GONE, game.coinsIconImageView.getVisibility());
    }

    @Test
    public void aHintWithTooFewCoinsShakesAndOffersAVideo()
    {
        GuessImageByLetterActivity game = openGame("City", 1);
        // This leaves 5 coins, too few for the full-answer hint. The click charges nothing and
        // shakes the balance.
        game.coinsManager.changeCoins(-95);
        game.openFullAnswerButton.performClick();

        assertEquals(5, game.coinsManager.coins);
        assertSame(game.shakeAnimation, game.coinsBalanceLayout.getAnimation());
        assertEquals(game.getString(R.string.not_enough_coins), QuizTestSupport.dialogText(R.id.dialogTitleTextView));
    }

    @Test
    public void thePagerLoadsTheQuestionOfEachPageAndOpensThePhoto()
    {
        // Question 2 is page 1 of the 8 zero-based pages in its level.
        GuessImageByLetterActivity game = openGame("City", 2);
        assertEquals(8, game.imagePager.getAdapter().getCount());
        assertEquals(1, game.imagePager.getCurrentItem());

        game.findViewById(R.id.nextQuestionButton).performClick();
        idle();
        assertEquals(3, game.questionNumber);
        assertEquals("NEW YORK", game.answer);
        assertEquals("Question 3 of 8", game.questionNumberTextView.getText().toString());

        // The first fragment is taken as the shown page. Its photo opens the viewer with the
        // question's c_id.
        ImageFragment page = (ImageFragment) game.getSupportFragmentManager().getFragments().get(0);
        page.imageView.performClick();
        Intent viewer = shadowOf(game).getNextStartedActivity();
        assertEquals(ScaledImageViewer.class.getName(), viewer.getComponent().getClassName());
        assertEquals(3, viewer.getIntExtra("c_id", -1));

        // Page 7 is the last of the level, so Next closes the screen instead of moving on.
        game.imagePager.setCurrentItem(7);
        game.findViewById(R.id.nextQuestionButton).performClick();
        assertTrue(game.isFinishing());

        GuessImageByLetterActivity other = openGame("City", 1);
        other.findViewById(R.id.backToQuestionListImageButton).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void theTutorialIsShownOnTheFirstVisitOnly()
    {
        // Only the first opening starts the tutorial. The second opening starts no activity.
        Intent tutorial = shadowOf(openGame("City", 1)).getNextStartedActivity();
        assertEquals(IntroTutorial.class.getName(), tutorial.getComponent().getClassName());
        assertNull(shadowOf(openGame("City", 1)).getNextStartedActivity());

        IntroTutorial intro = Robolectric.buildActivity(IntroTutorial.class, tutorial).setup().get();
        intro.findViewById(R.id.closeIntroTutorialButton).performClick();
        assertTrue(intro.isFinishing());
    }

    @Test
    public void theRateOfferComesOnceUnderFiftyCoinsAndPaysOnReturn()
    {
        GuessImageByLetterActivity game = openGame("City", 1);
        // 100 − 60 = 40 drops below 50. After a second of looper time the rate offer appears, and
        // its button launches a VIEW intent.
        game.addCoins(-60);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        ShadowDialog.getLatestDialog().findViewById(R.id.goToGooglePlayOfferToRateAppForFreeCoinsButton).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(game).getNextStartedActivity().getAction());

        // The first resume after the offer pays 200 (40 + 200 = 240). A second resume pays
        // nothing.
        game.onResume();
        assertEquals(240, game.coinsManager.coins);
        game.onResume();
        assertEquals(240, game.coinsManager.coins);

        int dialogs = ShadowDialog.getShownDialogs().size();
        // This falls to 40 again, but the offer is not shown twice, so the dialog count stays the
        // same.
        game.addCoins(-200);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    @Config(qualifiers = "ru-rRU")
    public void aRussianLocaleAsksForTheRussianNameInCyrillicLetters()
    {
        GuessImageByLetterActivity game = openGame("City", 1);
        assertEquals("\u041f\u0410\u0420\u0418\u0416", game.answer);
        assertEquals("\u0424\u0440\u0430\u043d\u0446\u0438\u044f", game.countryNameTextView.getText().toString());
        for (Button button : game.letterButtons)
            if (button.getVisibility() == View.VISIBLE)
                assertTrue(button.getText().charAt(0) >= '\u0410' && button.getText().charAt(0) <= '\u042f');

        guess(game);
        assertEquals(1, game.gameState);
    }

    /**
     * Taps a hint button, confirms in the dialog it opens, then runs the looper so the hint takes
     * effect.
     */
    public static void takeHint(GuessImageByLetterActivity game, View hintButton)
    {
        hintButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.hintConfirmationButton).performClick();
        idle();
    }

    /**
     * Buttons of letters already placed are not visible, so this count falls as cells fill.
     */
    public static int visibleButtons(GuessImageByLetterActivity game)
    {
        int count = 0;
        for (TextView button : game.letterButtons)
            if (button.getVisibility() == View.VISIBLE)
                count++;
        return count;
    }
}
