/*
 * Shared helpers for every screen, widget, wallpaper and service: the key store, time text for the
 * prayer lists and alarms, the Qibla bearing, the online check, toasts and the alarm reset used by
 * the settings screen.
 *
 * The key store is the DEFAULT SharedPreferences (<package>_preferences), the same file the
 * settings XML and the prayer screens read directly through PreferenceManager, so a value written
 * here can be read there and the other way round.
 *
 * Time text comes in two styles, and the helpers accept both:
 * - 12-hour, as PrayTime's Time12 writes it and "hh:mm a" parses it: "05:12 am", "05:12 PM";
 * - 24-hour, as the screens' main() writes it when the "timeformat" setting is not "0": "17:12".
 */
package com.quadevel.prayertimes.allah.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.preference.PreferenceManager;

import com.quadevel.prayertimes.allah.R;
import com.quadevel.prayertimes.allah.receiver.AlarmReceiver;
import com.quadevel.prayertimes.allah.receiver.NotificationReceiver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("deprecation")
public class Utils {
    /** Permission request code for the location permissions (settings, Qibla level). */
    public static final int RC_LOCATION = 100;

    /** Preference keys; "timezone" is the key every reader of the saved zone id uses. */
    public static final String TIME_ZONE = "timezone";
    public static final String USER_STATE = "user_state";
    public static final String USER_STREET = "user_street";

    /** Keys for the place search (place_url) and time zone (timezone_url) services. */
    public static final String SERVER_KEY = "local";
    public static final String TIMEZONE_URL = "local";

    /** Intent extras between the greeting-card gallery and its detail screen; all distinct. */
    public static final String EXTRA_TEXT = "extra_text";
    public static final String EXTRA_POS = "extra_pos";
    public static final String EXTRA_PATH = "extra_path";
    public static final String EXTRA_IMAGE_URL = "extra_image_url";
    public static final String EXTRA_BITMAP = "extra_bitmap";

    /** Filled by the constructor: the regular text face and the wallpaper's light face. */
    public static Typeface tf;
    public static Typeface fontone;
    /** Filled by the constructor: kalma images (6, R.array.imgkalmas), dua images (30, R.array.imgsduas). */
    public static TypedArray imgkalmas;
    public static TypedArray imgsduas;

    /** The "timeformat" setting: "0" is 12-hour text, anything else 24-hour. Refreshed by getInstance. */
    public String pref_time = "0";

    private static Utils instance;
    private final Context context;

    // "05:12", "5:12", "05:12 am", "05:12PM"; group 3 is the am/pm marker when there is one.
    private static final int MINUTES_PER_DAY = 24 * 60;
    private static final Pattern TIME_TEXT = Pattern.compile("(\\d{1,2}):(\\d{2})\\s*([AaPp][Mm])?");

    // Six prayers; AlarmReceiver uses request codes 0..5, NotificationReceiver 7..12.
    private static final int PRAYER_COUNT = 6;
    private static final int NOTIFY_CODE_OFFSET = 7;
    /** AlarmReceiver request code of the Imsak alarm (FragmentHome); 6 is free between 0..5 and 7..12. */
    public static final int IMSAK_ALARM_CODE = 6;
    private static final String[] ALARM_FLAGS = {"alarm_fajar", "alarm_shorook", "alarm_zuheer",
            "alarm_asar", "alarm_maghrib", "alarm_isha", "alarm_imsak"};

    public Utils(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
        if (tf == null) {
            tf = Typeface.createFromAsset(this.context.getAssets(), "fonts/Roboto-Regular.ttf");
        }
        if (fontone == null) {
            fontone = Typeface.createFromAsset(this.context.getAssets(), "fonts/Roboto-Light.ttf");
        }
        if (imgkalmas == null) {
            imgkalmas = this.context.getResources().obtainTypedArray(R.array.imgkalmas);
        }
        if (imgsduas == null) {
            imgsduas = this.context.getResources().obtainTypedArray(R.array.imgsduas);
        }
        pref_time = prefs().getString("timeformat", "0");
    }

    /**
     * The shared instance, bound to the application context. A null context (an application
     * context asked for too early) falls back to the instance made before.
     */
    public static synchronized Utils getInstance(Context context) {
        if (context != null) {
            Context app = context.getApplicationContext();
            if (app == null) {
                app = context;
            }
            if (instance == null || instance.context != app) {
                instance = new Utils(app);
            }
        } else if (instance == null) {
            throw new IllegalStateException("Utils.getInstance needs a Context the first time");
        }
        instance.pref_time = instance.prefs().getString("timeformat", "0");
        return instance;
    }

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    // ---- key store ----

    /** The saved string, or "" when there is none. */
    public String loadString(String key) {
        String value = prefs().getString(key, "");
        return value == null ? "" : value;
    }

    public void saveString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /** A per-prayer minute offset as text for Integer.parseInt: "0" when absent or empty. */
    public String loadStringPrayerTime(String key) {
        String value = prefs().getString(key, "0");
        if (value == null || value.trim().isEmpty()) {
            return "0";
        }
        return value.trim();
    }

    public boolean loadBoolean(String key) {
        return prefs().getBoolean(key, false);
    }

    public void saveBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public int loadPreferences(String key) {
        return prefs().getInt(key, 0);
    }

    public void savePreferences(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public long loadLong(String key) {
        return prefs().getLong(key, 0);
    }

    public void saveLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    /** Ramadan dates ("yyyy-MM-dd"). */
    public void setString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /** The saved string, or "" when there is none (a Ramadan date goes straight to parse). */
    public String getString(String key) {
        return prefs().getString(key, "");
    }

    /** The downloaded Quran database names, or null when none were saved. */
    public Set<String> getSavedStringSets() {
        return prefs().getStringSet("pref_string_set_key_db", null);
    }

    // ---- time text ----

    /**
     * Moves a prayer time by minutes (negative allowed), wrapping around midnight, and keeps the
     * input's style: "05:12 am" + 60 gives "06:12 am", "11:50 PM" + 20 gives "12:10 AM", "17:12"
     * + 60 gives "18:12".
     */
    public String addDayLight(String time, int minutes) throws ParseException {
        Matcher m = parseTime(time);
        int total = minutesOfDay(m, time) + minutes;
        if (m.group(3) == null) {
            return format24(total);
        }
        String text = format12(total);
        return Character.isLowerCase(m.group(3).charAt(0)) ? text.toLowerCase(Locale.ENGLISH) : text;
    }

    /** Moves a time by minutes, giving 24-hour "HH:mm" text: "23:50" + 20 gives "00:10". */
    public String addDay_Light(String time, int minutes) throws ParseException {
        Matcher m = parseTime(time);
        return format24(minutesOfDay(m, time) + minutes);
    }

    /** Any time text as 24-hour "HH:mm": "05:30 PM" gives "17:30", "12:05 am" gives "00:05". */
    public String changeTimeFormat(String time) throws ParseException {
        Matcher m = parseTime(time);
        return format24(minutesOfDay(m, time));
    }

    private static Matcher parseTime(String time) throws ParseException {
        Matcher m = TIME_TEXT.matcher(time == null ? "" : time.trim());
        if (!m.matches()) {
            throw new ParseException("Unparseable time: \"" + time + "\"", 0);
        }
        return m;
    }

    private static int minutesOfDay(Matcher m, String time) throws ParseException {
        int hour = Integer.parseInt(m.group(1));
        int minute = Integer.parseInt(m.group(2));
        String marker = m.group(3);
        if (minute > 59 || (marker == null && hour > 23) || (marker != null && (hour < 1 || hour > 12))) {
            throw new ParseException("Unparseable time: \"" + time + "\"", 0);
        }
        if (marker != null) {
            hour = hour % 12 + (Character.toUpperCase(marker.charAt(0)) == 'P' ? 12 : 0);
        }
        return hour * 60 + minute;
    }

    // Minutes into 0..1439 (Math.floorMod is not on API 21-23).
    private static int wrapDay(int total) {
        return ((total % MINUTES_PER_DAY) + MINUTES_PER_DAY) % MINUTES_PER_DAY;
    }

    private static String format24(int total) {
        int t = wrapDay(total);
        return String.format(Locale.ENGLISH, "%02d:%02d", t / 60, t % 60);
    }

    private static String format12(int total) {
        int t = wrapDay(total);
        int hour = t / 60 % 12;
        return String.format(Locale.ENGLISH, "%02d:%02d %s", hour == 0 ? 12 : hour, t % 60, t < 12 * 60 ? "AM" : "PM");
    }

    /**
     * The current offset from UTC in hours (daylight saving included) of a zone id: "Asia/Karachi"
     * gives 5.0, "Asia/Kolkata" 5.5. An empty id means the device's zone; a plain number ("5.5")
     * is taken as hours.
     */
    public double getTimeZone(String zoneId) {
        TimeZone zone;
        if (zoneId == null || zoneId.trim().isEmpty()) {
            zone = TimeZone.getDefault();
        } else {
            try {
                return Double.parseDouble(zoneId.trim());
            } catch (NumberFormatException e) {
                zone = TimeZone.getTimeZone(zoneId.trim());
            }
        }
        return zone.getOffset(System.currentTimeMillis()) / 3600000.0;
    }

    /** Now moved by dayOffset days (0 today, 1 tomorrow, -1 yesterday), for PrayTime. */
    public Calendar getTimeByCal(int dayOffset) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, dayOffset);
        return cal;
    }

    /** Same as getTimeByCal: the day dayOffset days from today (the 30-day list without a start date). */
    public Calendar getCalender(int dayOffset) {
        return getTimeByCal(dayOffset);
    }

    /** Label of the day dayOffset days from today, "Friday, March 15, 2024". */
    public String getTimeNow(int dayOffset) {
        return new SimpleDateFormat("EEEE, MMMM d, yyyy", Locale.ENGLISH).format(getTimeByCal(dayOffset).getTime());
    }

    /** Date of the day dayOffset days from today, "March 15, 2024". */
    public String getTimeDate(int dayOffset) throws ParseException {
        return new SimpleDateFormat("MMMM d, yyyy", Locale.ENGLISH).format(getTimeByCal(dayOffset).getTime());
    }

    // ---- other ----

    /** Initial great-circle bearing from point 1 to point 2, in degrees clockwise from north, 0..360. */
    public static double bearing(double lat1, double lng1, double lat2, double lng2) {
        double phi1 = Math.toRadians(lat1);
        double phi2 = Math.toRadians(lat2);
        double dLng = Math.toRadians(lng2 - lng1);
        double y = Math.sin(dLng) * Math.cos(phi2);
        double x = Math.cos(phi1) * Math.sin(phi2) - Math.sin(phi1) * Math.cos(phi2) * Math.cos(dLng);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    public boolean isOnline() {
        return NetworkUtils.isNetworkAvailable(context);
    }

    public static void Toast(Context context, String message) {
        if (context == null) {
            return;
        }
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show();
    }

    /**
     * Cancels every prayer alarm (AlarmReceiver, codes 0..5, and the Imsak alarm, code 6) and
     * prayer notification (NotificationReceiver, codes 7..12). The screens create these with FLAG_MUTABLE or
     * FLAG_IMMUTABLE, which give different PendingIntents, so both are looked up.
     */
    public void cancel_all_alarm(Context context) {
        Context ctx = context != null ? context : this.context;
        AlarmManager alarmManager = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        for (int i = 0; i < PRAYER_COUNT; i++) {
            cancel(ctx, alarmManager, AlarmReceiver.class, i);
            cancel(ctx, alarmManager, NotificationReceiver.class, i + NOTIFY_CODE_OFFSET);
        }
        cancel(ctx, alarmManager, AlarmReceiver.class, IMSAK_ALARM_CODE);
    }

    private static void cancel(Context ctx, AlarmManager alarmManager, Class<?> receiver, int requestCode) {
        Intent intent = new Intent(ctx, receiver);
        int[] variants = {PendingIntent.FLAG_MUTABLE, PendingIntent.FLAG_IMMUTABLE};
        for (int variant : variants) {
            PendingIntent pending = PendingIntent.getBroadcast(ctx, requestCode, intent, PendingIntent.FLAG_NO_CREATE | variant);
            if (pending != null) {
                alarmManager.cancel(pending);
                pending.cancel();
            }
        }
    }

    /**
     * Cancels all prayer alarms and notifications and sets the flags the screens read to match:
     * each prayer's alarm flag (key = its name in R.array.prayer_array) becomes "fals" and the
     * "alarm_*" switches false. A notification flag that was "tru" is removed, so the prayer list
     * arms the notification again with the new times when it is next shown; one the user turned
     * off ("fals") stays off.
     */
    public void disableAllAlarm(Context context) {
        Context ctx = context != null ? context : this.context;
        cancel_all_alarm(ctx);
        String[] names = ctx.getResources().getStringArray(R.array.prayer_array);
        SharedPreferences prefs = prefs();
        SharedPreferences.Editor editor = prefs.edit();
        for (String name : names) {
            editor.putString(name, "fals");
            if ("tru".equals(prefs.getString(name + "notify", ""))) {
                editor.remove(name + "notify");
            }
        }
        for (String flag : ALARM_FLAGS) {
            editor.putBoolean(flag, false);
        }
        editor.apply();
    }
}
