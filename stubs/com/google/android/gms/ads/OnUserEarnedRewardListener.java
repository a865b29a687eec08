/*
 * Stand-in for the Google Mobile Ads OnUserEarnedRewardListener (no served play-services-ads fits
 * the app's calls): the reward callback of show(); never called, since no rewarded ad loads here.
 */
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
