/*
 * Stand-in for the Google Maps LatLng (play-services-maps is not served here): an immutable
 * latitude/longitude pair in degrees with the public fields the callers read.
 */
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
