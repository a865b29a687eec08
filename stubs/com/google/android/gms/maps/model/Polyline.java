/*
 * Stand-in for the Google Maps Polyline: a record of one added line (points, color, width,
 * geodesic). remove() takes it off its GoogleMap and setGeodesic() marks it; the getters let a
 * test read it back.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Polyline {
    private final List<LatLng> points;
    private final int color;
    private final float width;
    private boolean geodesic;
    private final Runnable onRemove;

    /** onRemove is run by remove(); GoogleMap passes one that drops the line from its list. */
    public Polyline(PolylineOptions options, Runnable onRemove) {
        this.onRemove = onRemove;
        points = Collections.unmodifiableList(new ArrayList<>(options.points));
        color = options.color;
        width = options.width;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }

    public void setGeodesic(boolean geodesic) {
        this.geodesic = geodesic;
    }

    public boolean isGeodesic() {
        return geodesic;
    }

    public void remove() {
        onRemove.run();
    }
}
