/*
 * Stand-in for Firebase Performance's FirebasePerfUrlConnection (no Firebase library is usable
 * here): instrument returns the connection it is given, unchanged and unmeasured.
 */
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
