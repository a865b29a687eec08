/*
 * Stand-in for the Google Play services OnTokenCanceledListener (play-services-tasks is not on the
 * class path): called when a CancellationToken is cancelled.
 */
package com.google.android.gms.tasks;

public interface OnTokenCanceledListener {
    void onCanceled();
}
