// Stand-in for the Google Mobile Ads interstitial load callback.
package m4;

public abstract class b_2 extends b4.d_2 {
}
