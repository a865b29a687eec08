/*
 * Stand-in for the Google Play services Tasks factory (play-services-tasks is not on the class
 * path): makes the completed Tasks that the location stand-ins return.
 */
package com.google.android.gms.tasks;

public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(result, null);
    }

    public static <TResult> Task<TResult> forException(Exception e) {
        if (e == null) throw new NullPointerException("exception");
        return new Task<>(null, e);
    }
}
