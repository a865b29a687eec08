/*
 * Stand-in for the Google Play services location Priority constants (no served
 * play-services-location is usable here).
 */
package com.google.android.gms.location;

public final class Priority {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private Priority() {
    }
}
