/*
 * Robolectric tests that store a place through Utils, open ActivityHome, pick the compass from the
 * drawer list and read FragmentQibla's views. The bearing and distance texts are checked for two
 * cities, then after a fake orientation event sent through the shadow SensorManager. The last test
 * checks that stored theme and skin numbers choose the page, dial and needle backgrounds, with the
 * needle centred on the dial.
 */
package com.quadevel.prayertimes.allah.fragement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quadevel.prayertimes.allah.ActivityHome;
import com.quadevel.prayertimes.allah.R;
import com.quadevel.prayertimes.allah.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The qibla compass in Home: bearing and distance from the stored place, the sensor, the skins. */
@RunWith(RobolectricTestRunner.class)
public class FragmentQiblaTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own orientation sensor and
     * Home activity.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
    /**
     * The same Sensor object later builds the fake event, so the event comes from the sensor the
     * compass registered with.
     */
    private final Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);

    /** Stores the place as the location screens do, then opens the compass from Home's drawer. */
    private View open(String city, String lat, String lng) {
        Utils utils = Utils.getInstance(app);
        utils.saveString("user_city", city);
        utils.saveString("user_country", "Somewhere");
        utils.saveString("user_lat", lat);
        utils.saveString("user_lng", lng);
        // Both sensors are added before the activity is built, so they exist when the compass asks
        // the SensorManager for them.
        shadowOf(sensors).addSensor(orientation);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        // Drawer position 3 opens the compass, as the instanceof check below confirms.
        ActivityHome.category_list.performItemClick(null, 3, 3);
        // Runs the fragment transaction the click posted, so the compass is in content_frame
        // before it is looked up.
        ShadowLooper.idleMainLooper();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof FragmentQibla);
        return home.findViewById(R.id.layoutcompass);
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static float km(View page) {
        Matcher m = Pattern.compile("Distance: ([0-9.]+) KM").matcher(text(page, R.id.Qibla_Distance));
        // The failure message is the whole distance text, so a format change shows what was
        // actually displayed.
        assertTrue(text(page, R.id.Qibla_Distance), m.find());
        return Float.parseFloat(m.group(1));
    }

    @Test
    public void bearingAndDistanceToTheKaabaFromTwoPlaces() {
        View london = open("London", "51.5074", "-0.1278");
        assertEquals("London, Somewhere", text(london, R.id.CityCountryName));
        assertEquals("118°", text(london, R.id.Direction_Qibla)); // 118.99, truncated
        // A 1 km tolerance absorbs float rounding in the distance calculation.
        assertEquals(4793.77f, km(london), 1f);

        View newYork = open("New York", "40.7128", "-74.0060");
        assertEquals("58°", text(newYork, R.id.Direction_Qibla)); // 58.48, truncated
        assertEquals(10306.3f, km(newYork), 1f);
    }

    @Test
    public void anOrientationReadingTurnsTheNeedle() {
        View page = open("London", "51.5074", "-0.1278");
        // The first value of an orientation event is the azimuth, here a heading of 30 degrees.
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(orientation).setValues(new float[]{30f, 0f, 0f}).build());

        // The needle turns to the truncated bearing minus the heading, 118 - 30 = 88, and the
        // direction text shows the same 88.
        assertEquals(118f - 30f, ((ImageView) page.findViewById(R.id.main_image_arrow)).getRotation(), 0f);
        assertEquals("88°", text(page, R.id.Direction_Qibla));
    }

    @Test
    public void theStoredThemeAndSkinShowOnTheCompass() {
        // Stored before opening, so the compass reads them when its views are made.
        Utils.getInstance(app).saveLong("user_theme", 7);
        Utils.getInstance(app).saveLong("user_compass", 2);
        View page = open("London", "51.5074", "-0.1278");
        assertEquals(R.drawable.theme7, shadowOf(page.getBackground()).getCreatedFromResId());
        ImageView dial = page.findViewById(R.id.main_image_compass);
        ImageView needle = page.findViewById(R.id.main_image_arrow);
        assertEquals(R.drawable.compass2, shadowOf(dial.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.needle2, shadowOf(needle.getBackground()).getCreatedFromResId());
        // The needle over the dial, with nothing painted on the skins.
        assertNull(dial.getDrawable());
        assertNull(needle.getDrawable());
        // Equal centres on both axes, with zero tolerance, put the needle exactly over the middle
        // of the dial.
        assertEquals(dial.getX() + dial.getWidth() / 2f, needle.getX() + needle.getWidth() / 2f, 0f);
        assertEquals(dial.getY() + dial.getHeight() / 2f, needle.getY() + needle.getHeight() / 2f, 0f);
    }
}
