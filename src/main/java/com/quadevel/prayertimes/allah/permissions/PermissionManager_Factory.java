/*
 * Dagger factory that builds a PermissionManager for the activity supplied by the injected
 * provider. get asks the provider on every call and passes the result to newInstance, so each call
 * yields a new PermissionManager.
 */
package com.quadevel.prayertimes.allah.permissions;

import androidx.activity.ComponentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionManager_Factory implements Factory<PermissionManager> {
    private final Provider<ComponentActivity> activityProvider;

    public PermissionManager_Factory(Provider<ComponentActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public PermissionManager get() {
        return newInstance(activityProvider.get());
    }

    public static PermissionManager_Factory create(Provider<ComponentActivity> activityProvider) {
        return new PermissionManager_Factory(activityProvider);
    }

    public static PermissionManager newInstance(ComponentActivity activity) {
        return new PermissionManager(activity);
    }
}
