// Stand-in for the Google Mobile Ads banner view: a grey "Ad" label, no real ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdView extends TextView {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String adUnitId;

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    /** Lays the banner out at the given size in dp. */
    public void setAdSize(AdSize size) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        setLayoutParams(new ViewGroup.LayoutParams(
                Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size.widthDp, metrics)),
                Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size.heightDp, metrics))));
    }

    public void setAdUnitId(String adUnitId) {
        // Stored but never read.
        this.adUnitId = adUnitId;
    }

    /** Loads an ad: on the main thread the banner shows its "Ad" label. */
    public void loadAd(AdRequest request) {
        // The request is ignored, and a load never fails.
        mainHandler.post(() -> {
            setText("Ad");
            setBackgroundColor(Color.LTGRAY);
        });
    }

    /** Drops a load still pending, so a destroyed banner shows no ad. */
    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
    }
}
