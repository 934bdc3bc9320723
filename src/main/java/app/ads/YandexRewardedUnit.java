/*
 * Wraps a Yandex rewarded ad for the FullScreenAdUnit base, whose listener is expected to be a
 * RewardHandler. isLoaded needs both a stored ad and that ad's own loaded state, and show does
 * nothing otherwise. The YandexRewardedListener created with each ad takes it out of rewardedAd
 * once the ad is shown.
 */
package app.ads;

import android.app.Activity;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;

import base.FullScreenAdUnit;

public class YandexRewardedUnit extends FullScreenAdUnit {
    public RewardedAd rewardedAd;

    public YandexRewardedUnit(Activity activity, String adUnitId) {
        super(activity, adUnitId, 2);
    }

    @Override
    public boolean isLoaded() {
        return (rewardedAd != null && rewardedAd.isLoaded());
    }

    @Override
    public void show() {
        if (isLoaded()) {
            rewardedAd.show();
        }
    }

    @Override
    public void load() {
        // Each load destroys the previous ad and builds a fresh ad and listener; isLoaded is false
        // until that ad finishes loading.
        if (rewardedAd != null) {
            rewardedAd.destroy();
        }
        rewardedAd = null;
        rewardedAd = new RewardedAd(activity);
        rewardedAd.setAdUnitId(adUnitId);
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAdEventListener eventListener = new YandexRewardedListener(this);
        rewardedAd.setRewardedAdEventListener(eventListener);
        rewardedAd.loadAd(adRequest);
    }

}
