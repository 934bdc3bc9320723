// Stand-in for the Google Mobile Ads reward item: carries nothing.
package t4;

public class b_2 {
}
