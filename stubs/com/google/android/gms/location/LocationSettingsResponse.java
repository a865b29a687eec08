/*
 * Stand-in for the Google Play services LocationSettingsResponse (no served play-services-location
 * is usable here): the result type of a successful settings check; the app reads nothing from it.
 */
package com.google.android.gms.location;

public final class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
