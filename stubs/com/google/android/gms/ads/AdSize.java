// Stand-in for the Google Mobile Ads ad size: a width and height in dp.
package com.google.android.gms.ads;

public class AdSize {
    final int widthDp;
    final int heightDp;

    public AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }
}
