// Stand-in for the Yandex Mobile Ads banner view: the AdMob banner stand-in (a grey "Ad" label), no real ads.
package com.yandex.mobile.ads.banner;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequest;

public class BannerAdView extends com.google.android.gms.ads.AdView {
    public BannerAdView(Context context) {
        super(context);
    }

    public void loadAd(AdRequest request) {
        // The Yandex request is ignored.
        super.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }
}
