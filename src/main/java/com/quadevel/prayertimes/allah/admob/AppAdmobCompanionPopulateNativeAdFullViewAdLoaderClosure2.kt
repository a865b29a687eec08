/*
 * Event listener for a full-screen native ad that only reports lifecycle events and touches no
 * shared ad state. Each callback writes a log line and sends a Firebase event tagged with
 * native_type set to native_full_screen, so these events can be filtered by that parameter. The
 * events cover load, load failure, impression, click, open and close.
 */
package com.quadevel.prayertimes.allah.admob

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.quadevel.prayertimes.allah.firebase.FBAnalytics
import com.quadevel.prayertimes.allah.utils.AppLog

internal class AppAdmobCompanionPopulateNativeAdFullViewAdLoaderClosure2(private val activity: AppCompatActivity) : AdListener() {
    override fun onAdClicked() {
        super.onAdClicked()
        AppLog.e("AppAdmob populateNativeAdFullView : Ad was clicked.")
        val bundle = Bundle()
        // The same native_type value is repeated in each callback; changing it in only one place
        // would split these events under two tags.
        bundle.putString("native_type", "native_full_screen")
        FBAnalytics.onFirebaseEventLog(activity, "ad_native_click", bundle)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        AppLog.e("AppAdmob populateNativeAdFullView : Ad was closed.")
        val bundle = Bundle()
        bundle.putString("native_type", "native_full_screen")
        FBAnalytics.onFirebaseEventLog(activity, "ad_native_close", bundle)
    }

    override fun onAdImpression() {
        super.onAdImpression()
        AppLog.e("AppAdmob populateNativeAdFullView : Ad recorded an impression.")
        val bundle = Bundle()
        bundle.putString("native_type", "native_full_screen")
        FBAnalytics.onFirebaseEventLog(activity, "ad_native_impression", bundle)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        AppLog.e("AppAdmob populateNativeAdFullView : Ad was loaded.")
        val bundle = Bundle()
        bundle.putString("native_type", "native_full_screen")
        FBAnalytics.onFirebaseEventLog(activity, "ad_native_load", bundle)
    }

    override fun onAdOpened() {
        AppLog.e("AppAdmob populateNativeAdFullView : Ad was open.")
        val bundle = Bundle()
        bundle.putString("native_type", "native_full_screen")
        FBAnalytics.onFirebaseEventLog(activity, "ad_native_open", bundle)
    }

    /**
     * Failure is the only event here that also carries eCPM_floor and the error text, and it
     * changes no view, so a failed native load leaves the layout as it was.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        AppLog.e("AppAdmob populateNativeAdFullView : Ad failed to load.")
        val bundle = Bundle()
        bundle.putString("eCPM_floor", "all")
        bundle.putString("error_reason", adError.toString())
        bundle.putString("native_type", "native_full_screen")
        FBAnalytics.onFirebaseEventLog(activity, "ad_native_load_failed", bundle)
    }
}
