// Stand-in for the Google Mobile Ads full-screen content callback: every event does nothing.
package b4;

public class k_2 {
    /** The ad was dismissed. */
    public void a() {
    }

    /** The ad failed to show. */
    public void b(a_2 error) {
    }

    /** The ad was shown. */
    public void c() {
    }
}
