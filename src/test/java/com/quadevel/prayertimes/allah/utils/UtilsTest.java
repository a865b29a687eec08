/*
 * Robolectric tests of Utils' preference and time-text helpers. The first two tests read and write
 * both through Utils and through the default SharedPreferences, showing that both see the same
 * keys. The rest check addDayLight, addDay_Light, changeTimeFormat and getTimeZone on sample times
 * around noon and midnight.
 */
package com.quadevel.prayertimes.allah.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The key store is the default SharedPreferences, and the time text works in 12- and 24-hour style. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class UtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Utils utils = Utils.getInstance(context);

    @Test
    public void absentKeysGiveTheDefaultsTheCallersParse() {
        // An absent key gives "" from loadString, but "0" from loadStringPrayerTime, and that
        // holds for an empty stored value too, so callers can always parse it as a number.
        assertEquals("", utils.loadString("user_lat"));
        assertEquals("0", utils.loadStringPrayerTime("Fajrdaylight"));
        utils.saveString("Fajrdaylight", "");
        assertEquals("0", utils.loadStringPrayerTime("Fajrdaylight"));
    }

    @Test
    public void valuesGoToTheDefaultSharedPreferences() {
        utils.saveString(Utils.TIME_ZONE, "Asia/Kolkata");
        utils.saveString("Asrdaylight", "-5");
        // Utils.TIME_ZONE is stored under the key "timezone".
        assertEquals("Asia/Kolkata", PreferenceManager.getDefaultSharedPreferences(context).getString("timezone", null));
        assertEquals("-5", PreferenceManager.getDefaultSharedPreferences(context).getString("Asrdaylight", null));

        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("Ishaalarmtime", "10").commit();
        assertEquals("10", utils.loadStringPrayerTime("Ishaalarmtime"));
    }

    @Test
    public void addDayLightKeeps12HourTextAndCrossesNoonAndMidnight() throws Exception {
        // 11:50 plus 20 minutes crosses noon to 12:10. The case of the suffix follows the input:
        // "PM" in gives "AM" out.
        assertEquals("12:10 pm", utils.addDayLight("11:50 am", 20));
        assertEquals("12:10 AM", utils.addDayLight("11:50 PM", 20));
        // 00:05 minus 20 minutes wraps back to 23:45 of the previous day.
        assertEquals("11:45 pm", utils.addDayLight("12:05 am", -20));
        assertEquals("05:12 am", utils.addDayLight("05:12 am", 0));
    }

    @Test
    public void addDayLightKeeps24HourTextAndCrossesMidnight() throws Exception {
        assertEquals("00:10", utils.addDayLight("23:50", 20));
        assertEquals("23:45", utils.addDayLight("00:05", -20));
        // The underscored variant is checked as well: 17:12 plus 60 minutes is 18:12.
        assertEquals("18:12", utils.addDay_Light("17:12", 60));
    }

    @Test
    public void changeTimeFormatGives24HourText() throws Exception {
        assertEquals("17:30", utils.changeTimeFormat("05:30 PM"));
        assertEquals("00:05", utils.changeTimeFormat("12:05 am"));
        assertEquals("12:05", utils.changeTimeFormat("12:05 pm"));
        // Text that is already in 24-hour form passes through unchanged.
        assertEquals("17:30", utils.changeTimeFormat("17:30"));
    }

    @Test
    public void getTimeZoneGivesHalfHourOffsets() {
        // Offsets are fractional hours: +5:30 becomes 5.5.
        assertEquals(5.5, utils.getTimeZone("Asia/Kolkata"), 1e-9);
        assertEquals(5.0, utils.getTimeZone("Asia/Karachi"), 1e-9);
    }
}
