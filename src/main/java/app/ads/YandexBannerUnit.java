/*
 * Shows a Yandex banner inside a LinearLayout in the same way as the AdMob unit: attach creates a
 * BannerAdView, sizes it, adds it to the holder and starts a load, and destroy hides, destroys and
 * detaches it. isReady is true as soon as a view exists.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.yandex.mobile.ads.banner.AdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;

public class YandexBannerUnit extends AdUnit {
    public BannerAdView bannerView = null;

    public YandexBannerUnit(Activity activity, String adUnitId) {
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
        int adaptiveWidth = (int) width;
        bannerView = new BannerAdView(activity);
        bannerView.setAdUnitId(adUnitId);
        // Sticky sizing takes only the width, truncated to int, so 411.5 becomes 411; the height
        // is not set here.
        bannerView.setAdSize(AdSize.stickySize(activity, adaptiveWidth));
        bannerHolder.addView(bannerView);

        AdRequest adRequest = new AdRequest.Builder().build();
        bannerView.loadAd(adRequest);
    }
}
