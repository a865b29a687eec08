/*
 * Stand-in for the Google Play services FusedLocationProviderClient (no served
 * play-services-location is usable here), built on android.location.LocationManager:
 * - getLastLocation / getCurrentLocation: a completed Task with the newest last known fix of the
 *   GPS and network providers, or null when there is none;
 * - requestLocationUpdates: registers a LocationListener on each enabled GPS/network provider,
 *   called on the given Looper, and hands every fix to the LocationCallback as a LocationResult;
 * - removeLocationUpdates: unregisters those listeners.
 * Without the location permission the Tasks fail, and requestLocationUpdates throws, with a
 * SecurityException.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    /** Listeners registered for each callback, shared by all clients as with the real service. */
    private static final Map<LocationCallback, List<LocationListener>> LISTENERS =
            Collections.synchronizedMap(new IdentityHashMap<>());

    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private LocationManager manager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Location> getLastLocation() {
        try {
            return Tasks.forResult(newestLastKnown());
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Location> getCurrentLocation(int priority, CancellationToken token) {
        return getLastLocation();
    }

    private Location newestLastKnown() {
        LocationManager manager = manager();
        if (manager == null) return null;
        Location best = null;
        for (String provider : PROVIDERS) {
            Location fix;
            try {
                fix = manager.getLastKnownLocation(provider);
            } catch (IllegalArgumentException e) {
                fix = null;
            }
            if (fix != null && (best == null || fix.getTime() > best.getTime())) best = fix;
        }
        return best;
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        LocationManager manager = manager();
        List<LocationListener> listeners = new ArrayList<>();
        if (manager != null) {
            LocationListener listener =
                    location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            long minTime = Math.max(0L, request.getFastestInterval());
            for (String provider : PROVIDERS) {
                boolean enabled;
                try {
                    enabled = manager.isProviderEnabled(provider);
                } catch (IllegalArgumentException e) {
                    enabled = false;
                }
                if (!enabled) continue;
                manager.requestLocationUpdates(provider, minTime, 0f, listener, looper);
                if (!listeners.contains(listener)) listeners.add(listener);
            }
        }
        LISTENERS.put(callback, listeners);
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        List<LocationListener> listeners = LISTENERS.remove(callback);
        LocationManager manager = manager();
        if (listeners != null && manager != null) {
            for (LocationListener listener : listeners) manager.removeUpdates(listener);
        }
        return Tasks.forResult(null);
    }
}
