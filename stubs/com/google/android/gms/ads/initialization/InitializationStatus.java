/*
 * Stand-in for the Google Mobile Ads InitializationStatus (no served play-services-ads fits the
 * app's calls): the argument of the initialization callback; the app reads nothing from it.
 */
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
