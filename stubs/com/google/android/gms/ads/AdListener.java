/*
 * Stand-in for the Google Mobile Ads AdListener (no served play-services-ads fits the app's calls):
 * banner and native-ad events, all no-ops until overridden. This stand-in SDK only ever calls
 * onAdFailedToLoad.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdImpression() {
    }

    public void onAdOpened() {
    }
}
