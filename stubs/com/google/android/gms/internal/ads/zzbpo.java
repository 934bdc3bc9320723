// Stand-in for the Google Mobile Ads mediation adapter source: carries nothing.
package com.google.android.gms.internal.ads;

public class zzbpo {
}
