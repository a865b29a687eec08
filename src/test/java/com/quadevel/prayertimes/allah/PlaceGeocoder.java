/*
 * Robolectric shadow of Geocoder: getFromLocation answers with the static places list, whatever
 * the coordinates or maxResults, and records the calling thread in askedOn so a test can check
 * where the lookup ran.
 */
package com.quadevel.prayertimes.allah;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.List;

/** The device's geocoder in tests: it names any position with the places set here. */
@Implements(Geocoder.class)
public class PlaceGeocoder {
    public static List<Address> places = new ArrayList<>();
    public static Thread askedOn;

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        askedOn = Thread.currentThread();
        return places;
    }

    @Resetter
    public static void reset() {
        // A fresh list and a cleared thread at the @Resetter hook, so places set by one test do
        // not carry into the next.
        places = new ArrayList<>();
        askedOn = null;
    }
}
