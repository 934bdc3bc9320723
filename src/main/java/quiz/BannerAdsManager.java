/*
 * Attaches a banner ad unit to its holder layout at the full screen width, skipping the attach
 * when the unit is already ready.
 */
package quiz;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import app.ads.AdUnit;

public class BannerAdsManager
{
    public final Activity activity;
    public final LinearLayout bannerHolder;
    public final AdUnit bannerUnit;

    public BannerAdsManager(Activity activity, CoinsManager coinsManager, LinearLayout bannerHolder, AdUnit bannerUnit)
    {
        this.activity = activity;
        this.bannerHolder = bannerHolder;
        this.bannerUnit = bannerUnit;
    }

    /**
     * Attaches the banner at the screen's width in dp, once: each attach of a unit adds a new view.
     */
    public void resume()
    {
        if (bannerUnit.isReady())
            return;
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Width in dp is pixels divided by density: 1080 px at density 3.0 gives 360.
        bannerUnit.attach(metrics.widthPixels / metrics.density, bannerHolder);
    }
}
