// Stand-in for the Google Mobile Ads flag set-up: nothing to set up; the background-init flag is off.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzbdc {
    public static final zzbcu zzks = new zzbcu(false);

    public static void zza(Context context) {
    }
}
