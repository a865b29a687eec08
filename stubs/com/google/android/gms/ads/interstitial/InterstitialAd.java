/*
 * Stand-in for the Google Mobile Ads InterstitialAd (no served play-services-ads fits the app's
 * calls): load() always ends with onAdFailedToLoad, a "no fill" LoadAdError (code 3) posted to the
 * main thread, so no instance ever exists and show() is never reached; it is here to compile.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.NoFill;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback callback) {
        NoFill.deliver(callback::onAdFailedToLoad);
    }

    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
