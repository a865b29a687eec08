/*
 * Stand-in for the Google Maps BitmapDescriptor: an opaque marker icon, here the drawable id it
 * was made from.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
