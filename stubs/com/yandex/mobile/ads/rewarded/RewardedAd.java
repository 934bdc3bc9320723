// Stand-in for the Yandex Mobile Ads rewarded ad: the interstitial stand-in that also grants the reward.
package com.yandex.mobile.ads.rewarded;

import android.content.Context;

import com.yandex.mobile.ads.interstitial.InterstitialAd;

public class RewardedAd extends InterstitialAd {
    public RewardedAd(Context context) {
        super(context);
    }

    public void setRewardedAdEventListener(RewardedAdEventListener listener) {
        setInterstitialAdEventListener(listener);
    }

    @Override
    protected void onShowing() {
        // The reward is always granted here; in the SDK only a completed view earns it.
        post(listener -> {
            if (listener instanceof RewardedAdEventListener) {
                ((RewardedAdEventListener) listener).onRewarded(new Reward());
            }
        });
    }
}
