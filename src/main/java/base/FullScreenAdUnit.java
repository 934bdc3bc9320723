/*
 * Abstract base for the full-screen ad units: a subclass supplies load, isLoaded and show, and the
 * constructor fixes the activity, unit id and type. The owning handler assigns listener to itself
 * and only then calls load.
 */
package base;

import android.app.Activity;

/**
 * Base of the interstitial and rewarded units. The owner of a unit, an InterstitialHandler or a
 * RewardHandler, sets itself as its listener: the ad callbacks cast the listener back to it.
 */
public abstract class FullScreenAdUnit {
    public Activity activity;
    public String adUnitId;
    /**
     * Typed as Object so either owner fits, and null until the owner's constructor assigns it.
     */
    public Object listener;
    // 1 for interstitial units, 2 for rewarded units.
    public int type;

    public FullScreenAdUnit(Activity activity, String adUnitId, int type) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.type = type;
    }

    public abstract boolean isLoaded();
    public abstract void show();
    public abstract void load();
}
