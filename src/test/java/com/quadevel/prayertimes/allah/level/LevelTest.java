/*
 * Robolectric tests of the Level activity. device() installs shadow sensors and an enabled GPS
 * provider, open() starts the activity, and each test then drives it with simulated fixes or
 * accelerometer events before checking the map, the footer text, the bubble view and the beep. The
 * helpers share the sensors and locations system services, and the registered accelerometer
 * instance so feed() can target it. Order matters: a grant before open() lets location start at
 * once, while a test with no grant covers the denial path and grants later through
 * onRequestPermissionsResult.
 */
package com.quadevel.prayertimes.allah.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.quadevel.prayertimes.allah.R;
import com.quadevel.prayertimes.allah.level.view.LevelView;
import com.quadevel.prayertimes.allah.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSoundPool;

/** The live qibla screen: the map after the first fix, the bubble level, and the permission grant. */
@RunWith(RobolectricTestRunner.class)
public class LevelTest {

    /**
     * Both location permissions are granted and answered together; the grant-result array in the
     * denial test has one entry for each item here.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Used for every fix; the footer texts expected below are these values rounded to two
     * decimals.
     */
    private static final double LONDON_LAT = 51.5074, LONDON_LNG = -0.1278;

    private final Application app = RuntimeEnvironment.getApplication();
    private final SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
    private final LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    /**
     * Kept so feed() sends its events from the same sensor instance that device() registered.
     */
    private Sensor accelerometer;

    /**
     * Runs before each test and so before open(), so the activity finds both sensors and an
     * enabled GPS provider when it starts.
     */
    @Before
    public void device() {
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        // The fixes below come from the GPS provider, so that provider must be enabled for them to
        // be delivered.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private Level open() {
        // setup() takes the activity through create, start, resume and visible, as a user opening
        // the screen would.
        Level level = Robolectric.buildActivity(Level.class).setup().get();
        ShadowLooper.idleMainLooper(); // the map comes ready, and location starts
        return level;
    }

    private void fix(double lat, double lng) {
        Location gps = new Location(LocationManager.GPS_PROVIDER);
        gps.setLatitude(lat);
        gps.setLongitude(lng);
        gps.setAccuracy(10f);
        gps.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(gps);
        // Idling runs the posted callbacks, so the activity has handled the fix before the test
        // asserts.
        ShadowLooper.idleMainLooper();
    }

    /**
     * getMapAsync hands the map to a callback, and the one-slot array is a holder that the lambda
     * can write. Idling the main looper runs that callback before the return; if it never ran, the
     * result is null.
     */
    private static GoogleMap mapOf(Level level) {
        SupportMapFragment fragment = (SupportMapFragment) level.getSupportFragmentManager().findFragmentById(R.id.map);
        GoogleMap[] map = new GoogleMap[1];
        fragment.getMapAsync(m -> map[0] = m);
        ShadowLooper.idleMainLooper();
        return map[0];
    }

    private static String text(Level level, int id) {
        return ((TextView) level.findViewById(id)).getText().toString();
    }

    /**
     * The 1e-6 degree tolerance absorbs floating-point error in the stored coordinates.
     */
    private static void assertAt(double lat, double lng, LatLng p) {
        assertEquals(lat, p.latitude, 1e-6);
        assertEquals(lng, p.longitude, 1e-6);
    }

    @Test
    public void theFirstFixCentresTheMapPlacesMarkersAndLineAndFillsTheFooter() {
        shadowOf(app).grantPermissions(LOCATION);
        Level level = open();
        fix(LONDON_LAT, LONDON_LNG);

        GoogleMap map = mapOf(level);
        CameraPosition camera = map.getCameraPosition();
        assertAt(LONDON_LAT, LONDON_LNG, camera.target);
        assertEquals(18f, camera.zoom, 0f);

        assertAt(LONDON_LAT, LONDON_LNG, level.marker_mylocation.getPosition());
        assertNotNull(level.marker_north);
        assertNotNull(level.marker_south);
        assertEquals("Mecca", level.marker_mecca.getTitle());
        // Exactly four markers: the user's, north, south and Mecca. Any extra marker, such as one
        // added twice on a repeated fix, fails this check.
        assertEquals(4, map.getMarkers().size());

        assertEquals(1, map.getPolylines().size());
        assertEquals(level.polyline, map.getPolylines().get(0));
        assertTrue(level.polyline.isGeodesic());
        assertEquals(Color.BLUE, level.polyline.getColor());
        assertAt(LONDON_LAT, LONDON_LNG, level.polyline.getPoints().get(0));
        assertAt(21.42251, 39.826168, level.polyline.getPoints().get(1));

        // Worked rounding: 51.5074 shows as 51.51 and -0.1278 as -0.13.
        assertEquals("Qibla: 118.99°", text(level, R.id.tv_qibla_degree));
        assertEquals("Lat: 51.51, Lng: -0.13", text(level, R.id.tv_latlng));
        assertEquals("Distance to Kaaba: 4793.77 km", text(level, R.id.tv_kabah_distance));
    }

    @Test
    public void accelerometerReadingsMoveTheBubbleAndALevelDeviceBeeps() {
        // Written before open() so the sound setting is already stored when the activity starts.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("preference_sound", true).commit();
        shadowOf(app).grantPermissions(LOCATION);
        Level level = open();
        LevelView view = level.findViewById(R.id.level);

        // Tilted: right edge raised by about 12 degrees, top edge raised by about 6.
        feed(2.0f, 1.0f, 9.5f);
        assertFalse(view.isLevel());
        // Loose bounds check the direction and rough size of the offset rather than exact
        // positions; a positive y reading gives a negative bubble Y.
        assertTrue(view.getBubbleX() > 0.5f);
        assertTrue(view.getBubbleY() < -0.2f);
        // No beep while tilted, so the beep checked later can only come from the level reading.
        assertFalse(shadowOf(soundPoolOf(level)).wasResourcePlayed(R.raw.bip));

        // Flat on the table: the bubble is centred, the level check passes and the beep plays.
        feed(0f, 0f, 9.81f);
        assertTrue(view.isLevel());
        assertEquals(0f, view.getBubbleX(), 1e-6f);
        assertEquals(0f, view.getBubbleY(), 1e-6f);
        assertTrue(shadowOf(soundPoolOf(level)).wasResourcePlayed(R.raw.bip));
    }

    @Test
    public void aGrantAfterTheDenialStartsLocation() {
        // Without a grant, opening the screen requests permission, shows the denial text and
        // registers no location listener.
        Level level = open();
        assertEquals("Location permission denied", text(level, R.id.tv_kabah_distance));
        // The request code is checked so the later callback with RC_LOCATION is known to answer
        // this request.
        assertEquals(Utils.RC_LOCATION, shadowOf(level).getLastRequestedPermission().requestCode);
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());

        // The shadow grant comes first, so any permission check the activity makes inside the
        // callback also passes.
        shadowOf(app).grantPermissions(LOCATION);
        level.onRequestPermissionsResult(Utils.RC_LOCATION, LOCATION,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertFalse(shadowOf(locations).getLocationUpdateListeners().isEmpty());
        // The compass button before the first fix does nothing yet.
        level.findViewById(R.id.btn_compass).performClick();

        // This fix reaches the listener that the grant callback registered, which fills the footer
        // just as the first test does.
        fix(LONDON_LAT, LONDON_LNG);
        assertEquals("Distance to Kaaba: 4793.77 km", text(level, R.id.tv_kabah_distance));
    }

    /**
     * Values are x, y and z in m/s²; z = 9.81 with x = y = 0 is a device lying flat.
     */
    private void feed(float x, float y, float z) {
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[]{x, y, z}).build());
    }

    /**
     * soundPool is private, so it is read by reflection; if the field is renamed, the test fails
     * with an AssertionError rather than a compile error.
     */
    private static android.media.SoundPool soundPoolOf(Level level) {
        try {
            java.lang.reflect.Field f = Level.class.getDeclaredField("soundPool");
            f.setAccessible(true);
            return (android.media.SoundPool) f.get(level);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
