/*
 * Stand-in for the Google Mobile Ads NativeAdOptions (no served play-services-ads fits the app's
 * calls): default options made by an empty Builder.
 */
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {
    private NativeAdOptions() {
    }

    public static final class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
