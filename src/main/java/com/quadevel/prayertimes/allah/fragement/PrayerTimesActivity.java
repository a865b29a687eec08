/*
 * Shows one day's six prayer times, counts down to the next one still ahead today, and lets the
 * user turn on an alarm or a notification for each prayer through AlarmManager. onResume reads the
 * stored coordinates and calls initPrayerTime. initPrayerTime configures PrayTime through
 * preinitPrayerTime, applies each prayer's stored minute offsets, finds the nearest upcoming
 * prayer and hands its remaining time to timer(). The slider arrows move the day offset `time` and
 * run initPrayerTime again. AdapterPrayer draws the rows; its buttons call setalarm and
 * setalarmnotify, which store "tru"/"fals" under keys built from the prayer names. The buttons
 * then broadcast "prayer_times_receiver", whose receiver calls onResume so the whole screen is
 * rebuilt. Several fields are shared between steps and must be set before the methods that read
 * them, chiefly alarmIntent, alarmIntent_1, alarmtime_notify, id and cal_time.
 */
package com.quadevel.prayertimes.allah.fragement;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AnalogClock;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.quadevel.prayertimes.allah.ActivityLocation;
import com.quadevel.prayertimes.allah.ActivityPrayerAlarm;
import com.quadevel.prayertimes.allah.R;
import com.quadevel.prayertimes.allah.admob.AppAdmob;
import com.quadevel.prayertimes.allah.firebase.FBAnalytics;
import com.quadevel.prayertimes.allah.prefs.MySharedPreferences;
import com.quadevel.prayertimes.allah.receiver.AlarmReceiver;
import com.quadevel.prayertimes.allah.receiver.NotificationReceiver;
import com.quadevel.prayertimes.allah.support.PrayTime;
import com.quadevel.prayertimes.allah.utils.LogUtils;
import com.quadevel.prayertimes.allah.utils.Utils;

import java.io.File;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class PrayerTimesActivity extends Fragment implements View.OnClickListener {
    /**
     * Set by preinitPrayerTime to today plus the day offset. When no "timezone" preference is
     * stored, its time zone ID supplies the zone.
     */
    Calendar cal;
    Calendar Qurancal;
    /**
     * Written by preinitPrayerTime on every computation and then passed to getPrayerTimes, so
     * preinitPrayerTime must run first.
     */
    double timezone;
    SharedPreferences.Editor editor;
    SharedPreferences pref;
    /**
     * Day offset from today: 0 is today, 1 is tomorrow, -1 is yesterday. The slider arrows change
     * it. Rows show daylight, alarm and tone details only while it is 0.
     */
    int time = 0;
    TextView txt_place, txt_prayer_name, txt_prayer_time, txt_date;
    Typeface tf, tf1;
    /**
     * Mirrors `time` after each slider step. While it is nonzero, the alarm buttons are hidden and
     * row taps do nothing.
     */
    int today = 0;
    ImageView img_slider_next, img_slider_previous;
    ListView lv_gridview;
    String weekDay;
    /**
     * The six display times in row order, each shifted by that prayer's stored "daylight" minute
     * offset.
     */
    String[] p_time;
    String[] p_daylight;
    String[] p_name;
    /**
     * Date-only strings ("dd.MM.yyyy") from set_time, one per prayer. Each becomes the date part
     * of p_next_prayer.
     */
    String[] p_time_1;
    /**
     * The raw stored daylight offsets as text, used for the detail line under each row.
     */
    String[] p_daylight_time;
    String[] p_alarm_tone;
    /**
     * The six times shifted by each prayer's stored "alarmtime" offset. The row shows them, and
     * the alarm button copies one into alarmtime_notify to become the fire time.
     */
    String[] p_alarm;
    /**
     * Built by setalarm and setalarmnotify and then read by set_alarm and set_notificiation_alarms
     * when they create the PendingIntent, so the intent must be assigned before scheduling.
     */
    Intent alarmIntent, alarmIntent_1;
    /**
     * Holds the "tru"/"fals" state passed to setbg and setNotifybg. Stored states use exactly
     * these spellings, and the adapter compares against "tru".
     */
    String alarm_time = "fals";
    double latitude = 0.0;
    private PendingIntent pendingIntent, pendingIntent_1;
    SharedPreferences sp;
    double longitude = 0.0;
    /**
     * PendingIntent request code: alarms use the row position, and notifications use position + 7.
     * This keeps the two sets apart for positions 0–5 (0–5 against 7–12). Callers set it just
     * before each scheduling call.
     */
    int id = 0;
    int time_back;
    RelativeLayout layoutprayer;
    AnalogClock analog;
    String[] p_name_2;
    /**
     * Index of the row for the next prayer. On today's view, getView paints that row light grey.
     */
    int pray_time = 0;
    /**
     * The "timeformat" preference. "0" keeps PrayTime's times as returned; any other value
     * converts them through main to "HH:mm" first.
     */
    String pref_time = "";
    ProgressDialog showProgressDialog;
    EditText text;
    AdapterPrayer adapter;

    DecimalFormat numberFormat;
    /**
     * nxt_time holds the name of the next prayer. It is static, so onResume shows the previously
     * computed name until initPrayerTime replaces it.
     */
    public static String cur_time = "", nxt_time = "";
    String d_time;
    /**
     * Remaining time to each upcoming prayer as an h.mm double. It leaves out prayers already past
     * and one falling in the current minute. It is sorted so that element 0 is the nearest.
     */
    ArrayList<Double> n_array = new ArrayList<Double>();
    /**
     * The same entries as n_array, as text "h.mm name". The smallest number is matched back to a
     * prayer name through this list.
     */
    ArrayList<String> values = new ArrayList<String>();
    boolean bool_alarm_Sunrise;
    boolean bool_alarm_Asr;
    boolean bool_alarm_zuheer;
    boolean bool_alarm_maghrib;
    boolean bool_alarm_isha;
    boolean bool_alarm_fajar;
    int alarm_pos = 0;
    int interflagprevious = 1;
    int interflagnext = 1;
    String notify_time = "";
    /**
     * Set by a row's alarm button to that row's p_alarm value just before setalarm runs. set_alarm
     * takes its hour and minute from here, not from its own argument.
     */
    String alarmtime_notify = "";
    Toolbar toolbar;
    /**
     * Its HOUR, MINUTE and SECOND fields are overwritten with the hours and minutes left until the
     * next prayer. timer() starts the countdown from its millisecond value.
     */
    Calendar cal_time = Calendar.getInstance();
    /**
     * At most one countdown runs, because each path that creates one cancels the old one first.
     * Whether it is null also decides if initPrayerTime recomputes the next prayer.
     */
    CountDownTimer count_timer;
    /**
     * Six "dd.MM.yyyy HH:mm" strings built from set_time's date and main's 24-hour time. They are
     * parsed to measure the time left, and onFinish reuses them without rebuilding.
     */
    String[] p_next_prayer;
    private ArrayList<HashMap<String, String>> whatsNew = new ArrayList<>();
    private ArrayList<Date> array_date = new ArrayList<Date>();
    /**
     * Remaining time as "h.m name", formatted with String.format. Matching the next prayer's name
     * here yields the hour and minute values written into cal_time.
     */
    public final ArrayList<String> alarm_value = new ArrayList<>();


    /**
     * Inflates the layout and logs a page visit. When the stored "Ad_Remove_Count" flag is true it
     * hides the banner row; otherwise it loads a banner into adContainerView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater1, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater1.inflate(R.layout.activity_prayer_times, container, false);
        FBAnalytics.onFirebaseEventLog(getActivity(), "prayer_page_visit");
        boolean ad_flag = MySharedPreferences.Companion.getInstance(this.getActivity()).getBoolean("Ad_Remove_Count");
        LinearLayout llBannerAd = view.findViewById(R.id.llBannerAd);
        LinearLayout adContainerView = view.findViewById(R.id.adContainerView);
        if (!ad_flag) {
            AppAdmob.Companion.loadBannerAds((AppCompatActivity) this.getActivity(), adContainerView);
        } else {
            llBannerAd.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Binds views, fonts, prayer names and the click handlers. No prayer times are computed here;
     * the first calculation happens in onResume.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Light.ttf");
        tf1 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Regular.ttf");
        Resources res_2 = getResources();
        // p_name and p_name_2 are loaded from the same array resource. p_name indexes rows and
        // storage keys, and timer() searches p_name_2 for the row whose name equals nxt_time.
        p_name = res_2.getStringArray(R.array.prayer_array);
        p_name_2 = res_2.getStringArray(R.array.prayer_array);
        img_slider_next = (ImageView) getView().findViewById(R.id.img_slider_next);
        img_slider_previous = (ImageView) getView().findViewById(R.id.img_slider_previous);
        pref = PreferenceManager.getDefaultSharedPreferences(getActivity());


        // These views are looked up through the whole activity window rather than getView(), so
        // they only resolve once the fragment's view is attached.
        txt_place = (TextView) getActivity().findViewById(R.id.txt_place);
        txt_place.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the location screen with type "loc" only when Utils reports a connection;
                // otherwise it shows the no-connection toast.
                if (Utils.getInstance(getActivity()).isOnline()) {
                    getActivity().startActivity(new Intent(getActivity(), ActivityLocation.class).putExtra("type", "loc"));
                } else {
                    Utils.getInstance(getActivity()).Toast(getActivity(), getString(R.string.lbl_no_connection));
                }
            }
        });
        txt_prayer_time = (TextView) getActivity().findViewById(R.id.txt_prayer_time);
        txt_prayer_name = (TextView) getActivity().findViewById(R.id.txt_prayer_name);
        txt_date = (TextView) getView().findViewById(R.id.txt_date);

        txt_prayer_name.setTypeface(tf);
        txt_place.setTypeface(tf);
        txt_prayer_time.setTypeface(tf, Typeface.NORMAL);
        txt_date.setTypeface(tf, Typeface.NORMAL);
        // d_time uses a 12-hour "hh:mm" pattern with English digits.
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm", Locale.ENGLISH);
        d_time = timeFormat.format(new Date());

        lv_gridview = (ListView) getActivity().findViewById(R.id.lv_gridview);
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat weekDayFormat = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM");
        String monthName = monthFormat.format(cal.getTime());
        SimpleDateFormat timeFormat1 = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
        cur_time = timeFormat1.format(new Date());
        weekDay = weekDayFormat.format(cal.getTime());
        Qurancal = Calendar.getInstance();
        Qurancal.add(Calendar.DATE, 0);
        numberFormat = new DecimalFormat("#.##");

        img_slider_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starts the slide-out animation first. The day change is posted 150 ms later so
                // the old rows begin leaving before the new content and the slide-in animation
                // replace them.
                Animation mLoadAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_left_out);
                lv_gridview.startAnimation(mLoadAnimation);
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // The posted runnable can run after the fragment is detached.
                        // getActivity() would then be null, so it returns early.
                        if (!isAdded()) return;
                        try {

                            // Moves one day ahead and records it in today. count_timer is normally
                            // running at this point, so initPrayerTime only refreshes the rows.
                            // The countdown and highlight keep following today's next prayer.
                            time += 1;
                            LogUtils.i("previous time " + time);
                            today = time;
                            Qurancal.add(Calendar.DATE, 1);
                            initPrayerTime(time);
                            // The date label is rebuilt from the same offset, so it stays in step
                            // with the rows.
                            txt_date.setText(Utils.getInstance(getActivity()).getTimeNow(time));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        Animation mLoadAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_left_in);
                        lv_gridview.startAnimation(mLoadAnimation);
                    }
                };
                Handler h = new Handler();
                h.postDelayed(runnable, 150);
            }
        });

        // Mirror of the next-day handler, using the right-hand animations and moving one day back.
        img_slider_previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation mLoadAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_right_out);
                lv_gridview.startAnimation(mLoadAnimation);
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdded()) return;
                        try {

                            // Offsets can go below zero without a lower limit, and each step moves
                            // Qurancal back by one day alongside it.
                            time -= 1;
                            LogUtils.i("previous time " + time);
                            today = time;
                            Qurancal.add(Calendar.DATE, -1);
                            initPrayerTime(time);
                            txt_date.setText(Utils.getInstance(getActivity()).getTimeNow(time));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        Animation mLoadAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_right_in);
                        lv_gridview.startAnimation(mLoadAnimation);
                    }
                };

                Handler h = new Handler();
                h.postDelayed(runnable, 150);

            }
        });

        cur_time = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH).format(new Date());
        // The "is_from_tab" argument is only logged. Nothing here depends on its value.
        if (getArguments() != null) {
            LogUtils.i("PrayerTimesActivity onActivityCreated is_from_tab " + getArguments().getBoolean("is_from_tab"));
            getArguments().getBoolean("is_from_tab");
        }

    }

    /**
     * Runs on every resume and on every "prayer_times_receiver" broadcast. It reloads place and
     * coordinates, recomputes the day and fills in default notifications. super.onResume() is
     * called last.
     */
    @Override
    public void onResume() {
        LogUtils.i("PrayerTimesActivity onResume ");
        String userCity = Utils.getInstance(getActivity()).loadString("user_city");
        String userCountry = Utils.getInstance(getActivity()).loadString("user_country");
        // The place label changes only when both a city and a country are stored. Otherwise it
        // keeps its current text.
        if (!userCity.equals("") && !userCountry.equals("")) {
            txt_place.setText(userCity + "," + userCountry);
        }
        txt_prayer_name.setText(nxt_time);
        // Coordinates are stored as strings and parsed here. initPrayerTime reads them from the
        // latitude and longitude fields.
        latitude = Double.parseDouble(Utils.getInstance(getActivity()).loadString("user_lat"));
        longitude = Double.parseDouble(Utils.getInstance(getActivity()).loadString("user_lng"));

        LogUtils.i(latitude + " lat in " + longitude);
        // A fresh adapter is made on each resume. initPrayerTime attaches it to the list at its
        // end.
        adapter = new AdapterPrayer(getActivity());
        // Clearing the countdown makes initPrayerTime run its next-prayer block, which ends by
        // starting a new countdown.
        if (count_timer != null) {
            count_timer.cancel();
            count_timer = null;
        }
        pref_time = pref.getString("timeformat", "0");
        try {
            initPrayerTime(time);
            txt_date.setText(Utils.getInstance(getActivity()).getTimeNow(time));

            // Schedules an enabled notification for any prayer whose "notify" key has never been
            // written. Notifications therefore start on by default. Once the key holds "tru" or
            // "fals", this loop leaves it alone.
            for (int i = 0; i < p_time.length; i++) {

                notify_time = p_time[i].toString().trim();
                LogUtils.i(Utils.getInstance(getActivity()).loadString(p_name[i] + "notify") + " click onresume");
                if (Utils.getInstance(getActivity()).loadString(p_name[i] + "notify").equals("")) {
                    setalarmnotify(i, p_name[i].trim().toString(), p_time[i].trim().toString(), true);
                }
            }

            LogUtils.i(" prayer times onresume " + pref_time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    /**
     * The parent of the cache directory is the app's data directory. Every top-level entry except
     * "lib" is removed through deleteDir.
     */
    public void clearApplicationData() {
        File cacheDirectory = getActivity().getCacheDir();
        File applicationDirectory = new File(cacheDirectory.getParent());
        if (applicationDirectory.exists()) {
            String[] fileNames = applicationDirectory.list();
            for (String fileName : fileNames) {
                if (!fileName.equals("lib")) {
                    deleteDir(new File(applicationDirectory, fileName));
                    LogUtils.i("TAG", "File /data/data/APP_PACKAGE/" + fileName + " DELETED");
                }
            }
        }
    }

    /**
     * Depth-first removal: children first, then the directory itself, because File.delete() only
     * removes empty directories. It returns false at the first child that fails, leaving the rest
     * in place. A plain file goes straight to delete().
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * Splits milliseconds into clock fields, with hours wrapping at 24. For example, 3,725,000 ms
     * gives 1 h, 2 min, 5 s, shown as "01 : 02 : 05", and 25 hours would show as "01".
     */
    private String formatMilliSecondsToTime(long milliseconds) {
        // Convert total duration into time
        int seconds = (int) (milliseconds / 1000) % 60;
        int minutes = (int) ((milliseconds / (1000 * 60)) % 60);
        int hours = (int) ((milliseconds / (1000 * 60 * 60)) % 24);

        return twoDigitString(hours) + " : " + twoDigitString(minutes) + " : "
                + twoDigitString(seconds);
    }

    /**
     * Pads to two digits: 0 gives "00", 7 gives "07" and 42 gives "42".
     */
    private String twoDigitString(long number) {

        if (number == 0) {
            return "00";
        }

        if (number / 10 == 0) {
            return "0" + number;
        }

        return String.valueOf(number);
    }

    /**
     * Rebuilds a PendingIntent for AlarmReceiver with request code id. Android matches
     * PendingIntents by request code and intent identity, ignoring extras, so this finds the
     * scheduled alarm. It is cancelled and a toast is shown. id must already hold the row
     * position.
     */
    public void cancel_alarm() {
        alarmIntent = new Intent(getActivity(), AlarmReceiver.class);
        pendingIntent = PendingIntent.getBroadcast(getActivity(), id, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
        Utils.getInstance(getActivity()).Toast(getActivity(), getString(R.string.alarm_disable));
    }

    /**
     * false cancels the alarm and stores "fals". true builds the AlarmReceiver intent with "type"
     * and "time" extras and schedules it through set_alarm, which reads the alarmIntent field. The
     * intent therefore has to be assigned first.
     */
    public void setalarm(String alarm_name, String alarm_time, boolean alarm_val) {
        LogUtils.i("PrayerTimesActivity setalarm alarm_name " + alarm_name + " alarm_time " + alarm_time + " alarm_val " + alarm_val);
        if (!alarm_val) {
            cancel_alarm();
            setbg(alarm_name, "fals");
        } else {
            alarmIntent = new Intent(getActivity(), AlarmReceiver.class);
            alarmIntent.putExtra("type", alarm_name);
            alarmIntent.putExtra("time", alarm_time);
            set_alarm(alarm_time, alarm_name);
        }
    }

    /**
     * Cancels the notification broadcast with request code id + 7. This matches the code used by
     * set_notificiation_alarms when the caller has set id to the same position as alarm_id, as the
     * adapter does.
     */
    public void cancel(int alarm_id) {
        alarmIntent_1 = new Intent(getActivity(), NotificationReceiver.class);
        pendingIntent_1 = PendingIntent.getBroadcast(getActivity(), id + 7, alarmIntent_1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent_1);
        Utils.getInstance(getActivity()).Toast(getActivity(), getString(R.string.notify_disable));
    }

    /**
     * Notification counterpart of setalarm. The "id" extra and the request code are both alarm_id
     * + 7, so the receiver gets the same number the alarm was scheduled under.
     */
    public void setalarmnotify(int alarm_id, String alarm_name, String alarm_time, boolean alarm_val) {
        LogUtils.i("PrayerTimesActivity setalarmnotify alarm_name " + alarm_name + " alarm_val " + alarm_val);
        if (!alarm_val) {
            cancel(alarm_id);
            setNotifybg(alarm_name, "fals");
        } else {
            alarmIntent_1 = new Intent(getActivity(), NotificationReceiver.class);
            alarmIntent_1.putExtra("type", alarm_name);
            alarmIntent_1.putExtra("time", alarm_time);
            alarmIntent_1.putExtra("id", alarm_id + 7);
            set_notificiation_alarms(alarm_id, alarm_name, alarm_time);

        }
    }

    /**
     * Schedules a one-shot RTC_WAKEUP alarm at today's date with the hour and minute of
     * alarmtime_notify, moving it to tomorrow if that moment has passed. For example, at 14:00 an
     * alarm time of 05:10 gives tomorrow at 05:10. stime only appears in the log.
     */
    public void set_alarm(String stime, final String name) {
        LogUtils.i("PrayerTimesActivity set_alarm stime " + stime + " name " + name);
        DateFormat tm_format_server = new SimpleDateFormat("MMMM d, yyyy", Locale.ENGLISH);
        String current_date = tm_format_server.format(new Date());
        int start_hour = 0;
        int start_minute = 0;
        try {
            String alarm_hour_minute = Utils.getInstance(getActivity()).changeTimeFormat(alarmtime_notify);
            // The converted string is read as a two-digit hour at 0–2 and minute at 3–5. For
            // example, "05:10" gives 5 and 10. If parsing throws, both stay 0, which means
            // midnight.
            start_hour = Integer.parseInt(alarm_hour_minute.substring(0, 2));
            start_minute = Integer.parseInt(alarm_hour_minute.substring(3, 5));
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        try {
            // Formatting and reparsing through a date-only pattern yields today at midnight. Only
            // the hour and minute set below carry into the alarm.
            calendar.setTime(tm_format_server.parse(current_date));
        } catch (ParseException e1) {
            e1.printStackTrace();
        }

        calendar.set(Calendar.HOUR_OF_DAY, start_hour);
        calendar.set(Calendar.MINUTE, start_minute);
        calendar.set(Calendar.SECOND, 0);
        Date date_server = new Date();
        Calendar cal_now = Calendar.getInstance();
        cal_now.setTime(date_server);
        LogUtils.i(stime + " alarmtime " + calendar.getTime());
        LogUtils.i("PrayerTimesActivity set_alarm cal_now.after(calendar) " + cal_now.after(calendar));
        // A time already passed today fires tomorrow instead. Without this step the alarm would be
        // set in the past.
        if (cal_now.after(calendar)) {

            try {
                calendar.add(Calendar.DATE, 1);
                alarm_time = "tru";
                LogUtils.i(id + " set notify alarm " + name + "  " + calendar.getTime());
                pendingIntent = PendingIntent.getBroadcast(getActivity(), id, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                // AlarmManager.set with RTC_WAKEUP is a single wall-clock alarm that can wake the
                // device. Nothing here re-arms it for the following day.
                alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                Utils.getInstance(getActivity()).Toast(getActivity(), getString(R.string.alarm_enable));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            alarm_time = "tru";
            LogUtils.i(id + " set notify alarm " + name + "  " + calendar.getTime());
            pendingIntent = PendingIntent.getBroadcast(getActivity(), id, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            Utils.getInstance(getActivity()).Toast(getActivity(), getString(R.string.alarm_enable));
        }


        // Persists the state after scheduling so the adapter shows the enabled icon on the next
        // redraw.
        setbg(name, alarm_time);
    }

    /**
     * Stores val under the bare prayer name, the key getView uses to choose the icon. For the
     * first and fifth names it also writes three boolean flags to match. It then redraws the list,
     * which needs adapter to exist, so onResume must have run.
     */
    public void setbg(String name, String val) {
        Utils.getInstance(getActivity()).saveString(name, val);
        LogUtils.i("PrayerTimesActivity setbg name " + name + " alarm_time " + val);
        if (name.equals(p_name[0]) || name.equals(p_name[4])) {

            if (val.equals("tru")) {
                Utils.getInstance(getActivity()).saveBoolean("alarm_fajar", true);
                Utils.getInstance(getActivity()).saveBoolean("alarm_maghrib", true);
                Utils.getInstance(getActivity()).saveBoolean("alarm_imsak", true);
            } else if (val.equals("fals")) {
                Utils.getInstance(getActivity()).saveBoolean("alarm_fajar", false);
                Utils.getInstance(getActivity()).saveBoolean("alarm_maghrib", false);
                Utils.getInstance(getActivity()).saveBoolean("alarm_imsak", false);
            }
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    /**
     * Converts a 12-hour "hh:mm a" time to 24-hour "HH:mm". For example, "01:30 PM" gives "13:30"
     * and "12:15 AM" gives "00:15".
     */
    public String main(String time24) {
        SimpleDateFormat displayFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        SimpleDateFormat parseFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        Date date = null;
        try {
            date = parseFormat.parse(time24);
        } catch (Exception e) {
        }
        return displayFormat.format(date);

    }

    /**
     * Computes one day's times for the offset and fills p_time, p_alarm, p_daylight_time and
     * p_alarm_tone. When no countdown runs, it also finds the next prayer, sets nxt_time and
     * cal_time and starts timer(). It finishes by attaching the adapter.
     */
    public void initPrayerTime(int time) throws ParseException {
        LogUtils.i("data", latitude + " initPrayerTime " + longitude);
        // preinitPrayerTime also sets the timezone field read on the next line, so it must run
        // first.
        PrayTime prayers = preinitPrayerTime(time);
        // The six rows take entries 0, 1, 2, 3, 5 and 6 of this list; entry 4 is not shown.
        ArrayList<String> prayerTimes = prayers.getPrayerTimes(Utils.getInstance(getActivity()).getTimeByCal(time), latitude, longitude, timezone);
        prayers.getTimeNames();
        // PrayTime is configured for 12-hour output. Under "0" those strings are used as they are;
        // otherwise main turns each into "HH:mm" before the offset is added.
        if (pref_time.equals("0")) {
            // Each stored offset is parsed as whole minutes and applied by addDayLight. A stored
            // value that is not an integer throws NumberFormatException out of this method.
            p_time = new String[]{Utils.getInstance(getActivity()).addDayLight(prayerTimes.get(0), Integer.parseInt(Utils.getInstance(getActivity()).loadStringPrayerTime(p_name[0] + "daylight"))),
                    Utils.getInstance(getActivity()).addDayLight((prayerTimes.get(1)), Integer.parseInt(Utils.getInstance(getActivity()).loadStringPrayerTime(p_name[1] + "daylight"))),
                    Utils.getInstance(getActivity()).addDayLight(prayerTimes.get(2), Integer.parseInt(Utils.getInstance(getActivity()).loadStringPrayerTime(p_name[2] + "daylight"))),
                    Utils.getInstance(getActivity()).addDayLight(prayerTimes.get(3), Integer.parseInt(Utils.getInstance(getActivity()).loadStringPrayerTime(p_name[3] + "daylight"))),
                    Utils.getInstance(getActivity()).addDayLight(prayerTimes.get(5), Integer.parseInt(Utils.getInstance(getActivity()).loadStringPrayerTime(p_name[4] + "daylight"))),
                    Utils.getInstance(getActivity()).addDayLight(prayerTimes.get(6), Integer.parseInt(Utils.getInstance(getActivity()).loadStringPrayerTime(p_name[5] + "daylight")))};
            // Same base times as p_time, shifted by the per-prayer "alarmtime" offset instead of
            // "daylight".
            p_alarm = new String[]{Utils.getInstance(getActivity()).addDayLight(prayerTimes.get(0), Integer.parseInt(Utils.getInstance(getActivity()).loadStringPrayerTime(p_name[0] + "alarmtime"))),
                    Utils.getInstance(getActivity()).addDayLight(prayerTimes.get(1), Integer.parseInt(Utils.getInstance(getActivity()).loadStringPrayerTime(p_name[1] + "alarmtime"))),
                    Utils.getInstance(getActivity()).addDayLight(prayerTimes.get(2), Integer.parseInt(Utils.getInstance(getActivity()).loadStringPrayerTime(p_name[2] + "alarmtime"))),
                    Utils.getInstance(getActivity()).addDayLight(prayerTimes.get(3), Integer.parseInt(Utils.getInstance(getActivity()).loadStringPrayerTime(p_name[3] + "alarmtime"))),
                    Utils.getInstance(getActivity()).addDayLight(prayerTimes.get(5), Integer.parseInt(Utils.getInstance(getActivity()).loadStringPrayerTime(p_name[4] + "alarmtime"))),
                    Utils.getInstance(getActivity()).addDayLight(prayerTimes.get(6), Integer.parseInt(Utils.getInstance(getActivity()).loadStringPrayerTime(p_name[5] + "alarmtime"))),
            };
        } else {
            p_time = new String[]{Utils.getInstance(getActivity()).addDayLight(main((prayerTimes.get(0))), Integer.parseInt(Utils.getInstance(getActivity()).loadStringPrayerTime(p_name[0] + "daylight"))),
                    Utils.getInstance(getActivity()).addDayLight(main((prayerTimes.get(1))), Integer.parseInt(Utils.getInstance(getActivity()).loadStringPrayerTime(p_name[1] + "daylight"))),
                    Utils.getInstance(getActivity()).addDayLight(main(prayerTimes.get(2)), Integer.parseInt(Utils.getInstance(getActivity()).loadStringPrayerTime(p_name[2] + "daylight"))),
                    Utils.getInstance(getActivity()).addDayLight(main(prayerTimes.get(3)), Integer.parseInt(Utils.getInstance(getActivity()).loadStringPrayerTime(p_name[3] + "daylight"))),
                    Utils.getInstance(getActivity()).addDayLight(main((prayerTimes.get(5))), Integer.parseInt(Utils.getInstance(getActivity()).loadStringPrayerTime(p_name[4] + "daylight"))),
                    Utils.getInstance(getActivity()).addDayLight(main((prayerTimes.get(6))), Integer.parseInt(Utils.getInstance(getActivity()).loadStringPrayerTime(p_name[5] + "daylight")))};
            p_alarm = new String[]{Utils.getInstance(getActivity()).addDayLight(main((prayerTimes.get(0))), Integer.parseInt(Utils.getInstance(getActivity()).loadStringPrayerTime(p_name[0] + "alarmtime"))),
                    Utils.getInstance(getActivity()).addDayLight(main((prayerTimes.get(1))), Integer.parseInt(Utils.getInstance(getActivity()).loadStringPrayerTime(p_name[1] + "alarmtime"))),
                    Utils.getInstance(getActivity()).addDayLight((main((prayerTimes.get(2)))), Integer.parseInt(Utils.getInstance(getActivity()).loadStringPrayerTime(p_name[2] + "alarmtime"))),
                    Utils.getInstance(getActivity()).addDayLight((main((prayerTimes.get(3)))), Integer.parseInt(Utils.getInstance(getActivity()).loadStringPrayerTime(p_name[3] + "alarmtime"))),
                    Utils.getInstance(getActivity()).addDayLight(main(prayerTimes.get(5)), Integer.parseInt(Utils.getInstance(getActivity()).loadStringPrayerTime(p_name[4] + "alarmtime"))),
                    Utils.getInstance(getActivity()).addDayLight(main(prayerTimes.get(6)), Integer.parseInt(Utils.getInstance(getActivity()).loadStringPrayerTime(p_name[5] + "alarmtime")))
            };

        }


        p_daylight_time = new String[]{Utils.getInstance(getActivity()).loadStringPrayerTime(p_name[0] + "daylight"),
                Utils.getInstance(getActivity()).loadStringPrayerTime(p_name[1] + "daylight"),
                Utils.getInstance(getActivity()).loadStringPrayerTime(p_name[2] + "daylight"),
                Utils.getInstance(getActivity()).loadStringPrayerTime(p_name[3] + "daylight"),
                Utils.getInstance(getActivity()).loadStringPrayerTime(p_name[4] + "daylight"),
                Utils.getInstance(getActivity()).loadStringPrayerTime(p_name[5] + "daylight")
        };


        p_alarm_tone = new String[]{Utils.getInstance(getActivity()).loadString(p_name[0] + "alarmnotify"),
                Utils.getInstance(getActivity()).loadString(p_name[1] + "alarmnotify"),
                Utils.getInstance(getActivity()).loadString(p_name[2] + "alarmnotify"),
                Utils.getInstance(getActivity()).loadString(p_name[3] + "alarmnotify"),
                Utils.getInstance(getActivity()).loadString(p_name[4] + "alarmnotify"),
                Utils.getInstance(getActivity()).loadString(p_name[5] + "alarmnotify")
        };

        // onResume clears count_timer before calling here, but the slider handlers do not.
        // Browsing other days therefore leaves the countdown and the highlighted row about today.
        if (count_timer == null) {

            // Flag 0 makes set_time return today's date for each prayer.
            p_time_1 = new String[]{set_time(prayerTimes.get(0), Integer.parseInt(Utils.getInstance(getActivity()).loadStringPrayerTime(p_name[0] + "daylight")), 0),
                    set_time(prayerTimes.get(1), Integer.parseInt(Utils.getInstance(getActivity()).loadStringPrayerTime(p_name[1] + "daylight")), 0),
                    set_time(prayerTimes.get(2), Integer.parseInt(Utils.getInstance(getActivity()).loadStringPrayerTime(p_name[2] + "daylight")), 0),
                    set_time(prayerTimes.get(3), Integer.parseInt(Utils.getInstance(getActivity()).loadStringPrayerTime(p_name[3] + "daylight")), 0),
                    set_time(prayerTimes.get(5), Integer.parseInt(Utils.getInstance(getActivity()).loadStringPrayerTime(p_name[4] + "daylight")), 0),
                    set_time(prayerTimes.get(6), Integer.parseInt(Utils.getInstance(getActivity()).loadStringPrayerTime(p_name[5] + "daylight")), 0)
            };


            // Each entry is "date HH:mm", matching the "dd.MM.yyyy HH:mm" parser below. main is
            // applied because PrayTime returns 12-hour strings.
            p_next_prayer = new String[]{p_time_1[0] + " " + Utils.getInstance(getActivity()).addDay_Light(main((prayerTimes.get(0))), Integer.parseInt(Utils.getInstance(getActivity()).loadStringPrayerTime(p_name[0] + "daylight"))),
                    p_time_1[1] + " " + Utils.getInstance(getActivity()).addDay_Light(main((prayerTimes.get(1))), Integer.parseInt(Utils.getInstance(getActivity()).loadStringPrayerTime(p_name[1] + "daylight"))),
                    p_time_1[2] + " " + Utils.getInstance(getActivity()).addDay_Light(main((prayerTimes.get(2))), Integer.parseInt(Utils.getInstance(getActivity()).loadStringPrayerTime(p_name[2] + "daylight"))),
                    p_time_1[3] + " " + Utils.getInstance(getActivity()).addDay_Light(main((prayerTimes.get(3))), Integer.parseInt(Utils.getInstance(getActivity()).loadStringPrayerTime(p_name[3] + "daylight"))),
                    p_time_1[4] + " " + Utils.getInstance(getActivity()).addDay_Light(main(prayerTimes.get(5)), Integer.parseInt(Utils.getInstance(getActivity()).loadStringPrayerTime(p_name[4] + "daylight"))),
                    p_time_1[5] + " " + Utils.getInstance(getActivity()).addDay_Light(main(prayerTimes.get(6)), Integer.parseInt(Utils.getInstance(getActivity()).loadStringPrayerTime(p_name[5] + "daylight")))
            };


            // The lists are reset so entries from an earlier run cannot win the minimum search.
            n_array.clear();
            values.clear();
            nxt_time = "";
            alarm_value.clear();
            for (int i = 0; i < p_next_prayer.length; i++) {
                Date cur_date = new Date();

                SimpleDateFormat tm_format_server;
                Date date_server = null;
                tm_format_server = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ENGLISH);
                // Formatting and reparsing drops seconds and milliseconds, so every difference
                // below is a whole number of minutes.
                date_server = tm_format_server.parse(tm_format_server.format(cur_date));
                Date date2 = tm_format_server.parse(p_next_prayer[i]);

                // Example: now 10:00 and prayer 13:05 gives diff 11,100,000 ms, so days 0, hours 3
                // and minutes 5.
                long diff = date2.getTime() - date_server.getTime();
                int days = (int) (diff / (1000 * 60 * 60 * 24));
                diff -= days * (1000 * 60 * 60 * 24);
                int hours = (int) (diff / (1000 * 60 * 60));
                diff -= hours * (1000 * 60 * 60);

                int minutes = (int) (diff / (1000 * 60));

                // A prayer already past gives negative hours or minutes and is skipped. For
                // example, 30 minutes ago truncates to hours 0 and minutes -30.
                if (hours >= 0 && minutes >= 0) {
                    String time_diff = "";
                    if (minutes < 10) {
                        // Minutes are zero-padded so the decimals sort like times: 3 h 05 becomes
                        // 3.05, which is less than 3 h 10 at 3.10. Unpadded, "3.5" would sort
                        // after "3.10".
                        time_diff += hours + ".0" + minutes;
                    } else {
                        time_diff += hours + "." + minutes;
                    }
                    // Replaces each listed non-ASCII digit character with its ASCII digit, so the
                    // text parses as a double whatever digits the locale produced.
                    time_diff = ("" + time_diff).replaceAll("١", "1")
                            .replaceAll("٢", "2")
                            .replaceAll("٣", "3")
                            .replaceAll("٤", "4")
                            .replaceAll("٥", "5")
                            .replaceAll("٦", "6")
                            .replaceAll("٧", "7")
                            .replaceAll("٨", "8")
                            .replaceAll("٩", "9")
                            .replaceAll("٠", "0");

                    LogUtils.i(" timediff " + time_diff);
                    // Uses String.format with the default locale. For example, 3 h 25 m gives
                    // "3.25 Name", and 3 h 5 m parses "3.5" and gives "3.5 Name". The minutes come
                    // back out unpadded when the entry is split later.
                    if(minutes>9) {
                        alarm_value.add(String.format("%.2f", Double.parseDouble(hours + "." + minutes)) + " " + p_name[i]);
                    }else{
                        alarm_value.add(String.format("%.1f", Double.parseDouble(hours + "." + minutes)) + " " + p_name[i]);
                    }
                    String nValue = time_diff.replace("-", "").replace(",", ".").trim();
                    // "0.00" is a prayer falling in the current minute. It is left out so the
                    // following prayer becomes the next one.
                    if (!nValue.equals("0.00")) {
                        n_array.add(Double.parseDouble(nValue.replace("-", "").replace(",", ".").trim()));
                        values.add(nValue.replace("-", "").replace(",", ".") + " " + p_name[i]);
                    }
                }
            }
            if (n_array.size() > 0) {
                // Ascending order, so element 0 is the smallest remaining time.
                Collections.sort(n_array);
                for (int j = 0; j < values.size(); j++) {
                    String nValue = values.get(j);
                    LogUtils.i(" nValue bfre " + nValue);
                    nValue = ("" + nValue).replaceAll("١", "1")
                            .replaceAll("٢", "2")
                            .replaceAll("٣", "3")
                            .replaceAll("٤", "4")
                            .replaceAll("٥", "5")
                            .replaceAll("٦", "6")
                            .replaceAll("٧", "7")
                            .replaceAll("٨", "8")
                            .replaceAll("٩", "9")
                            .replaceAll("٠", "0").replace("٫", ".");
                    LogUtils.i(" nValue " + nValue);
                    String val[] = nValue.split(" ");
                    pray_time = 0;
                    try {
                        // Unboxes the Double and compares values. Entries that are not the minimum
                        // are skipped.
                        if (!(n_array.get(0) == Double.parseDouble(val[0].trim())))
                            continue;
                        // The text is split on spaces, so val[1] is the first word of the prayer
                        // name.
                        nxt_time = val[1].trim();
                        for (int k = 0; k < alarm_value.size(); k++) {
                            String alarmdata = ("" + alarm_value.get(k)).replaceAll("١", "1")
                                    .replaceAll("٢", "2")
                                    .replaceAll("٣", "3")
                                    .replaceAll("٤", "4")
                                    .replaceAll("٥", "5")
                                    .replaceAll("٦", "6")
                                    .replaceAll("٧", "7")
                                    .replaceAll("٨", "8")
                                    .replaceAll("٩", "9")
                                    .replaceAll("٠", "0").replace("٫", ".");
                            // Finds the alarm_value entry for that name and takes hours and
                            // minutes from it. For example, "3.5 Name" without the name is "3.5 ",
                            // which becomes "3/5 " and splits into "3" and "5 ", giving hour 3 and
                            // minute "05".
                            if (alarmdata.contains(nxt_time)) {
                                String alarm_val[] = alarmdata.replace(nxt_time, "").replace(".", "/").replace("٫", "/").replace(",", "/").split("/");
                                Log.e("", alarm_val + " val[0] " + alarm_val[1].trim()+" "+alarm_val[0].trim());
                                String nxt_time_set = "";
                                // Pads the minute text to two digits; the value parsed below is
                                // the same either way.
                                if (Integer.parseInt(alarm_val[1].trim()) < 10) {
                                    nxt_time_set = "0" + alarm_val[1].trim();
                                } else {
                                    nxt_time_set = alarm_val[1].trim();
                                }
                                if (!alarm_val[0].trim().equals("0")) {
                                    // Calendar.HOUR is the 0–11 hour-of-half-day field. The
                                    // remaining hours and minutes go into cal_time's clock fields
                                    // and seconds are zeroed, while its date fields are left as
                                    // they were.
                                    cal_time.set(Calendar.HOUR, Integer.parseInt(alarm_val[0].trim()));
                                    cal_time.set(Calendar.MINUTE, Integer.parseInt(nxt_time_set));
                                    cal_time.set(Calendar.SECOND, 0);
                                    String nxt_time_set_1 = alarm_val[0].trim() + " : " + nxt_time_set + " :  00 ";
                                } else {
                                    // With zero hours left, only the minutes are set, so the
                                    // countdown starts below one hour.
                                    cal_time.set(Calendar.HOUR, 0);
                                    cal_time.set(Calendar.MINUTE, Integer.parseInt(nxt_time_set));
                                    cal_time.set(Calendar.SECOND, 0);
                                    String nxt_time_set_1 = "00  : " + nxt_time_set + " : 00";
                                }

                            }
                        }
                    } catch (Exception e) {
                    }
                }

                // Shows the name found and starts a countdown from cal_time. If nothing matched,
                // nxt_time stays "" and the previous cal_time is used.
                txt_prayer_name.setText(nxt_time);
                timer();
            } else {
                p_time_1 = new String[]{set_time(prayerTimes.get(0), Integer.parseInt(Utils.getInstance(getActivity()).loadStringPrayerTime(p_name[0] + "daylight")), 1),
                        set_time(prayerTimes.get(1), Integer.parseInt(Utils.getInstance(getActivity()).loadStringPrayerTime(p_name[1] + "daylight")), 1),
                        set_time(prayerTimes.get(2), Integer.parseInt(Utils.getInstance(getActivity()).loadStringPrayerTime(p_name[2] + "daylight")), 1),
                        set_time(prayerTimes.get(3), Integer.parseInt(Utils.getInstance(getActivity()).loadStringPrayerTime(p_name[3] + "daylight")), 1),
                        set_time(prayerTimes.get(5), Integer.parseInt(Utils.getInstance(getActivity()).loadStringPrayerTime(p_name[4] + "daylight")), 1),
                        set_time(prayerTimes.get(6), Integer.parseInt(Utils.getInstance(getActivity()).loadStringPrayerTime(p_name[5] + "daylight")), 1)
                };


                p_next_prayer = new String[]{p_time_1[0] + " " + Utils.getInstance(getActivity()).addDay_Light(main((prayerTimes.get(0))), Integer.parseInt(Utils.getInstance(getActivity()).loadStringPrayerTime(p_name[0] + "daylight"))),
                        p_time_1[1] + " " + Utils.getInstance(getActivity()).addDay_Light(main((prayerTimes.get(1))), Integer.parseInt(Utils.getInstance(getActivity()).loadStringPrayerTime(p_name[1] + "daylight"))),
                        p_time_1[2] + " " + Utils.getInstance(getActivity()).addDay_Light(main((prayerTimes.get(2))), Integer.parseInt(Utils.getInstance(getActivity()).loadStringPrayerTime(p_name[2] + "daylight"))),
                        p_time_1[3] + " " + Utils.getInstance(getActivity()).addDay_Light(main((prayerTimes.get(3))), Integer.parseInt(Utils.getInstance(getActivity()).loadStringPrayerTime(p_name[3] + "daylight"))),
                        p_time_1[4] + " " + Utils.getInstance(getActivity()).addDay_Light(main(prayerTimes.get(5)), Integer.parseInt(Utils.getInstance(getActivity()).loadStringPrayerTime(p_name[4] + "daylight"))),
                        p_time_1[5] + " " + Utils.getInstance(getActivity()).addDay_Light(main(prayerTimes.get(6)), Integer.parseInt(Utils.getInstance(getActivity()).loadStringPrayerTime(p_name[5] + "daylight")))
                };

                n_array.clear();
                values.clear();
                alarm_value.clear();
                nxt_time = "";
                alarm_value.clear();

                for (int i = 0; i < p_next_prayer.length; i++) {
                    SimpleDateFormat tm_format_server;
                    Date date_server = null;
                    tm_format_server = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ENGLISH);
                    // The current time is truncated to the minute again, so differences stay whole
                    // minutes.
                    date_server = tm_format_server.parse(tm_format_server.format(new Date()));
                    Date date2 = tm_format_server.parse(p_next_prayer[i]);

                    long diff = date2.getTime() - date_server.getTime();
                    int days = (int) (diff / (1000 * 60 * 60 * 24));
                    diff -= days * (1000 * 60 * 60 * 24);
                    int hours = (int) (diff / (1000 * 60 * 60));
                    diff -= hours * (1000 * 60 * 60);
                    int minutes = (int) (diff / (1000 * 60));
                    if (hours >= 0 && minutes >= 0) {
                        String time_diff = "";
                        if (minutes < 10) {
                            time_diff += hours + ".0" + minutes;
                        } else {
                            time_diff += hours + "." + minutes;
                        }
                        time_diff = ("" + time_diff).replaceAll("١", "1")
                                .replaceAll("٢", "2")
                                .replaceAll("٣", "3")
                                .replaceAll("٤", "4")
                                .replaceAll("٥", "5")
                                .replaceAll("٦", "6")
                                .replaceAll("٧", "7")
                                .replaceAll("٨", "8")
                                .replaceAll("٩", "9")
                                .replaceAll("٠", "0");
                        if(minutes>9) {
                            alarm_value.add(String.format("%.2f", Double.parseDouble(hours + "." + minutes)) + " " + p_name[i]);
                        }else{
                            alarm_value.add(String.format("%.1f", Double.parseDouble(hours + "." + minutes)) + " " + p_name[i]);
                        }
                        String nValue = time_diff.replace("-", "").replace(",", ".").trim();
                        if (!nValue.equals("0.00")) {
                            n_array.add(Double.parseDouble(nValue.replace("-", "").replace(",", ".").trim()));
                            values.add(nValue.replace("-", "").replace(",", ".") + " " + p_name[i]);
                        }
                    }
                }
                if (n_array.size() > 0) {
                    // Same minimum search as in today's branch, over the later-day dates.
                    Collections.sort(n_array);
                    for (int j = 0; j < values.size(); j++) {
                        String nValue = values.get(j);
                        LogUtils.i(" nValue bfre " + nValue);
                        nValue = ("" + nValue).replaceAll("١", "1")
                                .replaceAll("٢", "2")
                                .replaceAll("٣", "3")
                                .replaceAll("٤", "4")
                                .replaceAll("٥", "5")
                                .replaceAll("٦", "6")
                                .replaceAll("٧", "7")
                                .replaceAll("٨", "8")
                                .replaceAll("٩", "9")
                                .replaceAll("٠", "0").replace("٫", ".");
                        String val[] = nValue.split(" ");
                        try {
                            if (n_array.get(0) == Double.parseDouble(val[0].trim())) {
                                nxt_time = val[1].trim();
                                for (int k = 0; k < alarm_value.size(); k++) {
                                    String alarmdata = ("" + alarm_value.get(k)).replaceAll("١", "1")
                                            .replaceAll("٢", "2")
                                            .replaceAll("٣", "3")
                                            .replaceAll("٤", "4")
                                            .replaceAll("٥", "5")
                                            .replaceAll("٦", "6")
                                            .replaceAll("٧", "7")
                                            .replaceAll("٨", "8")
                                            .replaceAll("٩", "9")
                                            .replaceAll("٠", "0").replace("٫", ".");
                                    if (alarmdata.contains(nxt_time)) {
                                        String alarm_val[] = alarmdata.replace(nxt_time, "").replace(".", "/").replace("٫", "/").replace(",", "/").split("/");
                                        LogUtils.i(" val[0] " + alarm_val[1].trim());

                                        String nxt_time_set = "";
                                        if (Integer.parseInt(alarm_val[1].trim()) < 10) {
                                            nxt_time_set = "0" + alarm_val[1].trim();
                                        } else {
                                            nxt_time_set = alarm_val[1].trim();
                                        }
                                        if (alarm_val[0].trim().equals("0")) {
                                            cal_time.set(Calendar.HOUR, 0);
                                            cal_time.set(Calendar.MINUTE, Integer.parseInt(nxt_time_set));
                                            cal_time.set(Calendar.SECOND, 0);
                                            String nxt_time_set_1 = "00  : " + nxt_time_set + " : 00";
                                        } else {
                                            cal_time.set(Calendar.HOUR, Integer.parseInt(alarm_val[0].trim()));
                                            cal_time.set(Calendar.MINUTE, Integer.parseInt(nxt_time_set));
                                            cal_time.set(Calendar.SECOND, 0);
                                            String nxt_time_set_1 = alarm_val[0].trim() + " : " + nxt_time_set + " :  00 ";
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                    // The countdown starts only when this later-day search finds an entry.
                    // Otherwise no timer runs until the next onResume.
                    txt_prayer_name.setText(nxt_time);
                    timer();
                }


            }
        }

        // Setting the adapter on every call redraws the list from the new arrays. getView reads
        // p_time, p_alarm and the other arrays by position, so they must be filled before this
        // line.
        lv_gridview.setAdapter(adapter);


    }

    /**
     * Stops the countdown so its ticks no longer reach the fragment's views after destruction.
     */
    @Override
    public void onDestroy() {
        if (count_timer != null) {
            count_timer.cancel();
            count_timer = null;
        }
        LogUtils.i(" destroy ");
        super.onDestroy();
    }

    /**
     * Unregisters the receiver registered in onStart, so each registration is matched by one
     * unregister.
     */
    @Override
    public void onStop() {
        super.onStop();
        LogUtils.i("PrayerTimesActivity onStop vis");
          getActivity().unregisterReceiver(receiver);
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.i("PrayerTimesActivity onStart vis");

        // From API 33 a runtime receiver must declare whether it is exported. Marked not exported,
        // it receives only broadcasts from within the app, such as the adapter's refresh
        // broadcast.
        if (android.os.Build.VERSION.SDK_INT >= 33) getContext().registerReceiver(receiver,
                new IntentFilter("prayer_times_receiver"), Context.RECEIVER_NOT_EXPORTED);
        else getContext().registerReceiver(receiver, new IntentFilter("prayer_times_receiver"));
    }

    /**
     * Any "prayer_times_receiver" broadcast rebuilds the screen through onResume. The adapter
     * sends one after each alarm or notification change.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.i("PrayerTimesActivity receiver onReceive ");
            onResume();
        }
    };

    /**
     * Cancels any running countdown, highlights the next prayer's row, and starts a new
     * CountDownTimer with one-second ticks.
     */
    public void timer() {
        if (count_timer != null) {
            count_timer.cancel();
            count_timer = null;
        }
        // pray_time changes only when a trimmed name equals nxt_time. With no match, the old
        // highlight stays.
        for (int i = 0; i < p_name_2.length; i++) {
            LogUtils.i(p_name_2[i] + " counter nxt_time " + nxt_time);
            if (p_name_2[i].toString().trim().equals(nxt_time)) {
                pray_time = i;
                adapter.notifyDataSetChanged();
            }
        }
        LogUtils.i(" counter time " + cal_time.getTime());
        // the countdown length and the displayed value both come from cal_time
        count_timer = new CountDownTimer(cal_time.getTimeInMillis(), 1000) {
            // The total passed to CountDownTimer is cal_time's epoch milliseconds, not the time
            // left. The countdown ends through the check in onTick instead.
            @Override
            public void onTick(long millisUntilFinished) {
                // millisUntilFinished drops by about a second per tick. Its clock fields start at
                // the values written into cal_time, so the display counts down from the time left:
                // 3:05:00, then 3:04:59, and so on. HOUR is the 12-hour field.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(millisUntilFinished);
                String hours = String.format("%02d", calendar.get(Calendar.HOUR));
                String minutes = String.format("%02d", calendar.get(Calendar.MINUTE));
                String seconds = String.format("%02d", calendar.get(Calendar.SECOND));
                txt_prayer_time.setText(hours + " : " + minutes + " : " + seconds);
                // When the clock fields reach 0:00:00, onFinish is called directly, and onFinish
                // cancels the timer.
                if (calendar.get(Calendar.HOUR) == 0 && calendar.get(Calendar.MINUTE) == 0 && calendar.get(Calendar.SECOND) == 0) {
                    count_timer.onFinish();
                }
            }

            @Override
            public void onFinish() {
                count_timer.cancel();
                LogUtils.i(" Done " + values.size());
                nxt_time = "";
                alarm_value.clear();
                n_array.clear();
                values.clear();
                try {
                    // A ParseException from any entry jumps to the catch below, leaving the lists
                    // filled only up to that entry.
                    for (int i = 0; i < p_next_prayer.length; i++) {
                        Date cur_date = new Date();
                        SimpleDateFormat tm_format_server = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ENGLISH);
                        Date date_server = tm_format_server.parse(tm_format_server.format(cur_date));
                        Date date2 = tm_format_server.parse(p_next_prayer[i]);

                        long diff = date2.getTime() - date_server.getTime();
                        int days = (int) (diff / (1000 * 60 * 60 * 24));
                        diff -= days * (1000 * 60 * 60 * 24);
                        int hours = (int) (diff / (1000 * 60 * 60));
                        diff -= hours * (1000 * 60 * 60);
                        int minutes = (int) (diff / (1000 * 60));
                        if (hours >= 0 && minutes >= 0) {
                            String time_diff = "";
                            if (minutes < 10) {
                                time_diff += hours + ".0" + minutes;
                            } else {
                                time_diff += hours + "." + minutes;
                            }
                            if(minutes>9) {
                                alarm_value.add(String.format("%.2f", Double.parseDouble(hours + "." + minutes)) + " " + p_name[i]);
                            }else{
                                alarm_value.add(String.format("%.1f", Double.parseDouble(hours + "." + minutes)) + " " + p_name[i]);
                            }
                            String nValue = time_diff.replace("-", "").replace(",", ".").trim();
                            if (!nValue.equals("0.00")) {
                                n_array.add(Double.parseDouble(nValue.replace("-", "").replace(",", ".").trim()));
                                values.add(nValue.replace("-", "").replace(",", ".") + " " + p_name[i]);
                            }
                        }
                    }
                    // Unlike initPrayerTime, this branch does not sort n_array. Element 0 is then
                    // the first upcoming prayer in row order.
                    if (n_array.size() > 0) {
                        for (int j = 0; j < values.size(); j++) {
                            String val[] = values.get(j).split(" ");
                            LogUtils.i(String.valueOf(n_array.get(0)) + " array " + Double.parseDouble(val[0].trim()));
                            try {
                                if (n_array.get(0) == Double.parseDouble(val[0].trim())) {
                                    nxt_time = val[1].trim();
                                    for (int k = 0; k < alarm_value.size(); k++) {
                                        if (alarm_value.get(k).contains(nxt_time)) {
                                            String alarm_val[] = alarm_value.get(k).replace(nxt_time, "").replace(".", "/").replace("٫", "/").replace(",", "/").split("/");
                                            LogUtils.i(alarm_value.get(k) + " val[0].trim() " + alarm_val[0].trim() + " nxt_time " + nxt_time);
                                            String nxt_time_set = "";
                                            if (Integer.parseInt(alarm_val[1].trim()) < 10) {
                                                nxt_time_set = "0" + alarm_val[1].trim();
                                            } else {
                                                nxt_time_set = alarm_val[1].trim();
                                            }
                                            if (alarm_val[0].trim().equals("0")) {
                                                cal_time.set(Calendar.HOUR, 0);
                                                cal_time.set(Calendar.MINUTE, Integer.parseInt(nxt_time_set));
                                                cal_time.set(Calendar.SECOND, 0);
                                                String nxt_time_set_1 = "00  : " + nxt_time_set + " : 00";
                                            } else {
                                                cal_time.set(Calendar.HOUR, Integer.parseInt(alarm_val[0].trim()));
                                                cal_time.set(Calendar.MINUTE, Integer.parseInt(nxt_time_set));
                                                cal_time.set(Calendar.SECOND, 0);
                                                String nxt_time_set_1 = alarm_val[0].trim() + " : " + nxt_time_set + " :  00 ";
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }
                        LogUtils.i(" cal_time " + cal_time.getTime());
                        // Highlights the newly found row before the next countdown starts.
                        for (int j = 0; j < p_name_2.length; j++) {
                            if (p_name_2[j].equals(nxt_time)) {
                                pray_time = j;
                                adapter.notifyDataSetChanged();
                            }
                        }
                        txt_prayer_name.setText(nxt_time);
                        // timer() cancels this finished timer and starts the next one, so each
                        // prayer's countdown is followed by the next.
                        timer();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }


    /**
     * One row per prayer name. Each row reads the enclosing fragment's arrays by position, and its
     * controls write alarm and notification state and then broadcast a refresh. The view fields
     * hold the row most recently inflated.
     */
    public class AdapterPrayer extends BaseAdapter {
        Context mContext;
        LayoutInflater inflater;
        boolean alarm = false;
        TextView name, daylight_detail, alarm_detail, tone_detail, lbl_time;
        ImageView iv_edit, btn_alarm;
        LinearLayout lyt_listview;
        boolean notify = false;
        CheckBox notify_button;

        public AdapterPrayer(Context mContext) {
            this.mContext = mContext;
            inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // The row count comes from p_name. p_time, p_alarm, p_daylight_time and p_alarm_tone
            // are built with six entries each, matching six names.
            return p_name.length;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }


        /**
         * Sets the enabled icon for a position on btn_alarm. It must run inside getView after
         * btn_alarm is bound to the current row. Positions outside 0–5 leave the image unchanged.
         */
        public void setimage(int position) {
            if (position == 0) {
                btn_alarm.setImageResource(R.drawable.fajar_icon);
            } else if (position == 1) {
                btn_alarm.setImageResource(R.drawable.zuher_icon);
            } else if (position == 3) {
                btn_alarm.setImageResource(R.drawable.maghrib_icon);
            } else if (position == 2) {
                btn_alarm.setImageResource(R.drawable.isha_icon);
            } else if (position == 5) {
                btn_alarm.setImageResource(R.drawable.shorook_icon);
            }
            else if (position == 4) {
                btn_alarm.setImageResource(R.drawable.midnight_icon);
            }
        }

        /**
         * Disabled counterpart of setimage, using the same position mapping.
         */
        public void setnormalimage(int position) {
            if (position == 0) {
                btn_alarm.setImageResource(R.drawable.fajar_icon_disabled);
            } else if (position == 1) {
                btn_alarm.setImageResource(R.drawable.zuher_icon_disabled);
            } else if (position == 3) {
                btn_alarm.setImageResource(R.drawable.maghrib_icon_disabled);
            } else if (position == 2) {
                btn_alarm.setImageResource(R.drawable.isha_icon_disabled);
            } else if (position == 5) {
                btn_alarm.setImageResource(R.drawable.shorook_icon_disabled);
            }
            else if (position == 4) {
                btn_alarm.setImageResource(R.drawable.midnight_icon_disabled);
            }
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // convertView is not reused, so each call builds a fresh row with its own listeners.
            View vi = inflater.inflate(R.layout.prayer_list, null);

            lyt_listview = (LinearLayout) vi.findViewById(R.id.lyt_listview);
            name = (TextView) vi.findViewById(R.id.name);
            notify_button = vi.findViewById(R.id.notify_button);
            lbl_time = (TextView) vi.findViewById(R.id.time);
            daylight_detail = (TextView) vi.findViewById(R.id.daylight_detail);
            alarm_detail = (TextView) vi.findViewById(R.id.alarm_detail);
            tone_detail = (TextView) vi.findViewById(R.id.tone_detail);
            btn_alarm = (ImageView) vi.findViewById(R.id.btn_alarm);
            iv_edit = (ImageView) vi.findViewById(R.id.iv_edit);
            lbl_time.setTypeface(tf, Typeface.NORMAL);
            name.setTypeface(tf, Typeface.NORMAL);
            daylight_detail.setTypeface(tf, Typeface.NORMAL);
            tone_detail.setTypeface(tf, Typeface.NORMAL);
            alarm_detail.setTypeface(tf, Typeface.NORMAL);
            name.setText(p_name[position]);
            Date cur_date = new Date();
            Calendar cal = Calendar.getInstance();
            cal.setTime(cur_date);
            // A prayer with no stored alarm state is stored as "fals" the first time it is drawn.
            if (Utils.getInstance(getActivity()).loadString(p_name[position]).equals("")) {
                Utils.getInstance(getActivity()).saveString(p_name[position], "fals");
            }
            // Highlight and details are drawn only for today's view. Other days hide them in the
            // else branch.
            if (time == 0) {
                if (position == pray_time) {
                    lyt_listview.setBackgroundColor(Color.LTGRAY);
                }
                // An offset of "0" or "" hides the line. A positive offset gets a sign, so "5"
                // shows as "+5".
                if (p_daylight_time[position].toString().trim().equals("0") || p_daylight_time[position].toString().trim().equals("")) {
                    daylight_detail.setVisibility(View.INVISIBLE);
                } else {
                    String daylight = p_daylight_time[position].toString().trim();
                    if (!daylight.startsWith("-")) {
                        daylight = "+" + daylight;
                    }
                    daylight_detail.setVisibility(View.VISIBLE);
                    daylight_detail.setText(getString(R.string.day_light) + " : " + daylight + " " + getString(R.string.minutes));
                }

                // Hides the alarm line when an alarm offset exists but the alarm is off. Whether
                // it is shown is decided again below.
                if (!p_alarm[position].toString().trim().equals("0") && !p_alarm[position].toString().trim().equals("")
                        && !Utils.getInstance(getActivity()).loadString(p_name[position]).equals("tru")) {
                    alarm_detail.setVisibility(View.INVISIBLE);
                }

                // The app's raw-resource URI prefix. It is removed from stored tone URIs so that
                // only the file name is displayed.
                String default_tone = Uri.parse("android.resource://" + getActivity().getPackageName() + "/raw/").toString().trim();

                if (p_alarm_tone[position].toString().trim().equals("") || p_alarm_tone[position].toString().trim().replace(default_tone, "").equals("Select Audio")) {
                    tone_detail.setVisibility(View.VISIBLE);
                } else {
                    tone_detail.setVisibility(View.VISIBLE);
                    tone_detail.setText(getString(R.string.alarm_tone) + " : " + p_alarm_tone[position].toString().trim().replace(default_tone, ""));
                }
            } else {
                daylight_detail.setVisibility(View.GONE);
                alarm_detail.setVisibility(View.GONE);
                tone_detail.setVisibility(View.VISIBLE);
                btn_alarm.setVisibility(View.INVISIBLE);
                notify_button.setVisibility(View.INVISIBLE);
            }


            lbl_time.setText(p_time[position]);
            // The alarm button appears only when viewing today.
            if (today == 0) {
                btn_alarm.setVisibility(View.VISIBLE);
            } else {
                btn_alarm.setVisibility(View.INVISIBLE);
            }
            // A stored "tru" shows the enabled icon and, on today's view, the alarm time when an
            // alarm offset exists.
            if (Utils.getInstance(getActivity()).loadString(p_name[position]).equals("tru")) {
                Utils.getInstance(getActivity()).saveString(p_name[position], "tru");
                setimage(position);

                if (time == 0) {
                    if (!p_alarm[position].toString().trim().equals("0") && !p_alarm[position].toString().trim().equals("")) {
                        alarm_detail.setVisibility(View.VISIBLE);
                        alarm_detail.setText(getString(R.string.alarm_time) + " : " + p_alarm[position].toString().trim());
                    }
                }

            } else {
                // Any other stored value is normalized to "fals" and shown with the disabled icon
                // and no alarm line.
                Utils.getInstance(getActivity()).saveString(p_name[position], "fals");
                setnormalimage(position);

                alarm_detail.setVisibility(View.INVISIBLE);
            }
            // The checkbox is set before its listener is attached below, so restoring the saved
            // state does not trigger the handler.
            if (Utils.getInstance(getActivity()).loadString(p_name[position] + "notify").equals("tru")) {
                notify_button.setChecked(true);
            } else {
                notify_button.setChecked(false);
            }
            // Tapping a row on today's view opens the alarm settings screen for that prayer,
            // passing its name, index and displayed time.
            lyt_listview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (today == 0) {
                        getActivity().startActivity(new Intent(getActivity(), ActivityPrayerAlarm.class).putExtra("title", p_name[position]).putExtra("id", position).putExtra("time", p_time[position].trim()));
                    }

                }
            });
            // Alarm and notification are kept exclusive. Turning the alarm off re-enables the
            // notification if it was off, and turning it on disables the notification if it was
            // on. alarmtime_notify and id are set before the scheduling calls read them. A
            // broadcast then rebuilds the screen.
            btn_alarm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alarmtime_notify = p_alarm[position].toString().trim();

                    LogUtils.i(Utils.getInstance(getActivity()).loadString(p_name[position]) + " click ");

                    if (Utils.getInstance(getActivity()).loadString(p_name[position]).equals("tru")) {
                        alarm = false;
                        if (!Utils.getInstance(getActivity()).loadString(p_name[position] + "notify").equals("tru")) {
                            notify = true;
                            id = position;
                            setalarmnotify(position, p_name[position].trim().toString(), p_time[position].trim().toString(), notify);

                        }
                    } else {
                        alarm = true;
                        if (Utils.getInstance(getActivity()).loadString(p_name[position] + "notify").equals("tru")) {
                            notify = false;
                            id = position;
                            setalarmnotify(position, p_name[position].trim().toString(), p_time[position].trim().toString(), notify);
                        }
                    }
                    id = position;
                    setalarm(p_name[position].trim().toString(), p_time[position].trim().toString(), alarm);
                    Intent intent_date = new Intent("prayer_times_receiver");
                    getActivity().sendBroadcast(intent_date);

                }
            });

            // A checked-state change turns the notification off if it was on. If it was off, it
            // turns on, unless the alarm is enabled, in which case a toast is shown and false is
            // passed so "fals" is stored. A broadcast then rebuilds the screen.
            notify_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    notify_time = p_time[position].toString().trim();

                    LogUtils.i(Utils.getInstance(getActivity()).loadString(p_name[position] + "notify") + " click ");

                    if (Utils.getInstance(getActivity()).loadString(p_name[position] + "notify").equals("tru")) {
                        notify = false;
                        id = position;
                        setalarmnotify(position, p_name[position].trim().toString(), p_time[position].trim().toString(), notify);
                    } else {
                        if (Utils.getInstance(getActivity()).loadString(p_name[position]).equals("tru")) {
                            Utils.getInstance(getActivity()).Toast(getActivity(), getString(R.string.alarm_is_enabled));
                            notify = false;
                        } else {
                            notify = true;
                        }
                        id = position;
                        setalarmnotify(position, p_name[position].trim().toString(), p_time[position].trim().toString(), notify);

                    }
                    Intent intent_date = new Intent("prayer_times_receiver");
                    getActivity().sendBroadcast(intent_date);
                }
            });


            return vi;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }


    /**
     * Returns only a "dd.MM.yyyy" date; the hour set here matters only when it rolls the date
     * over. Flag 0 gives today. Flag 1 adds 12 hours and a day, so a 08:00 time gives tomorrow,
     * while a converted hour of 14 becomes 26 and rolls to the day after tomorrow.
     */
    public String set_time(String start_time, int minute, int start_hours) {

        SimpleDateFormat tm_format_server = new SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH);
        String current_date = tm_format_server.format(new Date());
        int start_hour = 0;
        int start_minute = 0;
        try {
            // The same two-digit hour and minute substrings as in set_alarm. A ParseException
            // leaves both at 0.
            String start_hour_minute = Utils.getInstance(getActivity()).changeTimeFormat(start_time);
            start_hour = Integer.parseInt(start_hour_minute.substring(0, 2));
            start_minute = Integer.parseInt(start_hour_minute.substring(3, 5));
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(tm_format_server.parse(current_date));
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        if (start_hours == 1) {
            calendar.set(Calendar.HOUR_OF_DAY, start_hour + 12);
            calendar.add(Calendar.DATE, 1);
        } else {
            calendar.set(Calendar.HOUR_OF_DAY, start_hour);

        }
        calendar.set(Calendar.MINUTE, start_minute);
        return tm_format_server.format(calendar.getTime());
    }

    /**
     * Configures a PrayTime from the "method", "juristic" and "higherLatitudes" preferences, each
     * defaulting to "1", with 12-hour output and zero tuning. It also sets cal to today plus the
     * offset and sets the timezone field. The caller then computes the times.
     */
    public PrayTime preinitPrayerTime(int time) {
        PrayTime prayers;
        String timepref = pref.getString("timezone", "");
        prayers = new PrayTime();
        prayers.setTimeFormat(prayers.Time12);
        prayers.setCalcMethod(Integer.parseInt(pref.getString("method", "1")));
        prayers.setAsrJuristic(Integer.parseInt(pref.getString("juristic", "1")));
        prayers.setAdjustHighLats(Integer.parseInt(pref.getString("higherLatitudes", "1")));
        prayers.tune(new int[]{0, 0, 0, 0, 0, 0, 0});
        Date today = new Date();
        cal = Calendar.getInstance();
        cal.setTime(today);
        cal.add(Calendar.DATE, time);
        // On first use the device's time zone ID is stored under "timezone". Later calls resolve
        // the stored ID instead, so a device zone change is not picked up.
        if (timepref.equals("")) {
            timezone = Utils.getInstance(getActivity()).getTimeZone((cal.getTimeZone().getID()).toString());
            String time_zone = cal.getTimeZone().getID().toString();
            editor = pref.edit();
            editor.putString("timezone", time_zone);
            // commit() writes synchronously, so the stored zone is in place before this method
            // returns.
            editor.commit();
        } else {
            timezone = Utils.getInstance(getActivity()).getTimeZone(timepref);
        }
        return prayers;
    }

    /**
     * Schedules the notification broadcast at today's date with alarm_stime's hour and minute,
     * moving it to tomorrow if already past. Seconds are zero because of the date-only round trip.
     * The request code is alarm_id + 7, and alarmIntent_1 must already be built. The toast appears
     * only when the prayer's "notify" key is already non-empty, so onResume's first-run defaults
     * are silent.
     */
    public void set_notificiation_alarms(int alarm_id, String alarm_name, String alarm_stime) {
        DateFormat tm_format_server = new SimpleDateFormat("MMMM d, yyyy", Locale.ENGLISH);
        String current_date = tm_format_server.format(new Date());
        int start_hour = 0;
        int start_minute = 0;
        try {
            String notify_hour_minute = Utils.getInstance(getActivity()).changeTimeFormat(alarm_stime);
            start_hour = Integer.parseInt(notify_hour_minute.substring(0, 2));
            start_minute = Integer.parseInt(notify_hour_minute.substring(3, 5));
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(tm_format_server.parse(current_date));
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        calendar.set(Calendar.HOUR_OF_DAY, start_hour);
        calendar.set(Calendar.MINUTE, start_minute);

        Date date_server = new Date();
        Calendar cal_now = Calendar.getInstance();

        cal_now.setTime(date_server);
        LogUtils.i("PrayerTimesActivity set_notificiation_alarms " + p_name[alarm_id] + " notify" + Utils.getInstance(getActivity()).loadString(p_name[alarm_id] + "notify") + "D");
        // A time already passed today moves to tomorrow, just as in set_alarm.
        if (cal_now.after(calendar)) {
            try {
                calendar.add(Calendar.DATE, 1);
                pendingIntent_1 = PendingIntent.getBroadcast(getActivity(), alarm_id + 7, alarmIntent_1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent_1);
                if (!Utils.getInstance(getActivity()).loadString(p_name[alarm_id] + "notify").equals("")) {
                    Utils.getInstance(getActivity()).Toast(getActivity(), getString(R.string.notify_enable));
                }
                alarm_time = "tru";
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            LogUtils.i(alarm_stime + " alarmtime " + calendar.getTime());
            pendingIntent_1 = PendingIntent.getBroadcast(getActivity(), alarm_id + 7, alarmIntent_1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent_1);
            if (!Utils.getInstance(getActivity()).loadString(p_name[alarm_id] + "notify").equals("")) {
                Utils.getInstance(getActivity()).Toast(getActivity(), getString(R.string.notify_enable));
            }
            alarm_time = "tru";
        }
        // Stores the state under the prayer name plus "notify", the key read by the checkbox and
        // by onResume's default loop.
        setNotifybg(alarm_name, alarm_time);
    }


    /**
     * Writes the state under name + "notify" and redraws the list. This needs adapter to exist, so
     * onResume must have run first.
     */
    public void setNotifybg(String name, String val) {
        Log.e("setNotifybg", name + "notify " + val);
        Utils.getInstance(getActivity()).saveString(name + "notify", val);
        adapter.notifyDataSetChanged();
    }

}
