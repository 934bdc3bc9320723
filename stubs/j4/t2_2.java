// Stand-in for the Google Mobile Ads manager singleton: initialization just marks it done and tells the listeners.
package j4;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.zzbpo;

import java.util.ArrayList;
import java.util.List;

public class t2_2 {
    /** The settings channel; both calls are accepted and ignored. */
    public static class Channel {
        public void zzs(s2_2 listener) {
        }

        public void zzo(zzbpo adapters) {
        }
    }

    private static t2_2 instance;

    public final Object a = new Object();
    public final List<OnInitializationCompleteListener> b = new ArrayList<>();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public Channel f;
    public final Object g = new Object();

    public static synchronized t2_2 c() {
        if (instance == null) {
            instance = new t2_2();
        }
        return instance;
    }

    /** Opens the settings channel. */
    public void a(Context context) {
        if (f == null) {
            f = new Channel();
        }
    }

    /** When initialized, gives the waiting listeners the status and forgets them. */
    public void b() {
        List<OnInitializationCompleteListener> listeners;
        synchronized (a) {
            if (!d) {
                return;
            }
            listeners = new ArrayList<>(b);
            b.clear();
        }
        InitializationStatus status = new InitializationStatus();
        for (OnInitializationCompleteListener listener : listeners) {
            listener.onInitializationComplete(status);
        }
    }

    /** Initializes: marks the manager done, then tells the listeners. */
    public void e(Context context) {
        synchronized (a) {
            d = true;
            c = false;
        }
        b();
    }
}
