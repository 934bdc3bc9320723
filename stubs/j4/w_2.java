// Stand-in for the Google Mobile Ads flag registry: a flag reads as its own value.
package j4;

import com.google.android.gms.internal.ads.zzbcu;

public class w_2 {
    public static class Flags {
        public Object zza(zzbcu flag) {
            return flag.zze();
        }
    }

    public static final w_2 d = new w_2();

    public final Flags c = new Flags();
}
