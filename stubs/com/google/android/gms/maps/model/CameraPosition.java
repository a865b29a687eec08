/*
 * Stand-in for the Google Maps CameraPosition: target, zoom and bearing (tilt is not modelled),
 * with builder(CameraPosition) / Builder.bearing(float) / build() as the callers use them.
 */
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.bearing = bearing;
    }

    public static Builder builder(CameraPosition from) {
        return new Builder(from);
    }

    public static final class Builder {
        private LatLng target;
        private float zoom;
        private float bearing;

        Builder(CameraPosition from) {
            target = from.target;
            zoom = from.zoom;
            bearing = from.bearing;
        }

        public Builder bearing(float bearing) {
            this.bearing = bearing;
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition(target, zoom, bearing);
        }
    }
}
