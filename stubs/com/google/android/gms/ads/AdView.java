/*
 * Stand-in for the Google Mobile Ads banner AdView (no served play-services-ads fits the app's
 * calls): a real, empty FrameLayout. loadAd() never fills it: it posts onAdFailedToLoad with a
 * "no fill" LoadAdError (code 3) to its AdListener on the main thread, so callers keep the banner
 * container hidden.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        NoFill.deliver(error -> {
            AdListener listener = adListener;
            if (listener != null) listener.onAdFailedToLoad(error);
        });
    }
}
