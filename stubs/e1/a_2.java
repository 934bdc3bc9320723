// Stand-in for a name/value pair (an analytics event parameter).
package e1;

public class a_2 {
    public final String a;
    public final Object b;

    public a_2(String name, Object value) {
        this.a = name;
        this.b = value;
    }
}
