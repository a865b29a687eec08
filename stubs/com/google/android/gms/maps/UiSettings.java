/*
 * Stand-in for the Google Maps UiSettings: the three switches the callers set, only remembered.
 */
package com.google.android.gms.maps;

public final class UiSettings {
    boolean zoomControlsEnabled = true;
    boolean myLocationButtonEnabled = true;
    boolean zoomGesturesEnabled = true;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }
}
