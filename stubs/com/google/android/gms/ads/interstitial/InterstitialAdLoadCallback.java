/*
 * Stand-in for the Google Mobile Ads InterstitialAdLoadCallback (no served play-services-ads fits
 * the app's calls): the load result; here only onAdFailedToLoad is ever called.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
