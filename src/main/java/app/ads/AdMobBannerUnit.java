package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import net.prirenia.cityphotoquiz.R;

public class AdMobBannerUnit extends AdUnit {
    public b4.h_2 bannerView = null;

    public AdMobBannerUnit(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    /**
     * True as soon as attach has run, not only once an ad has arrived.
     */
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
        bannerView = new b4.h_2(activity);
        // The width is truncated, so 360.7 becomes 360. The height comes from the
        // banner_bottom_ads_height resource.
        b4.f_2 adSize = new b4.f_2(
                (int) width,
                activity.getResources().getInteger(R.integer.banner_bottom_ads_height)
        );
        bannerView.setAdSize(adSize);
        bannerView.setAdUnitId(adUnitId);
        bannerHolder.addView(bannerView);

        b4.e_2.a_2 adRequestBuilder = new b4.e_2.a_2();
        b4.e_2 adRequest = new b4.e_2(adRequestBuilder);
        // Start loading the ad in the background.
        bannerView.a(adRequest);
    }
}
