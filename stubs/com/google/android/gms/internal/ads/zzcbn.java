// Stand-in for the Google Mobile Ads logger: writes to logcat.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class zzcbn {
    private static final String TAG = "Ads";

    public static void zzk(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void zze(String message) {
        Log.i(TAG, message);
    }
}
