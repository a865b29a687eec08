/*
 * Stand-in for the Google Maps GoogleMap (play-services-maps is not served here). It draws
 * nothing; it keeps the state a map would have so the app's callers work and a test can read it:
 * - the camera (target, zoom 2..21, bearing): moveCamera and both animateCamera forms apply the
 *   update at once and then call the OnCameraChangeListener, if one is set, with the new position;
 * - the visible region, worked out from the camera: 360 / 2^zoom degrees of longitude, times the
 *   map view's height/width for latitude (1 when the view has no size yet);
 * - the markers and polylines added (remove() takes a polyline off), the map type, the padding
 *   and the UiSettings.
 */
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_HYBRID = 4;

    private static final float MIN_ZOOM = 2f, MAX_ZOOM = 21f;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    /** Type only: the app passes null. */
    public interface CancelableCallback {
    }

    private final View view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0);
    private OnCameraChangeListener cameraChangeListener;
    private int mapType = MAP_TYPE_NORMAL;
    private final int[] padding = new int[4];

    /** view is the map's view, whose size gives the visible region's shape (may be null). */
    GoogleMap(View view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        LatLng target = update.target != null ? update.target : camera.target;
        float zoom = update.zoom != null ? Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, update.zoom)) : camera.zoom;
        float bearing = update.bearing != null ? update.bearing : camera.bearing;
        camera = new CameraPosition(target, zoom, bearing);
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
        }
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        moveCamera(update);
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public int getMapType() {
        return mapType;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        final Polyline[] line = new Polyline[1];
        line[0] = new Polyline(options, () -> polylines.remove(line[0]));
        polylines.add(line[0]);
        return line[0];
    }

    public Projection getProjection() {
        double lngSpan = 360.0 / Math.pow(2, camera.zoom);
        double aspect = 1;
        if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
            aspect = (double) view.getHeight() / view.getWidth();
        }
        double latSpan = lngSpan * aspect;
        LatLng c = camera.target;
        LatLng sw = new LatLng(Math.max(-85, c.latitude - latSpan / 2), c.longitude - lngSpan / 2);
        LatLng ne = new LatLng(Math.min(85, c.latitude + latSpan / 2), c.longitude + lngSpan / 2);
        return new Projection(new VisibleRegion(new LatLngBounds(sw, ne)));
    }

    /** The markers added so far, in order (for tests; the real map keeps them out of reach). */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    /** The polylines on the map now, in order (for tests). */
    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(polylines);
    }
}
