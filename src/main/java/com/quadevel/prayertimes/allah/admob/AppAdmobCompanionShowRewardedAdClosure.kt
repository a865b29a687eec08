/*
 * Full-screen callback for showing a rewarded ad that, whenever the show ends by dismissal or
 * failure, clears AppAdmob.rewardedAd, calls setRewardedAdTimer and at once requests the next
 * rewarded ad with the same OnAdLoadListener. The OnAdShowListener hears of the outcome after that
 * reload has been requested. A successful show only calls the timer and logs; clicks and
 * impressions only log.
 */
package com.quadevel.prayertimes.allah.admob

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.quadevel.prayertimes.allah.firebase.FBAnalytics
import com.quadevel.prayertimes.allah.utils.AppLog

internal class AppAdmobCompanionShowRewardedAdClosure(
    private val activity: AppCompatActivity,
    private val listenerAdLoad: AppAdmob.Companion.OnAdLoadListener,
    private val listenerAdShow: AppAdmob.Companion.OnAdShowListener,
) :
    FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        AppLog.e("AppAdmob rewardedAd : Ad was shown.")
        AppAdmob.setRewardedAdTimer(activity)
        FBAnalytics.onFirebaseEventLog(activity, "ad_rewarded_show")
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // Called when ad fails to show.
        AppLog.e("AppAdmob rewardedAd : Ad failed to show.")
        // Clearing comes before loadRewardedAd, so the slot stays null until the new load's
        // onAdLoaded fills it.
        AppAdmob.rewardedAd = null
        AppAdmob.setRewardedAdTimer(activity)
        AppAdmob.loadRewardedAd(activity, activity, listenerAdLoad)
        // Callers get onAdsShowError rather than onAdShowDismissed, which lets them tell a failed
        // show from a closed one.
        listenerAdShow.onAdsShowError()
        val bundle = Bundle()
        bundle.putString("error_reason", adError.toString())
        FBAnalytics.onFirebaseEventLog(activity, "ad_rewarded_show_failed", bundle)
    }

    override fun onAdDismissedFullScreenContent() {
        AppLog.e("AppAdmob setRewardedAd : Ad was dismissed.")

        AppAdmob.rewardedAd = null
        AppAdmob.setRewardedAdTimer(activity)
        AppAdmob.loadRewardedAd(activity, activity, listenerAdLoad)
        // By the time the listener runs, the next ad has already been requested.
        listenerAdShow.onAdShowDismissed()
        FBAnalytics.onFirebaseEventLog(activity, "ad_rewarded_close")
    }

    override fun onAdClicked() {
        // Called when a click is recorded for an ad.
        super.onAdClicked()
        AppLog.e("AppAdmob setRewardedAd : Ad was clicked.")
        FBAnalytics.onFirebaseEventLog(activity, "ad_rewarded_click")
    }

    override fun onAdImpression() {
        // Called when an impression is recorded for an ad.
        super.onAdImpression()
        AppLog.e("AppAdmob setRewardedAd : Ad recorded an impression.")
        FBAnalytics.onFirebaseEventLog(activity, "ad_rewarded_impression")
    }
}
