/*
 * Builds and refreshes a home-screen app widget that shows today's prayer times, the Hijri day and
 * month, the stored city and country, an alarm icon per prayer and a highlight on the row of the
 * coming prayer. The system calls onUpdate for the listed widget ids, while alarm broadcasts and
 * taps on the icon reach onReceive, which runs update_alarm to do the same work on a fresh
 * RemoteViews. Both paths read location, time zone and calculation settings, ask PrayTime for
 * twelve-hour times and shift them by the daylight-minutes preference. Each time then becomes a
 * "dd.MM.yyyy HH:mm" moment so its gap from the current minute can be measured. The smallest
 * non-negative gap names the next prayer, and if no prayer is left today the moments are rebuilt
 * on tomorrow's date. Working results live in fields, several of them static, so each pass clears
 * them before refilling.
 */
package com.quadevel.prayertimes.allah.widget;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.RemoteViews;

import com.quadevel.prayertimes.allah.ActivityHome;
import com.quadevel.prayertimes.allah.R;
import com.quadevel.prayertimes.allah.support.HijriCalendar;
import com.quadevel.prayertimes.allah.support.PrayTime;
import com.quadevel.prayertimes.allah.utils.LogUtils;
import com.quadevel.prayertimes.allah.utils.Utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

/**
 * AppWidgetProvider whose fields carry state between the helper methods of one update pass.
 * remoteViews in particular must be assigned before setDateAndPlace, setAlarmImage or update_alarm
 * write to it, because they all draw on that field rather than taking a view as a parameter.
 */
@SuppressWarnings("ALL")
public class WidgetProvider4_2 extends AppWidgetProvider {

    Calendar Qurancal;
    Calendar calendar;
    /**
     * Gap from now to each upcoming prayer, written as hours.minutes, so 2 h 5 min is 2.05. After
     * sorting, index 0 is the nearest. The list is static, so every instance in the process shares
     * it.
     */
    public final static ArrayList<Double> n_array = new ArrayList<>();
    public final static ArrayList<String> n_array_des = new ArrayList<>();
    /**
     * Text twin of n_array in calculation order, each entry "hours.minutes name". The number at
     * the front is how the sorted minimum in n_array is traced back to a prayer name.
     */
    public final static ArrayList<String> values = new ArrayList<>();
    SharedPreferences pref;
    Utils utils;
    RemoteViews remoteViews;
    PrayTime prayers;
    /**
     * Six-entry arrays built from PrayTime result indices 0, 1, 2, 3, 5 and 6. p_time holds the
     * shifted twelve-hour text, p_time_1 the date part and p_next_prayer the full "dd.MM.yyyy
     * HH:mm" moment. p_name comes from the prayer_array resource, and its indices 0 to 5 must line
     * up with these.
     */
    public static String[] p_next_prayer, p_name, p_time_1, p_time;
    double timezone;
    double latitude;
    double longitude;
    ArrayList prayerTimes;
    ArrayList prayerNames;
    Date now;
    HijriCalendar hijriCalendar;
    Calendar cal;
    int[] offsets = {0, 0, 0, 0, 0, 0, 0}; // minute offsets per prayer time
    /**
     * nxt_time holds the prayer name picked as next, or the empty string when no gap matched. The
     * highlight loop compares it against trimmed p_name entries.
     */
    public static String cur_time = "", nxt_time = "";
    /**
     * Gap text plus prayer name for each upcoming prayer, rebuilt on every pass alongside n_array
     * and values.
     */
    public final ArrayList<String> alarm_value = new ArrayList<>();
    /**
     * Hijri month names for months 1 to 12. Slot 0 is blank so getHijriMonth() can index the array
     * directly.
     */
    String[] monthsh = new String[]{"", "Muharram", "Safar", "Rabiul Awwal", "Rabiul Akhir", "Jumadal Ula",
            "Jumadal Akhira", "Rajab", "Shaaban", "Ramadhan", "Shawwal", "Dhulqaada", "Dhulhijja"};

    /**
     * For each widget id, builds the layout, restarts MyTestService around the update, and
     * computes and displays the day's times, date, place, alarm icons and next-prayer highlight.
     * It then pushes the views both to every widget of this provider and to the single id.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        final int N = appWidgetIds.length;
        pref = PreferenceManager.getDefaultSharedPreferences(context);
        // Stored in the static field so update_alarm and the highlight loop share the same names.
        // Entries 0 to 5 are read by index below.
        p_name = context.getResources().getStringArray(R.array.prayer_array);
        // Minute count added to every prayer time below. A non-numeric preference throws
        // NumberFormatException, which onUpdate does not catch.
        int daylight = Integer.parseInt(pref.getString("daylight", "0"));
        utils = new Utils(context);
        // Perform this loop procedure for each App Widget that belongs to this
        // provider
        for (int i = 0; i < N; i++) {
            int appWidgetId = appWidgetIds[i];

            // A fresh RemoteViews for each id. setDateAndPlace and setAlarmImage write into this
            // same field during the iteration.
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout_4_2);

            // MyTestService is stopped here and started again once the views are pushed, so it
            // restarts once per widget id.
            Intent intent = new Intent(context, MyTestService.class);
            context.stopService(intent);

            Intent configIntent = new Intent(context, ActivityHome.class);
            // Tapping anywhere on the widget layout opens ActivityHome. The immutable
            // PendingIntent uses request code 0.
            PendingIntent configPendingIntent = PendingIntent.getActivity(context, 0,
                    configIntent, PendingIntent.FLAG_IMMUTABLE);

            remoteViews.setOnClickPendingIntent(R.id.widget_layout4_2, configPendingIntent);
            setDateAndPlace(context);

            // Unlike update_alarm, a missing or non-numeric stored coordinate is not caught here,
            // so it ends the whole update.
            latitude = Double.parseDouble(Utils.getInstance(context).loadString("user_lat"));
            longitude = Double.parseDouble(Utils.getInstance(context).loadString("user_lng"));

            LogUtils.i("Widget 4X2 " + latitude + " " + longitude + " " + pref.getString("method", "1")
                    + " " + pref.getString("juristic", "1") + " " + pref.getString("higherLatitudes", "1"));

            timezone = utils.getTimeZone(utils.loadString("timezone"));

            PrayTime prayers = new PrayTime();

            // addDayLight and main parse the returned times with the pattern "hh:mm a". A result
            // in another shape makes addDayLight throw ParseException, and the rest of the try
            // block is skipped.
            prayers.setTimeFormat(prayers.Time12);
            prayers.setCalcMethod(Integer.parseInt(pref.getString("method",
                    "1")));
            prayers.setAsrJuristic(Integer.parseInt(pref.getString("juristic",
                    "1")));
            prayers.setAdjustHighLats(Integer.parseInt(pref.getString("higherLatitudes",
                    "1")));

            // All-zero tuning. update_alarm passes the offsets field instead.
            prayers.tune(new int[]{0, 0, 0, 0, 0, 0, 0});

            Date now = new Date();
            cal = Calendar.getInstance();
            cal.setTime(now);
            cal.add(Calendar.DAY_OF_MONTH, 0);
            ArrayList prayerTimes = prayers.getPrayerTimes(cal, latitude, longitude, timezone);
            prayers.getTimeNames();

            try {
                // Result index 4 is skipped, leaving six entries. Each is shifted by the daylight
                // minutes, so with an English locale "05:12 AM" and a daylight of 60 become "06:12
                // AM".
                p_time = new String[]{addDayLight(prayerTimes.get(0).toString(), daylight),
                        addDayLight(prayerTimes.get(1).toString(), daylight),
                        addDayLight(prayerTimes.get(2).toString(), daylight),
                        addDayLight(prayerTimes.get(3).toString(), daylight),
                        addDayLight(prayerTimes.get(5).toString(), daylight),
                        addDayLight(prayerTimes.get(6).toString(), daylight)};

                Qurancal = Calendar.getInstance();
                Qurancal.add(Calendar.DAY_OF_MONTH, 0);

                // Entries 0, 2, 3, 4 and 5 fill the fajr, dhuhr, asr, maghrib and isha text views.
                // p_time[1] is computed but written to no text view.
                remoteViews.setTextViewText(R.id.txt_fajr_time, p_time[0].trim());
                remoteViews.setTextViewText(R.id.txt_dhuhr_time, p_time[2].trim());
                remoteViews.setTextViewText(R.id.txt_asr_time, p_time[3].trim());
                remoteViews.setTextViewText(R.id.txt_maghrib_time, p_time[4].trim());
                remoteViews.setTextViewText(R.id.txt_isha_time, p_time[5].trim());

                // With days 0, set_time returns just today's date as "dd.MM.yyyy", so these
                // entries carry the date part only.
                p_time_1 = new String[]{set_time(prayerTimes.get(0).toString(), daylight, 0),
                        set_time(prayerTimes.get(1).toString(), daylight, 0),
                        set_time(prayerTimes.get(2).toString(), daylight, 0),
                        set_time(prayerTimes.get(3).toString(), daylight, 0),
                        set_time(prayerTimes.get(5).toString(), daylight, 0),
                        set_time(prayerTimes.get(6).toString(), daylight, 0)};
                // Each moment joins the date with the 24-hour time from main, shifted by
                // addDay_Light. A shift across midnight wraps the clock but keeps the date, so
                // 23:50 plus 15 minutes reads 00:05 on the same day.
                p_next_prayer = new String[]{p_time_1[0] + " " + addDay_Light(main(prayerTimes.get(0).toString()), daylight),
                        p_time_1[1] + " " + addDay_Light(main(prayerTimes.get(1).toString()), daylight),
                        p_time_1[2] + " " + addDay_Light(main(prayerTimes.get(2).toString()), daylight),
                        p_time_1[3] + " " + addDay_Light(main(prayerTimes.get(3).toString()), daylight),
                        p_time_1[4] + " " + addDay_Light(main(prayerTimes.get(5).toString()), daylight),
                        p_time_1[5] + " " + addDay_Light(main(prayerTimes.get(6).toString()), daylight)};

                // These lists and nxt_time are static or shared with update_alarm, so they are
                // emptied before this pass refills them. Stale entries would otherwise skew the
                // minimum.
                n_array.clear();
                WidgetProvider4_2.values.clear();
                nxt_time = "";
                alarm_value.clear();
                for (int m = 0; m < p_next_prayer.length; m++) {
                    // Formatting now and parsing it back drops the seconds, so every gap is a
                    // whole number of minutes. For a prayer at 13:05 and a current time of
                    // 11:02:40, the base is 11:02 and the gap is 2 h 3 min.
                    DateFormat formatter = new SimpleDateFormat("dd.MM.yyyy HH:mm");
                    final Date dateObj = new Date();
                    final String nexTime = formatter.format(dateObj);

                    Date currentTime = formatter.parse(nexTime);
                    Date time = formatter.parse(p_next_prayer[m]);
                    long difference = time.getTime() - currentTime.getTime();
                    // Integer division truncates toward zero, so a past prayer gives negative
                    // hours or minutes. A prayer 40 minutes ago yields hours 0 and min -40, while
                    // one 3 h 10 min ahead yields hours 3 and min 10.
                    int days = (int) (difference / (1000 * 60 * 60 * 24));
                    int hours = (int) ((difference - (1000 * 60 * 60 * 24 * days)) / (1000 * 60 * 60));
                    int min = (int) (difference - (1000 * 60 * 60 * 24 * days) - (1000 * 60 * 60 * hours)) / (1000 * 60);

                    String h_1 = "";
                    // Only prayers at or after the current minute pass this test. A gap of exactly
                    // zero passes and is kept as 0.00.
                    if (hours >= 0 && min >= 0) {
                        // Padding the minutes to two digits keeps numeric order equal to time
                        // order: 2 h 5 min becomes 2.05, which sorts below 2 h 30 min at 2.30.
                        if (min <= 9) {
                            h_1 = hours + ".0" + min;
                        } else {
                            h_1 = hours + "." + min;
                        }
                        // For more than 9 minutes the text has two decimals, as in "2.30". For
                        // fewer, hours + "." + min yields "2.5" for 5 minutes, and one decimal
                        // keeps it "2.5". String.format writes the default locale's decimal mark.
                        if (min > 9) {
                            alarm_value.add(String.format("%.2f", Double.parseDouble(hours + "." + min)) + " " + p_name[m]);
                        } else {
                            alarm_value.add(String.format("%.1f", Double.parseDouble(hours + "." + min)) + " " + p_name[m]);
                        }
                        // The same h_1 value goes into n_array as a number and into values as text
                        // with the name. Both come from one string, so they compare equal later.
                        n_array.add(Double.parseDouble(h_1.replace("-", "").replace(",", ".").trim()));
                        WidgetProvider4_2.values.add(h_1.replace("-", "").replace(",", ".") + " " + p_name[m]);
                    }

                }

                // The list is empty when every one of today's moments is already past. In that
                // case the else branch moves them all to tomorrow.
                if (n_array.size() > 0) {
                    // Ascending sort, so index 0 is the nearest upcoming gap.
                    Collections.sort(n_array);
                    for (int j = 0; j < WidgetProvider4_2.values.size(); j++) {
                        String[] value = WidgetProvider4_2.values.get(j).split(" ");
                        // The Double is unboxed and compared numerically with the parsed text. If
                        // two prayers share the smallest gap, the later one in values overwrites
                        // nxt_time.
                        if (n_array.get(0) == Double.parseDouble(value[0].trim())) {
                            // The name is the text between the first and second space of the
                            // entry. The highlight loop needs it to equal a trimmed p_name entry.
                            nxt_time = value[1].trim();
                            for (int k = 0; k < alarm_value.size(); k++) {
                                if (alarm_value.get(k).contains(nxt_time)) {
                                    String[] hrs = alarm_value.get(k).replace(nxt_time, "").replace(".", "/").split("/");
                                    if (hrs[0].trim().equals("0")) {
                                        String d = hrs[1].trim() + " ";
                                    } else {
                                        String d = hrs[0].trim() + ":" + hrs[1].trim();
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Rebuilds the moments on tomorrow's date with set_time days 1, so all of them
                    // lie ahead of now. At 23:00, a prayer at 05:12 tomorrow gives a gap of 6 h 12
                    // min, stored as 6.12.
                    p_time_1 = new String[]{set_time(prayerTimes.get(0).toString(), daylight, 1),
                            set_time(prayerTimes.get(1).toString(), daylight, 1),
                            set_time(prayerTimes.get(2).toString(), daylight, 1),
                            set_time(prayerTimes.get(3).toString(), daylight, 1),
                            set_time(prayerTimes.get(5).toString(), daylight, 1),
                            set_time(prayerTimes.get(6).toString(), daylight, 1),};

                    p_next_prayer = new String[]{p_time_1[0] + " " + addDay_Light(main(prayerTimes.get(0).toString()), daylight),
                            p_time_1[1] + " " + addDay_Light(main(prayerTimes.get(1).toString()), daylight),
                            p_time_1[2] + " " + addDay_Light(main(prayerTimes.get(2).toString()), daylight),
                            p_time_1[3] + " " + addDay_Light(main(prayerTimes.get(3).toString()), daylight),
                            p_time_1[4] + " " + addDay_Light(main(prayerTimes.get(5).toString()), daylight),
                            p_time_1[5] + " " + addDay_Light(main(prayerTimes.get(6).toString()), daylight)};

                    // Clears the first pass's results before the same gap calculation runs on
                    // tomorrow's moments.
                    n_array.clear();
                    WidgetProvider4_2.values.clear();
                    alarm_value.clear();
                    nxt_time = "";
                    alarm_value.clear();
                    for (int m = 0; m < p_next_prayer.length; m++) {
                        DateFormat formatter = new SimpleDateFormat("dd.MM.yyyy HH:mm");
                        final Date dateObj = new java.util.Date();
                        final String nexTime = formatter.format(dateObj);

                        Date currentTime = formatter.parse(nexTime);
                        Date time = formatter.parse(p_next_prayer[m]);
                        long difference = time.getTime() - currentTime.getTime();
                        int days = (int) (difference / (1000 * 60 * 60 * 24));
                        int hours = (int) ((difference - (1000 * 60 * 60 * 24 * days)) / (1000 * 60 * 60));
                        int min = (int) (difference - (1000 * 60 * 60 * 24 * days) - (1000 * 60 * 60 * hours)) / (1000 * 60);

                        String h_1 = "";
                        if (hours >= 0 && min >= 0) {
                            if (min <= 9) {
                                h_1 = hours + ".0" + min;
                            } else {
                                h_1 = hours + "." + min;
                            }
                            if (min > 9) {
                                alarm_value.add(String.format("%.2f", Double.parseDouble(hours + "." + min)) + " " + p_name[m]);
                            } else {
                                alarm_value.add(String.format("%.1f", Double.parseDouble(hours + "." + min)) + " " + p_name[m]);
                            }
                            n_array.add(Double.parseDouble(h_1.replace("-", "").replace(",", ".").trim()));
                            WidgetProvider4_2.values.add(h_1.replace("-", "").replace(",", ".") + " " + p_name[m]);
                        }
                    }
                    // Same nearest-gap match as for today, now over tomorrow's moments.
                    if (n_array.size() > 0) {
                        Collections.sort(n_array);
                        for (int j = 0; j < WidgetProvider4_2.values.size(); j++) {
                            String[] value = WidgetProvider4_2.values.get(j).split(" ");
                            if (n_array.get(0) == Double.parseDouble(value[0].trim())) {
                                nxt_time = value[1].trim();
                                for (int k = 0; k < alarm_value.size(); k++) {
                                    if (alarm_value.get(k).contains(nxt_time)) {
                                        String[] hrs = alarm_value.get(k).replace(nxt_time, "").replace(".", "/").split("/");
                                        if (hrs[0].trim().equals("0")) {
                                            String d = hrs[1].trim() + " minutes";
                                        } else {
                                            String d = hrs[0].trim() + ":" + hrs[1].trim();
                                        }
                                    }
                                }
                            }

                        }
                    }
                }

                // setAlarmImage redraws all six alarm icons on each of these six passes. A
                // background call is made only at the index whose name equals nxt_time, so no row
                // is coloured when nothing matched.
                for (int m = 0; m < 6; m++) {
                    setAlarmImage(context, m);
                    if (p_name[m].trim().equals(nxt_time)) {
                        // Five rows, ll_fajr to ll_isha, cover six indices. Index 0 leaves every
                        // row white, index 1 lights ll_fajr, and indices 2 to 5 light ll_dhuhr,
                        // ll_asr, ll_maghrib and ll_isha in turn.
                        if (m == 0) {
                            remoteViews.setInt(R.id.ll_fajr, "setBackgroundResource", R.color.white);
                            remoteViews.setInt(R.id.ll_dhuhr, "setBackgroundResource", R.color.white);
                            remoteViews.setInt(R.id.ll_asr, "setBackgroundResource", R.color.white);
                            remoteViews.setInt(R.id.ll_maghrib, "setBackgroundResource", R.color.white);
                            remoteViews.setInt(R.id.ll_isha, "setBackgroundResource", R.color.white);
                        } else if (m == 1) {
                            remoteViews.setInt(R.id.ll_fajr, "setBackgroundResource", R.color.colorbluelight);
                            remoteViews.setInt(R.id.ll_dhuhr, "setBackgroundResource", R.color.white);
                            remoteViews.setInt(R.id.ll_asr, "setBackgroundResource", R.color.white);
                            remoteViews.setInt(R.id.ll_maghrib, "setBackgroundResource", R.color.white);
                            remoteViews.setInt(R.id.ll_isha, "setBackgroundResource", R.color.white);
                        } else if (m == 2) {
                            remoteViews.setInt(R.id.ll_fajr, "setBackgroundResource", R.color.white);
                            remoteViews.setInt(R.id.ll_dhuhr, "setBackgroundResource", R.color.colorbluelight);
                            remoteViews.setInt(R.id.ll_asr, "setBackgroundResource", R.color.white);
                            remoteViews.setInt(R.id.ll_maghrib, "setBackgroundResource", R.color.white);
                            remoteViews.setInt(R.id.ll_isha, "setBackgroundResource", R.color.white);
                        } else if (m == 3) {
                            remoteViews.setInt(R.id.ll_fajr, "setBackgroundResource", R.color.white);
                            remoteViews.setInt(R.id.ll_dhuhr, "setBackgroundResource", R.color.white);
                            remoteViews.setInt(R.id.ll_asr, "setBackgroundResource", R.color.colorbluelight);
                            remoteViews.setInt(R.id.ll_maghrib, "setBackgroundResource", R.color.white);
                            remoteViews.setInt(R.id.ll_isha, "setBackgroundResource", R.color.white);
                        } else if (m == 4) {
                            remoteViews.setInt(R.id.ll_fajr, "setBackgroundResource", R.color.white);
                            remoteViews.setInt(R.id.ll_dhuhr, "setBackgroundResource", R.color.white);
                            remoteViews.setInt(R.id.ll_asr, "setBackgroundResource", R.color.white);
                            remoteViews.setInt(R.id.ll_maghrib, "setBackgroundResource", R.color.colorbluelight);
                            remoteViews.setInt(R.id.ll_isha, "setBackgroundResource", R.color.white);
                        } else if (m == 5) {
                            remoteViews.setInt(R.id.ll_fajr, "setBackgroundResource", R.color.white);
                            remoteViews.setInt(R.id.ll_dhuhr, "setBackgroundResource", R.color.white);
                            remoteViews.setInt(R.id.ll_asr, "setBackgroundResource", R.color.white);
                            remoteViews.setInt(R.id.ll_maghrib, "setBackgroundResource", R.color.white);
                            remoteViews.setInt(R.id.ll_isha, "setBackgroundResource", R.color.colorbluelight);
                        }
                    }
                }

            } catch (ParseException e) {
                // A parse failure skips the remaining text, icon and highlight updates, but the
                // click intents, pushes and service restart below still run.
                e.printStackTrace();
            }

            // Tapping img_icon broadcasts ACTION_WIDGET_UPDATE_FROM_WIDGET back to this provider,
            // and onReceive sends that action to update_alarm for an immediate refresh.
            Intent intentClick = new Intent(context, WidgetProvider4_2.class);
            intentClick.setAction("ACTION_WIDGET_UPDATE_FROM_WIDGET");
            DateFormat formatter = new SimpleDateFormat("hh:mm:ss");
            intentClick.putExtra("INTENT_EXTRA_WIDGET TEXT", "Icon clicked on Widget");
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
                    intentClick,  PendingIntent.FLAG_IMMUTABLE);
            remoteViews.setOnClickPendingIntent(R.id.img_icon, pendingIntent);

            PendingIntent pendingIntent1 = PendingIntent.getActivity(context,
                    0, new Intent(context, ActivityHome.class),  PendingIntent.FLAG_IMMUTABLE);

            ComponentName myWidget = new ComponentName(context, WidgetProvider4_2.class);
            AppWidgetManager manager = AppWidgetManager.getInstance(context);
            // Applies these views to every widget of this provider. The update at the end of the
            // loop then applies them to appWidgetId alone.
            manager.updateAppWidget(myWidget, remoteViews);

            // startService can throw IllegalStateException when the platform does not let the app
            // start a service from the background. The exception is logged so the final update for
            // this id still happens.
            try {
                context.startService(intent);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }

            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }


    /**
     * Shifts a twelve-hour "hh:mm a" time by min minutes and returns the same pattern. Only the
     * clock part is kept, so 11:50 PM plus 20 gives 12:10 AM, and a negative min shifts backward.
     * It throws ParseException when time does not match the pattern.
     */
    @SuppressLint("SimpleDateFormat")
    public String addDayLight(String time, int min) throws ParseException {
        final DateFormat dftime = new SimpleDateFormat("hh:mm a");
        Calendar c = Calendar.getInstance();
        c.setTime(dftime.parse(time));
        c.add(Calendar.MINUTE, min);
        return dftime.format(c.getTime());
    }

    /**
     * Same shift on a 24-hour "HH:mm" time, wrapping past midnight: 23:50 plus 15 gives 00:05.
     */
    @SuppressLint("SimpleDateFormat")
    public String addDay_Light(String time, int min) throws ParseException {
        final DateFormat dftime_1 = new SimpleDateFormat("HH:mm");
        Calendar c = Calendar.getInstance();
        c.setTime(dftime_1.parse(time));
        c.add(Calendar.MINUTE, min);
        return dftime_1.format(c.getTime());
    }

    /**
     * Converts a twelve-hour "hh:mm a" time to 24-hour "HH:mm", so "07:45 PM" becomes "19:45".
     */
    public String main(String input) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        SimpleDateFormat parser = new SimpleDateFormat("hh:mm a");
        Date date = null;
        try {
            date = parser.parse(input);
        } catch (Exception e) {
        }
        return formatter.format(date);
    }

    /**
     * Returns a "dd.MM.yyyy" date string: today when days is 0 and tomorrow when days is 1. The
     * hour and minute from timIng are set on the calendar but never formatted, so they only bear
     * on whether the day moves.
     */
    @SuppressLint("SimpleDateFormat")
    public String set_time(String timIng, int timeget, int days) {
        DateFormat formatter1 = new SimpleDateFormat("dd.MM.yyyy");
        // get the current date and apply the format to it
        final Date dateObj1 = new Date();
        String current_date = formatter1.format(dateObj1);

        int hours = 0;
        int min = 0;
        try {
            // changeTimeFormat returns a two-digit "HH:mm", which the fixed substring offsets 0 to
            // 2 and 3 to 5 rely on.
            String timen = changeTimeFormat(timIng);
            hours = Integer.parseInt(timen.substring(0, 2));
            min = Integer.parseInt(timen.substring(3, 5));

        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        try {
            // Parsing the formatted date back yields today at midnight, the base for the hour and
            // day changes below.
            cal.setTime(formatter1.parse(current_date));
        } catch (ParseException e) {
            e.printStackTrace();
        }// String to Date
        if (days == 1) {
            // changeTimeFormat gives hours 00 to 11, so hours + 12 stays within the same day, and
            // the add that follows moves exactly one day forward.
            cal.set(Calendar.HOUR_OF_DAY, hours + 12); // add 12 hours and move to the next day
            cal.add(Calendar.DATE, 1);
        } else {
            cal.set(Calendar.HOUR_OF_DAY, hours);
        }
        cal.set(Calendar.MINUTE, min);
        String output = formatter1.format(cal.getTime()); // parse back to string
        return output;
    }

    /**
     * Parses only the leading "hh:mm" of a time string, since DateFormat.parse stops where the
     * pattern ends, and rewrites it as "HH:mm". No AM/PM shift takes place: "05:12 PM" gives
     * "05:12" and "12:30 PM" gives "00:30".
     */
    public String changeTimeFormat(String time) throws ParseException {
        SimpleDateFormat sdf_new = new SimpleDateFormat("HH:mm");
        SimpleDateFormat sdf_old = new SimpleDateFormat("hh:mm");
        Date date_out = sdf_old.parse(time);
        return sdf_new.format(date_out);
    }

    /**
     * Every broadcast starts from a new RemoteViews, so update_alarm must set each click handler
     * and text again before the push.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout_4_2);

        Log.i("AndroidWidgetSample", "onReceive called with " + intent.getAction());
        // ACTION_WIDGET_UPDATE_FROM_ACTIVITY is accepted and does nothing. The alarm and
        // widget-tap actions below refresh every widget of this provider.
        if (intent.getAction().equals("ACTION_WIDGET_UPDATE_FROM_ACTIVITY")) {

        } else if (intent.getAction().equals("ACTION_WIDGET_UPDATE_FROM_ALARM")
                || intent.getAction().equals("ACTION_WIDGET_UPDATE_FROM_WIDGET")) {
            update_alarm(context);

            // The refreshed views go to all widgets of this provider through the ComponentName
            // rather than to a single id.
            ComponentName thisAppWidget = new ComponentName(context, WidgetProvider4_2.class);
            AppWidgetManager mgr = AppWidgetManager.getInstance(context);
            mgr.updateAppWidget(thisAppWidget, remoteViews);
        } else {
            // Other actions reach AppWidgetProvider, which dispatches the standard update
            // broadcast to onUpdate.
            super.onReceive(context, intent);
        }
    }

    /**
     * Redoes the onUpdate calculation, storing its results in the prayers, prayerTimes and now
     * fields, and writes into the current remoteViews without pushing; the caller pushes. It
     * differs from onUpdate in two ways: unreadable coordinates fall back to 0.0, and tuning uses
     * the offsets field.
     */
    public void update_alarm(Context context) {
        // Both click handlers are set again because the pushed views replace the widget's earlier
        // ones, click targets included.
        remoteViews.setOnClickPendingIntent(R.id.widget_layout4_2, PendingIntent.getActivity(context, 0,
                new Intent(context, ActivityHome.class), PendingIntent.FLAG_IMMUTABLE));
        remoteViews.setOnClickPendingIntent(R.id.img_icon, PendingIntent.getBroadcast(context, 0,
                new Intent(context, WidgetProvider4_2.class).setAction("ACTION_WIDGET_UPDATE_FROM_WIDGET"), PendingIntent.FLAG_IMMUTABLE));
        setDateAndPlace(context);

        try {
            latitude = Double.parseDouble(Utils.getInstance(context).loadString("user_lat"));
            longitude = Double.parseDouble(Utils.getInstance(context).loadString("user_lng"));
        } catch (Exception e) {
            latitude = 0.0;
            longitude = 0.0;
        }

        p_name = context.getResources().getStringArray(R.array.prayer_array);

        timezone = Utils.getInstance(context).getTimeZone(Utils.getInstance(context).loadString("timezone"));
        prayers = new PrayTime();

        pref = PreferenceManager.getDefaultSharedPreferences(context);
        int daylight = Integer.parseInt(pref.getString("daylight", "0"));

        prayers.setTimeFormat(prayers.Time12);
        prayers.setCalcMethod(Integer.parseInt(pref.getString("method", "1")));
        prayers.setAsrJuristic(Integer.parseInt(pref.getString("juristic", "1")));
        prayers.setAdjustHighLats(Integer.parseInt(pref.getString("higherLatitudes", "1")));
        prayers.tune(offsets);

        now = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(now);
        // Times for the current day in the stored time zone, in the same twelve-hour form onUpdate
        // parses.
        prayerTimes = prayers.getPrayerTimes(cal, latitude, longitude, timezone);
        prayerNames = prayers.getTimeNames();
        try {
            p_time = new String[]{addDayLight(prayerTimes.get(0).toString(), daylight),
                    addDayLight(prayerTimes.get(1).toString(), daylight),
                    addDayLight(prayerTimes.get(2).toString(), daylight),
                    addDayLight(prayerTimes.get(3).toString(), daylight),
                    addDayLight(prayerTimes.get(5).toString(), daylight),
                    addDayLight(prayerTimes.get(6).toString(), daylight)};

            remoteViews.setTextViewText(R.id.txt_fajr_time, p_time[0].trim());
            remoteViews.setTextViewText(R.id.txt_dhuhr_time, p_time[2].trim());
            remoteViews.setTextViewText(R.id.txt_asr_time, p_time[3].trim());
            remoteViews.setTextViewText(R.id.txt_maghrib_time, p_time[4].trim());
            remoteViews.setTextViewText(R.id.txt_isha_time, p_time[5].trim());

            // Today's date parts. p_next_prayer then joins each with its shifted 24-hour time, as
            // in onUpdate.
            p_time_1 = new String[]{set_time(prayerTimes.get(0).toString(), daylight, 0),
                    set_time(prayerTimes.get(1).toString(), daylight, 0),
                    set_time(prayerTimes.get(2).toString(), daylight, 0),
                    set_time(prayerTimes.get(3).toString(), daylight, 0),
                    set_time(prayerTimes.get(5).toString(), daylight, 0),
                    set_time(prayerTimes.get(6).toString(), daylight, 0)};
            p_next_prayer = new String[]{p_time_1[0] + " " + addDay_Light(main(prayerTimes.get(0).toString()), daylight),
                    p_time_1[1] + " " + addDay_Light(main(prayerTimes.get(1).toString()), daylight),
                    p_time_1[2] + " " + addDay_Light(main(prayerTimes.get(2).toString()), daylight),
                    p_time_1[3] + " " + addDay_Light(main(prayerTimes.get(3).toString()), daylight),
                    p_time_1[4] + " " + addDay_Light(main(prayerTimes.get(5).toString()), daylight),
                    p_time_1[5] + " " + addDay_Light(main(prayerTimes.get(6).toString()), daylight)};
            n_array.clear();
            values.clear();
            nxt_time = "";
            alarm_value.clear();
            // Gap loop identical to onUpdate's: only gaps at or after the current minute enter
            // n_array, values and alarm_value.
            for (int m = 0; m < p_next_prayer.length; m++) {
                DateFormat formatter = new SimpleDateFormat("dd.MM.yyyy HH:mm");
                final Date dateObj = new java.util.Date();
                final String nexTime = formatter.format(dateObj);

                Date currentTime = formatter.parse(nexTime);
                Date time = formatter.parse(p_next_prayer[m]);
                long difference = time.getTime() - currentTime.getTime();
                int days = (int) (difference / (1000 * 60 * 60 * 24));
                int hours = (int) ((difference - (1000 * 60 * 60 * 24 * days)) / (1000 * 60 * 60));
                int min = (int) (difference - (1000 * 60 * 60 * 24 * days) - (1000 * 60 * 60 * hours)) / (1000 * 60);

                String h_1 = "";
                if (hours >= 0 && min >= 0) {
                    if (min <= 9) {
                        h_1 = hours + ".0" + min;
                    } else {
                        h_1 = hours + "." + min;
                    }
                    if (min > 9) {
                        alarm_value.add(String.format("%.2f", Double.parseDouble(hours + "." + min)) + " " + p_name[m]);
                    } else {
                        alarm_value.add(String.format("%.1f", Double.parseDouble(hours + "." + min)) + " " + p_name[m]);
                    }

                    n_array.add(Double.parseDouble(h_1.replace("-", "").replace(",", ".").trim()));
                    values.add(h_1.replace("-", "").replace(",", ".") + " " + p_name[m]);
                    Log.i(" ", h_1 + " name " + p_name[m]);
                }
            }
            nxt_time = "";
            // The list is empty when all of today's moments are past, and the else branch then
            // rebuilds them on tomorrow's date.
            if (n_array.size() > 0) {
                Collections.sort(n_array);
                for (int i = 0; i < values.size(); i++) {
                    String[] value = values.get(i).split(" ");
                    if (n_array.get(0) == Double.parseDouble(value[0].trim())) {
                        nxt_time = value[1].trim();
                        for (int k = 0; k < alarm_value.size(); k++) {
                            if (alarm_value.get(k).contains(nxt_time)) {
                                String[] hrs = alarm_value.get(k).replace(nxt_time, "").replace(".", "/").split("/");
                                Log.i(" ", nxt_time + " nxt_time " + hrs);
                                if (hrs[0].trim().equals("0")) {
                                    String d = hrs[1].trim() + " minutes";
                                } else {
                                    String d = hrs[0].trim() + ":" + hrs[1].trim();
                                }
                            }
                        }
                    }
                }
            } else {
                // Tomorrow's date parts, so every moment is ahead of now and a nearest prayer can
                // always be found.
                p_time_1 = new String[]{set_time(prayerTimes.get(0).toString(), daylight, 1),
                        set_time(prayerTimes.get(1).toString(), daylight, 1),
                        set_time(prayerTimes.get(2).toString(), daylight, 1),
                        set_time(prayerTimes.get(3).toString(), daylight, 1),
                        set_time(prayerTimes.get(5).toString(), daylight, 1),
                        set_time(prayerTimes.get(6).toString(), daylight, 1),};

                p_next_prayer = new String[]{p_time_1[0] + " " + addDay_Light(main(prayerTimes.get(0).toString()), daylight),
                        p_time_1[1] + " " + addDay_Light(main(prayerTimes.get(1).toString()), daylight),
                        p_time_1[2] + " " + addDay_Light(main(prayerTimes.get(2).toString()), daylight),
                        p_time_1[3] + " " + addDay_Light(main(prayerTimes.get(3).toString()), daylight),
                        p_time_1[4] + " " + addDay_Light(main(prayerTimes.get(5).toString()), daylight),
                        p_time_1[5] + " " + addDay_Light(main(prayerTimes.get(6).toString()), daylight)};
                n_array.clear();
                values.clear();
                alarm_value.clear();
                nxt_time = "";
                alarm_value.clear();
                for (int m = 0; m < p_next_prayer.length; m++) {
                    DateFormat formatter = new SimpleDateFormat("dd.MM.yyyy HH:mm");
                    final Date dateObj = new java.util.Date();
                    final String nexTime = formatter.format(dateObj);

                    Date currentTime = formatter.parse(nexTime);
                    Date time = formatter.parse(p_next_prayer[m]);
                    long difference = time.getTime() - currentTime.getTime();
                    int days = (int) (difference / (1000 * 60 * 60 * 24));
                    int hours = (int) ((difference - (1000 * 60 * 60 * 24 * days)) / (1000 * 60 * 60));
                    int min = (int) (difference - (1000 * 60 * 60 * 24 * days) - (1000 * 60 * 60 * hours)) / (1000 * 60);
                    Log.i("", currentTime + " date " + time);

                    String h_1 = "";
                    if (hours >= 0 && min >= 0) {
                        if (min <= 9) {
                            h_1 = hours + ".0" + min;
                        } else {
                            h_1 = hours + "." + min;
                        }
                        if (min > 9) {
                            alarm_value.add(String.format("%.2f", Double.parseDouble(hours + "." + min)) + " " + p_name[m]);
                        } else {
                            alarm_value.add(String.format("%.1f", Double.parseDouble(hours + "." + min)) + " " + p_name[m]);
                        }

                        n_array.add(Double.parseDouble(h_1.replace("-", "").replace(",", ".").trim()));
                        values.add(h_1.replace("-", "").replace(",", ".") + " " + p_name[m]);
                        Log.i("", " hours " + h_1);
                    }
                }
                if (n_array.size() > 0) {
                    Collections.sort(n_array);
                    for (int j = 0; j < values.size(); j++) {
                        String[] value = values.get(j).split(" ");
                        if (n_array.get(0) == Double.parseDouble(value[0].trim())) {
                            nxt_time = value[1].trim();
                            for (int k = 0; k < alarm_value.size(); k++) {
                                if (alarm_value.get(k).contains(nxt_time)) {
                                    String[] hrs = alarm_value.get(k).replace(nxt_time, "").replace(".", "/").split("/");
                                    if (hrs[0].trim().equals("0")) {
                                        String d = hrs[1].trim() + " minutes";
                                    } else {
                                        String d = hrs[0].trim() + ":" + hrs[1].trim();
                                    }
                                }
                            }
                        }

                    }
                }
            }
            // Same six-pass icon redraw and row highlight as in onUpdate, using nxt_time from this
            // run.
            for (int k = 0; k < 6; k++) {
                setAlarmImage(context, k);
                if (p_name[k].trim().equals(nxt_time)) {
                    Log.i("", p_name[k] + " m " + k + "  value  " + nxt_time);
                    if (k == 0) {
                        remoteViews.setInt(R.id.ll_fajr, "setBackgroundResource", R.color.white);
                        remoteViews.setInt(R.id.ll_dhuhr, "setBackgroundResource", R.color.white);
                        remoteViews.setInt(R.id.ll_asr, "setBackgroundResource", R.color.white);
                        remoteViews.setInt(R.id.ll_maghrib, "setBackgroundResource", R.color.white);
                        remoteViews.setInt(R.id.ll_isha, "setBackgroundResource", R.color.white);
                    } else if (k == 1) {

                        remoteViews.setInt(R.id.ll_fajr, "setBackgroundResource", R.color.colorbluelight);
                        remoteViews.setInt(R.id.ll_dhuhr, "setBackgroundResource", R.color.white);
                        remoteViews.setInt(R.id.ll_asr, "setBackgroundResource", R.color.white);
                        remoteViews.setInt(R.id.ll_maghrib, "setBackgroundResource", R.color.white);
                        remoteViews.setInt(R.id.ll_isha, "setBackgroundResource", R.color.white);
                    } else if (k == 2) {
                        remoteViews.setInt(R.id.ll_fajr, "setBackgroundResource", R.color.white);
                        remoteViews.setInt(R.id.ll_dhuhr, "setBackgroundResource", R.color.colorbluelight);
                        remoteViews.setInt(R.id.ll_asr, "setBackgroundResource", R.color.white);
                        remoteViews.setInt(R.id.ll_maghrib, "setBackgroundResource", R.color.white);
                        remoteViews.setInt(R.id.ll_isha, "setBackgroundResource", R.color.white);
                    } else if (k == 3) {
                        remoteViews.setInt(R.id.ll_fajr, "setBackgroundResource", R.color.white);
                        remoteViews.setInt(R.id.ll_dhuhr, "setBackgroundResource", R.color.white);
                        remoteViews.setInt(R.id.ll_asr, "setBackgroundResource", R.color.colorbluelight);
                        remoteViews.setInt(R.id.ll_maghrib, "setBackgroundResource", R.color.white);
                        remoteViews.setInt(R.id.ll_isha, "setBackgroundResource", R.color.white);
                    } else if (k == 4) {
                        remoteViews.setInt(R.id.ll_fajr, "setBackgroundResource", R.color.white);
                        remoteViews.setInt(R.id.ll_dhuhr, "setBackgroundResource", R.color.white);
                        remoteViews.setInt(R.id.ll_asr, "setBackgroundResource", R.color.white);
                        remoteViews.setInt(R.id.ll_maghrib, "setBackgroundResource", R.color.colorbluelight);
                        remoteViews.setInt(R.id.ll_isha, "setBackgroundResource", R.color.white);
                    } else if (k == 5) {
                        remoteViews.setInt(R.id.ll_fajr, "setBackgroundResource", R.color.white);
                        remoteViews.setInt(R.id.ll_dhuhr, "setBackgroundResource", R.color.white);
                        remoteViews.setInt(R.id.ll_asr, "setBackgroundResource", R.color.white);
                        remoteViews.setInt(R.id.ll_maghrib, "setBackgroundResource", R.color.white);
                        remoteViews.setInt(R.id.ll_isha, "setBackgroundResource", R.color.colorbluelight);
                    }

                }
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /** Today's Hijri day and month and the stored place, as the 2x2 widget shows them. */
    void setDateAndPlace(Context context) {
        calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1 before the Gregorian date is handed to
        // HijriCalendar.
        hijriCalendar = new HijriCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DATE));
        remoteViews.setTextViewText(R.id.txt_date, "" + hijriCalendar.getHijriDay());
        // Indexed directly by the Hijri month number, 1 to 12.
        remoteViews.setTextViewText(R.id.txt_month, monthsh[hijriCalendar.getHijriMonth()]);
        // City and country are joined by a comma with no space between them.
        remoteViews.setTextViewText(R.id.txt_location, Utils.getInstance(context).loadString("user_city")
                + "," + Utils.getInstance(context).loadString("user_country"));
    }

    /**
     * Reads six stored alarm flags and sets each status icon to the clicked or plain drawable. It
     * writes into remoteViews, which the caller must already have created.
     */
    public void setAlarmImage(Context context, int pos) {
        boolean alarm_fajar = Utils.getInstance(context).loadBoolean("alarm_fajar");
        boolean alarm_shorook = Utils.getInstance(context).loadBoolean("alarm_shorook");
        boolean alarm_zuheer = Utils.getInstance(context).loadBoolean("alarm_zuheer");
        boolean alarm_asar = Utils.getInstance(context).loadBoolean("alarm_asar");
        boolean alarm_maghrib = Utils.getInstance(context).loadBoolean("alarm_maghrib");
        boolean alarm_isha = Utils.getInstance(context).loadBoolean("alarm_isha");


        if (alarm_fajar) {
            remoteViews.setImageViewResource(R.id.img_fajr_status, R.drawable.alarm_icon_clicked);
        } else {
            remoteViews.setImageViewResource(R.id.img_fajr_status, R.drawable.alarm_icon);
        }

        if (alarm_shorook) {
            remoteViews.setImageViewResource(R.id.img_sunrise_status, R.drawable.alarm_icon_clicked);
        } else {
            remoteViews.setImageViewResource(R.id.img_sunrise_status, R.drawable.alarm_icon);
        }

        if (alarm_zuheer) {
            remoteViews.setImageViewResource(R.id.img_dhuhr_status, R.drawable.alarm_icon_clicked);
        } else {
            remoteViews.setImageViewResource(R.id.img_dhuhr_status, R.drawable.alarm_icon);
        }

        if (alarm_asar) {
            remoteViews.setImageViewResource(R.id.img_asr_status, R.drawable.alarm_icon_clicked);
        } else {
            remoteViews.setImageViewResource(R.id.img_asr_status, R.drawable.alarm_icon);
        }

        if (alarm_maghrib) {
            remoteViews.setImageViewResource(R.id.img_maghrib_status, R.drawable.alarm_icon_clicked);
        } else {
            remoteViews.setImageViewResource(R.id.img_maghrib_status, R.drawable.alarm_icon);
        }

        if (alarm_isha) {
            remoteViews.setImageViewResource(R.id.img_isha_status, R.drawable.alarm_icon_clicked);
        } else {
            remoteViews.setImageViewResource(R.id.img_isha_status, R.drawable.alarm_icon);
        }
    }
}
