// Stand-in for the second Google Mobile Ads background initialization task; same as f0_2.
package d2;

import android.content.Context;

import j4.t2_2;

public class d0_2 extends f0_2 {
    public d0_2(t2_2 manager, Context context) {
        super(manager, context);
    }
}
