/*
 * Stand-in for the Google Mobile Ads AdRequest (no served play-services-ads fits the app's calls):
 * an empty request made by its Builder; no device is a test device.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class AdRequest {
    private AdRequest() {
    }

    public boolean isTestDevice(Context context) {
        return false;
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
