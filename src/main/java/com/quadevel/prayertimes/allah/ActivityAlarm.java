/*
 * Runs the full-screen alarm screen that opens when a prayer alarm fires, and arms the next day's
 * alarm for the same prayer. onCreate reads the "type" and "time" extras, shows them with the date
 * and the saved city, posts a notification, and may start a sound chosen by listRingtones and
 * playSound. It then calls initPrayerTime, which computes tomorrow's prayer times and hands the
 * one that matches the type to set_alarm, which schedules an AlarmManager broadcast to
 * AlarmReceiver. The mMediaPlayer field is shared by the playback methods, the stop button, back
 * navigation and onDestroy.
 */
package com.quadevel.prayertimes.allah;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import com.quadevel.prayertimes.allah.admob.AppAdmob;
import com.quadevel.prayertimes.allah.firebase.FBAnalytics;
import com.quadevel.prayertimes.allah.fragement.FragmentHome;
import com.quadevel.prayertimes.allah.main.AppApplication;
import com.quadevel.prayertimes.allah.prefs.MySharedPreferences;
import com.quadevel.prayertimes.allah.receiver.AlarmReceiver;
import com.quadevel.prayertimes.allah.receiver.NotificationBroadcastReceiver;
import com.quadevel.prayertimes.allah.receiver.NotificationReceiver;
import com.quadevel.prayertimes.allah.support.PrayTime;
import com.quadevel.prayertimes.allah.utils.LogUtils;
import com.quadevel.prayertimes.allah.utils.Utils;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ActivityAlarm extends AppCompatActivity {

    Button stopAlarm;

    SharedPreferences pref;
    private MediaPlayer mMediaPlayer;
    //defining views
    TextView txt_type, txt_date, txt_location;
    /**
     * alarmTones, alarmTonePaths and alarmToneNames are parallel arrays filled by listRingtones,
     * indexed by the ringtone cursor position.
     */
    private String[] alarmTones;
    private String[] alarmTonePaths;
    private String[] alarmToneNames;
    SharedPreferences.Editor editor;
    /**
     * Holds the last broadcast scheduled by set_alarm.
     */
    private PendingIntent pendingIntent;
    /**
     * Built once in onCreate and reused by set_alarm, which only swaps its extras before wrapping
     * it in a PendingIntent.
     */
    Intent alarmIntent;
    /**
     * id is the request code set_alarm passes to the PendingIntent; initPrayerTime assigns it per
     * prayer just before each set_alarm call. audio_file holds the seven bundled adhan clips that
     * playSound picks from with a 1-based position.
     */
    int id = 0, audio_file[] = {R.raw.azan1, R.raw.azan2, R.raw.azan3,
            R.raw.azan4, R.raw.azan5, R.raw.azan6, R.raw.azan7};

    String type_nawaz;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_alarm);

        // Must run before playSound, which reads alarmTonePaths when the system-tone setting is
        // chosen.
        listRingtones();

        FBAnalytics.onFirebaseEventLog(this, "alarm_page_visit");

        pref = PreferenceManager.getDefaultSharedPreferences(this);


        // The extras come from the alarm broadcast; when there are none, type_nawaz stays null.
        Bundle bun = getIntent().getExtras();


        AppCompatActivity activity = this;
        // A true "Ad_Remove_Count" flag hides the banner row; otherwise a banner is loaded into
        // its container.
        boolean isRemove = MySharedPreferences.Companion.getInstance(this).getBoolean("Ad_Remove_Count");
        LinearLayout llBannerAd = activity.findViewById(R.id.llBannerAd);
        LinearLayout adContainerView = activity.findViewById(R.id.adContainerView);
        if (!isRemove) {
            AppAdmob.Companion.loadBannerAds(this, adContainerView);
        } else {
            llBannerAd.setVisibility(View.GONE);
        }


        Typeface fontRegular = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");
        Typeface fontLight = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf");


        txt_date = (TextView) findViewById(R.id.txt_date);

        txt_date.setTypeface(fontLight);
        try {
            // getTimeDate(0) gives today's date text; a parse failure only leaves the label empty.
            txt_date.setText(Utils.getInstance(activity).getTimeDate(0));
        } catch (ParseException e) {
            e.printStackTrace();
        }


        alarmIntent = new Intent(this, AlarmReceiver.class);


        txt_type = (TextView) findViewById(R.id.txt_type);
        txt_type.setTypeface(fontRegular);

        txt_location = (TextView) findViewById(R.id.txt_location);
        txt_location.setTypeface(fontRegular);

        String user_city = Utils.getInstance(this).loadString("user_city");
        String user_country = Utils.getInstance(this).loadString("user_country");

        txt_location.setText(getString(R.string.lblcitycountry, user_city, user_country));

        if (bun != null) {
            type_nawaz = bun.getString("type");
            LogUtils.i("ActivityAlarm onCreate type_nawaz " + type_nawaz);
            String mTime = bun.getString("time");
            // The header and the notification both need a time and a type, so neither is shown
            // when either extra is missing.
            if (mTime != null && type_nawaz != null) {
                txt_type.setText(mTime + ", " + type_nawaz);
                generateNotification(ActivityAlarm.this, mTime, type_nawaz);
            }
        }


        stopAlarm = (Button) findViewById(R.id.stopAlarm);
        // The listener reacts to the first touch event, the press itself, so the sound stops and
        // the screen closes without waiting for a full click. Returning false leaves the event
        // unconsumed.
        stopAlarm.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if ((mMediaPlayer != null) && (mMediaPlayer.isPlaying())) {
                    mMediaPlayer.stop();
                }
                ActivityAlarm.this.finish();
                return false;
            }
        });

        pref.getString("ringtone", "content://settings/system/alarm_alert");

        int selected_azan = Utils.getInstance(this).loadPreferences("alarm_azan_pos_spin");
        LogUtils.i("selected_azan " + selected_azan);

        // A stored spinner position of 0 means no sound, so mMediaPlayer stays null.
        if (selected_azan != 0) {

            playSound(this);

        }

        try {
            // Passing 1 computes tomorrow's times. The catch also absorbs a non-numeric saved
            // latitude or longitude and a missing type.
            initPrayerTime(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists the device's alarm ringtones through RingtoneManager and records the title and content
     * URI of each at its cursor position. With no alarm tones the arrays have length zero, and
     * playSound then finds no usable path.
     */
    public void listRingtones() {
        LogUtils.i("ActivityAlarm AlarmPreferenceListAdapter Loading Ringtones...");
        // Request all alarm tones from RingtoneManager.
        RingtoneManager manager = new RingtoneManager(AppApplication.Companion.getGlobalContext());
        manager.setType(RingtoneManager.TYPE_ALARM);
        Cursor cursor = manager.getCursor();

        alarmTones = new String[cursor.getCount()];

        alarmTonePaths = new String[cursor.getCount()];
        alarmToneNames = new String[cursor.getCount()];
        if (cursor.moveToFirst()) {
            do {
                alarmTones[cursor.getPosition()] = manager.getRingtone(cursor.getPosition()).getTitle(AppApplication.Companion.getGlobalContext());
                alarmTonePaths[cursor.getPosition()] = manager.getRingtoneUri(cursor.getPosition()).toString();
                alarmToneNames[cursor.getPosition()] = manager.getRingtone(cursor.getPosition()).getTitle(AppApplication.Companion.getGlobalContext());
                LogUtils.i("build tone title" + manager.getRingtone(cursor.getPosition()).getTitle(AppApplication.Companion.getGlobalContext()));
            } while (cursor.moveToNext());
        }
        LogUtils.i("ActivityAlarm AlarmPreferenceListAdapter Finished Loading " + alarmTones.length + " Ringtones.");
    }

    /**
     * Chooses and starts the adhan or alarm tone. The prayer is taken from the first true flag in
     * the fixed order Fajr, Sunrise, Dhuhr, Asr, Maghrib, Isha, Imsak. That prayer's
     * "<name>alarmnotifypos" setting gives the clip position. When no flag is set, the shared
     * "alarm_azan_pos_spin" setting is used instead.
     */
    private void playSound(Context context) {
        mMediaPlayer = new MediaPlayer();

        LogUtils.i("playSound Called : ");

        String prayerName = "";
        if (Utils.getInstance(this).loadBoolean("alarm_fajar")) {
            prayerName = "Fajr";
        } else if (Utils.getInstance(this).loadBoolean("alarm_shorook")) {
            prayerName = "Sunrise";
        } else if (Utils.getInstance(this).loadBoolean("alarm_zuheer")) {
            prayerName = "Dhuhr";
        } else if (Utils.getInstance(this).loadBoolean("alarm_asar")) {
            prayerName = "Asr";
        } else if (Utils.getInstance(this).loadBoolean("alarm_maghrib")) {
            prayerName = "Maghrib";
        } else if (Utils.getInstance(this).loadBoolean("alarm_isha")) {
            prayerName = "Isha";
        } else if (Utils.getInstance(this).loadBoolean("alarm_imsak")) {
            prayerName = "Imsak";
        }

        int selected_azan = 0;
        if (!prayerName.equals(""))
            selected_azan = Utils.getInstance(this).loadPreferences(prayerName + "alarmnotifypos");
        else
            selected_azan = Utils.getInstance(this).loadPreferences("alarm_azan_pos_spin");


        // Converts the 1-based stored position into an array index. For example, a position of 3
        // gives index 2, which plays azan3. Positions 0 and 1 both map to azan1.
        int lengthOfArray = 0;
        if (selected_azan > 0)
            lengthOfArray = selected_azan - 1;

        LogUtils.i(" selected_azan " + selected_azan);

        // Tone type 1 plays a bundled clip and type 0 plays a system alarm tone. The placeholder
        // player is released first so only the newly created one is held.
        if (Utils.getInstance(AppApplication.Companion.getGlobalContext()).loadPreferences("tag_alarm_tone_type") == 1) {
            mMediaPlayer.release();
            mMediaPlayer = MediaPlayer.create(context,
                    audio_file[lengthOfArray]);
        } else if (Utils.getInstance(AppApplication.Companion.getGlobalContext()).loadPreferences("tag_alarm_tone_type") == 0) {
            mMediaPlayer.release();
            int tonePos = Utils.getInstance(context).loadPreferences("alarm_azan_pos_spin");
            // The system tone is chosen by the spinner position rather than the per-prayer one. A
            // position past the end of the ringtone list leaves the player null, so nothing is
            // played.
            mMediaPlayer = tonePos < alarmTonePaths.length ? MediaPlayer.create(context, Uri.parse(alarmTonePaths[tonePos])) : null;


        }

        AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Playback goes to the music stream and only starts when that stream's volume is above
        // zero.
        if (mMediaPlayer != null && mgr.getStreamVolume(AudioManager.STREAM_MUSIC) != 0) {
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.start();
        }


    }

    /**
     * Posts a single high-importance notification showing the time and type joined by a comma.
     * Tapping it opens ActivityHome, and dismissing it fires getDeleteIntent's broadcast. The
     * first parameter receives the time text from onCreate.
     */
    private static void generateNotification(Context context, String prayerName, String type_nawaz) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        CharSequence contentTitle = context.getString(R.string.app_name);

        CharSequence NotificationText = prayerName + "," + type_nawaz;
        Intent notificationIntent = new Intent(context, ActivityHome.class);

        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels are required from Android O onward; re-creating an existing
            // channel with the same id does not add a second one.
            nm.createNotificationChannel(new NotificationChannel(NotificationReceiver.CHANNEL_ID, contentTitle, NotificationManager.IMPORTANCE_HIGH));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotificationReceiver.CHANNEL_ID)
                .setAutoCancel(true)
                .setContentTitle(contentTitle).setContentText(NotificationText)
                .setContentIntent(contentIntent)
                .setDeleteIntent(getDeleteIntent(context));


        Bitmap large_icon_bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
        builder.setLargeIcon(large_icon_bitmap);


        builder.setSmallIcon(R.drawable.ic_notify);

        // Clears every notification this app has posted, so only the new one remains under id 0.
        nm.cancelAll();

        nm.notify(0, builder.build());


    }

    /**
     * Builds the broadcast sent to NotificationBroadcastReceiver with action
     * "notification_cancelled" when the user swipes the notification away. FLAG_CANCEL_CURRENT
     * replaces any earlier PendingIntent that used request code 0.
     */
    private static PendingIntent getDeleteIntent(Context context) {
        Intent intent = new Intent(context, NotificationBroadcastReceiver.class);
        intent.setAction("notification_cancelled");
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
    }


    private void playSound1(Context context) {
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer = MediaPlayer.create(this, R.raw.azaan);


        AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (mgr.getStreamVolume(AudioManager.STREAM_MUSIC) != 0) {
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.start();
        }


    }

    /**
     * Prepares the given URI synchronously and plays it on the alarm stream, but only when the
     * alarm volume is above zero.
     */
    private void playSoundAlarm(Context context, Uri alert) {
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(context, alert);
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager.getStreamVolume(AudioManager.STREAM_ALARM) != 0) {
                // alarm channel (AudioManager.STREAM_ALARM)
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
                mMediaPlayer.prepare();
                mMediaPlayer.start();
            }
        } catch (IOException e) {
            System.out.println("OOPS");
        }
    }

    /**
     * Returns the saved "ringtone" preference as a URI, falling back to the system default alarm
     * sound.
     */
    private Uri getPrefAlarmUri() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        return Uri.parse(prefs.getString("ringtone", "content://settings/system/alarm_alert"));
    }

    @Override
    public void onBackPressed() {
        try {
            // The catch also covers a null player, which happens when no sound was started.
            mMediaPlayer.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ActivityAlarm.this.finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Releasing frees the player's native resources; setting the field to null stops later
        // code from using a released player.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Schedules a wake-up broadcast for tomorrow at the given prayer time, shifted by the
     * "adjust_alarm" minutes preference. The default is -5, so the alarm fires five minutes early.
     */
    public void set_alarm(String time) {

        DateFormat sdf = new SimpleDateFormat("MMMM d, yyyy");
        int hour = 0;
        int mins = 0;
        Date date = new Date();
        // Formatting and then parsing today's date with a date-only pattern yields midnight today,
        // which clears the hours, minutes, seconds and milliseconds.
        String currentDateandTime = sdf.format(date);
        try {
            // The substrings expect changeTimeFormat to return an HH:mm layout. For example,
            // "05:12" gives hour 5 and minute 12. If parsing fails, hour stays 0 and minutes
            // become 0.
            String prayertime = Utils.getInstance(this).changeTimeFormat(time);
            hour = Integer.parseInt(prayertime.substring(0, 2));
            mins = Integer.parseInt(prayertime.substring(3, 5));
        } catch (ParseException e) {
            e.printStackTrace();
            mins = 0;
        }
        alarmIntent.putExtra("type", type_nawaz).putExtra("time", time);
        // The request code id separates each prayer's alarm, and FLAG_UPDATE_CURRENT replaces the
        // extras of an existing alarm with the same code instead of adding another.
        pendingIntent = PendingIntent.getBroadcast(this, id, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Calendar c = Calendar.getInstance();

        try {
            Date newDate = sdf.parse(currentDateandTime);
            c.setTime(newDate);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        c.add(Calendar.DAY_OF_MONTH, 1);

        c.set(Calendar.HOUR_OF_DAY, hour);
        // Calendar is lenient by default, so a negative minute borrows from the hour. For example,
        // 05:02 with the -5 default gives minute -3, which becomes 04:57.
        c.set(Calendar.MINUTE, mins + Integer.parseInt(pref.getString("adjust_alarm", "-5")));

        am.set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), pendingIntent);

        LogUtils.i("", "time " + c);
    }

    /**
     * Computes prayer times for today plus "before" days at the saved location. It then re-arms
     * the alarm only for the prayer whose name matches type_nawaz. Calculation method, Asr
     * juristic rule and high-latitude adjustment come from string preferences parsed as integers.
     */
    public void initPrayerTime(int before) throws ParseException {

        double latitude = Double.parseDouble(Utils.getInstance(this).loadString("user_lat"));
        double longitude = Double.parseDouble(Utils.getInstance(this).loadString("user_lng"));
        String mTimeZone = pref.getString("timezone", "");
        PrayTime prayers = new PrayTime();

        prayers.setTimeFormat(prayers.Time12);
        prayers.setCalcMethod(Integer.parseInt(pref.getString("method", "1")));
        prayers.setAsrJuristic(Integer.parseInt(pref.getString("juristic", "1")));
        prayers.setAdjustHighLats(Integer.parseInt(pref.getString("higherLatitudes", "1")));

        int[] offsets = {0, 0, 0, 0, 0, 0, 0}; // {Fajr,Sunrise,Dhuhr,Asr,Sunset,Maghrib,Isha}
        prayers.tune(offsets);

        Date now = new Date();

        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(now);
        cal1.add(Calendar.DAY_OF_MONTH, before);
        double ts = 0;
        // The first run saves the device's time-zone id so later runs use the same zone even after
        // the device zone changes.
        if (!mTimeZone.equals("")) {
            ts = Utils.getInstance(this).getTimeZone(mTimeZone);
        } else {
            ts = Utils.getInstance(this).getTimeZone(cal1.getTimeZone().getID().toString());
            editor = pref.edit();
            editor.putString("timezone", cal1.getTimeZone().getID());
            editor.commit();
        }

        ArrayList<String> prayerTimes = prayers.getPrayerTimes(cal1, latitude, longitude, ts);

        ArrayList<String> prayerNames = prayers.getTimeNames();
        String[] names = getResources().getStringArray(R.array.prayer_array); // the "type" of PrayerTimesActivity, ActivityPrayerAlarm


        String prayerTime = "";
        // A latitude or longitude of exactly 0 is treated as no saved location, and no alarm is
        // set.
        if (latitude != 0 && longitude != 0) {
            int dayLight = Integer.parseInt(pref.getString("daylight", "0"));
            for (int i = 0; i < prayerTimes.size(); i++) {

                LogUtils.i("ActivityAlarm initPrayerTime " + "prayerTimes.get(i) " + prayerTimes.get(i) + " prayerNames.get(i) " + prayerNames.get(i));
                if (prayerNames.get(i).equals("Fajr")) {
                    // id must be assigned before set_alarm runs, because set_alarm reads the field
                    // as its PendingIntent request code.
                    id = 0;

                    prayerTime = prayerTimes.get(i);
                    // The type may match either the single localized string or the entry at the
                    // same index of prayer_array, so both spellings re-arm the alarm.
                    if (type_nawaz.equals(getString(R.string.fajar)) || type_nawaz.equals(names[0]))
                        set_alarm(Utils.getInstance(this).addDayLight((prayerTime), dayLight));

                } else if (prayerNames.get(i).equals("Sunrise")) {
                    id = 1;

                    prayerTime = prayerTimes.get(i);
                    if (type_nawaz.equals(getString(R.string.shorook)) || type_nawaz.equals(names[1]))
                        set_alarm(Utils.getInstance(this).addDayLight((prayerTime), dayLight));
                } else if (prayerNames.get(i).equals("Dhuhr")) {
                    id = 2;

                    prayerTime = prayerTimes.get(i);
                    if (type_nawaz.equals(getString(R.string.zuher)) || type_nawaz.equals(names[2]))
                        set_alarm(Utils.getInstance(this).addDayLight((prayerTime), dayLight));
                } else if (prayerNames.get(i).equals("Asr")) {
                    id = 3;

                    prayerTime = prayerTimes.get(i);
                    if (type_nawaz.equals(getString(R.string.asar)) || type_nawaz.equals(names[3]))
                        set_alarm(Utils.getInstance(this).addDayLight((prayerTime), dayLight));
                } else if (prayerNames.get(i).equals("Maghrib")) {
                    id = 4;

                    prayerTime = prayerTimes.get(i);
                    if (type_nawaz.equals(getString(R.string.maghrib)) || type_nawaz.equals(names[4]))
                        set_alarm(Utils.getInstance(this).addDayLight((prayerTime), dayLight));
                } else if (prayerNames.get(i).equals("Isha")) {
                    id = 5;

                    prayerTime = prayerTimes.get(i);
                    if (type_nawaz.equals(getString(R.string.isha)) || type_nawaz.equals(names[5]))
                        set_alarm(Utils.getInstance(this).addDayLight((prayerTime), dayLight));
                }
                // Fajr is checked a second time here to also serve the "IMSAK" type. Its alarm
                // uses a separate request code and subtracts
                // FragmentHome.IMSAK_MINUTES_BEFORE_FAJR minutes through the daylight offset.
                if (prayerNames.get(i).equals("Fajr")) { // Imsak (not a PrayTime name): Fajr - 15, as FragmentHome arms it
                    id = Utils.IMSAK_ALARM_CODE;

                    prayerTime = prayerTimes.get(i);
                    if (type_nawaz.equals("IMSAK"))
                        set_alarm(Utils.getInstance(this).addDayLight((prayerTime), dayLight - FragmentHome.IMSAK_MINUTES_BEFORE_FAJR));
                }
            }


        }


    }

}
