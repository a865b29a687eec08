/*
 * Load callback for a rewarded ad that stores the result in AppAdmob.rewardedAd, logs a Firebase
 * event and notifies the caller's OnAdLoadListener.
 */
package com.quadevel.prayertimes.allah.admob

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.quadevel.prayertimes.allah.firebase.FBAnalytics
import com.quadevel.prayertimes.allah.utils.AppLog

internal class AppAdmobCompanionLoadRewardedAdClosure(
    private val activity: AppCompatActivity,
    private val listenerAdLoad: AppAdmob.Companion.OnAdLoadListener,
) : RewardedAdLoadCallback() {
    override fun onAdLoaded(rewardedAds: RewardedAd) {
        // The ad is stored before onAdsLoaded runs, so the listener can read AppAdmob.rewardedAd
        // at once.
        AppAdmob.rewardedAd = rewardedAds
        AppLog.e("AppAdmob loadRewardedAd :  onAdLoaded")
        FBAnalytics.onFirebaseEventLog(activity, "ad_rewarded_load")
        listenerAdLoad.onAdsLoaded()
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // Code to be executed when an ad request fails.
        AppLog.e("AppAdmob loadRewardedAd onAdFailedToLoad " + loadAdError + ".message")
        AppLog.e("AppAdmob loadRewardedAd onAdFailedToLoad")
        AppAdmob.rewardedAd = null
        val bundle = Bundle()
        // The listener hears of the failure after the slot is already null and before the
        // analytics event is sent.
        listenerAdLoad.onAdsLoadError()
        // eCPM_floor is fixed at all for every failure.
        bundle.putString("eCPM_floor", "all")
        bundle.putString("error_reason", loadAdError.toString())
        FBAnalytics.onFirebaseEventLog(activity, "ad_rewarded_load_failed", bundle)
    }
}
