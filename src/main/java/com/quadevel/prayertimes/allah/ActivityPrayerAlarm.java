/*
 * Lets the user edit the settings for one prayer, chosen by the launching intent's "title", "id"
 * and "time" extras: a daylight offset, an alarm offset and an adhan sound, which can also be
 * previewed. Values are saved under keys made of the prayer title plus a suffix. On save, if the
 * title's alarm or notify flag reads "tru", the day's prayer times are recomputed and the matching
 * broadcasts are cancelled and scheduled again with AlarmManager before the screen closes.
 * Scheduling depends on call order: initPrayerTime fills time and time_alarm, then cancel_alarm or
 * cancel builds the intent that set_alarm or set_notificiation_alarms reuses.
 */
package com.quadevel.prayertimes.allah;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quadevel.prayertimes.allah.admob.AppAdmob;
import com.quadevel.prayertimes.allah.prefs.MySharedPreferences;
import com.quadevel.prayertimes.allah.receiver.AlarmReceiver;
import com.quadevel.prayertimes.allah.receiver.NotificationReceiver;
import com.quadevel.prayertimes.allah.support.PrayTime;
import com.quadevel.prayertimes.allah.utils.LogUtils;
import com.quadevel.prayertimes.allah.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ActivityPrayerAlarm extends AppCompatActivity {

    Bundle extra;
    /**
     * p_time and p_time_alarm each hold six entries, one per name in p_name, and are indexed with
     * id, so id must lie between 0 and 5.
     */
    String[] p_time, p_time_alarm, p_name;
    /**
     * day_light and alarm_time default to "0", the same text that reset stores and that onCreate
     * treats as having no saved value.
     */
    String alarm_path = "", name = "", time = "", time_alarm = "", day_light = "0", alarm_time = "0";

    /**
     * Built by cancel_alarm and cancel and then reused by set_alarm and set_notificiation_alarms,
     * which read these fields instead of creating their own intents.
     */
    PendingIntent pendingIntent,notifyPendingIntent;
    Intent alarmIntent,notifyIntent;

    /**
     * Taken from the "id" extra; it is the request code of the AlarmReceiver broadcast, and id + 7
     * is the request code of the NotificationReceiver broadcast, so ids 0 to 5 give codes 0 to 5
     * and 7 to 12, which never overlap.
     */
    int id;
    Button btn_save, btn_reset;
    Spinner spin_alarm;
    ImageView btn_play, btn_pause;
    EditText et_daylight, et_alarm;
    Typeface tf, tf1;

    MediaPlayer mMediaPlayer;
    /**
     * The order matches spinner positions 1 to 7, since position 0 has no sound: position 3 plays
     * audio_file[2], which is R.raw.azan3.
     */
    int[] audio_file = {R.raw.azan1, R.raw.azan2, R.raw.azan3, R.raw.azan4, R.raw.azan5, R.raw.azan6, R.raw.azan7};
    /**
     * timezone is filled in by preinitPrayerTime and then used by initPrayerTime; latitude and
     * longitude are parsed from saved strings in onCreate.
     */
    double timezone = 0.0, latitude = 0.0, longitude = 0.0;
    SharedPreferences pref;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prayer_alarm);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tf = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf");
        tf1 = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");

        pref = PreferenceManager.getDefaultSharedPreferences(this);

        // The extras are required: reading "title" fails if the activity is started without them.
        extra = getIntent().getExtras();
        name = extra.getString("title");

        Log.e("ActivityPrayerAlarm", " onCreate title " + extra.getString("title") + " id " + extra.getInt("id") + " time " + extra.getString("time"));

        // Ads
        boolean adRemove = MySharedPreferences.Companion.getInstance(this).getBoolean("Ad_Remove_Count");
        LinearLayout llBannerAd = findViewById(R.id.llBannerAd);
        LinearLayout adContainerView = findViewById(R.id.adContainerView);
        // The banner is loaded only while the stored "Ad_Remove_Count" flag is false; otherwise
        // its whole container is hidden.
        if (!adRemove) {
            AppAdmob.Companion.loadBannerAds(this, adContainerView);
        } else {
            llBannerAd.setVisibility(View.GONE);
        }
        getResources();
        btn_reset = findViewById(R.id.btn_reset);
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#ffffff\">" + name + "</font>"));
        id = extra.getInt("id");
        time = extra.getString("time");

        et_daylight = findViewById(R.id.et_daylight);
        et_alarm = findViewById(R.id.et_alarm);
        btn_play = findViewById(R.id.btn_play);
        btn_pause = findViewById(R.id.btn_pause);
        btn_save = findViewById(R.id.btn_save);
        spin_alarm = findViewById(R.id.spin_alarm);

        et_daylight.setTypeface(tf1);
        et_alarm.setTypeface(tf1);
        btn_save.setTypeface(tf1);
        btn_reset.setTypeface(tf1);

        // A field is filled only when its stored value is neither empty nor "0", so after a reset,
        // which stores "0", the field shows empty and not a literal 0.
        if (!Utils.getInstance(this).loadString(extra.getString("title") + "daylight").equals("") && !Utils.getInstance(this).loadString(extra.getString("title") + "daylight").equals("0")) {
            et_daylight.setText(Utils.getInstance(this).loadString(extra.getString("title") + "daylight"));
        }
        if (!Utils.getInstance(this).loadString(extra.getString("title") + "alarmtime").equals("") && !Utils.getInstance(this).loadString(extra.getString("title") + "alarmtime").equals("0"))
            et_alarm.setText(Utils.getInstance(this).loadString(extra.getString("title") + "alarmtime"));

        // The spinner position is stored separately from the sound path so the same item can be
        // selected again here.
        spin_alarm.setSelection(Utils.getInstance(this).loadPreferences(extra.getString("title") + "alarmnotifypos"));
        // The stored "user_lat" and "user_lng" values must be numeric strings, or
        // Double.parseDouble throws here and onCreate fails.
        latitude = Double.parseDouble(Utils.getInstance(this).loadString("user_lat"));
        longitude = Double.parseDouble(Utils.getInstance(this).loadString("user_lng"));

        latitude = Double.parseDouble(Utils.getInstance(this).loadString("user_lat"));
        longitude = Double.parseDouble(Utils.getInstance(this).loadString("user_lng"));

        // Any new selection stops a preview that is playing and brings back the play button, so
        // the preview always matches the chosen item.
        spin_alarm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                btn_pause.setVisibility(View.GONE);
                btn_play.setVisibility(View.VISIBLE);
                stop_azan();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                day_light = et_daylight.getText().toString().trim();
                alarm_time = et_alarm.getText().toString().trim();

                LogUtils.i(alarm_time + " finishbfr " + day_light);
                // Empty input becomes "0", the same value reset writes, so the load check in
                // onCreate treats both as having no offset.
                day_light = day_light.equals("") ? "0" : day_light;
                alarm_time = alarm_time.equals("") ? "0" : alarm_time;

                LogUtils.i(alarm_time + " finish " + day_light);
                // The stored path is built from the app's own package and the spinner item's text,
                // so each item's text must match a raw resource name.
                alarm_path = Uri.parse("android.resource://" + getPackageName() + "/raw/" + spin_alarm.getSelectedItem().toString().trim()).toString();

                Utils.getInstance(ActivityPrayerAlarm.this).saveString(extra.getString("title") + "daylight", day_light);
                Utils.getInstance(ActivityPrayerAlarm.this).saveString(extra.getString("title") + "alarmtime", alarm_time);
                Utils.getInstance(ActivityPrayerAlarm.this).saveString(extra.getString("title") + "alarmnotify", alarm_path);
                // All four keys share the title as a prefix, so each prayer keeps its own
                // settings.
                Utils.getInstance(ActivityPrayerAlarm.this).savePreferences(extra.getString("title") + "alarmnotifypos", spin_alarm.getSelectedItemPosition());
                LogUtils.i(alarm_time + " finish " + day_light);
                LogUtils.i("ActivityPrayerAlarm onClick btn_save extra.getString(\"title\") " + extra.getString("title") + " value " + Utils.getInstance(ActivityPrayerAlarm.this).loadString(extra.getString("title") + "daylight"));
                LogUtils.i("ActivityPrayerAlarm onClick btn_save extra.getString(\"title\") " + extra.getString("title") + " value " + Utils.getInstance(ActivityPrayerAlarm.this).loadString(extra.getString("title") + "alarmtime"));
                LogUtils.i("ActivityPrayerAlarm onClick btn_save extra.getString(\"title\") " + extra.getString("title") + " value " + Utils.getInstance(ActivityPrayerAlarm.this).loadString(extra.getString("title") + "alarmnotify"));
                LogUtils.i("ActivityPrayerAlarm onClick btn_save extra.getString(\"title\") " + extra.getString("title") + " value " + Utils.getInstance(ActivityPrayerAlarm.this).loadPreferences(extra.getString("title") + "alarmnotifypos"));
                // Alarms are rescheduled only when the alarm flag (key name) or the notify flag
                // (key name + "notify") already reads "tru"; otherwise the new values are saved
                // and the screen just closes. p_name must be loaded before initPrayerTime, which
                // uses it to build preference keys.
                if (Utils.getInstance(ActivityPrayerAlarm.this).loadString(name).equals("tru") || Utils.getInstance(ActivityPrayerAlarm.this).loadString(name + "notify").equals("tru")) {
                    Resources res = getResources();
                    p_name = res.getStringArray(R.array.prayer_array);
                    try {

                        initPrayerTime(0);
                        LogUtils.i(" prayer times " + "onresume");
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.Toast(ActivityPrayerAlarm.this, e.toString());
                    }
                } else {
                    finish();

                }
            }
        });

        btn_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Position 0 has no sound, so the user is asked to pick one; any other
                    // position p plays audio_file[p - 1]. myUri is only written to the log.
                    if (spin_alarm.getSelectedItemPosition() != 0) {
                        btn_play.setVisibility(View.GONE);
                        btn_pause.setVisibility(View.VISIBLE);
                        Uri myUri = Uri.parse("android.resource://com.qiblacompass/raw/" + spin_alarm.getSelectedItem().toString().trim());
                        LogUtils.i("alarmpath " + myUri);
                        mMediaPlayer = MediaPlayer.create(ActivityPrayerAlarm.this, audio_file[spin_alarm.getSelectedItemPosition() - 1]);
                        // MediaPlayer.create returns an already prepared player
                        mMediaPlayer.start();

                    } else {
                        Utils.Toast(ActivityPrayerAlarm.this, getString(R.string.select_audio));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        btn_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_pause.setVisibility(View.GONE);
                btn_play.setVisibility(View.VISIBLE);
                stop_azan();
            }
        });

        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_daylight.setText("");
                et_alarm.setText("");
                // Writes the same defaults that save uses for empty input ("0", "0", "" and
                // position 0), so reopening shows empty fields and the first spinner item.
                Utils.getInstance(ActivityPrayerAlarm.this).saveString(extra.getString("title") + "daylight", "0");
                Utils.getInstance(ActivityPrayerAlarm.this).saveString(extra.getString("title") + "alarmtime", "0");
                Utils.getInstance(ActivityPrayerAlarm.this).saveString(extra.getString("title") + "alarmnotify", "");
                Utils.getInstance(ActivityPrayerAlarm.this).savePreferences(extra.getString("title") + "alarmnotifypos", 0);
                spin_alarm.setSelection(0);
            }
        });

    }

    /**
     * Stops a player that is playing, releases any existing player and then drops the reference;
     * a never created player is left untouched.
     */
    public void stop_azan() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        stop_azan();
        super.onDestroy();
    }

    /**
     * Sets up a PrayTime calculator from stored settings and, as a side effect, fills the timezone
     * field that initPrayerTime passes on, so the two must run in that order.
     */
    public PrayTime preinitPrayerTime(int num_date) {
        String timezn = pref.getString("timezone", "");

        PrayTime prayers = new PrayTime();
        prayers.setTimeFormat(prayers.Time12);
        // The method, juristic and higherLatitudes settings are stored as strings, default to "1"
        // and must parse as integers.
        prayers.setCalcMethod(Integer.parseInt(pref.getString("method", "1")));
        prayers.setAsrJuristic(Integer.parseInt(pref.getString("juristic", "1")));
        prayers.setAdjustHighLats(Integer.parseInt(pref.getString("higherLatitudes", "1")));
        // All tuning offsets are zero, so PrayTime results are used without any per-prayer
        // adjustment here.
        int[] offsets = {0, 0, 0, 0, 0, 0, 0}; // {Fajr,Sunrise,Dhuhr,Asr,Sunset,Maghrib,Isha}
        prayers.tune(offsets);

        Date now = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(now);
        // num_date moves the calendar by whole days: 0 is today and 1 is tomorrow.
        cal.add(Calendar.DATE, num_date);

        // When no "timezone" preference is set, the device's zone ID is used and saved under
        // Utils.TIME_ZONE; otherwise the stored zone ID is used.
        if (timezn.equals("")) {
            timezone = Utils.getInstance(ActivityPrayerAlarm.this).getTimeZone(cal.getTimeZone().getID().toString());
            String timezoneID = cal.getTimeZone().getID().toString();
            Utils.getInstance(ActivityPrayerAlarm.this).saveString(Utils.TIME_ZONE, timezoneID);
        } else {
            timezone = Utils.getInstance(ActivityPrayerAlarm.this).getTimeZone(timezn);
        }
        return prayers;
    }

    /**
     * Computes the times for the day num_date days away, stores this prayer's display and alarm
     * times, and then hands off to the scheduling methods whose flags read "tru". Both of them end
     * by closing the activity.
     */
    public void initPrayerTime(int num_date) throws ParseException {
        LogUtils.i("data", latitude + " initPrayerTime " + longitude);
        PrayTime prayers = preinitPrayerTime(num_date);
        // The list from getPrayerTimes is read at indexes 0, 1, 2, 3, 5 and 6; index 4, Sunset in
        // the offsets order, is skipped, so six times line up with the six names in p_name.
        ArrayList<String> prayerTimes = prayers.getPrayerTimes(Utils.getInstance(ActivityPrayerAlarm.this).getTimeByCal(num_date),
                latitude, longitude, timezone);
        prayers.getTimeNames();
        // When pref_time is "0" the 12-hour strings from PrayTime (Time12) are used as they are;
        // otherwise each time first goes through main, turning "05:30 PM" into "17:30".
        if (Utils.getInstance(this).pref_time.equals("0"))
        {
            // Each display time is passed to addDayLight with the integer stored under that
            // prayer's name plus "daylight", which defaults to 0.
            p_time = new String[]{Utils.getInstance(this).addDayLight(prayerTimes.get(0), Integer.parseInt(pref.getString(p_name[0] + "daylight", "0"))),
                    Utils.getInstance(this).addDayLight(prayerTimes.get(1), Integer.parseInt(pref.getString(p_name[1] + "daylight", "0"))),
                    Utils.getInstance(this).addDayLight(prayerTimes.get(2), Integer.parseInt(pref.getString(p_name[2] + "daylight", "0"))),
                    Utils.getInstance(this).addDayLight(prayerTimes.get(3), Integer.parseInt(pref.getString(p_name[3] + "daylight", "0"))),
                    Utils.getInstance(this).addDayLight(prayerTimes.get(5), Integer.parseInt(pref.getString(p_name[4] + "daylight", "0"))),
                    Utils.getInstance(this).addDayLight(prayerTimes.get(6), Integer.parseInt(pref.getString(p_name[5] + "daylight", "0")))};
            // Same times as p_time, but paired with the integer stored under the prayer's name
            // plus "alarmtime"; set_alarm uses these, while the notification uses p_time.
            p_time_alarm = new String[]{
                    Utils.getInstance(this).addDayLight(prayerTimes.get(0), Integer.parseInt(pref.getString(p_name[0] + "alarmtime", "0"))),
                    Utils.getInstance(this).addDayLight(prayerTimes.get(1), Integer.parseInt(pref.getString(p_name[1] + "alarmtime", "0"))),
                    Utils.getInstance(this).addDayLight(prayerTimes.get(2), Integer.parseInt(pref.getString(p_name[2] + "alarmtime", "0"))),
                    Utils.getInstance(this).addDayLight(prayerTimes.get(3), Integer.parseInt(pref.getString(p_name[3] + "alarmtime", "0"))),
                    Utils.getInstance(this).addDayLight(prayerTimes.get(5), Integer.parseInt(pref.getString(p_name[4] + "alarmtime", "0"))),
                    Utils.getInstance(this).addDayLight(prayerTimes.get(6), Integer.parseInt(pref.getString(p_name[5] + "alarmtime", "0")))};

        } else {

            // Same as the 12-hour branch, except each PrayTime string is first converted to
            // 24-hour form by main.
            p_time = new String[]{Utils.getInstance(this).addDayLight(main(prayerTimes.get(0)), Integer.parseInt(pref.getString(p_name[0] + "daylight", "0"))),
                    Utils.getInstance(this).addDayLight(main(prayerTimes.get(1)), Integer.parseInt(pref.getString(p_name[1] + "daylight", "0"))),
                    Utils.getInstance(this).addDayLight(main(prayerTimes.get(2)), Integer.parseInt(pref.getString(p_name[2] + "daylight", "0"))),
                    Utils.getInstance(this).addDayLight(main(prayerTimes.get(3)), Integer.parseInt(pref.getString(p_name[3] + "daylight", "0"))),
                    Utils.getInstance(this).addDayLight(main(prayerTimes.get(5)), Integer.parseInt(pref.getString(p_name[4] + "daylight", "0"))),
                    Utils.getInstance(this).addDayLight(main(prayerTimes.get(6)), Integer.parseInt(pref.getString(p_name[5] + "daylight", "0")))};
            p_time_alarm = new String[]{
                    Utils.getInstance(this).addDayLight(main(prayerTimes.get(0)), Integer.parseInt(pref.getString(p_name[0] + "alarmtime", "0"))),
                    Utils.getInstance(this).addDayLight(main(prayerTimes.get(1)), Integer.parseInt(pref.getString(p_name[1] + "alarmtime", "0"))),
                    Utils.getInstance(this).addDayLight(main(prayerTimes.get(2)), Integer.parseInt(pref.getString(p_name[2] + "alarmtime", "0"))),
                    Utils.getInstance(this).addDayLight(main(prayerTimes.get(3)), Integer.parseInt(pref.getString(p_name[3] + "alarmtime", "0"))),
                    Utils.getInstance(this).addDayLight(main(prayerTimes.get(5)), Integer.parseInt(pref.getString(p_name[4] + "alarmtime", "0"))),
                    Utils.getInstance(this).addDayLight(main(prayerTimes.get(6)), Integer.parseInt(pref.getString(p_name[5] + "alarmtime", "0")))};

        }

        // id selects this prayer's entry; for example id 2 takes the third of the six computed
        // times.
        time = p_time[id];
        time_alarm = p_time_alarm[id];

        // The alarm and notify flags are checked separately, so both broadcasts are rescheduled
        // when both read "tru".
        if (Utils.getInstance(this).loadString(name).equals("tru")) {
            LogUtils.i("ActivityPrayerAlarm initPrayerTime" + " if (Utils.getInstance(ActivityPrayerAlarm.this).loadString(name).equals(\"tru\")) ");
            LogUtils.i("ActivityPrayerAlarm initPrayerTime" + " name "+Utils.getInstance(ActivityPrayerAlarm.this).loadString(name));
            cancel_alarm();
        }
        if (Utils.getInstance(this).loadString(name + "notify").equals("tru")) {
            LogUtils.i("ActivityPrayerAlarm initPrayerTime" + " if (Utils.getInstance(ActivityPrayerAlarm.this).loadString(name + \"notify\").equals(\"tru\")) ");
            LogUtils.i("ActivityPrayerAlarm initPrayerTime" + " name "+Utils.getInstance(ActivityPrayerAlarm.this).loadString(name + "notify"));
            cancel();
        }
    }

    /**
     * Parses a time such as "05:30 PM" with the English "hh:mm a" pattern and formats it as
     * "HH:mm", giving "17:30".
     */
    public String main(String use_time) {

        SimpleDateFormat prop_24hr_format = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        SimpleDateFormat prop_12hr_format = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);

        String strDate_24;
        Date date12 = null;
        try {
            // A string that does not match the pattern leaves date12 null, and the exception is
            // ignored.
            date12 = prop_12hr_format.parse(use_time);
        } catch (Exception e) {

        }
        strDate_24 = prop_24hr_format.format(date12);
        return strDate_24;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:

                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void cancel_alarm()
    {
        // This intent, with id as its request code, is the one set_alarm schedules; extras are not
        // compared when PendingIntents are matched, so cancelling with it removes an earlier alarm
        // for this prayer whatever extras that alarm carried.
        alarmIntent = new Intent(ActivityPrayerAlarm.this, AlarmReceiver.class);

        pendingIntent = PendingIntent.getBroadcast(this, id, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
        // The extras are added after the cancel; set_alarm then makes a PendingIntent with
        // FLAG_UPDATE_CURRENT, so the scheduled broadcast carries the current type, time and id.
        alarmIntent.putExtra("type", name);
        alarmIntent.putExtra("time", time);
        alarmIntent.putExtra("id", id);
        set_alarm();
    }

    public void cancel() {
        notifyIntent = new Intent(ActivityPrayerAlarm.this, NotificationReceiver.class);
        // Notifications use request code id + 7, so they are separate from the AlarmReceiver
        // broadcast for the same prayer.
        notifyPendingIntent = PendingIntent.getBroadcast(this, id + 7, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmManager.cancel(notifyPendingIntent);

        notifyIntent.putExtra("type", name);
        notifyIntent.putExtra("time", time);
        // The "id" extra is id + 7, the same as the request code, not the prayer index.
        notifyIntent.putExtra("id", id + 7);
        set_notificiation_alarms();
    }

    /**
     * Schedules the NotificationReceiver broadcast at today's time for this prayer, taken from
     * time and not time_alarm. It needs notifyIntent from cancel() and always closes the activity.
     */
    public void set_notificiation_alarms() {
        SimpleDateFormat sdf_Date = new SimpleDateFormat("MMMM d, yyyy", Locale.ENGLISH);
        String currentTime = sdf_Date.format(new Date());
        String timenow = "";
        int hour = 0, minute = 0;
        try {

            timenow = Utils.getInstance(ActivityPrayerAlarm.this).changeTimeFormat(time);
            LogUtils.i("notify timenow " + timenow);
            // changeTimeFormat must return text with two-digit hours at positions 0 to 1 and
            // minutes at 3 to 4, such as "05:30", which gives hour 5 and minute 30; after a
            // ParseException both stay 0, which means midnight.
            hour = Integer.parseInt(timenow.substring(0, 2));
            minute = Integer.parseInt(timenow.substring(3, 5));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Today's date is kept and only the hour, minute and seconds are replaced, so the target
        // is always today.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        Date currentDate = new Date();
        Calendar nowcalendar = Calendar.getInstance();
        nowcalendar.setTime(currentDate);
        LogUtils.i(hour + " hour " + minute + " set_notificiation_alarms " + calendar.getTime() + " time " + time + " fff " + nowcalendar.after(calendar));

        // When the time has already passed today, no notification is scheduled; the flag is still
        // written as "tru" and, unless the alarm flag is set, the AlarmReceiver broadcast with
        // request code id is cancelled.
        if (nowcalendar.after(calendar)) {

            try {
                Utils.getInstance(ActivityPrayerAlarm.this).saveString(name + "notify", "tru");
                // A fresh AlarmReceiver intent with the same component and request code id matches
                // the alarm PendingIntent for this prayer, so the cancel below reaches it.
                alarmIntent = new Intent(ActivityPrayerAlarm.this, AlarmReceiver.class);

                if (!Utils.getInstance(ActivityPrayerAlarm.this).loadString(name).equals("tru")) {
                    pendingIntent = PendingIntent.getBroadcast(this, id, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                    AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                    alarmManager.cancel(pendingIntent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // For example, with the target at 17:30 and the time now 14:00, the broadcast is set
            // for 17:30 today.
            LogUtils.i(" Activity prayer notify " + calendar.getTime());
            Utils.getInstance(this).saveString(name + "notify", "tru");
            notifyPendingIntent = PendingIntent.getBroadcast(this, id + 7, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            // RTC_WAKEUP uses wall-clock time and wakes the device; set delivers once and does not
            // repeat.
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), notifyPendingIntent);
        }
        // Closing here ends the save flow once the notification is handled.
        finish();
    }

    /**
     * Schedules the AlarmReceiver broadcast at time_alarm, moving it to tomorrow when that moment
     * has passed today. It needs alarmIntent, with its extras, from cancel_alarm, and always
     * closes the activity.
     */
    public void set_alarm()
    {
        SimpleDateFormat sdf_Date = new SimpleDateFormat("MMMM d, yyyy", Locale.ENGLISH);
        String currentTime = sdf_Date.format(new Date());
        String timenow = "";
        int hour = 0, minute = 0;
        try {

            timenow = Utils.getInstance(ActivityPrayerAlarm.this).changeTimeFormat(time_alarm);
            LogUtils.i(" timenow " + timenow);
            // Same fixed-position parse as for the notification: "05:30" gives hour 5 and minute
            // 30, and a failed parse leaves midnight.
            hour = Integer.parseInt(timenow.substring(0, 2));
            minute = Integer.parseInt(timenow.substring(3, 5));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        Date currentDate = new Date();
        Calendar nowcalendar = Calendar.getInstance();
        nowcalendar.setTime(currentDate);

        // Unlike the notification, a past time rolls over: with the target at 05:30 and the time
        // now 14:00, the alarm is set for 05:30 tomorrow and a confirmation toast is shown.
        if (nowcalendar.after(calendar)) {

            try {
                // Adding one calendar day keeps the same hour and minute across month and year
                // ends.
                calendar.add(Calendar.DATE, 1);
                LogUtils.i(id + " set notify alarm " + name + "  " + calendar.getTime());

                pendingIntent = PendingIntent.getBroadcast(this, id, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                Utils.Toast(this, getString(R.string.alarm_enable));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A target still ahead today is scheduled for today with no toast.
            pendingIntent = PendingIntent.getBroadcast(this, id, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        }
        // Both branches end here, so saving with the alarm flag set always returns to the previous
        // screen.
        finish();
    }
}
