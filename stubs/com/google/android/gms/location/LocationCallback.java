/*
 * Stand-in for the Google Play services LocationCallback (no served play-services-location is
 * usable here): receives the LocationResults of FusedLocationProviderClient.requestLocationUpdates.
 */
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
