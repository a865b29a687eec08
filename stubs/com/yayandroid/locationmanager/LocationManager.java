/*
 * Stand-in for the yayandroid LocationManager 1.x class (the library is not served here): only the
 * static setLogType(int) the callers use, which keeps the android.util.Log level and does nothing
 * else.
 */
package com.yayandroid.locationmanager;

public final class LocationManager {
    static int logType;

    private LocationManager() {
    }

    public static void setLogType(int type) {
        logType = type;
    }
}
