/*
 * Stand-in for the Google Mobile Ads RewardedInterstitialAdLoadCallback (no served
 * play-services-ads fits the app's calls): the load result; here only onAdFailedToLoad is ever
 * called.
 */
package com.google.android.gms.ads.rewardedinterstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedInterstitialAdLoadCallback {
    public void onAdLoaded(RewardedInterstitialAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
