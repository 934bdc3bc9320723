// Stand-in for an ad error type; only its message is kept.
package k;

public class n0_2 {
    public String message;
}
