package com.quadevel.prayertimes.allah.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import org.junit.Test;

/**
 * Reference times: derived independently of this class, with the NOAA solar calculator
 * formulae (Meeus: apparent longitude, nutation-corrected obliquity, full equation-of-time
 * series), solving each event at the sun's position at that event's own time; Fajr/Isha angles,
 * Asr shadow factor and Isha minutes as each method defines them. Sunrise/Sunset values agree
 * with the published almanac times for those places and dates (e.g. London 20 Mar 2024
 * 06:02/18:14 GMT, New York 15 Jan 2024 07:18/16:53 EST). Tolerance: 2 minutes.
 */
public class PrayTimeTest {

    private static final SimpleDateFormat HH_MM_A = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);

    private static ArrayList<String> times(int method, int juristic, int highLats, int format,
                                           int y, int m, int d, double lat, double lng, double tz) {
        PrayTime p = new PrayTime();
        p.setTimeFormat(format);
        p.setCalcMethod(method);
        p.setAsrJuristic(juristic);
        p.setAdjustHighLats(highLats);
        p.tune(new int[]{0, 0, 0, 0, 0, 0, 0});
        return p.getPrayerTimes(new GregorianCalendar(y, m - 1, d), lat, lng, tz);
    }

    /** Minutes of day of an "hh:mm am" text, checking it parses as the callers parse it. */
    private static int minutes12(String text) throws Exception {
        assertTrue(text, text.matches("(0[1-9]|1[0-2]):[0-5]\\d (am|pm)"));
        Calendar c = Calendar.getInstance();
        c.setTime(HH_MM_A.parse(text));
        return c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
    }

    private static int minutes24(String text) {
        String[] hm = text.split(":");
        return Integer.parseInt(hm[0]) * 60 + Integer.parseInt(hm[1]);
    }

    /** expected "HH:mm" for Fajr, Sunrise, Dhuhr, Asr, Sunset, Maghrib, Isha. */
    private static void assertNear(List<String> expected, List<String> actual) throws Exception {
        assertEquals(7, actual.size());
        for (int i = 0; i < 7; i++) {
            int diff = Math.abs(minutes24(expected.get(i)) - minutes12(actual.get(i)));
            assertTrue(i + ": expected " + expected.get(i) + " got " + actual, diff <= 2);
        }
    }

    @Test
    public void referenceTimesForKnownPlaces() throws Exception {
        // Makkah, Umm al-Qura (Fajr 18.5 deg, Isha Maghrib + 90 min), Shafii Asr, 1 Jan 2024, UTC+3.
        assertNear(Arrays.asList("05:37", "06:58", "12:24", "15:29", "17:50", "17:50", "19:20"),
                times(PrayTime.Makkah, PrayTime.Shafii, PrayTime.MidNight, PrayTime.Time12,
                        2024, 1, 1, 21.4225, 39.8262, 3));
        // Karachi, Karachi method (18/18 deg), Hanafi Asr, 21 Jun 2024, UTC+5.
        assertNear(Arrays.asList("04:14", "05:43", "12:34", "17:17", "19:24", "19:24", "20:54"),
                times(PrayTime.Karachi, PrayTime.Hanafi, PrayTime.MidNight, PrayTime.Time12,
                        2024, 6, 21, 24.8607, 67.0011, 5));
        // London, MWL (18/17 deg), Shafii, 20 Mar 2024, GMT.
        assertNear(Arrays.asList("04:09", "06:02", "12:08", "15:26", "18:14", "18:14", "20:01"),
                times(PrayTime.MWL, PrayTime.Shafii, PrayTime.MidNight, PrayTime.Time12,
                        2024, 3, 20, 51.5074, -0.1278, 0));
        // New York, ISNA (15/15 deg), Shafii, 15 Jan 2024, UTC-5.
        assertNear(Arrays.asList("05:58", "07:18", "12:05", "14:34", "16:53", "16:53", "18:13"),
                times(PrayTime.ISNA, PrayTime.Shafii, PrayTime.MidNight, PrayTime.Time12,
                        2024, 1, 15, 40.7128, -74.0060, -5));
    }

    @Test
    public void namesFormatsAndTune() throws Exception {
        PrayTime p = new PrayTime();
        assertEquals(Arrays.asList("Fajr", "Sunrise", "Dhuhr", "Asr", "Sunset", "Maghrib", "Isha"), p.getTimeNames());
        // Time12 is zero-padded with lower-case suffix; Time24 is "HH:mm"; 1 = Time12 as the settings assume.
        assertEquals(1, PrayTime.Time12);
        assertEquals(0, PrayTime.Time24);
        ArrayList<String> t12 = times(PrayTime.Karachi, PrayTime.Hanafi, PrayTime.MidNight, PrayTime.Time12,
                2024, 6, 21, 24.8607, 67.0011, 5);
        ArrayList<String> t24 = times(PrayTime.Karachi, PrayTime.Hanafi, PrayTime.MidNight, PrayTime.Time24,
                2024, 6, 21, 24.8607, 67.0011, 5);
        assertTrue(t12.get(0), t12.get(0).matches("0\\d:\\d\\d am"));
        assertTrue(t12.get(6), t12.get(6).matches("0\\d:\\d\\d pm"));
        for (int i = 0; i < 7; i++) {
            assertTrue(t24.get(i), t24.get(i).matches("[0-2]\\d:[0-5]\\d"));
            assertEquals(minutes24(t24.get(i)), minutes12(t12.get(i)));
        }
        PrayTime tuned = new PrayTime();
        tuned.setTimeFormat(PrayTime.Time24);
        tuned.setCalcMethod(PrayTime.Karachi);
        tuned.setAsrJuristic(PrayTime.Hanafi);
        tuned.tune(new int[]{1, 2, 3, 4, 5, 6, -7});
        ArrayList<String> t = tuned.getPrayerTimes(new GregorianCalendar(2024, 5, 21), 24.8607, 67.0011, 5);
        int[] off = {1, 2, 3, 4, 5, 6, -7};
        for (int i = 0; i < 7; i++) {
            assertEquals(minutes24(t24.get(i)) + off[i], minutes24(t.get(i)));
        }
    }

    @Test
    public void hanafiAsrIsLaterThanShafii() throws Exception {
        for (double lat : new double[]{21.4, 33.7, 51.5}) {
            int shafii = minutes12(times(PrayTime.MWL, PrayTime.Shafii, PrayTime.MidNight, PrayTime.Time12,
                    2024, 11, 5, lat, 10, 1).get(3));
            int hanafi = minutes12(times(PrayTime.MWL, PrayTime.Hanafi, PrayTime.MidNight, PrayTime.Time12,
                    2024, 11, 5, lat, 10, 1).get(3));
            assertTrue(lat + ": " + shafii + " < " + hanafi, hanafi - shafii >= 30);
        }
    }

    @Test
    public void highLatitudeSummerGivesValidOrderedTimes() throws Exception {
        // 60 N 25 E, 21 Jun 2024, UTC+2: the sun stays above -7 deg, so MWL's 18/17 deg are never reached.
        // Night (Sunset 21:48 -> Sunrise 02:56, reference above) is 5 h 08 min.
        int night = (24 * 60 + 2 * 60 + 56) - (21 * 60 + 48);
        int[] rules = {PrayTime.None, PrayTime.MidNight, PrayTime.OneSeventh, PrayTime.AngleBased};
        // share of the night for Isha (17 deg) and Fajr (18 deg): AngleBased uses angle / 60
        double[] ishaShare = {0.5, 0.5, 1.0 / 7, 17.0 / 60};
        double[] fajrShare = {0.5, 0.5, 1.0 / 7, 18.0 / 60};
        for (int r = 0; r < rules.length; r++) {
            ArrayList<String> t = times(PrayTime.MWL, PrayTime.Shafii, rules[r], PrayTime.Time12,
                    2024, 6, 21, 60, 25, 2);
            int sunset = minutes12(t.get(4));
            assertTrue(Math.abs(minutes12(t.get(1)) - (2 * 60 + 56)) <= 2);
            assertTrue(Math.abs(sunset - (21 * 60 + 48)) <= 2);
            // Fajr < Sunrise < Dhuhr < Asr < Sunset <= Maghrib, and Isha after Maghrib within the night
            // (counted round the clock, as Isha may fall after midnight).
            for (int i = 0; i < 4; i++) {
                assertTrue(rules[r] + ": " + t, minutes12(t.get(i)) < minutes12(t.get(i + 1)));
            }
            assertTrue(minutes12(t.get(5)) >= sunset);
            int ishaAfterSunset = ((minutes12(t.get(6)) - sunset) % 1440 + 1440) % 1440;
            int fajrBeforeSunrise = minutes12(t.get(1)) - minutes12(t.get(0));
            assertTrue(rules[r] + ": " + t, ishaAfterSunset > 0 && ishaAfterSunset <= night / 2 + 2);
            if (rules[r] != PrayTime.None) {
                assertEquals(rules[r] + ": " + t, ishaShare[r] * night, ishaAfterSunset, 2);
                assertEquals(rules[r] + ": " + t, fajrShare[r] * night, fajrBeforeSunrise, 2);
            }
        }
    }
}
