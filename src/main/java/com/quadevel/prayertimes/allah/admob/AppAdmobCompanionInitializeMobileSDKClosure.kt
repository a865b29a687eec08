/*
 * Suspend function object that applies AppAdmob's request configuration, then starts the Mobile
 * Ads SDK and, once startup completes, asks the optional app-open manager to load its first ad.
 */
package com.quadevel.prayertimes.allah.admob

import android.content.Context
import com.google.android.gms.ads.MobileAds
import com.quadevel.prayertimes.allah.main.AppApplication
import com.quadevel.prayertimes.allah.utils.AppLog
import kotlinx.coroutines.CoroutineScope

internal class AppAdmobCompanionInitializeMobileSDKClosure(
    private val context: Context,
    private val appOpenAdManager: AppApplication.AppOpenAdManager?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MobileAds.setRequestConfiguration(AppAdmob.addRequestConfig())
        MobileAds.initialize(context) {
            // With no manager, completion only writes the log line.
            appOpenAdManager?.loadAd(context)
            AppLog.e("AppAdmob MobileAds OnInitializationCompleteListener ")
        }
    }
}
