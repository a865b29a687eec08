/*
 * Stand-in for Firebase App Check's AppCheckProviderFactory (no Firebase library is usable here):
 * the type of the factory that FirebaseAppCheck installs.
 */
package com.google.firebase.appcheck;

public interface AppCheckProviderFactory {
}
