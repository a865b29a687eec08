/*
 * Load callback for a rewarded interstitial ad that works like the rewarded loader: it fills or
 * clears AppAdmob.rewardedInterstitialAd, sends a Firebase event and notifies the caller's
 * OnAdLoadListener. This ad type has its own slot, separate from the plain rewarded ad.
 */
package com.quadevel.prayertimes.allah.admob

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.quadevel.prayertimes.allah.firebase.FBAnalytics
import com.quadevel.prayertimes.allah.utils.AppLog

internal class AppAdmobCompanionLoadRewardedInterstitialAdClosure(
    private val activity: AppCompatActivity,
    private val listenerAdLoad: AppAdmob.Companion.OnAdLoadListener,
) : RewardedInterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        AppLog.e("AppAdmob loadRewardedInterstitialAd onAdFailedToLoad " + loadAdError + ".message")
        AppLog.e("AppAdmob loadRewardedAd onAdFailedToLoad")
        // Cleared before onAdsLoadError so a listener checking the slot finds null.
        AppAdmob.rewardedInterstitialAd = null
        val bundle = Bundle()
        listenerAdLoad.onAdsLoadError()
        bundle.putString("eCPM_floor", "all")
        bundle.putString("error_reason", loadAdError.toString())
        FBAnalytics.onFirebaseEventLog(activity, "ad_reward_interstitial_load_failed", bundle)
    }

    override fun onAdLoaded(rewardedAds: RewardedInterstitialAd) {
        // Stored before onAdsLoaded for the same reason: the listener can use the ad immediately.
        AppAdmob.rewardedInterstitialAd = rewardedAds
        AppLog.e("AppAdmob loadRewardedInterstitialAd :  onAdLoaded")
        FBAnalytics.onFirebaseEventLog(activity, "ad_reward_interstitial_load")
        listenerAdLoad.onAdsLoaded()
    }
}
