/*
 * Stand-in for the Google Play services OnSuccessListener (play-services-tasks is not on the class
 * path): called with the result of a successful Task.
 */
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
