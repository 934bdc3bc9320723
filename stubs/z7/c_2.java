// Stand-in for the consent SDK's consent information: ad requests are refused until the form allows them.
package z7;

import android.content.Context;

public class c_2 {
    private static c_2 instance;

    volatile boolean requestsAllowed;

    public static synchronized c_2 a(Context context) {
        if (instance == null) {
            instance = new c_2();
        }
        return instance;
    }

    public boolean canRequestAds() {
        return requestsAllowed;
    }
}
