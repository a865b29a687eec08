/*
 * Full-screen callback for showing an interstitial ad that keeps the shared
 * AppAdmob.mInterstitialAd slot and the interstitial timer in step with the show's outcome.
 * Showing calls setInterstitialAdTimer; dismissal and a failed show both empty the slot and call
 * the timer again, so each path that ends the show leaves no ad stored. Every callback also sends
 * a Firebase event.
 */
package com.quadevel.prayertimes.allah.admob

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.quadevel.prayertimes.allah.firebase.FBAnalytics
import com.quadevel.prayertimes.allah.utils.AppLog

internal class AppAdmobCompanionShowInterstitialAdClosure(private val activity: AppCompatActivity) : FullScreenContentCallback() {
    override fun onAdClicked() {
        // Called when a click is recorded for an ad.
        super.onAdClicked()
        AppLog.e("AppAdmob showInterstitialAd : Ad was clicked.")
        FBAnalytics.onFirebaseEventLog(activity, "ad_interstitial_click")
    }

    override fun onAdImpression() {
        // Called when an impression is recorded for an ad.
        super.onAdImpression()
        AppLog.e("AppAdmob showInterstitialAd : Ad recorded an impression.")
        FBAnalytics.onFirebaseEventLog(activity, "ad_interstitial_impression")
    }

    override fun onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        AppAdmob.mInterstitialAd = null
        AppLog.e("AppAdmob showInterstitialAd : Ad dismissed fullscreen content.")
        AppAdmob.setInterstitialAdTimer(activity)

        FBAnalytics.onFirebaseEventLog(activity, "ad_interstitial_close")
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // Called when ad fails to show.
        AppAdmob.mInterstitialAd = null
        AppLog.e("AppAdmob showInterstitialAd: Ad failed to show fullscreen content.")
        // The timer is set on failure as well as on show and dismissal, so a failed show goes
        // through the same timer step.
        AppAdmob.setInterstitialAdTimer(activity)
        val bundle = Bundle()
        bundle.putString("error_reason", adError.toString())
        FBAnalytics.onFirebaseEventLog(activity, "ad_interstitial_show_failed", bundle)
    }

    override fun onAdShowedFullScreenContent() {
        // Called when ad is shown.
        AppLog.e("AppAdmob showInterstitialAd : Ad showed fullscreen content.")
        AppAdmob.setInterstitialAdTimer(activity)
        FBAnalytics.onFirebaseEventLog(activity, "ad_interstitial_show")
    }
}
