/*
 * Stand-in for the Google Maps CameraUpdate: an opaque change of camera, applied by GoogleMap.
 * Each field left null keeps the camera's current value.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final Float zoom;
    final Float bearing;

    CameraUpdate(LatLng target, Float zoom, Float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.bearing = bearing;
    }
}
