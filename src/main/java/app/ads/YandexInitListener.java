package app.ads;

import com.yandex.mobile.ads.common.InitializationListener;

/**
 * Completion is ignored; no work waits on this callback.
 */
public class YandexInitListener implements InitializationListener {
    @Override
    public void onInitializationCompleted() {
        // The Mobile Ads SDK is initialized.
    }
}
