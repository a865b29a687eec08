package com.quadevel.prayertimes.allah.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.ResolvableApiException;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** AppFusedLocation, over the fused-location stand-in, reports the device's last known fix. */
@RunWith(RobolectricTestRunner.class)
public class AppFusedLocationTest {

    @Test
    public void lastLocationDetectionHandsTheLastGpsFixToTheListener() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(21.4225);
        fix.setLongitude(39.8262);
        fix.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        List<Location> found = new ArrayList<>();
        List<String> other = new ArrayList<>();
        AppFusedLocation.Companion.startLastLocationDetection(app, null, new AppLocationIListener() {
            @Override
            public void onGetLocation(Location location) {
                found.add(location);
            }

            @Override
            public void onGetLocationDismissed(ResolvableApiException error) {
                other.add("dismissed " + error);
            }

            @Override
            public void onGetLocationError(String error) {
                other.add("error " + error);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(), other);
        assertEquals(1, found.size());
        assertEquals(LocationManager.GPS_PROVIDER, found.get(0).getProvider());
        assertEquals(21.4225, found.get(0).getLatitude(), 1e-9);
        assertEquals(39.8262, found.get(0).getLongitude(), 1e-9);
    }
}
