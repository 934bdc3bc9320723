// Stand-in for the Google Mobile Ads initialization-thread flags: both off.
package com.google.android.gms.internal.ads;

public class zzbet {
    public static final zzbcu zza = new zzbcu(false);
    public static final zzbcu zzb = new zzbcu(false);
}
