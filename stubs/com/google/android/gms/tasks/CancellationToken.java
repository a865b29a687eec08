/*
 * Stand-in for the Google Play services CancellationToken (play-services-tasks is not on the class
 * path): the abstract token passed to getCurrentLocation.
 */
package com.google.android.gms.tasks;

public abstract class CancellationToken {
    public abstract boolean isCancellationRequested();

    public abstract CancellationToken onCanceledRequested(OnTokenCanceledListener listener);
}
