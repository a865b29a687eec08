/*
 * Stand-in for the yayandroid LocationManager 1.x LocationBaseActivity (the library is not served
 * here), an AppCompatActivity that gets fixes from android.location.LocationManager:
 * - getLocation(): without ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION it calls
 *   onLocationFailed(1) (permission denied) and stays pending; the subclass asks for the
 *   permission, and a grant reaching onRequestPermissionsResult (any request code) starts location.
 *   With permission it registers for updates on the enabled GPS and network providers (on the main
 *   looper) and arms a timeout of the longer of their wait periods.
 * - each fix less accurate than the configured minimum accuracy is dropped; the others go to
 *   onLocationChanged. Without keepTracking the updates stop after the first fix.
 * - no fix before the timeout: onLocationFailed(5); no provider enabled: onLocationFailed(7).
 * - updates stop in onDestroy.
 * Google Play services (askForGooglePlayServices) is not used; fail codes are the 1.x ones.
 */
package com.yayandroid.locationmanager;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public abstract class LocationBaseActivity extends AppCompatActivity {

    private static final int FAIL_PERMISSION_DENIED = 1;
    private static final int FAIL_TIMEOUT = 5;
    private static final int FAIL_PROVIDER_OFF = 7;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationConfiguration configuration;
    private boolean waitingForPermission;
    private boolean listening;
    private boolean gotFix;

    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(@NonNull Location location) {
            deliver(location);
        }

        @Override
        public void onProviderEnabled(@NonNull String provider) {
        }

        @Override
        public void onProviderDisabled(@NonNull String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            if (!gotFix) {
                stopUpdates();
                onLocationFailed(FAIL_TIMEOUT);
            }
        }
    };

    public abstract LocationConfiguration getLocationConfiguration();

    public abstract void onLocationChanged(Location location);

    public abstract void onLocationFailed(int failType);

    public void getLocation() {
        configuration = getLocationConfiguration();
        if (!hasPermission()) {
            waitingForPermission = true;
            onLocationFailed(FAIL_PERMISSION_DENIED);
            return;
        }
        startUpdates();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (waitingForPermission && hasPermission()) {
            waitingForPermission = false;
            startUpdates();
        }
    }

    @Override
    protected void onDestroy() {
        stopUpdates();
        super.onDestroy();
    }

    private boolean hasPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @SuppressWarnings("MissingPermission")
    private void startUpdates() {
        android.location.LocationManager manager = locationManager();
        long wait = 0;
        stopUpdates();
        gotFix = false;
        if (manager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
            manager.requestLocationUpdates(android.location.LocationManager.GPS_PROVIDER, 0, 0, listener, Looper.getMainLooper());
            wait = Math.max(wait, configuration.gpsWaitPeriod);
            listening = true;
        }
        if (manager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER)) {
            manager.requestLocationUpdates(android.location.LocationManager.NETWORK_PROVIDER, 0, 0, listener, Looper.getMainLooper());
            wait = Math.max(wait, configuration.networkWaitPeriod);
            listening = true;
        }
        if (!listening) {
            onLocationFailed(FAIL_PROVIDER_OFF);
            return;
        }
        handler.postDelayed(timeout, wait);
    }

    private void stopUpdates() {
        handler.removeCallbacks(timeout);
        if (listening) {
            locationManager().removeUpdates(listener);
            listening = false;
        }
    }

    private void deliver(Location location) {
        if (location.hasAccuracy() && location.getAccuracy() > configuration.minAccuracy) {
            return;
        }
        gotFix = true;
        handler.removeCallbacks(timeout);
        if (!configuration.keepTracking) {
            stopUpdates();
        }
        onLocationChanged(location);
    }

    private android.location.LocationManager locationManager() {
        return (android.location.LocationManager) getSystemService(LOCATION_SERVICE);
    }
}
