/*
 * Stand-in for the Google Play services OnCompleteListener (play-services-tasks is not on the class
 * path): called with a Task once it is complete, successful or not.
 */
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
