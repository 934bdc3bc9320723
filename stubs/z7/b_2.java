// Stand-in for the consent SDK's consent form: none is ever required, so requests are allowed at once.
package z7;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class b_2 {
    public interface a_2 {
        void a(e_2 error);
    }

    /** Loads and shows the form if required; here none is, so it allows ad requests and reports no error. */
    public static void a(Activity activity, a_2 listener) {
        c_2 information = c_2.a(activity);
        new Handler(Looper.getMainLooper()).post(() -> {
            information.requestsAllowed = true;
            listener.a(null);
        });
    }
}
