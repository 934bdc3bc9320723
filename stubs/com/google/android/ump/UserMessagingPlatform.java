// Stand-in for the consent SDK's entry point: no consent form is ever required, so requests are allowed at once.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static ConsentInformation information;

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (information == null) {
            information = new ConsentInformation();
        }
        return information;
    }

    /** Loads and shows the form if required; here none is, so it allows ad requests and reports no error. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        ConsentInformation consentInformation = getConsentInformation(activity);
        new Handler(Looper.getMainLooper()).post(() -> {
            // Set without any consent info update, unlike the real SDK, where canRequestAds
            // depends on that update and on the user's choice.
            consentInformation.requestsAllowed = true;
            listener.onConsentFormDismissed(null);
        });
    }
}
