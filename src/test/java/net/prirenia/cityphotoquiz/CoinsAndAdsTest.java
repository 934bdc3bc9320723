/*
 * Robolectric tests of the coin economy and the ads around the guessing screen: the rewarded
 * video, a balance kept across restarts, how often interstitials show, banner attachment, one-time
 * ads start-up, and the level, unlock and game-over dialogs. Each test opens screens through
 * QuizTestSupport and prepares progress by running SQL on the shared city2.db. The numbers follow
 * from a start balance of 100 and 10 coins per right answer.
 */
package net.prirenia.cityphotoquiz;

import static net.prirenia.cityphotoquiz.QuizTestSupport.dialogText;
import static net.prirenia.cityphotoquiz.QuizTestSupport.execSQL;
import static net.prirenia.cityphotoquiz.QuizTestSupport.guess;
import static net.prirenia.cityphotoquiz.QuizTestSupport.idle;
import static net.prirenia.cityphotoquiz.QuizTestSupport.openGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;

import app.ads.AdMobInterstitialUnit;
import app.ads.AdsHelper;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.MobileAdsSettingManager;
import com.yandex.mobile.ads.banner.BannerAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CoinsAndAdsTest
{
    @Test
    public void aVideoFromTheGetMoreCoinsButtonPaysFiftyOnce()
    {
        GuessImageByLetterActivity game = openGame("City", 1);
        game.getMoreCoinsButton.performClick();
        View watchVideo = ShadowDialog.getLatestDialog().findViewById(R.id.dialogWatchVideoTextView);
        watchVideo.performClick();
        // The second tap comes while the first video is still pending. The final 150 (100 + 50)
        // shows that it pays nothing extra.
        watchVideo.performClick();
        idle();

        assertEquals(150, game.coinsManager.coins);
        // After the looper runs, the reward has settled and the rewarded unit holds a freshly
        // loaded ad for the next offer.
        assertFalse(game.coinsManager.rewardedVideoHelper.adPending);
        assertTrue(game.coinsManager.rewardedVideoHelper.rewardedUnit.isLoaded());
    }

    @Test
    public void theCoinBalanceSurvivesARestart()
    {
        guess(openGame("City", 1));
        // The first screen ends at 100 + 10 = 110. A new activity shows the same balance, so it
        // was stored rather than kept only in memory.
        assertEquals("110", openGame("City", 2).coinsManager.coinsTextView.getText().toString());
    }

    @Test
    public void anInterstitialShowsAfterEveryThirdRightAnswerAndIsReloaded()
    {
        GuessImageByLetterActivity game = openGame("City", 1);
        AdMobInterstitialUnit unit = (AdMobInterstitialUnit) game.interstitialAdsManager.adUnit;
        // Two right answers, each followed by Next, bring the counter to 2 without an ad. The
        // third answer shows the ad and resets the counter.
        for (int i = 0; i < 2; i++)
        {
            guess(game);
            game.findViewById(R.id.nextQuestionButton).performClick();
        }
        Object loadedAd = unit.interstitialAd;
        assertEquals(2, game.interstitialAdsManager.questionsSinceAd);

        guess(game);
        assertEquals(0, game.interstitialAdsManager.questionsSinceAd);
        assertNotNull(unit.interstitialAd);
        // A different ad object shows that the unit loaded a new ad after showing the old one.
        assertNotSame(loadedAd, unit.interstitialAd);
    }

    @Test
    public void theAdMobBannerIsAttachedOnce()
    {
        LinearLayout holder = resumeTwice().findViewById(R.id.adsBannerBottomLinearLayout);
        assertEquals(1, holder.getChildCount());
        assertTrue(holder.getChildAt(0) instanceof AdView);
    }

    @Test
    @Config(qualifiers = "ru-rRU")
    public void theYandexBannerIsAttachedOnceInRussia()
    {
        LinearLayout holder = resumeTwice().findViewById(R.id.adsBannerBottomLinearLayout);
        assertEquals(1, holder.getChildCount());
        assertTrue(holder.getChildAt(0) instanceof BannerAdView);
    }

    @Test
    public void adsStartOnceAfterConsent()
    {
        // These are static flags that earlier tests may have set. Clearing both lets the menu's
        // start-up be observed from scratch.
        AdsHelper.initStarted.set(false);
        MobileAdsSettingManager manager = MobileAdsSettingManager.getInstance();
        manager.initialized = false;
        MainMenuActivity menu = Robolectric.setupActivity(MainMenuActivity.class);
        idle();
        assertTrue(manager.initialized);

        manager.initialized = false;
        // A second start call after the first must leave the manager untouched. It is neither
        // initialised again nor initialising.
        AdsHelper.initialize(menu);
        assertFalse(manager.initialized || manager.initializing);
    }

    @Test
    public void theLevelBonusIsPaidOnlyUpToSevenHundredCoins()
    {
        // Questions 1 to 7 are already guessed, so answering 8 completes the level. 140 is 100 +
        // 10 for the answer + 30 from the level bonus, and the dialog offers a video.
        execSQL("update City set c_is_guessed = 1 where c_number_in_quiz < 8");
        GuessImageByLetterActivity game = openGame("City", 8);
        guess(game);
        assertEquals(140, game.coinsManager.coins);
        assertEquals(game.getString(R.string.the_level_completed), dialogText(R.id.dialogTitleTextView));
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.dialogWatchVideoTextView).getVisibility());

        // Question 8 is reset, including its saved board, so it can be answered a second time.
        execSQL("update City set c_is_guessed = 0, c_current_game_state = '' where c_number_in_quiz = 8");
        game = openGame("City", 8);
        // This raises the balance from 140 to 701, just over 700. The answer then pays only its 10
        // (711), with no bonus and a plain "super" title.
        game.coinsManager.changeCoins(700 - 140 + 1);
        guess(game);
        assertEquals(711, game.coinsManager.coins);
        assertEquals(game.getString(R.string.super_), dialogText(R.id.dialogTitleTextView));
    }

    @Test
    public void newLevelsUnlockAtEighteenInTheMainModeAndAtSixInAPack()
    {
        // Every City question numbered below 32 is marked guessed, so answering 32 reaches the
        // main mode's unlock point.
        execSQL("update City set c_is_guessed = 1 where c_number_in_quiz < 32");
        GuessImageByLetterActivity game = openGame("City", 32);
        guess(game);
        assertEquals(game.getString(R.string.new_level_has_been_unlocked), dialogText(R.id.dialogMessageTextView));

        execSQL("update Capitals set c_is_guessed = 1 where c_number_in_quiz < 17");
        game = openGame("Capitals", 17);
        // Counting shown dialogs proves that exactly one dialog opens for the pack's unlocking
        // answer.
        int dialogs = ShadowDialog.getShownDialogs().size();
        guess(game);
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        assertEquals(game.getString(R.string.new_level_has_been_unlocked), dialogText(R.id.dialogMessageTextView));
    }

    @Test
    public void theLastQuestionFinishesTheGameOrThePack()
    {
        // Only question 34 is left, so answering it ends the main game. 510 includes the answer
        // and any completion pay.
        execSQL("update City set c_is_guessed = 1 where c_number_in_quiz <> 34");
        GuessImageByLetterActivity game = openGame("City", 34);
        guess(game);
        assertEquals(510, game.coinsManager.coins);
        assertEquals(game.getString(R.string.the_game_is_completely_over_thank_you), dialogText(R.id.dialogMessageTextView));

        execSQL("update Resorts set c_is_guessed = 1 where c_number_in_quiz <> 19");
        game = openGame("Resorts", 19);
        guess(game);
        // The balance carried over as 510. 510 + 10 = 520 shows that finishing a pack pays only
        // the answer.
        assertEquals(520, game.coinsManager.coins);
        assertEquals(game.getString(R.string.the_game_pack_is_completely_over_thank_you), dialogText(R.id.dialogMessageTextView));
    }

    /**
     * openGame's setup already resumed the activity once. This second resume checks that the
     * banner is not added again.
     */
    public static GuessImageByLetterActivity resumeTwice()
    {
        GuessImageByLetterActivity game = openGame("City", 1);
        game.bannerAdsManager.resume();
        return game;
    }
}
