/*
 * Stand-in for the Google Mobile Ads MobileAds entry point (no served play-services-ads fits the
 * app's calls): initialize() reports completion on the main thread as the real SDK does; the
 * volume and request configuration are only kept.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private static volatile float appVolume = 1f;
    private static volatile RequestConfiguration requestConfiguration;

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener == null) return;
        InitializationStatus status = new InitializationStatus();
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
    }

    public static void setAppVolume(float volume) {
        appVolume = volume;
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
