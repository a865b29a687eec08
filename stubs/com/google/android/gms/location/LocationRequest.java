/*
 * Stand-in for the Google Play services LocationRequest (no served play-services-location is
 * usable here): the update interval, fastest interval (milliseconds) and priority that the fused
 * location stand-in uses when it registers with android.location.LocationManager.
 */
package com.google.android.gms.location;

public class LocationRequest {
    private long interval = 60 * 60 * 1000L;
    private long fastestInterval = 10 * 60 * 1000L;
    private int priority = 102;

    private LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long millis) {
        interval = millis;
    }

    public long getFastestInterval() {
        return fastestInterval;
    }

    public void setFastestInterval(long millis) {
        fastestInterval = millis;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
