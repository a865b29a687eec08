/*
 * Stand-in for Firebase App Check's FirebaseAppCheck (no Firebase library is usable here):
 * installAppCheckProviderFactory only keeps the factory; no attestation takes place.
 */
package com.google.firebase.appcheck;

public final class FirebaseAppCheck {
    private static final FirebaseAppCheck INSTANCE = new FirebaseAppCheck();

    private volatile AppCheckProviderFactory factory;

    private FirebaseAppCheck() {
    }

    public static FirebaseAppCheck getInstance() {
        return INSTANCE;
    }

    public void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
        this.factory = factory;
    }
}
