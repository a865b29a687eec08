/*
 * Stand-in for the yayandroid LocationManager 1.x LocationConfiguration (the library is not served
 * here): the chainable settings the callers make. Provider types for setWaitPeriod are 1 = Google
 * Play services, 2 = GPS, 3 = network; LocationBaseActivity reads the values.
 */
package com.yayandroid.locationmanager;

public class LocationConfiguration {
    boolean keepTracking;
    boolean askForGooglePlayServices;
    float minAccuracy = Float.MAX_VALUE;
    long gpsWaitPeriod = 20_000, networkWaitPeriod = 20_000, googlePlayServicesWaitPeriod = 20_000;
    String gpsMessage, rationalMessage;

    public LocationConfiguration keepTracking(boolean keepTracking) {
        this.keepTracking = keepTracking;
        return this;
    }

    public LocationConfiguration askForGooglePlayServices(boolean ask) {
        askForGooglePlayServices = ask;
        return this;
    }

    public LocationConfiguration setMinAccuracy(float metres) {
        minAccuracy = metres;
        return this;
    }

    public LocationConfiguration setWaitPeriod(int providerType, long ms) {
        switch (providerType) {
            case 1:
                googlePlayServicesWaitPeriod = ms;
                break;
            case 2:
                gpsWaitPeriod = ms;
                break;
            case 3:
                networkWaitPeriod = ms;
                break;
            default:
                throw new IllegalArgumentException("unknown provider type " + providerType);
        }
        return this;
    }

    public LocationConfiguration setGPSMessage(String message) {
        gpsMessage = message;
        return this;
    }

    public LocationConfiguration setRationalMessage(String message) {
        rationalMessage = message;
        return this;
    }
}
