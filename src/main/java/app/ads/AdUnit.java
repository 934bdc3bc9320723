/*
 * Base for the banner units: it holds the activity and ad unit id that each subclass builds its
 * view from, and fixes the attach, destroy and isReady contract.
 */
package app.ads;

import android.app.Activity;
import android.widget.LinearLayout;

public abstract class AdUnit {
    public Activity activity;
    public String adUnitId;
    public AdUnit(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }
    public abstract void destroy();
    public abstract void attach(float width, LinearLayout layout);
    public abstract boolean isReady();
}
