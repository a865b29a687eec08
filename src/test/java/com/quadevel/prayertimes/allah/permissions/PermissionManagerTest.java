/*
 * Robolectric tests of PermissionManager's storage check. A Recorder listener logs each callback
 * as a string, so the assertions can compare the exact sequence. When the permissions are already
 * held, the listener hears a grant at once. Otherwise a fragment tagged "PermissionManager" is
 * added to the activity, and its onRequestPermissionsResult is called by hand in place of the
 * user's answer. The second test reuses that fragment for a further request and shows that a
 * single denied entry gives a reject, while all entries granted gives a grant.
 */
package com.quadevel.prayertimes.allah.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionManagerTest {

    /**
     * Each entry records the option and request code, so the test can tell which request a
     * callback answers.
     */
    private static class Recorder implements PermissionManager.OnPermissionManagerListener {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onPermissionGranted(int option, int requestCode) {
            calls.add("granted " + option + " " + requestCode);
        }

        @Override
        public void onPermissionReject(int option, int requestCode) {
            calls.add("reject " + option + " " + requestCode);
        }

        @Override
        public void onPermissionError() {
            calls.add("error");
        }
    }

    @Test
    public void grantedAtOnceWhenStorageIsAlreadyGranted() {
        // Both the Storage and Storage14 sets are granted, so no request is needed whichever set
        // the check uses.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.Storage.INSTANCE.getPermissions());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.Storage14.INSTANCE.getPermissions());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        PermissionManager manager = PermissionManager.from(activity);
        Recorder listener = new Recorder();

        manager.checkPermissionStorage(11, 3, manager, activity, listener);

        assertEquals(List.of("granted 11 3"), listener.calls);
    }

    @Test
    public void missingStorageIsRequestedAndTheAnswerIsReported() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        PermissionManager manager = PermissionManager.from(activity);
        Recorder listener = new Recorder();

        manager.checkPermissionStorage(12, 3, manager, activity, listener);
        // Nothing is reported while the request is pending; the listener is called only when the
        // answer arrives.
        assertTrue(listener.calls.isEmpty());

        @SuppressWarnings("deprecation")
        Fragment requester = activity.getFragmentManager().findFragmentByTag("PermissionManager");
        assertNotNull(requester);
        // Three results for the Storage14 set, with the middle one denied; one denial is enough
        // for a reject.
        requester.onRequestPermissionsResult(3, Permission.Storage14.INSTANCE.getPermissions(),
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals(List.of("reject 12 3"), listener.calls);

        // This time null is passed as the manager argument. The answer still reaches the listener
        // with option 13, and the earlier entry is left unchanged.
        manager.checkPermissionStorage(13, 3, null, activity, listener);
        requester.onRequestPermissionsResult(3, Permission.Storage14.INSTANCE.getPermissions(),
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(List.of("reject 12 3", "granted 13 3"), listener.calls);
    }
}
