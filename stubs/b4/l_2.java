// Stand-in for the Google Mobile Ads load error; the message is the inherited field b.
package b4;

public class l_2 extends a_2 {
    public l_2(int code, String message) {
        super(code, message);
    }
}
