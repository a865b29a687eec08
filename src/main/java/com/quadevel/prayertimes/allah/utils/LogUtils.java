/*
 * Static logging used across the app. Every line goes to android.util.Log under the one TAG; the
 * two-argument forms put the caller's label in front of the message instead of using it as the
 * tag. A null message is logged as "null" (Log itself throws on a null message).
 */
package com.quadevel.prayertimes.allah.utils;

import android.util.Log;

public class LogUtils {
    public static final String TAG = "PrayerTimes";

    private LogUtils() {
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String label, String msg) {
        Log.i(TAG, join(label, msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String label, String msg) {
        Log.e(TAG, join(label, msg));
    }

    private static String join(String label, String msg) {
        if (label == null || label.isEmpty()) {
            return String.valueOf(msg);
        }
        return label + ": " + msg;
    }
}
