package app.ads;

import android.app.Activity;
import android.util.Log;

public final class AdsInitCallback implements z7.b_2.a_2 {
    public final Activity activity;

    public AdsInitCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(z7.e_2 error) {
        // A non-null error is only logged; initialization below still runs when requests are
        // allowed.
        if (error != null) {
            Log.w("CityPhotoQuiz",
                    String.format("%s: %s", error.a, error.b)
            );
        }
        // Ads start only when the settings permit requests.
        if (AdsHelper.settings.canRequestAds()) {
            AdsHelper.initialize(activity);
        }
    }
}
