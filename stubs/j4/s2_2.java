// Stand-in for the Google Mobile Ads settings listener bound to the manager.
package j4;

public class s2_2 {
    public final t2_2 manager;

    public s2_2(t2_2 manager) {
        this.manager = manager;
    }
}
