/*
 * Wraps the Google Mobile Ads SDK for banner, native, interstitial, rewarded and
 * rewarded-interstitial ads, and decides when interstitial and app-open ads may appear.
 * Full-screen ads live in shared static fields: load methods fill them from SDK callbacks, and
 * show methods use them and clear them from the full-screen callbacks, with the rewarded kinds
 * starting a new load after dismissal or a failed show. Frequency control keeps a last-shown
 * epoch-millisecond timestamp per ad kind in MySharedPreferences; the check methods require the
 * kind's own interval to have passed, then a shorter gap since each other kind. Load and show
 * failures are logged and also sent as analytics events with an "error_reason" entry.
 */
package com.quadevel.prayertimes.allah.admob

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.quadevel.prayertimes.allah.R
import com.quadevel.prayertimes.allah.firebase.FBAnalytics
import com.quadevel.prayertimes.allah.main.AppApplication
import com.quadevel.prayertimes.allah.prefs.MySharedPreferences
import com.quadevel.prayertimes.allah.utils.AppEnvironment
import com.quadevel.prayertimes.allah.utils.AppLog
import com.quadevel.prayertimes.allah.utils.AppTextUtils
import com.quadevel.prayertimes.allah.utils.NetworkUtils
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Has no instance members; every caller goes through the companion, so the cached ads and helpers
 * act as process-wide singletons.
 */
class AppAdmob {
    /**
     * All state here is static, so an ad loaded by one screen can be shown by another, and a later
     * load replaces whatever ad was cached before.
     */
    companion object {
        const val TAG: String = "AppAdmob"

        //admob Timer
        const val NATIVE_AD_FREQUENCY_DEFAULT: Int = 5
        /**
         * A stored last-shown timestamp equal to this value means that ad kind has no saved
         * timestamp, and the check methods then allow the ad straight away.
         */
        const val DEFAULT_TIMESTAMP: Long = 0L
        /**
         * Interstitial interval in seconds, passed as the fallback string when
         * ANDROID_ADMOB_INTERSTITIAL_TIME has no stored value.
         */
        const val INTERSTITIAL_AD_DEFAULT_TIMER: Int = 90
        /**
         * App-open interval in seconds, used the same way as the fallback for
         * ANDROID_ADMOB_OPEN_AD_TIME.
         */
        const val OPEN_AD_DEFAULT_TIMER: Int = 60
        /**
         * Minimum seconds between one ad kind and a different kind; a check passes the gap only
         * when both other kinds are at least this far in the past.
         */
        const val ALL_AD_GAP_TIME: Int = 20
        /**
         * Preference key for the epoch-millisecond time an interstitial was last allowed or
         * recorded; written by setInterstitialAdTimer and by the first run of
         * checkInterstitialAdTimer.
         */
        const val INTERSTITIAL_CURRENT_TIMESTAMP = "Ad_Interstitial_Timestamp"
        /**
         * Preference key for the last app-open timestamp; read by the interstitial check for its
         * cross-kind gap.
         */
        const val OPEN_AD_CURRENT_TIMESTAMP = "Ad_Open_Timestamp"
        /**
         * Preference key for the last rewarded timestamp; both check methods read it with a
         * default of 0, so a missing value never blocks an ad.
         */
        const val REWARDED_CURRENT_TIMESTAMP = "Ad_Rewarded_Timestamp"
        /**
         * Values 0 and 1 tell the two rewarded ad types apart.
         */
        const val REWARDED_TYPE_NORMAL: Int = 0
        const val REWARDED_TYPE_INTERSTITIAL: Int = 1

        @JvmField
        var mInterstitialAd: InterstitialAd? = null
        /**
         * Rewarded ad set by loadRewardedAd's success callback and cleared by its failure callback
         * and by every full-screen callback in showRewardedAd.
         */
        @JvmField
        var rewardedAd: RewardedAd? = null
        /**
         * Rewarded interstitial, handled the same way by loadRewardedInterstitialAd and
         * showRewardedInterstitialAd.
         */
        @JvmField
        var rewardedInterstitialAd: RewardedInterstitialAd? = null
        /**
         * lateinit properties throw UninitializedPropertyAccessException if read before being
         * assigned.
         */
        lateinit var interstitialAdTime: String
        lateinit var openAdTime: String
        lateinit var rewardAdType: String
        lateinit var nativeAdFrequency: String

        //Stored ad settings keys
        const val ANDROID_ADMOB_INTERSTITIAL_TIME = "android_admob_interstitial_time"
        const val ANDROID_ADMOB_OPEN_AD_TIME = "android_admob_open_ad_time"
        const val ANDROID_ADMOB_REWARDED_TYPE = "android_admob_rewarded_type"
        const val ANDROID_ADMOB_NATIVE_FREQUENCY = "android_admob_native_frequency"


        /**
         * Returns at once for a null context; otherwise launches the SDK start on an IO coroutine,
         * so the caller is not blocked and the work finishes later.
         */
        fun initializeMobileSDK(
            context: Context?,
            appOpenAdManager: AppApplication.AppOpenAdManager?
        ) {
            // Without a context neither the SDK nor the app-open prefetch starts.
            if (context == null) return
            try {
                // Initialize the Google Mobile Ads SDK on a background thread.
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        // The lambda runs only when initialization completes, so the app-open ad
                        // is requested after the SDK is ready rather than racing it.
                        MobileAds.initialize(context) {
                            AppLog.e("AppAdmob MobileAds initialize Complete")
                            // Prefetch the app open ad once the SDK is ready
                            appOpenAdManager?.loadAd(context)
                        }
                        // Tells the SDK the app volume is 0, so ads treat the app's audio as
                        // muted.
                        MobileAds.setAppVolume(0.0f)
                    } catch (e: Exception) {
                        AppLog.e("AppAdmob initializeMobileSdkAsync $e")
                    }
                }
            } catch (e: Exception) {
                AppLog.e("AppAdmob MobileAds initializeMobileSDK $e")
            }
        }


        /**
         * Builds a configuration that limits ad content to the G rating and, in debug builds,
         * marks two test device ids; this method only returns the configuration and does not apply
         * it to the SDK.
         */
        fun addRequestConfig(): RequestConfiguration {
            val requestConfig: RequestConfiguration
            val builder = RequestConfiguration.Builder()
            builder.setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G)
            try {
                // If the debug check throws, the catch only logs it, and the builder still
                // produces a configuration with the content rating but no test devices.
                if (AppEnvironment.isDebug()) {
                    val testDevices: MutableList<String> = ArrayList<String>()
                    testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB")
                    testDevices.add("DD90D7C874E92DC9C045C23C8B3BA44A")
                    builder.setTestDeviceIds(testDevices)
                }
            } catch (e: Exception) {
                AppLog.e("AppAdmob addRequestConfig=>$e")
            }
            // Built after the try block so a configuration is returned even when adding test
            // devices failed.
            requestConfig = builder.build()
            return requestConfig
        }

        /**
         * Always returns a plain request with no extra parameters; the context serves only a
         * debug-only log of whether this device is registered as a test device.
         */
        fun getAdsRequest(context: Context?): AdRequest {
            val addRequest: AdRequest
            val adRequestBuilder = AdRequest.Builder()
            try {
                if (context != null) {
                    if (AppEnvironment.isDebug()) {
                        // This extra build exists only to ask isTestDevice; the request actually
                        // returned is built again below.
                        val testAddNotification = adRequestBuilder.build().isTestDevice(context)
                        AppLog.e("AppAdmob getAddRequest=>$testAddNotification")
                    }
                }
            } catch (e: Exception) {
                AppLog.e("AppAdmob getAddRequest=>$e")
            }
            // Built outside the try so a failure in the debug logging still yields a usable
            // request.
            addRequest = adRequestBuilder.build()
            return addRequest
        }


        /**
         * Hides the container when the activity is gone, when offline, or when ads are removed;
         * otherwise it adds an AdView and waits for the first layout pass, so the container has a
         * real width before the banner is sized.
         */
        fun loadBannerAds(activity: AppCompatActivity?, linearLayout: LinearLayout) {
            if (activity == null || activity.isFinishing) {
                linearLayout.visibility = View.GONE
                return
            }

            if (NetworkUtils.isNetworkAvailable(activity)) {
                try {
                    // A true "Ad_Remove_Count" flag turns banners off; the same flag also blocks
                    // interstitial and app-open checks.
                    if (MySharedPreferences.getInstance(activity).getBoolean("Ad_Remove_Count")) {
                        linearLayout.visibility = View.GONE
                        return
                    }
                    // Clearing old children keeps repeated calls from stacking banners, and the
                    // container stays hidden until onAdLoaded makes it visible.
                    linearLayout.removeAllViews()
                    linearLayout.visibility = View.GONE
                    val adView = AdView(activity)
                    linearLayout.addView(adView)
                    var isLayoutCompleted = false
                    // Sizing happens in a global-layout callback because the container width is 0
                    // until layout has run.
                    linearLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // The listener removes itself on its first call, and the flag makes
                            // sure the banner is set up at most once even if another layout pass
                            // has already been queued.
                            linearLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            if (!isLayoutCompleted) {
                                isLayoutCompleted = true
                                setSizeForBanner(adView, activity, linearLayout)
                            }
                        }
                    })
                } catch (e: Exception) {
                    // Any exception while setting up leaves the container hidden and is reported
                    // with the same event name as a failed banner load.
                    AppLog.e("AppAdmob loadBannerAds=>$e")
                    linearLayout.visibility = View.GONE
                    val bundle = Bundle()
                    bundle.putString("error_reason", e.toString())
                    FBAnalytics.onFirebaseEventLog(activity, "ad_banner_load_failed", bundle)
                }
            } else {
                linearLayout.visibility = View.GONE
            }
        }

        /**
         * Sets the ad unit and size before calling loadAd, since the SDK needs both before a
         * request; the container only becomes visible after a successful load.
         */
        private fun setSizeForBanner(
            adView: AdView,
            activity: AppCompatActivity,
            bannerContainer: LinearLayout
        ) {
            try {
                adView.adUnitId = activity.getString(R.string.GOOGLE_Admob_BANNERS)
                adView.setAdSize(adsSize(activity, bannerContainer))
                adView.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        AppLog.e("AppAdmob onAdLoaded Banner")
                        // Showing the container here rather than earlier avoids an empty strip
                        // while the request is pending.
                        bannerContainer.visibility = View.VISIBLE
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        AppLog.e("AppAdmob onAdFailedToLoad: $loadAdError")
                        // On failure the container is hidden and the error text goes to analytics;
                        // no retry is made.
                        bannerContainer.visibility = View.GONE
                        val bundle = Bundle()
                        bundle.putString("error_reason", loadAdError.toString())
                        FBAnalytics.onFirebaseEventLog(activity, "ad_banner_load_failed", bundle)
                    }

                    override fun onAdClicked() {
                        AppLog.e("AppAdmob onAdClicked Banner")
                        FBAnalytics.onFirebaseEventLog(activity, "ad_banner_clicked")
                    }

                }
                // Loading is asynchronous; the listener above receives the result.
                adView.loadAd(getAdsRequest(activity))
            } catch (e: Exception) {
                bannerContainer.visibility = View.GONE
                AppLog.e("AppAdmob setSizeForBanner=>$e")
                val bundle = Bundle()
                bundle.putString("error_reason", e.toString())
                FBAnalytics.onFirebaseEventLog(activity, "ad_banner_load_failed", bundle)
            }
        }

        /**
         * Turns the container width in pixels into density-independent pixels for an anchored
         * adaptive banner. Example: a 1080 px container at density 2.75 gives 1080 / 2.75 = 392.7,
         * truncated to 392 dp; with a container width of 0 the screen width in pixels is used
         * instead.
         */
        private fun adsSize(activity: AppCompatActivity, bannerContainer: LinearLayout): AdSize {
            val adSizeNew: AdSize = try {
                val adWidth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val display = activity.windowManager.defaultDisplay
                    val outMetrics = DisplayMetrics()
                    display.getMetrics(outMetrics)
                    val density = outMetrics.density
                    var adWidthPixels = bannerContainer.width.toFloat()
                    // A container that has not been laid out reports width 0, so the full screen
                    // width stands in for it.
                    if (adWidthPixels == 0f) {
                        adWidthPixels = outMetrics.widthPixels.toFloat()
                    }
                    (adWidthPixels / density).toInt()
                } else {
                    val display = activity.windowManager.defaultDisplay
                    val outMetrics = DisplayMetrics()
                    display.getMetrics(outMetrics)
                    val density = outMetrics.density
                    var adWidthPixels = bannerContainer.width.toFloat()
                    if (adWidthPixels == 0f) {
                        adWidthPixels = outMetrics.widthPixels.toFloat()
                    }
                    (adWidthPixels / density).toInt()
                }

                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
            } catch (e: Exception) {
                AppLog.e("AppAdmob adsSize=>$e")
                // If measuring throws, the size is requested with width 0.
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, 0)
            }
            return adSizeNew
        }

        /**
         * Asks for one native ad and, when it arrives, inflates the layout resource given by view
         * into mediumRectangleView, binds the headline, body, call-to-action, icon, price and
         * store, and registers the ad with the view; the layout must be a NativeAdView containing
         * all the ids looked up here.
         */
        fun populateNativeAdFullView(
            context: Context,
            activity: AppCompatActivity,
            mediumRectangleView: LinearLayout,
            view: Int?
        ) {
            try {
                val adLoader = AdLoader.Builder(context, context.resources.getString(R.string.GOOGLE_Admob_Native))
                    .forNativeAd { nativeAd ->
                        try {
                            // If the activity was destroyed while the ad was loading, the ad is
                            // destroyed instead of being bound to a dead view hierarchy.
                            if (activity.isDestroyed) {
                                nativeAd.destroy()
                                return@forNativeAd
                            }
                            val inflater = LayoutInflater.from(context)
                            val adView1 =
                                inflater.inflate(view!!, mediumRectangleView, false) as NativeAdView
                            // Replacing the children means a repeated call swaps in the new ad
                            // rather than adding another.
                            mediumRectangleView.removeAllViews()
                            mediumRectangleView.addView(adView1)
                            val adContainer: AppCompatImageView = adView1.findViewById<AppCompatImageView>(R.id.ad_image)
                            // The first image, if any, goes into ad_image; with no images the
                            // drawable is set to null.
                            adContainer.setImageDrawable(nativeAd.images.firstOrNull()?.drawable)
                            adView1.headlineView = adView1.findViewById(R.id.ad_headline)
                            adView1.bodyView = adView1.findViewById(R.id.ad_body)
                            adView1.callToActionView = adView1.findViewById(R.id.ad_call_to_action)
                            adView1.iconView = adView1.findViewById(R.id.ad_app_icon)
                            adView1.priceView = adView1.findViewById(R.id.ad_price)
                            adView1.storeView = adView1.findViewById(R.id.ad_store)
                            // The body is filled only when a headline exists; empty texts leave
                            // whatever the layout already shows.
                            if (nativeAd.headline != null) {
                                if (!AppTextUtils.isTextNullOrEmpty(nativeAd.headline)) {
                                    (adView1.headlineView as TextView).setText(nativeAd.headline)
                                }
                                if (!AppTextUtils.isTextNullOrEmpty(nativeAd.body)) {
                                    (adView1.bodyView as TextView).setText(nativeAd.body)
                                }
                            }
                            (adView1.callToActionView as Button).setText(nativeAd.callToAction)
                            // The icon has its own try so a failure here skips only the icon, not
                            // price, store and registration.
                            try {
                                if (nativeAd.icon == null) {
                                    (adView1.iconView as ImageView).visibility =
                                        View.GONE
                                } else {
                                    (adView1.iconView as ImageView).setImageDrawable(
                                        nativeAd.icon!!.drawable
                                    )
                                    (adView1.iconView as ImageView).visibility =
                                        View.VISIBLE
                                }
                            } catch (e: Exception) {
                                AppLog.e("AppAdmob populateNativeAdFullView: $e")
                            }

                            // INVISIBLE rather than GONE keeps the space of a missing price or
                            // store, so the layout does not shift.
                            if (nativeAd.price == null) {
                                (adView1.priceView as TextView).setVisibility(View.INVISIBLE)
                            } else {
                                (adView1.priceView as TextView).setVisibility(View.VISIBLE)
                                (adView1.priceView as TextView).setText(nativeAd.price)
                            }
                            if (nativeAd.store == null) {
                                (adView1.storeView as TextView).setVisibility(View.INVISIBLE)
                            } else {
                                (adView1.storeView as TextView).setVisibility(View.VISIBLE)
                                (adView1.storeView as TextView).setText(nativeAd.store)
                            }
                            // Registering the ad last, after every asset view is assigned, lets
                            // the SDK attach to the finished views for impressions and clicks.
                            adView1.setNativeAd(nativeAd)
                        } catch (e: Exception) {
                            AppLog.e("AppAdmob populateNativeAdFullView: $e")
                        }
                    }
                    .withAdListener(object : AdListener() {
                        override fun onAdClicked() {
                            AppLog.e("AppAdmob onAdClicked NativeAd")
                            FBAnalytics.onFirebaseEventLog(activity, "ad_native_clicked")
                        }

                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            AppLog.e("AppAdmob onAdFailedToLoad NativeAd =>$adError")
                            val bundle = Bundle()
                            bundle.putString("error_reason", adError.toString())
                            FBAnalytics.onFirebaseEventLog(activity, "ad_native_load_failed", bundle)
                        }
                    })
                    .withNativeAdOptions(NativeAdOptions.Builder().build())
                    .build()

                // loadAd returns at once; the log after it runs before any ad arrives, and results
                // come through the callbacks above.
                adLoader.loadAd(getAdsRequest(context))
                AppLog.e("AppAdmob onLoaded NativeAd")
            } catch (e: Exception) {
                AppLog.e("AppAdmob NativeAd Exception $e")
                val bundle = Bundle()
                bundle.putString("error_reason", e.toString())
                FBAnalytics.onFirebaseEventLog(activity, "ad_native_load_failed", bundle)
            }
        }


        /** Interstitial Ads */
        fun setInterstitialAdTimer(activity: AppCompatActivity?) {
            // Stores the current time as the last interstitial, which restarts both the
            // interstitial interval and the gap the app-open check measures against it.
            if (activity == null || activity.isFinishing) return
            val currTimestamp = Calendar.getInstance().timeInMillis
            MySharedPreferences.getInstance(activity).putLong(INTERSTITIAL_CURRENT_TIMESTAMP, currTimestamp)
        }

        /**
         * Requests an interstitial into mInterstitialAd; when offline nothing happens, and both
         * failure paths leave the cache null.
         */
        fun loadInterstitialAd(context: Context?, activity: AppCompatActivity?) {
            if (context == null || activity == null || activity.isFinishing) return

            if (NetworkUtils.isNetworkAvailable(context)) {
                try {
                    val adId = context.getString(R.string.GOOGLE_Admob_INTERSTITIAL)
                    val adRequest = getAdsRequest(activity)
                    InterstitialAd.load(
                        context,
                        adId,
                        adRequest,
                        object : InterstitialAdLoadCallback() {
                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                // Clearing on failure keeps showInterstitialAd from using an older
                                // ad and makes it start a new load instead.
                                mInterstitialAd = null
                                AppLog.e("AppAdmob interstitial onAdFailedToLoad $adError")
                                val bundle = Bundle()
                                bundle.putString("error_reason", adError.toString())
                                FBAnalytics.onFirebaseEventLog(activity, "ad_interstitial_load_failed", bundle)
                            }

                            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                                // A newer load overwrites any ad that was still cached.
                                mInterstitialAd = interstitialAd
                                AppLog.e("AppAdmob interstitial onAdLoaded")
                            }
                        }
                    )
                } catch (e: Exception) {
                    mInterstitialAd = null
                    AppLog.e("AppAdmob loadInterstitialAd $e")
                    val bundle = Bundle()
                    bundle.putString("error_reason", e.toString())
                    FBAnalytics.onFirebaseEventLog(activity, "ad_interstitial_load_failed", bundle)
                }
            }
        }

        /**
         * Does nothing offline; with a cached ad it attaches a callback and shows it, otherwise it
         * starts a load so a later call can show one. It does not record a timestamp, so that is
         * left to the caller through setInterstitialAdTimer.
         */
        fun showInterstitialAd(context: Context?, activity: AppCompatActivity?) {
            if (context == null || activity == null || activity.isFinishing) return

            if (NetworkUtils.isNetworkAvailable(context)) {
                if (mInterstitialAd != null) {
                    // Each of the four callbacks clears the cache, so an ad is used for one show
                    // only and the next call triggers a fresh load.
                    mInterstitialAd!!.fullScreenContentCallback =
                        object : FullScreenContentCallback() {

                            override fun onAdClicked() {
                                mInterstitialAd = null
                                AppLog.e("AppAdmob interstitial onAdClicked")
                                FBAnalytics.onFirebaseEventLog(activity, "ad_interstitial_clicked")
                            }

                            override fun onAdDismissedFullScreenContent() {
                                mInterstitialAd = null
                                AppLog.e("AppAdmob interstitial onAdDismissedFullScreenContent")
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                mInterstitialAd = null
                                AppLog.e("AppAdmob interstitial onAdFailedToShowFullScreenContent $adError")
                                val bundle = Bundle()
                                bundle.putString("error_reason", adError.toString())
                                FBAnalytics.onFirebaseEventLog(activity, "ad_interstitial_show_failed", bundle)
                            }

                            override fun onAdShowedFullScreenContent() {
                                mInterstitialAd = null
                                AppLog.e("AppAdmob interstitial onAdShowedFullScreenContent")
                            }
                        }
                    try {
                        // The safe call matters because the cache is a shared field that a
                        // callback may already have cleared.
                        mInterstitialAd?.show(activity)
                    } catch (e: Exception) {
                        AppLog.e("AppAdmob showInterstitialAd :: $e")
                        val bundle = Bundle()
                        bundle.putString("error_reason", e.toString())
                        FBAnalytics.onFirebaseEventLog(activity, "ad_interstitial_show_failed", bundle)
                    }
                } else {
                    // The field is already null here; the next show attempt depends on this load
                    // succeeding.
                    mInterstitialAd = null
                    AppLog.e("AppAdmob showInterstitialAd : loadInterstitialAd ")
                    loadInterstitialAd(context, activity)
                }
            }
        }

        /**
         * Returns true and shows the interstitial only when ads are not removed and enough time
         * has passed; an exception, such as a non-numeric stored interval, leaves the result
         * false.
         */
        fun checkInterstitialAdTimer(context: Context?, activity: AppCompatActivity?): Boolean {
            if (context == null || activity == null || activity.isFinishing) return false
            var isAdShow = false
            // With ads removed nothing is read or written and the result is false.
            if (!MySharedPreferences.getInstance(context).getBoolean("Ad_Remove_Count")) {
                try {
                    // Falls back to the default timer when no value is stored
                    val remoteInterstitialAdTime = MySharedPreferences.getInstance(activity).getString(
                        ANDROID_ADMOB_INTERSTITIAL_TIME, INTERSTITIAL_AD_DEFAULT_TIMER.toString()
                    )
                    // Retrieved Last Saved ad timestamp
                    val oldTimestamp = MySharedPreferences.getInstance(context).getLong(
                        INTERSTITIAL_CURRENT_TIMESTAMP
                    )

                    // Current Timestamp from system
                    val currTimestamp = Calendar.getInstance().timeInMillis
                    // When no timestamp is stored yet the ad is allowed, and now is saved, so the
                    // interval counts from this first check.
                    if (oldTimestamp == DEFAULT_TIMESTAMP) {
                        isAdShow = true
                        // No timestamp saved yet, store the current one
                        MySharedPreferences.getInstance(activity).putLong(
                            INTERSTITIAL_CURRENT_TIMESTAMP,
                            currTimestamp
                        )
                    } else {
                        // Check elapsed time since the last interstitial, open and rewarded ads
                        isAdShow = isAdShowDifferenceInSec(
                            currTimestamp,
                            oldTimestamp,
                            remoteInterstitialAdTime!!.toInt()
                        )
                        // Example: interval 90 s, last interstitial 100 s ago passes, but an
                        // app-open ad 15 s ago fails the 20 s gap, so no ad is shown.
                        if (isAdShow) {
                            isAdShow = isAdShowDifferenceInSec(
                                currTimestamp,
                                MySharedPreferences.getInstance(context).getLong(
                                    OPEN_AD_CURRENT_TIMESTAMP
                                ),
                                ALL_AD_GAP_TIME
                            )
                        }

                        // A missing rewarded timestamp reads as 0, which is decades in the past,
                        // so this gap passes.
                        if (isAdShow) {
                            isAdShow = isAdShowDifferenceInSec(
                                currTimestamp,
                                MySharedPreferences.getInstance(activity).getLong(
                                    REWARDED_CURRENT_TIMESTAMP, 0L
                                ),
                                ALL_AD_GAP_TIME
                            )
                        }
                    }
                } catch (e: Exception) {
                    AppLog.e("AppAdmob InterstitialAd Timer  Exception :: $e")
                }
            }
            AppLog.e("AppAdmob InterstitialAd Show $isAdShow")
            // Showing happens inside the check, so callers should not call showInterstitialAd
            // again when this returns true.
            if (isAdShow) showInterstitialAd(context, activity)
            return isAdShow
        }


        /** Rewarded Ads */
        fun setRewardedAdTimer(activity: AppCompatActivity?) {
            // Records now as the last rewarded time, which both check methods use for their 20 s
            // gap against other kinds.
            if (activity == null || activity.isFinishing) return
            val currTimestamp = Calendar.getInstance().timeInMillis
            MySharedPreferences.getInstance(activity).putLong(REWARDED_CURRENT_TIMESTAMP, currTimestamp)
        }

        /**
         * Loads a rewarded ad into rewardedAd and reports through the listener; offline, or when
         * the load call throws, the listener is never called, so callers cannot rely on getting a
         * callback.
         */
        fun loadRewardedAd(
            context: Context?, activity: AppCompatActivity?,
            listenerAdLoad: OnAdLoadListener
        ) {
            if (context == null || activity == null || activity.isFinishing) return
            if (NetworkUtils.isNetworkAvailable(context)) {
                try {
                    val adId = context.resources.getString(R.string.GOOGLE_Admob_RewardAd)
                    val adRequest = getAdsRequest(context)
                    RewardedAd.load(
                        activity,
                        adId,
                        adRequest,
                        object : RewardedAdLoadCallback() {
                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                rewardedAd = null
                                AppLog.e("AppAdmob rewardedAd onAdFailedToLoad $adError")
                                // The listener hears about failure after the cache is cleared, so
                                // it sees rewardedAd as null.
                                listenerAdLoad.onAdsLoadError()
                                val bundle = Bundle()
                                bundle.putString("error_reason", adError.toString())
                                FBAnalytics.onFirebaseEventLog(activity, "ad_rewarded_load_failed", bundle)
                            }

                            override fun onAdLoaded(mAd: RewardedAd) {
                                rewardedAd = mAd
                                AppLog.e("AppAdmob rewardedAd onAdLoaded")
                                // The cache is filled before onAdsLoaded, so the listener may call
                                // showRewardedAd right away.
                                listenerAdLoad.onAdsLoaded()
                            }
                        }
                    )
                } catch (e: Exception) {
                    AppLog.e("AppAdmob loadRewardedAd : $e")
                    val bundle = Bundle()
                    bundle.putString("error_reason", e.toString())
                    FBAnalytics.onFirebaseEventLog(activity, "ad_rewarded_load_failed", bundle)
                }
            }
        }

        /**
         * Shows the cached rewarded ad or, when none is cached, reports a show error at once and
         * starts a new load; unlike the interstitial path there is no network check here.
         */
        fun showRewardedAd(
            context: Context?, activity: AppCompatActivity?, listenerAdShow: OnAdShowListener,
            listenerAdLoad: OnAdLoadListener
        ) {
            if (context == null || activity == null || activity.isFinishing) return
            if (rewardedAd != null) {
                // Every callback clears the cache; dismissal and a failed show also start a new
                // load with the same load listener, so one ad is ready for the next request.
                rewardedAd!!.fullScreenContentCallback =
                    object : FullScreenContentCallback() {
                        override fun onAdClicked() {
                            rewardedAd = null
                            AppLog.e("AppAdmob rewardedAd onAdClicked")
                            FBAnalytics.onFirebaseEventLog(activity, "ad_rewarded_clicked")
                        }

                        override fun onAdDismissedFullScreenContent() {
                            rewardedAd = null
                            AppLog.e("AppAdmob rewardedAd onAdDismissedFullScreenContent")
                            listenerAdShow.onAdShowDismissed()
                            // The activity serves as both context and activity, so the new load is
                            // skipped if the activity is already finishing.
                            loadRewardedAd(activity, activity, listenerAdLoad)
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            rewardedAd = null
                            AppLog.e("AppAdmob rewardedAd onAdFailedToShowFullScreenContent $adError")
                            val bundle = Bundle()
                            bundle.putString("error_reason", adError.toString())
                            FBAnalytics.onFirebaseEventLog(activity, "ad_rewarded_show_failed", bundle)
                            listenerAdShow.onAdsShowError()
                            loadRewardedAd(activity, activity, listenerAdLoad)
                        }

                        override fun onAdShowedFullScreenContent() {
                            rewardedAd = null
                            AppLog.e("AppAdmob rewardedAd onAdShowedFullScreenContent")
                        }
                    }

                // The reward lambda reports the amount through the listener even when reading the
                // item fails, in which case the amount stays 0.
                rewardedAd?.show(activity) { rewardItem ->
                    // Handle the reward.
                    var rewardAmount = 0
                    try {
                        rewardAmount = rewardItem.amount
                        val rewardType: String = rewardItem.type
                        AppLog.e("AppAdmob showRewardedAd onUserEarnedReward: $rewardType")
                        AppLog.e("AppAdmob showRewardedAd onUserEarnedReward: ${rewardItem.amount}")
                    } catch (e: Exception) {
                        AppLog.e("AppAdmob showRewardedAd onUserEarnedReward: $e")
                    }
                    listenerAdShow.onAdsShowEarnedReward(rewardAmount)
                    FBAnalytics.onFirebaseEventLog(activity, "ad_rewarded_points")
                }
            } else {
                // The error comes before the load starts, so the caller learns at once that
                // nothing was shown.
                listenerAdShow.onAdsShowError()
                loadRewardedAd(activity, activity, listenerAdLoad)
            }
        }


        /** Rewarded Interstitial */
        fun loadRewardedInterstitialAd(
            context: Context?, activity: AppCompatActivity?,
            listenerAdLoad: OnAdLoadListener
        ) {
            // Same flow as loadRewardedAd for the rewarded-interstitial cache: offline or on an
            // exception the listener is not called, and on failure the cache is cleared before
            // onAdsLoadError.
            if (context == null || activity == null || activity.isFinishing) return
            if (NetworkUtils.isNetworkAvailable(context)) {
                try {
                    val adId = context.resources.getString(R.string.GOOGLE_Admob_RewardAd_Interstitial)
                    val adRequest = getAdsRequest(context)
                    RewardedInterstitialAd.load(
                        activity,
                        adId,
                        adRequest,
                        object : RewardedInterstitialAdLoadCallback() {
                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                rewardedInterstitialAd = null
                                AppLog.e("AppAdmob rewardedInterstitialAd onAdFailedToLoad $adError")
                                listenerAdLoad.onAdsLoadError()
                                val bundle = Bundle()
                                bundle.putString("error_reason", adError.toString())
                                FBAnalytics.onFirebaseEventLog(
                                    activity,
                                    "ad_reward_interstitial_load_failed",
                                    bundle
                                )
                            }

                            override fun onAdLoaded(mAd: RewardedInterstitialAd) {
                                rewardedInterstitialAd = mAd
                                AppLog.e("AppAdmob rewardedInterstitialAd onAdLoaded")
                                listenerAdLoad.onAdsLoaded()
                            }
                        }
                    )
                } catch (e: Exception) {
                    AppLog.e("AppAdmob loadRewardedInterstitialAd : $e")
                    val bundle = Bundle()
                    bundle.putString("error_reason", e.toString())
                    FBAnalytics.onFirebaseEventLog(
                        activity,
                        "ad_reward_interstitial_load_failed",
                        bundle
                    )
                }
            }
        }

        fun showRewardedInterstitialAd(
            context: Context?, activity: AppCompatActivity?,
            listenerAdShow: OnAdShowListener, listenerAdLoad: OnAdLoadListener
        ) {
            // Mirrors showRewardedAd for rewarded interstitials: it uses the cached ad or reports
            // a show error and reloads, with no network check.
            if (context == null || activity == null || activity.isFinishing) return
            if (rewardedInterstitialAd != null) {
                // All callbacks clear the cache; dismissal and a failed show also start a new load
                // through the same listener.
                rewardedInterstitialAd!!.fullScreenContentCallback =
                    object : FullScreenContentCallback() {
                        override fun onAdClicked() {
                            rewardedInterstitialAd = null
                            AppLog.e("AppAdmob rewardedInterstitialAd onAdClicked")
                            FBAnalytics.onFirebaseEventLog(activity, "ad_reward_interstitial_clicked")
                        }

                        override fun onAdDismissedFullScreenContent() {
                            rewardedInterstitialAd = null
                            AppLog.e("AppAdmob rewardedInterstitialAd onAdDismissedFullScreenContent")
                            listenerAdShow.onAdShowDismissed()
                            loadRewardedInterstitialAd(activity, activity, listenerAdLoad)
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            rewardedInterstitialAd = null
                            AppLog.e("AppAdmob rewardedInterstitialAd onAdFailedToShowFullScreenContent")
                            val bundle = Bundle()
                            bundle.putString("error_reason", adError.toString())
                            FBAnalytics.onFirebaseEventLog(
                                activity,
                                "ad_reward_interstitial_show_failed",
                                bundle
                            )
                            listenerAdShow.onAdsShowError()
                            loadRewardedInterstitialAd(activity, activity, listenerAdLoad)
                        }

                        override fun onAdShowedFullScreenContent() {
                            rewardedInterstitialAd = null
                            AppLog.e("AppAdmob rewardedInterstitialAd onAdShowedFullScreenContent")
                        }
                    }
                // As with rewarded ads, the listener receives 0 if the reward item cannot be read.
                rewardedInterstitialAd?.show(activity) { rewardItem ->
                    // Handle the reward.
                    var rewardAmount = 0
                    try {
                        rewardAmount = rewardItem.amount
                        val rewardType: String = rewardItem.type
                        AppLog.e("AppAdmob showRewardedInterstitialAd onUserEarnedReward: $rewardType")
                        AppLog.e("AppAdmob showRewardedInterstitialAd onUserEarnedReward: ${rewardItem.amount}")
                    } catch (e: Exception) {
                        AppLog.e("AppAdmob showRewardedInterstitialAd onUserEarnedReward: $e")
                    }
                    listenerAdShow.onAdsShowEarnedReward(rewardAmount)
                    FBAnalytics.onFirebaseEventLog(activity, "ad_reward_interstitial_points")
                }
            } else {
                listenerAdShow.onAdsShowError()
                loadRewardedInterstitialAd(activity, activity, listenerAdLoad)
            }
        }


        /** Open Ads */
        fun setAppOpenAdTimer(activity: Activity?) {
            // Records now as the last app-open time, which restarts the open-ad interval and the
            // gap the interstitial check reads.
            if (activity == null || activity.isFinishing) return
            val currTimestamp = Calendar.getInstance().timeInMillis
            MySharedPreferences.getInstance(activity).putLong(OPEN_AD_CURRENT_TIMESTAMP, currTimestamp)
        }

        /**
         * Only decides; it never shows an ad, so the caller shows the app-open ad when this
         * returns true. The rules match the interstitial check, using the open-ad interval and
         * gaps against interstitial and rewarded times.
         */
        fun checkAppOpenAdTimer(activity: Activity?): Boolean {
            if (activity == null || activity.isFinishing) return false
            var isAdShow = false
            try {
                // Unlike the interstitial check, the ad-removal lookup sits inside the try, so an
                // exception there also gives false.
                if (!MySharedPreferences.getInstance(activity).getBoolean("Ad_Remove_Count")) {
                    // Falls back to the default timer when no value is stored
                    val remoteOpenAdTime = MySharedPreferences.getInstance(activity).getString(
                        ANDROID_ADMOB_OPEN_AD_TIME, OPEN_AD_DEFAULT_TIMER.toString()
                    )
                    // Retrieved Last Saved ad timestamp
                    val oldTimestamp =
                        MySharedPreferences.getInstance(activity).getLong(OPEN_AD_CURRENT_TIMESTAMP)
                    // Current Timestamp from system
                    val currTimestamp = Calendar.getInstance().timeInMillis
                    AppLog.e("AppAdmob Open Ad currTimestamp :: $currTimestamp")
                    AppLog.e("AppAdmob Open Ad oldTimestamp :: $oldTimestamp")
                    // With no stored open-ad timestamp the first check allows the ad and saves now
                    // as the start of the interval.
                    if (oldTimestamp == DEFAULT_TIMESTAMP) {
                        isAdShow = true

                        // No timestamp saved yet, store the current one
                        MySharedPreferences.getInstance(activity).putLong(
                            OPEN_AD_CURRENT_TIMESTAMP,
                            currTimestamp
                        )
                    } else {
                        // Check elapsed time since the last open, interstitial and rewarded ads
                        isAdShow = isAdShowDifferenceInSec(
                            currTimestamp,
                            oldTimestamp,
                            remoteOpenAdTime!!.toInt()
                        )
                        // Example: interval 60 s, last open ad 61 s ago passes, but an
                        // interstitial 10 s ago fails the 20 s gap, so the result is false.
                        if (isAdShow) {
                            isAdShow = isAdShowDifferenceInSec(
                                currTimestamp,
                                MySharedPreferences.getInstance(activity).getLong(
                                    INTERSTITIAL_CURRENT_TIMESTAMP
                                ),
                                ALL_AD_GAP_TIME
                            )
                        }
                        // A missing rewarded timestamp defaults to 0 and so never blocks the open
                        // ad.
                        if (isAdShow) {
                            isAdShow = isAdShowDifferenceInSec(
                                currTimestamp,
                                MySharedPreferences.getInstance(activity).getLong(
                                    REWARDED_CURRENT_TIMESTAMP, 0L
                                ),
                                ALL_AD_GAP_TIME
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                AppLog.e("AppAdmob Open Ad Exception $e")
            }
            return isAdShow
        }


        /**
         * Converts the millisecond difference to whole seconds, truncating, and compares it with
         * the limit. Example: 89,999 ms becomes 89 s, below a 90 s limit, so false; a clock that
         * moved backwards gives a negative difference and also false.
         */
        private fun isAdShowDifferenceInSec(
            currTimestamp: Long, oldTimestamp: Long, adTimeDefault: Int
        ): Boolean {
            val diff = currTimestamp - oldTimestamp
            val diffInSec = TimeUnit.MILLISECONDS.toSeconds(diff)
            AppLog.e("AppAdmob isAdShowDifferenceInSec diffInSec :: $diffInSec")
            AppLog.e("AppAdmob isAdShowDifferenceInSec openAdTime :: $adTimeDefault")
            return (diffInSec >= adTimeDefault)
        }


        /**
         * Callbacks for rewarded and rewarded-interstitial loads, called after the matching static
         * cache field has been set or cleared.
         */
        interface OnAdLoadListener {
            fun onAdsLoaded()
            fun onAdsLoadError()
        }

        /**
         * Callbacks for rewarded shows; onAdsShowError fires both when no ad was cached and when
         * the SDK fails to show, and onAdShowDismissed fires before the next load starts.
         */
        interface OnAdShowListener {
            fun onAdsShowEarnedReward(earnedReward: Int)
            fun onAdsShowError()
            fun onAdShowDismissed()
        }


    }
}
