/*
 * Counts right answers and shows the interstitial unit once enough have passed and the unit is
 * loaded. The count restarts only when the ad reports that it was shown.
 */
package game;

import android.app.Activity;

import base.FullScreenAdUnit;

import quiz.CoinsManager;

/**
 * Shows the interstitial unit after every few right answers. Dismissal reloads the unit (in the ad
 * callbacks).
 */
public class InterstitialHandler
{
    public static final int QUESTIONS_BETWEEN_ADS = 3;

    public final FullScreenAdUnit adUnit;
    // Right answers since the last interstitial was shown.
    public int questionsSinceAd = 0;

    public InterstitialHandler(Activity activity, CoinsManager coinsManager, FullScreenAdUnit adUnit)
    {
        this.adUnit = adUnit;
        // The listener is set before load, so callbacks fired by that load find this handler.
        adUnit.listener = this;
        adUnit.load();
    }

    /**
     * An ad not loaded yet is tried again after the next right answer.
     */
    public void onQuestionGuessed()
    {
        questionsSinceAd++;
        // With 3 between ads, the third right answer makes the count 3 and shows the ad if it is
        // loaded. If it is not loaded, the count keeps growing and the fourth answer tries again.
        if (questionsSinceAd >= QUESTIONS_BETWEEN_ADS && adUnit.isLoaded())
            adUnit.show();
    }

    public void onAdShown()
    {
        // Reset only when the show is reported, so a show that never displays leaves the next
        // answer eligible.
        questionsSinceAd = 0;
    }
}
