// Stand-in for the consent SDK's form error: a code (a) and a message (b), as the ads error.
package z7;

public class e_2 extends b4.a_2 {
    public e_2(int code, String message) {
        super(code, message);
    }
}
