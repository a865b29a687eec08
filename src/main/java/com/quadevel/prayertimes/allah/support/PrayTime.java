package com.quadevel.prayertimes.allah.support;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

/**
 * The app's prayer-time calculator: the standard sun-angle method.
 *
 * <p>For a date and a place it works out the sun's declination and the equation of time from
 * the Julian day, puts Dhuhr at solar noon, Sunrise and Sunset where the sun's centre is
 * 0.833&deg; below the horizon, Fajr and Isha at the method's twilight angles (or Isha a fixed
 * number of minutes after Maghrib), Asr where an object's shadow is its noon shadow plus 1
 * (Shafii) or 2 (Hanafi) times its length, then applies the high-latitude rule, the tune
 * offsets and the text format.
 *
 * <p><b>Numbering</b> (the settings store these numbers as strings "0".."7", "0".."1", "0".."3"):
 * <ul>
 * <li>Calculation method ({@link #setCalcMethod(int)}):
 *   0 {@link #Jafari} Ithna Ashari (Fajr 16&deg;, Maghrib 4&deg;, Isha 14&deg;),
 *   1 {@link #Karachi} University of Islamic Sciences, Karachi (Fajr 18&deg;, Isha 18&deg;),
 *   2 {@link #ISNA} Islamic Society of North America (Fajr 15&deg;, Isha 15&deg;),
 *   3 {@link #MWL} Muslim World League (Fajr 18&deg;, Isha 17&deg;),
 *   4 {@link #Makkah} Umm al-Qura, Makkah (Fajr 18.5&deg;, Isha 90 min after Maghrib),
 *   5 {@link #Egypt} Egyptian General Authority of Survey (Fajr 19.5&deg;, Isha 17.5&deg;),
 *   6 {@link #Custom} Custom (Fajr 18&deg;, Isha 17&deg;),
 *   7 {@link #Tehran} Institute of Geophysics, University of Tehran (Fajr 17.7&deg;,
 *     Maghrib 4.5&deg;, Isha 14&deg;).
 *   Methods other than Jafari and Tehran put Maghrib at Sunset. An unknown number means Karachi.</li>
 * <li>Asr juristic method ({@link #setAsrJuristic(int)}): 0 {@link #Shafii} (shadow factor 1,
 *   also Maliki and Hanbali), 1 {@link #Hanafi} (shadow factor 2).</li>
 * <li>High-latitude rule ({@link #setAdjustHighLats(int)}): 0 {@link #None}, 1 {@link #MidNight}
 *   (Fajr/Isha no further than half the night from Sunrise/Sunset), 2 {@link #OneSeventh}
 *   (one seventh of the night), 3 {@link #AngleBased} (angle/60 of the night). The night is
 *   Sunset to the next Sunrise. With None, a time whose angle is never reached that day is put at
 *   the sun's lowest point (solar midnight), so that every text stays parseable.</li>
 * <li>Time format ({@link #setTimeFormat(int)}): 0 {@link #Time24} "HH:mm" (e.g. "17:46"),
 *   1 {@link #Time12} "hh:mm am|pm" with a zero-padded hour and lower-case suffix
 *   (e.g. "05:07 am", "12:22 pm"), which {@code SimpleDateFormat("hh:mm a", Locale.ENGLISH)}
 *   parses. Times are rounded to the nearest minute.</li>
 * </ul>
 *
 * <p>{@link #getPrayerTimes} returns 7 texts in the order of {@link #getTimeNames()}:
 * Fajr, Sunrise, Dhuhr, Asr, Sunset, Maghrib, Isha. Only in polar day or night at high
 * latitude, where the sun neither rises nor sets, do Sunrise/Sunset collapse to the nearest
 * meaningful instant (solar noon or midnight).
 */
public class PrayTime {

    // time formats
    public static final int Time24 = 0;
    public static final int Time12 = 1;

    // calculation methods
    public static final int Jafari = 0;
    public static final int Karachi = 1;
    public static final int ISNA = 2;
    public static final int MWL = 3;
    public static final int Makkah = 4;
    public static final int Egypt = 5;
    public static final int Custom = 6;
    public static final int Tehran = 7;

    // Asr juristic methods
    public static final int Shafii = 0;
    public static final int Hanafi = 1;

    // high-latitude rules
    public static final int None = 0;
    public static final int MidNight = 1;
    public static final int OneSeventh = 2;
    public static final int AngleBased = 3;

    private static final int FAJR = 0, SUNRISE = 1, DHUHR = 2, ASR = 3, SUNSET = 4, MAGHRIB = 5, ISHA = 6;

    private static final String[] NAMES = {"Fajr", "Sunrise", "Dhuhr", "Asr", "Sunset", "Maghrib", "Isha"};

    /**
     * Per method: {fajr angle, maghrib is minutes (1) or angle (0), maghrib value,
     * isha is minutes (1) or angle (0), isha value}, indexed by the method number.
     */
    private static final double[][] METHOD_PARAMS = {
            {16.0, 0, 4.0, 0, 14.0},   // 0 Jafari
            {18.0, 1, 0.0, 0, 18.0},   // 1 Karachi
            {15.0, 1, 0.0, 0, 15.0},   // 2 ISNA
            {18.0, 1, 0.0, 0, 17.0},   // 3 MWL
            {18.5, 1, 0.0, 1, 90.0},   // 4 Makkah (Umm al-Qura)
            {19.5, 1, 0.0, 0, 17.5},   // 5 Egypt
            {18.0, 1, 0.0, 0, 17.0},   // 6 Custom
            {17.7, 0, 4.5, 0, 14.0},   // 7 Tehran
    };

    private static final double SUN_HORIZON = 0.833;

    private int timeFormat = Time24;
    private int calcMethod = Karachi;
    private int asrJuristic = Shafii;
    private int adjustHighLats = MidNight;
    private final int[] offsets = new int[7];

    public PrayTime() {
    }

    public void setTimeFormat(int format) {
        this.timeFormat = format;
    }

    public void setCalcMethod(int method) {
        this.calcMethod = (method >= 0 && method < METHOD_PARAMS.length) ? method : Karachi;
    }

    public void setAsrJuristic(int juristic) {
        this.asrJuristic = juristic == Hanafi ? Hanafi : Shafii;
    }

    public void setAdjustHighLats(int rule) {
        this.adjustHighLats = (rule >= None && rule <= AngleBased) ? rule : MidNight;
    }

    /** Minute offsets added to the 7 times, in the order Fajr, Sunrise, Dhuhr, Asr, Sunset, Maghrib, Isha. */
    public void tune(int[] minuteOffsets) {
        Arrays.fill(offsets, 0);
        if (minuteOffsets == null) {
            return;
        }
        for (int i = 0; i < Math.min(minuteOffsets.length, offsets.length); i++) {
            offsets[i] = minuteOffsets[i];
        }
    }

    /** "Fajr", "Sunrise", "Dhuhr", "Asr", "Sunset", "Maghrib", "Isha". */
    public ArrayList<String> getTimeNames() {
        return new ArrayList<>(Arrays.asList(NAMES));
    }

    /**
     * The 7 times for the date's year, month and day at (lat, lng) in degrees (north and east
     * positive), for a zone {@code timezone} hours ahead of UT (e.g. 5.5), formatted as set by
     * {@link #setTimeFormat(int)}.
     */
    public ArrayList<String> getPrayerTimes(Calendar date, double lat, double lng, double timezone) {
        double[] times = computeTimes(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1,
                date.get(Calendar.DAY_OF_MONTH), lat, lng, timezone);
        ArrayList<String> result = new ArrayList<>(7);
        for (int i = 0; i < times.length; i++) {
            result.add(format(times[i] + offsets[i] / 60.0));
        }
        return result;
    }

    // ------------------------------------------------------------------ calculation

    /** Times in hours of the zone's clock (may fall outside 0..24 before formatting). */
    private double[] computeTimes(int year, int month, int day, double lat, double lng, double timezone) {
        double[] p = METHOD_PARAMS[calcMethod];
        // Julian day at 0h UT, moved to the place's local mean midnight.
        double jd0 = julianDay(year, month, day) - lng / (15.0 * 24.0);

        // First guesses in local solar hours, then two refinements with the sun's position
        // at each time itself.
        double[] t = {5, 6, 12, 13, 18, 18, 18};
        for (int pass = 0; pass < 2; pass++) {
            t = solarTimes(jd0, t, lat, p);
        }

        // Isha / Maghrib given in minutes.
        if (p[1] == 1) {
            t[MAGHRIB] = t[SUNSET] + p[2] / 60.0;
        }
        if (p[3] == 1) {
            t[ISHA] = t[MAGHRIB] + p[4] / 60.0;
        }

        adjustHighLatitudes(t, p, jd0, lat);

        double shift = timezone - lng / 15.0;
        for (int i = 0; i < t.length; i++) {
            t[i] += shift;
        }
        return t;
    }

    /** One pass: each time from the sun's position at its current guess (local solar hours). */
    private double[] solarTimes(double jd0, double[] guess, double lat, double[] p) {
        double[] t = new double[7];
        t[FAJR] = angleTime(jd0, guess[FAJR], p[0], lat, true);
        t[SUNRISE] = angleTime(jd0, guess[SUNRISE], SUN_HORIZON, lat, true);
        t[DHUHR] = noon(jd0, guess[DHUHR]);
        t[ASR] = asrTime(jd0, guess[ASR], lat);
        t[SUNSET] = angleTime(jd0, guess[SUNSET], SUN_HORIZON, lat, false);
        t[MAGHRIB] = p[1] == 0 ? angleTime(jd0, guess[MAGHRIB], p[2], lat, false) : t[SUNSET];
        t[ISHA] = p[3] == 0 ? angleTime(jd0, guess[ISHA], p[4], lat, false) : t[MAGHRIB];
        return t;
    }

    /** Local solar hour at which the sun crosses the meridian. */
    private static double noon(double jd0, double hour) {
        double[] sun = sunPosition(jd0 + hour / 24.0);
        return 12.0 - sun[1];
    }

    /**
     * Local solar hour at which the sun is {@code depression} degrees below the horizon
     * (negative for above), before noon if {@code morning}; NaN if it never gets there.
     */
    private static double angleTime(double jd0, double hour, double depression, double lat, boolean morning) {
        if (Double.isNaN(hour)) {
            hour = morning ? 6 : 18;
        }
        double[] sun = sunPosition(jd0 + hour / 24.0);
        double h = hourAngle(depression, sun[0], lat);
        double mid = 12.0 - sun[1];
        return morning ? mid - h : mid + h;
    }

    private double asrTime(double jd0, double hour, double lat) {
        double factor = asrJuristic == Hanafi ? 2 : 1;
        if (Double.isNaN(hour)) {
            hour = 15;
        }
        double[] sun = sunPosition(jd0 + hour / 24.0);
        double decl = sun[0];
        // Altitude where shadow length = factor + tan(|lat - decl|) times the object.
        double altitude = Math.toDegrees(Math.atan(1.0 / (factor + Math.tan(Math.toRadians(Math.abs(lat - decl))))));
        return 12.0 - sun[1] + hourAngle(-altitude, decl, lat);
    }

    /** Hours between noon and the sun being {@code depression} degrees below the horizon; NaN if never. */
    private static double hourAngle(double depression, double decl, double lat) {
        double c = (-Math.sin(Math.toRadians(depression)) - Math.sin(Math.toRadians(decl)) * Math.sin(Math.toRadians(lat)))
                / (Math.cos(Math.toRadians(decl)) * Math.cos(Math.toRadians(lat)));
        if (c < -1 || c > 1 || Double.isNaN(c)) {
            return Double.NaN;
        }
        return Math.toDegrees(Math.acos(c)) / 15.0;
    }

    /** Same, but clamped at the sun's highest/lowest point instead of NaN. */
    private static double hourAngleClamped(double depression, double decl, double lat) {
        double c = (-Math.sin(Math.toRadians(depression)) - Math.sin(Math.toRadians(decl)) * Math.sin(Math.toRadians(lat)))
                / (Math.cos(Math.toRadians(decl)) * Math.cos(Math.toRadians(lat)));
        c = Math.max(-1, Math.min(1, c));
        return Math.toDegrees(Math.acos(c)) / 15.0;
    }

    private void adjustHighLatitudes(double[] t, double[] p, double jd0, double lat) {
        // Sunrise/Sunset that never happen (polar day or night): nearest meaningful instant.
        double[] noonSun = sunPosition(jd0 + 0.5);
        double mid = t[DHUHR];
        if (Double.isNaN(t[SUNRISE]) || Double.isNaN(t[SUNSET])) {
            double h = hourAngleClamped(SUN_HORIZON, noonSun[0], lat);
            t[SUNRISE] = mid - h;
            t[SUNSET] = mid + h;
            if (p[1] == 1) {
                t[MAGHRIB] = t[SUNSET] + p[2] / 60.0;
            }
            if (p[3] == 1) {
                t[ISHA] = t[MAGHRIB] + p[4] / 60.0;
            }
        }
        if (Double.isNaN(t[ASR])) {
            t[ASR] = (mid + t[SUNSET]) / 2.0;
        }

        double night = 24.0 + t[SUNRISE] - t[SUNSET];
        if (adjustHighLats != None && night > 0) {
            double fajrLimit = portion(p[0]) * night;
            if (Double.isNaN(t[FAJR]) || t[SUNRISE] - t[FAJR] > fajrLimit) {
                t[FAJR] = t[SUNRISE] - fajrLimit;
            }
            if (p[1] == 0) {
                double maghribLimit = portion(p[2]) * night;
                if (Double.isNaN(t[MAGHRIB]) || t[MAGHRIB] - t[SUNSET] > maghribLimit) {
                    t[MAGHRIB] = t[SUNSET] + maghribLimit;
                }
            }
            if (p[3] == 0) {
                double ishaLimit = portion(p[4]) * night;
                if (Double.isNaN(t[ISHA]) || t[ISHA] - t[SUNSET] > ishaLimit) {
                    t[ISHA] = t[SUNSET] + ishaLimit;
                }
            }
        }
        // Whatever is still unreached (rule None): the sun's lowest point of that night.
        if (Double.isNaN(t[FAJR])) {
            t[FAJR] = mid - hourAngleClamped(p[0], noonSun[0], lat);
        }
        if (Double.isNaN(t[MAGHRIB])) {
            t[MAGHRIB] = mid + hourAngleClamped(p[2], noonSun[0], lat);
        }
        if (Double.isNaN(t[ISHA])) {
            t[ISHA] = p[3] == 1 ? t[MAGHRIB] + p[4] / 60.0 : mid + hourAngleClamped(p[4], noonSun[0], lat);
        }
    }

    /** Share of the night that limits a twilight time of the given angle. */
    private double portion(double angle) {
        switch (adjustHighLats) {
            case OneSeventh:
                return 1.0 / 7.0;
            case AngleBased:
                return angle / 60.0;
            case MidNight:
            default:
                return 0.5;
        }
    }

    // ------------------------------------------------------------------ astronomy

    /** Julian day number at 0h UT of a Gregorian date. */
    static double julianDay(int year, int month, int day) {
        if (month <= 2) {
            year -= 1;
            month += 12;
        }
        int a = year / 100;
        int b = 2 - a + a / 4;
        return Math.floor(365.25 * (year + 4716)) + Math.floor(30.6001 * (month + 1)) + day + b - 1524.5;
    }

    /**
     * Sun's declination (degrees) and equation of time (hours) at Julian day {@code jd}, by the
     * low-precision formulae of the Astronomical Almanac (good to about a minute of time).
     */
    static double[] sunPosition(double jd) {
        double d = jd - 2451545.0;
        double g = norm(357.529 + 0.98560028 * d, 360);        // mean anomaly
        double q = norm(280.459 + 0.98564736 * d, 360);        // mean longitude
        double l = norm(q + 1.915 * sin(g) + 0.020 * sin(2 * g), 360); // ecliptic longitude
        double e = 23.439 - 0.00000036 * d;                    // obliquity
        double ra = norm(Math.toDegrees(Math.atan2(cos(e) * sin(l), cos(l))) / 15.0, 24);
        double decl = Math.toDegrees(Math.asin(sin(e) * sin(l)));
        double eqt = q / 15.0 - ra;
        // keep the equation of time within (-12, 12]
        eqt = eqt - 24.0 * Math.round(eqt / 24.0);
        return new double[]{decl, eqt};
    }

    private static double sin(double deg) {
        return Math.sin(Math.toRadians(deg));
    }

    private static double cos(double deg) {
        return Math.cos(Math.toRadians(deg));
    }

    private static double norm(double x, double range) {
        double r = x % range;
        return r < 0 ? r + range : r;
    }

    // ------------------------------------------------------------------ formatting

    private String format(double hours) {
        int minutes = (int) Math.round(hours * 60.0);
        minutes = ((minutes % 1440) + 1440) % 1440;
        int h = minutes / 60;
        int m = minutes % 60;
        if (timeFormat == Time12) {
            int h12 = h % 12 == 0 ? 12 : h % 12;
            return String.format(Locale.ENGLISH, "%02d:%02d %s", h12, m, h < 12 ? "am" : "pm");
        }
        return String.format(Locale.ENGLISH, "%02d:%02d", h, m);
    }
}
