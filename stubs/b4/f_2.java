// Stand-in for the Google Mobile Ads ad size: a width and height in dp.
package b4;

public class f_2 {
    final int widthDp;
    final int heightDp;

    public f_2(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }
}
