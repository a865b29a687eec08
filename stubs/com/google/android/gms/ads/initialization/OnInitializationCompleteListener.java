/*
 * Stand-in for the Google Mobile Ads OnInitializationCompleteListener (no served play-services-ads
 * fits the app's calls): called once MobileAds.initialize is done.
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
