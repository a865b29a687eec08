/*
 * Stand-in for the Google Play services ResolvableApiException (play-services-base is not on the
 * class path): the failure of SettingsClient.checkLocationSettings when no location provider is
 * enabled, i.e. a problem the user could resolve by turning location on.
 */
package com.google.android.gms.common.api;

public class ResolvableApiException extends Exception {
    public ResolvableApiException(String message) {
        super(message);
    }
}
