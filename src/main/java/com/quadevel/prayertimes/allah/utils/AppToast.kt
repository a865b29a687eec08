/*
 * Shows toasts in four fixed combinations of long or short duration and bottom or centre
 * placement. Each method returns silently when the context is null or the message counts as empty
 * under AppTextUtils.isTextNullOrEmpty. Otherwise it posts the toast to the main looper, so
 * callers may be on any thread. The toast is built from the application context rather than the
 * one passed in.
 */
package com.quadevel.prayertimes.allah.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.Toast
import kotlin.jvm.JvmStatic

object AppToast {
    fun lBottom(c: Context?, toastMsg: String?) {
        if (c == null || AppTextUtils.isTextNullOrEmpty(toastMsg)) {
            return
        }
        Handler(Looper.getMainLooper()).post {
            val toast = Toast.makeText(c.applicationContext, toastMsg, Toast.LENGTH_LONG)
            // Zero offsets keep the toast at the bottom edge; the centred variants use the same
            // offsets.
            toast.setGravity(Gravity.BOTTOM, 0, 0)
            toast.show()
        }
    }

    @JvmStatic
    fun sBottom(c: Context?, toastMsg: String?) {
        if (c == null || AppTextUtils.isTextNullOrEmpty(toastMsg)) {
            return
        }
        Handler(Looper.getMainLooper()).post {
            val toast = Toast.makeText(c.applicationContext, toastMsg, Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.BOTTOM, 0, 0)
            toast.show()
        }
    }

    @JvmStatic
    fun lCenter(c: Context?, toastMsg: String?) {
        if (c == null || AppTextUtils.isTextNullOrEmpty(toastMsg)) {
            return
        }
        Handler(Looper.getMainLooper()).post {
            val toast = Toast.makeText(c.applicationContext, toastMsg, Toast.LENGTH_LONG)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
    }

    @JvmStatic
    fun sCenter(c: Context?, toastMsg: String?) {
        if (c == null || AppTextUtils.isTextNullOrEmpty(toastMsg)) {
            return
        }
        Handler(Looper.getMainLooper()).post {
            val toast = Toast.makeText(c.applicationContext, toastMsg, Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
    }
}
