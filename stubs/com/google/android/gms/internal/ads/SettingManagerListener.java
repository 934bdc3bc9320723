// Stand-in for the Google Mobile Ads listener that the setting manager hands to its settings channel.
package com.google.android.gms.internal.ads;

public class SettingManagerListener {
    public final MobileAdsSettingManager manager;

    public SettingManagerListener(MobileAdsSettingManager manager) {
        this.manager = manager;
    }
}
