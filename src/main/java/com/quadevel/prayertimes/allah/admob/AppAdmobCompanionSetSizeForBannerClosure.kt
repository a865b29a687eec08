/*
 * Listener for a banner ad that shows or hides the banner's container and reports each lifecycle
 * event to Firebase Analytics. The container's visibility follows the latest load result: VISIBLE
 * after a load, GONE after a failure. The other callbacks only log and record events.
 */
package com.quadevel.prayertimes.allah.admob

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.quadevel.prayertimes.allah.firebase.FBAnalytics
import com.quadevel.prayertimes.allah.utils.AppLog

internal class AppAdmobCompanionSetSizeForBannerClosure(
    private val activity: AppCompatActivity,
    private val linearLayout: LinearLayout,
) :
    AdListener() {
    override fun onAdClicked() {
        super.onAdClicked()
        FBAnalytics.onFirebaseEventLog(activity, "ad_banner_click")
        AppLog.e("AppAdmob loadBannerAds=> onAdClicked")
    }

    override fun onAdClosed() {
        FBAnalytics.onFirebaseEventLog(activity, "ad_banner_close")
        AppLog.e("AppAdmob loadBannerAds=> onAdClosed")
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        val bundle = Bundle()
        // Hiding the container on failure keeps an empty banner area from taking up layout space.
        linearLayout.visibility = View.GONE
        // As in the other loaders, the floor is reported as all.
        bundle.putString("eCPM_floor", "all")
        AppLog.e("AppAdmob loadBannerAds=> onAdFailedToLoad " + adError)
        bundle.putString("error_reason", adError.toString())
        FBAnalytics.onFirebaseEventLog(activity, "ad_banner_load_failed", bundle)
    }

    override fun onAdImpression() {
        AppLog.e("AppAdmob loadBannerAds=> onAdImpression")
        FBAnalytics.onFirebaseEventLog(activity, "ad_banner_impression")
    }

    override fun onAdLoaded() {
        // Set back to VISIBLE on each success, so a later load after a failure shows the container
        // again.
        linearLayout.visibility = View.VISIBLE
        AppLog.e("AppAdmob loadBannerAds=> onAdLoaded")
        FBAnalytics.onFirebaseEventLog(activity, "ad_banner_load")
    }

    override fun onAdOpened() {
        AppLog.e("AppAdmob loadBannerAds=> onAdOpened")
        FBAnalytics.onFirebaseEventLog(activity, "ad_banner_open")
    }
}
