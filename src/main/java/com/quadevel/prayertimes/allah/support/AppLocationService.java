package com.quadevel.prayertimes.allah.support;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

/**
 * One-shot location for the settings screen: the last known fix from the GPS provider, else
 * from the network provider. No updates are requested, so stopUsingGPS has nothing to release.
 */
public class AppLocationService {

    private final Context context;
    private final LocationManager locationManager;

    public AppLocationService(Context context) {
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The last known location (GPS, then network); null without a fix or without permission. */
    public Location getLocation() {
        if (locationManager == null) return null;
        boolean fine = granted(Manifest.permission.ACCESS_FINE_LOCATION);
        boolean coarse = granted(Manifest.permission.ACCESS_COARSE_LOCATION);
        if (!fine && !coarse) return null;
        Location location = lastKnown(LocationManager.GPS_PROVIDER);
        return location != null ? location : lastKnown(LocationManager.NETWORK_PROVIDER);
    }

    /** Kept for the callers; this service never registers for updates. */
    public void stopUsingGPS() {
    }

    private Location lastKnown(String provider) {
        try {
            return locationManager.getLastKnownLocation(provider);
        } catch (SecurityException | IllegalArgumentException e) {
            return null; // not allowed for this provider, or no such provider
        }
    }

    private boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
