// Stand-in for the Google Mobile Ads initialization status: carries nothing.
package h4;

public class b_2 {
}
