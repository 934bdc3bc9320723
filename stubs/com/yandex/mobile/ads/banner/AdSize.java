// Stand-in for the Yandex Mobile Ads banner size: the AdMob size stand-in, sticky banners 50 dp high.
package com.yandex.mobile.ads.banner;

import android.content.Context;

public class AdSize extends com.google.android.gms.ads.AdSize {
    private static final int STICKY_HEIGHT_DP = 50;

    private AdSize(int widthDp, int heightDp) {
        super(widthDp, heightDp);
    }

    public static AdSize stickySize(Context context, int widthDp) {
        // The height is fixed, while the SDK adapts it to the device.
        return new AdSize(widthDp, STICKY_HEIGHT_DP);
    }
}
