/*
 * Stand-in for the Google Play services OnFailureListener (play-services-tasks is not on the class
 * path): called with the exception of a failed Task.
 */
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
