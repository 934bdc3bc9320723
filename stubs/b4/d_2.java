// Stand-in for the Google Mobile Ads ad load callback.
package b4;

public abstract class d_2 {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(l_2 error);
}
