/*
 * Stand-in for the Google Mobile Ads LoadAdError (no served play-services-ads fits the app's
 * calls): the error every load of this stand-in SDK ends with, "no fill" (code 3).
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The answer of every load here: no ad to serve. */
    static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
