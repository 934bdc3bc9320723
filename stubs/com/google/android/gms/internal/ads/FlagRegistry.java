// Stand-in for the Google Mobile Ads flag registry: a flag reads as its own value.
package com.google.android.gms.internal.ads;

public class FlagRegistry {
    public static class Flags {
        public Object zza(zzbcu flag) {
            return flag.zze();
        }
    }

    public static final FlagRegistry instance = new FlagRegistry();

    public final Flags flags = new Flags();
}
