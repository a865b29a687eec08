/*
 * Sends log messages to Logcat or stdout depending on the AppEnvironment flags. The single-line
 * methods write to Logcat when debug is on or production is off, and print to stdout in test-debug
 * mode. With the current flags both checks fail, so they log nothing.
 */
package com.quadevel.prayertimes.allah.utils

import android.util.Log
import kotlin.jvm.JvmStatic

object AppLog {
    const val TAG = "Quran:"

    @JvmStatic
    fun e(data: String?) {
        if (AppEnvironment.isDebug() || !AppEnvironment.isProduction()) {
            // A null message is logged as an empty string, while println below prints the word
            // null.
            Log.e(TAG, data ?: "")
        }
        if (AppEnvironment.isTestDebug()) {
            println(data)
        }
    }

    @JvmStatic
    fun l(data: String?) {
        if (AppEnvironment.isDebug() || !AppEnvironment.isProduction()) {
            Log.e(TAG, data ?: "")
        }
        if (AppEnvironment.isTestDebug()) {
            println(data)
        }
    }

    @JvmStatic
    fun i(data: String?) {
        if (AppEnvironment.isDebug() || !AppEnvironment.isProduction()) {
            Log.i(TAG, data ?: "")
        }
        if (AppEnvironment.isTestDebug()) {
            println(data)
        }
    }

    @JvmStatic
    fun v(data: String?) {
        if (AppEnvironment.isDebug() || !AppEnvironment.isProduction()) {
            Log.v(TAG, data ?: "")
        }
        if (AppEnvironment.isTestDebug()) {
            println(data)
        }
    }

    @JvmStatic
    fun largeLog(tag: String, content: String) {
        if (AppTextUtils.isTextNullOrEmpty(content)) return
        // This is stricter than the other methods: it needs debug on and production off together.
        if (AppEnvironment.isDebug() && !AppEnvironment.isProduction()) {
            val LOG_MAX_SIZE = 4000
            val length = content.length
            // Strings over 500000 characters get one warning and no content.
            if (length > 500000) {
                Log.w("===Warning===", "====Ignoring Very Large String===" + " " + length)
                return
            }
            // Logcat truncates long entries, so the text is sent in 4000-character chunks by
            // recursion; for example, 9000 characters log as 4000, 4000 and 1000.
            if (length > LOG_MAX_SIZE) {
                Log.e(tag, content.substring(0, LOG_MAX_SIZE))
                largeLog(tag, content.substring(LOG_MAX_SIZE))
            } else {
                Log.e(tag, content)
            }
        }
        if (AppEnvironment.isTestDebug()) {
            println(content)
        }
    }

    /**
     * This method will be used for map log
     */
    @JvmStatic
    fun logMap(data: Map<String, String>) {
        if (data.isEmpty()) return
        // Each line goes through e, which applies its own checks again, so passing only on
        // isTestDebug prints the lines to stdout but not to Logcat.
        if (AppEnvironment.isDebug() || !AppEnvironment.isProduction() || AppEnvironment.isTestDebug()) {
            e("---- ---- ---- ----")
            for ((key, value) in data) {
                e("$key:$value")
            }
            e("---- ---- ---- ----")
        }
    }
}
