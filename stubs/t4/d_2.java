// Stand-in for the Google Mobile Ads rewarded load callback.
package t4;

public abstract class d_2 extends b4.d_2 {
}
