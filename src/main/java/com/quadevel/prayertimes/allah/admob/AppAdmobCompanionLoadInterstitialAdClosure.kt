/*
 * Load callback for an interstitial ad that writes the outcome into the shared
 * AppAdmob.mInterstitialAd slot and reports it to Firebase Analytics, using the activity only as
 * the event context. Success stores the ad for a later show; failure empties the slot and logs the
 * error's domain, code and message.
 */
package com.quadevel.prayertimes.allah.admob

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.quadevel.prayertimes.allah.firebase.FBAnalytics
import com.quadevel.prayertimes.allah.utils.AppLog

internal class AppAdmobCompanionLoadInterstitialAdClosure(private val activity: AppCompatActivity) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        AppAdmob.mInterstitialAd = interstitialAd
        AppLog.e("AppAdmob loadInterstitialAd onAdLoaded")
        FBAnalytics.onFirebaseEventLog(activity, "ad_interstitial_load")
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // Handle the error
        AppLog.e("AppAdmob loadInterstitialAd onAdFailedToLoad ${loadAdError.message}")
        // Emptying the slot drops any ad held from an earlier load, so readers of mInterstitialAd
        // see null after a failure.
        AppAdmob.mInterstitialAd = null
        val error = String.format(
            "domain: %s, code: %d, message: %s",
            loadAdError.domain,
            loadAdError.code,
            loadAdError.message
        )
        AppLog.e("AppAdmob loadInterstitialAd error $error")
        AppLog.e("AppAdmob loadInterstitialAd error")
        val bundle = Bundle()
        // The floor is always reported as all, next to the full error text.
        bundle.putString("eCPM_floor", "all")
        bundle.putString("error_reason", loadAdError.toString())
        FBAnalytics.onFirebaseEventLog(activity, "ad_interstitial_load_failed", bundle)

    }
}
