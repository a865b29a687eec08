/*
 * Screen and ad events. There is no analytics backend in this build, so an event is only written
 * to the log through LogUtils, with its parameters as key=value pairs. The context is not used
 * and may be null (the Kotlin ad code passes nullable activities).
 */
package com.quadevel.prayertimes.allah.firebase;

import android.content.Context;
import android.os.Bundle;

import com.quadevel.prayertimes.allah.utils.LogUtils;

public class FBAnalytics {

    private FBAnalytics() {
    }

    public static void onFirebaseEventLog(Context context, String event) {
        onFirebaseEventLog(context, event, null);
    }

    @SuppressWarnings("deprecation")
    public static void onFirebaseEventLog(Context context, String event, Bundle params) {
        StringBuilder line = new StringBuilder("event ").append(event);
        if (params != null) {
            for (String key : params.keySet()) {
                line.append(' ').append(key).append('=').append(params.get(key));
            }
        }
        LogUtils.i("FBAnalytics", line.toString());
    }
}
