/*
 * Stand-in for the Google Mobile Ads RewardItem (no served play-services-ads fits the app's calls):
 * the reward passed to OnUserEarnedRewardListener, which is never called here.
 */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
