/*
 * Stand-in for the Google Mobile Ads AdSize (no served play-services-ads fits the app's calls): a
 * width and height in dp. The anchored adaptive banner is the given width (or the screen width when
 * it is 0 or less) by the standard 50 dp banner height.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        int w = width;
        if (w <= 0 && context != null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            w = (int) (metrics.widthPixels / metrics.density);
        }
        return new AdSize(Math.max(w, 0), 50);
    }

    @Override
    public String toString() {
        return width + "x" + height + "_as";
    }
}
