/*
 * Stand-in for the Google Mobile Ads FullScreenContentCallback (no served play-services-ads fits the
 * app's calls): events of a shown full-screen ad, all no-ops. No full-screen ad ever loads here, so
 * nothing calls them.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
