// Stand-in for the Google Mobile Ads ad load callback.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    /**
     * Abstract here; the SDK gives both methods empty bodies.
     */
    public abstract void onAdLoaded(AdT ad);

    public abstract void onAdFailedToLoad(LoadAdError error);
}
