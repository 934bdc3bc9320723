/*
 * Runs when the consent form closes: it logs any form error as code and message, then starts ad
 * initialization only if the stored consent information allows ad requests.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class AdsInitCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final Activity activity;

    public AdsInitCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        if (error != null) {
            Log.w("CityPhotoQuiz",
                    String.format("%s: %s", error.getErrorCode(), error.getMessage())
            );
        }
        // AdsHelper.settings must be assigned before the form is dismissed, or this call throws.
        if (AdsHelper.settings.canRequestAds()) {
            AdsHelper.initialize(activity);
        }
    }
}
