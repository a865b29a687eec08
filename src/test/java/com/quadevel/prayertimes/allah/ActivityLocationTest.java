/*
 * Runs ActivityLocation with a simulated GPS fix and a place list set on the PlaceGeocoder shadow,
 * then reads back what Utils saved. deviceAt has to run before start, because the assertions
 * follow directly after setup and a main-looper idle. The type extra selects what follows: "main"
 * goes on to ActivitySettings, and "loc" returns RESULT_OK to the caller. The last two tests cover
 * providers turned off and a refused permission, where nothing is saved or started.
 */
package com.quadevel.prayertimes.allah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.quadevel.prayertimes.allah.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.Locale;
import java.util.TimeZone;

/** First-run location: the fix and its place are saved, then the settings or the caller follow. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlaceGeocoder.class)
public class ActivityLocationTest {

    private final Utils utils = Utils.getInstance(RuntimeEnvironment.getApplication());

    private void deviceAt(double lat, double lng, String city, String country) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Enables GPS, then pushes the fix through the shadow manager.
        shadowOf(manager).simulateLocation(fix);
        Address place = new Address(Locale.ENGLISH);
        place.setLocality(city);
        place.setCountryName(country);
        place.setAdminArea("Sindh");
        // Sets the static place list the shadow geocoder serves; its admin area is what the screen
        // must store under Utils.USER_STATE.
        PlaceGeocoder.places = Collections.singletonList(place);
        // Granting fine location up front lets the screen go straight to the fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private ActivityLocation start(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityLocation.class)
                .putExtra("type", type).putExtra("menu_show", true);
        ActivityLocation screen = Robolectric.buildActivity(ActivityLocation.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    @Test
    public void theFirstRunSavesThePositionAndPlaceThenOpensTheSettings() {
        deviceAt(24.8607, 67.0011, "Karachi", "Pakistan");
        ActivityLocation screen = start("main");

        assertEquals("24.8607", utils.loadString("user_lat"));
        assertEquals("67.0011", utils.loadString("user_lng"));
        assertEquals("Karachi", utils.loadString("user_city"));
        assertEquals("Pakistan", utils.loadString("user_country"));
        assertEquals("Sindh", utils.loadString(Utils.USER_STATE));
        // The stored zone is the device default ID, not one derived from the place.
        assertEquals(TimeZone.getDefault().getID(), utils.loadString(Utils.TIME_ZONE));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivitySettings.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("menu_show", false));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void fromThePrayerListItSavesAndReturns() {
        deviceAt(24.8607, 67.0011, "Karachi", "Pakistan");
        ActivityLocation screen = start("loc");

        assertEquals("Karachi", utils.loadString("user_city"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Returning to the caller starts nothing.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void withNoFixAndLocationTurnedOffItAsksToTurnItOn() {
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // Both providers are off and no fix is simulated, so the screen can only show the turn-on
        // prompt.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityLocation screen = start("main");

        assertEquals(screen.getString(R.string.provider_alert),
                ((TextView) screen.findViewById(R.id.txt_location_status)).getText().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aRefusedPermissionStaysWithItsMessage() {
        ActivityLocation screen = start("main");
        // No permission is granted here; the refusal is fed straight in with result -1, which is
        // PackageManager.PERMISSION_DENIED.
        screen.onRequestPermissionsResult(Utils.RC_LOCATION,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{-1});

        assertEquals(screen.getString(R.string.permission_denied),
                ((TextView) screen.findViewById(R.id.txt_location_status)).getText().toString());
        // An unsaved key loads as an empty string.
        assertEquals("", utils.loadString("user_lat"));
        assertTrue(!screen.isFinishing());
    }
}
