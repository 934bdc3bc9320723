/*
 * Shows an AdMob banner inside a given LinearLayout: attach builds an AdView, sizes it, adds it to
 * the holder and starts a load in the background, while destroy tears it down again. isReady only
 * reports that a view exists, not that an ad has arrived.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import net.prirenia.cityphotoquiz.R;

public class AdMobBannerUnit extends AdUnit {
    public AdView bannerView = null;

    public AdMobBannerUnit(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public boolean isReady() {
        return bannerView != null;
    }

    /**
     * Hides, destroys and removes the view from its holder, so a second attach leaves one view.
     */
    public void destroy() {
        if (bannerView != null) {
            bannerView.setVisibility(View.GONE);
            bannerView.destroy();
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
        bannerView = null;
    }

    public void attach(float width, LinearLayout bannerHolder) {
        bannerView = new AdView(activity);
        // The cast truncates the float width, so 320.9 becomes 320. The height comes from the
        // banner_bottom_ads_height integer resource.
        AdSize adSize = new AdSize(
                (int) width,
                activity.getResources().getInteger(R.integer.banner_bottom_ads_height)
        );
        bannerView.setAdSize(adSize);
        bannerView.setAdUnitId(adUnitId);
        bannerHolder.addView(bannerView);

        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        bannerView.loadAd(adRequest);
    }
}
