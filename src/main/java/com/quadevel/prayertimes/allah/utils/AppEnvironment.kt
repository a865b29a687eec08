/*
 * Hard-coded build flags that gate AppLog output: not debug, production, not test-debug.
 */
package com.quadevel.prayertimes.allah.utils

import kotlin.jvm.JvmStatic

object AppEnvironment {
    @JvmStatic
    fun isDebug(): Boolean {
        return false

    }

    @JvmStatic
    fun isProduction(): Boolean {
        return true
    }

    fun isTestDebug(): Boolean {
        return false
    }
}
