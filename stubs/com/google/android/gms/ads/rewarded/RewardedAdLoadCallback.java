/*
 * Stand-in for the Google Mobile Ads RewardedAdLoadCallback (no served play-services-ads fits the
 * app's calls): the load result; here only onAdFailedToLoad is ever called.
 */
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(RewardedAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
