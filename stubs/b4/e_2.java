// Stand-in for the Google Mobile Ads ad request: carries nothing.
package b4;

public class e_2 {
    public e_2(a_2 builder) {
    }

    /** The request builder. */
    public static class a_2 {
        public a_2() {
        }
    }
}
