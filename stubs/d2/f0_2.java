// Stand-in for the Google Mobile Ads background initialization task: runs the manager's initialization.
package d2;

import android.content.Context;

import j4.t2_2;

public class f0_2 implements Runnable {
    private final t2_2 manager;
    private final Context context;

    public f0_2(t2_2 manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.e(context);
    }
}
