// Stand-in for the Google Mobile Ads background initialization task: runs the manager's initialization.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class InitializationTask implements Runnable {
    private final MobileAdsSettingManager manager;
    private final Context context;

    public InitializationTask(MobileAdsSettingManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initialize(context);
    }
}
