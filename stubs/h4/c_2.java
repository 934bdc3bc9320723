// Stand-in for the Google Mobile Ads initialization-complete listener.
package h4;

public interface c_2 {
    void a(b_2 status);
}
