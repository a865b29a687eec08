/*
 * Sets up the application process and manages app open ads. onCreate sets night mode, enables
 * StrictMode in debug builds, sets default fonts and runs an app check. Unless the stored
 * "Ad_Remove_Count" flag is true, it then registers this object for activity callbacks,
 * initializes the ad SDK, observes the process lifecycle and creates an AppOpenAdManager. Activity
 * callbacks keep currentActivity on the last started activity, and the process ON_START event uses
 * that activity to show an ad once AppAdmob's timer allows it. The manager holds one loaded ad for
 * up to four hours and reloads after each dismissal or failed show.
 */
package com.quadevel.prayertimes.allah.main

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.StrictMode

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.lorvenia.appsourcehub.lorvenia.utils.FontCache
import com.lorvenia.appsourcehub.lorvenia.utils.FontsOverride
import com.lorvenia.orm.SugarApp
import com.quadevel.prayertimes.allah.R
import com.quadevel.prayertimes.allah.admob.AppAdmob
import com.quadevel.prayertimes.allah.firebase.FBAnalytics
import com.quadevel.prayertimes.allah.prefs.MySharedPreferences
import com.quadevel.prayertimes.allah.utils.AppCheck
import com.quadevel.prayertimes.allah.utils.AppEnvironment
import com.quadevel.prayertimes.allah.utils.AppLog

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.concurrent.ExecutorService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Acts as its own ActivityLifecycleCallbacks, but onCreate registers those callbacks only when ads
 * have not been removed.
 */
class AppApplication : SugarApp(), Application.ActivityLifecycleCallbacks {
    private val TAG = "AppApplication"

    fun getTAG(): String {
        return TAG
    }

    private val CLIENT_KEY =
        "ApNk5Ok/btbEO4w/bOeFsT71YIPG7aVCjbRYYnna5zjNrX4oYlNT0LTG4fAbf8FSi8fYfarzGfmlV4uUJWQirVMyhgNMH8pA3nEygnQTVvJF6amscxRPrB4DbDwUeKt311JNQRKBC93ic+BFTEoh+erMeD6F8PG4su67KQK9ACZmZ625eZjydWF0nsujC+31HXcb7PXFEKTuCyX5zcBKoIvQx/C2rRRzbyH3uQFzD4V5cX+wgAiv9vIKhs/B9y7SrEK+znwkcsojrXuM2zoVAEpsF7lG/X8uE21hd1b8kOR/6XCEGAZKXHc2jMi9VzmWEiR1sI1PT9IfevgN8xh6gAFEAwHWyUV7OL7awcUgDSiXSGODppzuC8aB2xM/9wbJtrGy0GsAHL/IY5QPV5XAjkBd8k5PdrENBFaD9QDyUZUJJrBcNdvdKlA0FFPTtiN0H32S1S5gRysi/i4tMVtes40/2qkS5iyfW4h+I9WRTiqUE4HrnuUXEVe+wYgD49paw2Y67Df5OlQw3N9K6oDXlfMgR03Nuee/swOGQyiRA/M="

    companion object {
        /**
         * Holds the application context from onCreate onwards and is null before that.
         */
        private var context: Context? = null

        fun getGlobalContext(): Context? {
            return context
        }

        /**
         * Dereferences the stored context with !!, so a call made before onCreate has assigned it
         * throws a NullPointerException.
         */
        fun getAppResources(): Resources {
            return getGlobalContext()!!.resources
        }
    }

    /**
     * Assigned this in onCreate. Because it is an instance field, getInstance has to be reached
     * through an existing AppApplication object.
     */
    private var mInstance: AppApplication? = null

    @Synchronized
    fun getInstance(): AppApplication? {
        return mInstance
    }

    /**
     * onLowMemory calls this on every registered listener whose weak reference has not been
     * cleared.
     */
    interface OnLowMemoryListener {
        fun onLowMemoryReceived()
    }

    /**
     * Holds weak references, so a registered listener does not keep its owner alive. The list is
     * created in onCreate, and onLowMemory relies on that through !!.
     */
    private var mLowMemoryListeners: java.util.ArrayList<WeakReference<OnLowMemoryListener>>? =
        null
    /**
     * Read from preferences in onCreate. When it is true, appOpenAdManager stays null, and
     * showAdOpen and the activity callbacks then do nothing with ads.
     */
    private var adRemoveFlag = false

    private var appOpenAdManager: AppOpenAdManager? = null
    /**
     * The host activity used for showing the open ad. It is cleared in onActivityDestroyed so that
     * a destroyed activity is not kept.
     */
    private var currentActivity: Activity? = null

    override fun onCreate() {
        // Forces the light theme for the whole app, whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // Both policies only log violations. The thread policy permits disk reads and writes, so
        // main-thread storage access is not reported. Each policy has its own try block, so if one
        // fails to install the other is still set.
        if (AppEnvironment.isDebug()) {
            try {
                val builder = StrictMode.VmPolicy.Builder()
                builder.detectAll()
                builder.penaltyLog()
                StrictMode.setVmPolicy(builder.build())
            } catch (e: Exception) {
                AppLog.e("$TAG StrictMode setVmPolicy $e")
            }
            try {
                val builder = StrictMode.ThreadPolicy.Builder()
                builder.detectAll()
                builder.penaltyLog()
                builder.permitDiskReads()
                builder.permitDiskWrites()
                StrictMode.setThreadPolicy(builder.build())
            } catch (e: Exception) {
                AppLog.e("$TAG StrictMode setThreadPolicy $e")
            }
        }
        // StrictMode is installed before super.onCreate, so the superclass's startup work is
        // already monitored.
        super.onCreate()
        context = null
        context = applicationContext
        mInstance = this
        mLowMemoryListeners = ArrayList()
        // Points the "MONOSPACE" default typeface at the Raleway-Light file and registers the same
        // file under three FontCache keys.
        FontsOverride.setDefaultFont(context, "MONOSPACE", "Raleway-Light.ttf")
        FontCache.getInstance().addFont("tvfont", "Raleway-Light.ttf")
        FontCache.getInstance().addFont("etfont", "Raleway-Light.ttf")
        FontCache.getInstance().addFont("btnfont", "Raleway-Light.ttf")

        AppCheck.setAppCheck(this)

        // mInstance was assigned two statements earlier, so the !! holds here.
        adRemoveFlag =
            MySharedPreferences.getInstance(mInstance!!).getBoolean("Ad_Remove_Count")
        AppLog.e("$TAG adRemoveFlag  $adRemoveFlag")
        if (!adRemoveFlag) {
            registerActivityLifecycleCallbacks(this)
            sdkInitialize()
            ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleEventObserver)
            appOpenAdManager = AppOpenAdManager()
        }
    }

    private fun sdkInitialize() {

        AppAdmob.initializeMobileSDK(this, appOpenAdManager)
    }

    override fun onTerminate() {
        super.onTerminate()
    }

    /**
     * Walks the list by index. When a reference has been cleared, it removes the entry and steps i
     * back, so the element that shifted into slot i is not skipped. Example: for [a, cleared, b],
     * at i=1 the cleared entry is removed, i goes to 0 and then back to 1, and b is called.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        var i = 0
        while (i < mLowMemoryListeners!!.size) {
            val ref = mLowMemoryListeners!![i]
            val listener = ref.get()
            if (listener == null) {
                mLowMemoryListeners!!.removeAt(i)
                i--
            } else listener.onLowMemoryReceived()
            i++
        }
    }

    private var mExecutorService: ExecutorService? = null

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs before onCreate, so classes in secondary dex files can be loaded by the time
        // onCreate executes.
        MultiDex.install(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    /**
     * The tracked activity changes only while no ad is on screen, so an activity started during
     * the ad does not replace the host.
     */
    override fun onActivityStarted(activity: Activity) {
        if (appOpenAdManager != null && !appOpenAdManager!!.isShowingAd) {
            currentActivity = activity
        }
    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        // Uses reference equality, so currentActivity is cleared only when the destroyed activity
        // is the one being tracked.
        if (currentActivity === activity) currentActivity = null
    }

    // Shows the app open ad when the process comes back to the foreground
    private val lifecycleEventObserver =
        LifecycleEventObserver { source: LifecycleOwner, event: Lifecycle.Event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    // Nothing happens until an activity has been tracked.
                    // AppAdmob.checkAppOpenAdTimer returns the flag that gates the show.
                    // Exceptions are logged so that a failed show does not escape the lifecycle
                    // callback.
                    if (currentActivity != null) {
                        try {
                            AppLog.e("$TAG onMoveToForeground ON_START")
                            val openAdFlag = AppAdmob.checkAppOpenAdTimer(currentActivity!!)
                            AppLog.e("$TAG onMoveToForeground $openAdFlag")
                            if (openAdFlag) {
                                if (appOpenAdManager != null && appOpenAdManager != null) {
                                    appOpenAdManager!!.showAdIfAvailable((currentActivity)!!)
                                }
                            }
                        } catch (e: Exception) {
                            AppLog.e("$TAG onMoveToForeground $e")
                        }
                    }
                }

                // The remaining process events are only logged.
                Lifecycle.Event.ON_RESUME -> AppLog.e("$TAG onMoveToForeground onAppInForeground")
                Lifecycle.Event.ON_PAUSE -> AppLog.e("$TAG onMoveToForeground onAppInBackground")
                Lifecycle.Event.ON_DESTROY -> AppLog.e("$TAG onMoveToForeground onAppDestroyed")
                else -> AppLog.e("$TAG onMoveToForeground else $event")
            }
        }


    /**
     * showAdIfAvailable reports onAdNotAvailable when the activity is null or finishing, or when
     * no fresh ad is loaded. It reports onAdDismissed after a dismissal and onAdFailed after a
     * failed show. When an ad is already showing, or the show throws, no method is called.
     */
    interface OnShowAdCompleteListener {
        fun onAdDismissed()
        fun onAdNotAvailable()
        fun onAdFailed()
    }

    /**
     * Keeps at most one loaded ad together with its load time. The ad callbacks update isLoadingAd
     * and isShowingAd, and those flags stop overlapping loads and shows.
     */
    class AppOpenAdManager {
        private val TAG = "AppAdmob"

        fun getTAG(): String {
            return TAG
        }

        var appOpenAd: AppOpenAd? = null
        var isLoadingAd = false
        var isShowingAd = false
        /**
         * Epoch milliseconds of the last successful load. It is compared with the current time to
         * decide whether the ad is still fresh.
         */
        var loadTime: Long = 0


        /**
         * Returns early on a null context, while a load is in progress, or when a fresh ad is
         * already held. isLoadingAd is set before the coroutine starts and is cleared in both load
         * callbacks, so a later call can load again. The load is launched on the main dispatcher
         * with the ad unit id taken from string resources.
         */
        fun loadAd(context: Context?) {
            if (context == null) return
            if (isLoadingAd || isAdAvailable()) {
                AppLog.e("$TAG OpenAd unused ad or one is already loading")
                return
            }

            try {
                isLoadingAd = true
                val adManagerRequest = AppAdmob.getAdsRequest(context)
                CoroutineScope(Dispatchers.Main).launch {
                    if (context != null) {
                        val appOpenAdId = context.resources.getString(
                            R.string.GOOGLE_Admob_OpenAd
                        )
                        AppOpenAd.load(
                            context, appOpenAdId, adManagerRequest,
                            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                            object : AppOpenAd.AppOpenAdLoadCallback() {
                                override fun onAdLoaded(appOpenAd: AppOpenAd) {
                                    AppLog.e("$TAG OpenAd Ad was loaded.")
                                    // The qualified this is needed because the callback parameter
                                    // shadows the field name.
                                    this@AppOpenAdManager.appOpenAd = appOpenAd
                                    isLoadingAd = false
                                    loadTime = Date().time

                                    FBAnalytics.onFirebaseEventLog(context, "ad_open_load")
                                }

                                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                    AppLog.e(
                                        "$TAG OpenAd onAdFailedToLoad " + loadAdError.message
                                    )
                                    AppLog.e("$TAG OpenAd onAdFailedToLoad")
                                    isLoadingAd = false

                                    val bundle = Bundle()
                                    // The failure is sent to analytics together with the error
                                    // text.
                                    bundle.putString("eCPM_floor", "all")
                                    bundle.putString("error_reason", loadAdError.toString())
                                    FBAnalytics.onFirebaseEventLog(
                                        context,
                                        "ad_open_load_failed",
                                        bundle
                                    )
                                }
                            })
                    }
                }
            } catch (e: Exception) {
                AppLog.e("$TAG OpenAd loadAd")
            }
        }

        /**
         * Example: an ad loaded 3h59m ago gives 14,340,000 ms, which is less than 4 × 3,600,000 =
         * 14,400,000, so the result is true. At exactly four hours it is false.
         */
        private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
            val dateDifference = Date().time - loadTime
            val numMilliSecondsPerHour: Long = 3600000
            return dateDifference < numMilliSecondsPerHour * numHours
        }

        private fun isAdAvailable(): Boolean {
            // An ad counts as usable only if it exists and was loaded less than four hours ago. A
            // stale ad is treated like a missing one, so loadAd replaces it.
            return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
        }

        /**
         * Convenience overload that passes a listener that ignores every outcome.
         */
        fun showAdIfAvailable(activity: Activity?) {
            if (activity != null && !activity.isFinishing) {
                showAdIfAvailable(activity, object : OnShowAdCompleteListener {
                    override fun onAdDismissed() {
                    }

                    override fun onAdNotAvailable() {
                    }

                    override fun onAdFailed() {

                    }
                })
            }
        }

        fun showAdIfAvailable(
            activity: Activity?,
            onShowAdCompleteListener: OnShowAdCompleteListener
        ) {
            if (activity != null && !activity.isFinishing) {
                // When an ad is already showing, it returns without calling the listener.
                if (isShowingAd) {
                    AppLog.e("$TAG OpenAd showAdIfAvailable The app open ad is already showing.")
                    return
                }

                // Starts a load for the next opportunity, and still reports onAdNotAvailable for
                // this attempt.
                if (!isAdAvailable()) {
                    loadAd(activity)
                    AppLog.e("$TAG OpenAd showAdIfAvailable The app open ad is not ready yet.")
                    onShowAdCompleteListener.onAdNotAvailable()
                    return
                }
                try {
                    if (appOpenAd != null) {
                        // The callback is attached before show() so that every event is caught.
                        // The dismissed, failed and showed callbacks all store
                        // "Ad_Open_Timestamp". Dismissal and failure clear the ad, reset
                        // isShowingAd and start a reload.
                        appOpenAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                AppLog.e("$TAG OpenAd showAdIfAvailable Ad dismissed fullscreen content.")
                                appOpenAd = null
                                isShowingAd = false
                                loadAd(activity)

                                val calendar = Calendar.getInstance()
                                val timestamp = calendar.timeInMillis
                                MySharedPreferences.getInstance(activity)
                                    .putLong("Ad_Open_Timestamp", timestamp)

                                FBAnalytics.onFirebaseEventLog(activity, "ad_open_close")
                                onShowAdCompleteListener.onAdDismissed()
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                AppLog.e("$TAG OpenAd ${adError.message}")
                                appOpenAd = null
                                isShowingAd = false

                                val calendar = Calendar.getInstance()
                                val timestamp = calendar.timeInMillis
                                MySharedPreferences.getInstance(activity)
                                    .putLong("Ad_Open_Timestamp", timestamp)

                                val bundle = Bundle()
                                bundle.putString("error_reason", adError.toString())
                                FBAnalytics.onFirebaseEventLog(
                                    activity,
                                    "ad_open_show_failed",
                                    bundle
                                )
                                onShowAdCompleteListener.onAdFailed()

                                loadAd(activity)
                            }

                            override fun onAdShowedFullScreenContent() {
                                AppLog.e("$TAG OpenAd showAdIfAvailable Ad showed fullscreen content.")

                                val calendar = Calendar.getInstance()
                                val timestamp = calendar.timeInMillis
                                MySharedPreferences.getInstance(activity)
                                    .putLong("Ad_Open_Timestamp", timestamp)

                                FBAnalytics.onFirebaseEventLog(activity, "ad_open_show")
                            }

                            override fun onAdClicked() {
                                super.onAdClicked()
                                AppLog.e("$TAG OpenAd showAdIfAvailable onAdClicked")

                                FBAnalytics.onFirebaseEventLog(activity, "ad_open_click")
                            }

                            override fun onAdImpression() {
                                super.onAdImpression()
                                AppLog.e("$TAG OpenAd showAdIfAvailable onAdImpression")

                                FBAnalytics.onFirebaseEventLog(activity, "ad_open_impression")
                            }
                        }
                    }

                    // Set before show() so that onActivityStarted ignores the ad's own activity
                    // and a repeat ON_START does not start a second show. Only the dismissed and
                    // failed callbacks reset it.
                    isShowingAd = true
                    if (appOpenAd != null) appOpenAd!!.show(activity)
                } catch (e: Exception) {
                    AppLog.e("$TAG OpenAd showAdIfAvailable $e")
                }
            } else {
                onShowAdCompleteListener.onAdNotAvailable()
            }
        }
    }

    /**
     * When ads are removed, appOpenAdManager is null, the ?. call does nothing, and the listener
     * is never called for a usable activity.
     */
    fun showAdOpen(activity: Activity?, onShowAdCompleteListener: OnShowAdCompleteListener) {
        if (activity != null && !activity.isFinishing) {
            appOpenAdManager?.showAdIfAvailable(activity, onShowAdCompleteListener)
        } else {
            onShowAdCompleteListener.onAdNotAvailable()
        }
    }
}
