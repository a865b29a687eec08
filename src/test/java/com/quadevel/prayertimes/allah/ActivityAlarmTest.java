/*
 * Drives ActivityAlarm through Robolectric. setUp seeds a Karachi location and zone and an adhan
 * choice in Utils, turns up the media volume and registers a 60-second duration for each raw adhan
 * so ShadowMediaPlayer can play it. Tests start the screen either directly or through a broadcast
 * to AlarmReceiver. They then read its private media player by reflection and check the single
 * alarm left in the shadow AlarmManager. rearmed checks that alarm against tomorrowAt, which
 * rebuilds the expected trigger: tomorrow's prayer time from tomorrowsFajr, or Fajr less 15
 * minutes for imsak, moved 5 minutes earlier.
 */
package com.quadevel.prayertimes.allah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.TextView;

import com.quadevel.prayertimes.allah.receiver.AlarmReceiver;
import com.quadevel.prayertimes.allah.receiver.NotificationReceiver;
import com.quadevel.prayertimes.allah.support.PrayTime;
import com.quadevel.prayertimes.allah.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.List;

/** The adhan alarm screen: started by AlarmReceiver, plays the adhan, re-arms tomorrow. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class ActivityAlarmTest {

    private static final double LAT = 24.8607;
    private static final double LNG = 67.0011;
    /**
     * Every raw adhan resource; setUp registers media info for each one, so whichever one the
     * saved position picks can be played.
     */
    private static final int[] AZAN = {R.raw.azan1, R.raw.azan2, R.raw.azan3, R.raw.azan4, R.raw.azan5, R.raw.azan6, R.raw.azan7};

    private Application app;
    private Utils utils;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        utils = Utils.getInstance(app);
        utils.saveString("user_lat", String.valueOf(LAT));
        utils.saveString("user_lng", String.valueOf(LNG));
        utils.saveString("user_city", "Karachi");
        utils.saveString("user_country", "Pakistan");
        utils.saveString(Utils.TIME_ZONE, "Asia/Karachi");
        // The splash's first-run defaults: the first raw adhan for alarms.
        utils.savePreferences("alarm_azan_pos_spin", 1);
        // Tone type 1 selects the raw adhan list rather than the device ringtones; the ringtone
        // test switches it to 0.
        utils.savePreferences("tag_alarm_tone_type", 1);
        // The media volume is up (the screen plays only then).
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        // ShadowMediaPlayer looks up media info by the exact android.resource URI built from
        // package name and resource id; each one gets a 60000 ms duration and no preparation
        // delay.
        for (int res : AZAN) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + res),
                    new ShadowMediaPlayer.MediaInfo(60_000, 0));
        }
    }

    private ActivityAlarm start(Intent intent) {
        // setup runs create, start and resume, and idling the main looper then runs anything the
        // screen posted, so assertions see the settled state.
        ActivityAlarm activity = Robolectric.buildActivity(ActivityAlarm.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private ActivityAlarm start(String type, String time) {
        return start(new Intent(app, ActivityAlarm.class).putExtra("type", type).putExtra("time", time));
    }

    private static MediaPlayer player(ActivityAlarm activity) {
        // Reads the private mMediaPlayer field by reflection; the ringtone test expects it to be
        // null when no adhan is played.
        return ReflectionHelpers.getField(activity, "mMediaPlayer");
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    /** Tomorrow's Fajr as PrayTime gives it with the default settings. */
    private static String tomorrowsFajr() {
        // Uses calculation method 1, Asr juristic 1, high-latitude adjustment 1, no tuning and a
        // fixed +5 hour offset, and takes index 0 of the returned list as Fajr in 12-hour text.
        PrayTime prayers = new PrayTime();
        prayers.setTimeFormat(PrayTime.Time12);
        prayers.setCalcMethod(1);
        prayers.setAsrJuristic(1);
        prayers.setAdjustHighLats(1);
        prayers.tune(new int[]{0, 0, 0, 0, 0, 0, 0});
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, 1);
        return prayers.getPrayerTimes(cal, LAT, LNG, 5.0).get(0);
    }

    /** Tomorrow at time (12-hour text) moved by the default "adjust_alarm" of -5 minutes. */
    private long tomorrowAt(String time) throws Exception {
        // changeTimeFormat turns the 12-hour text into 24-hour HH:mm, so the hour is read from
        // characters 0-1 and the minutes from 3-4. For "05:20 am" that gives 05 and 20, and the
        // trigger becomes tomorrow at 05:15:00.000.
        String t = utils.changeTimeFormat(time);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(t.substring(0, 2)));
        // The minute can go negative; the lenient Calendar rolls it into the previous hour, so
        // 05:02 becomes 04:57.
        c.set(Calendar.MINUTE, Integer.parseInt(t.substring(3, 5)) - 5);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** The one alarm scheduled, checked against request code, type and time; returns it. */
    private ShadowAlarmManager.ScheduledAlarm rearmed(int code, String type, String time) throws Exception {
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms().getScheduledAlarms();
        // The screen must leave exactly one pending alarm.
        assertEquals(1, scheduled.size());
        ShadowAlarmManager.ScheduledAlarm alarm = scheduled.get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // The request code identifies the prayer slot: 0 for Fajr, Utils.IMSAK_ALARM_CODE for
        // imsak.
        assertEquals(code, shadowOf(alarm.operation).getRequestCode());
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), intent.getComponent().getClassName());
        assertEquals(type, intent.getStringExtra("type"));
        assertEquals(time, intent.getStringExtra("time"));
        assertEquals(tomorrowAt(time), alarm.getTriggerAtMs());
        return alarm;
    }

    @Test
    public void fajarAlarmStartsTheScreenWhichPlaysTheAdhanAndRearmsTomorrow() throws Exception {
        String fajar = app.getString(R.string.fajar);
        // Sends the alarm broadcast as the system would, so AlarmReceiver's handling of the extras
        // is covered before the screen starts.
        app.sendBroadcast(new Intent(app, AlarmReceiver.class).putExtra("type", fajar).putExtra("time", "05:20 am"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityAlarm.class.getName(), started.getComponent().getClassName());
        assertEquals(fajar, started.getStringExtra("type"));

        ActivityAlarm activity = start(started);
        // The title joins the time extra and the prayer type with a comma.
        assertEquals("05:20 am, " + fajar, ((TextView) activity.findViewById(R.id.txt_type)).getText().toString());
        MediaPlayer player = player(activity);
        assertNotNull(player);
        assertTrue(player.isPlaying());
        // Saved position 1 maps to the first raw adhan.
        assertEquals(R.raw.azan1, shadowOf(player).getSourceResId());

        // Request code 0 and tomorrow's Fajr time, with the type carried over unchanged.
        ShadowAlarmManager.ScheduledAlarm alarm = rearmed(0, fajar, tomorrowsFajr());

        // Tomorrow the re-armed alarm opens the screen again for the same prayer.
        alarm.operation.send();
        // Idling delivers the broadcast to AlarmReceiver, which starts the screen with the new
        // time extra.
        shadowOf(Looper.getMainLooper()).idle();
        Intent again = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityAlarm.class.getName(), again.getComponent().getClassName());
        assertEquals(fajar, again.getStringExtra("type"));
        assertEquals(tomorrowsFajr(), again.getStringExtra("time"));
    }

    @Test
    public void prayerArrayNameFromThePrayerListRearmsTheSamePrayer() throws Exception {
        // The prayer list passes the English array name "Fajr" rather than the R.string.fajar
        // text; the screen must treat both as Fajr and keep the caller's spelling in the re-armed
        // alarm.
        String fajr = app.getResources().getStringArray(R.array.prayer_array)[0];
        assertEquals("Fajr", fajr);
        start(fajr, "05:20 AM");
        rearmed(0, fajr, tomorrowsFajr());
    }

    @Test
    public void imsakRearmsAtTomorrowsFajrLess15Minutes() throws Exception {
        start("IMSAK", "05:05 am");
        // Imsak re-arms under its own request code, at tomorrow's Fajr moved back 15 minutes by
        // addDayLight.
        rearmed(Utils.IMSAK_ALARM_CODE, "IMSAK", utils.addDayLight(tomorrowsFajr(), -15));
    }

    @Test
    public void withoutAStoredZoneTheDeviceZoneIsSaved() {
        // With no stored "timezone" value, the screen must write the device's zone ID there.
        PreferenceManager.getDefaultSharedPreferences(app).edit().remove("timezone").commit();
        start(app.getString(R.string.isha), "07:45 pm");
        assertEquals(Calendar.getInstance().getTimeZone().getID(),
                PreferenceManager.getDefaultSharedPreferences(app).getString("timezone", ""));
    }

    @Test
    public void stopButtonStopsTheAdhanAndCloses() {
        ActivityAlarm activity = start(app.getString(R.string.maghrib), "06:50 pm");
        MediaPlayer player = player(activity);
        assertTrue(player.isPlaying());

        long now = SystemClock.uptimeMillis();
        // A bare ACTION_DOWN is enough: the stop view must react on touch-down, with no full
        // click.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0);
        activity.findViewById(R.id.stopAlarm).dispatchTouchEvent(down);
        assertFalse(player.isPlaying());
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(player).getState());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRingtoneBeyondTheDevicesListStillNotifiesOnTheAppsChannelAndRearms() throws Exception {
        // Ringtone type with a saved position that the device's ringtone list (empty here) lacks.
        utils.savePreferences("tag_alarm_tone_type", 0);
        // Position 3 with an empty ringtone list must not crash; the screen posts notification 0
        // on NotificationReceiver's channel instead of playing, and still re-arms.
        utils.savePreferences("alarm_azan_pos_spin", 3);
        String fajar = app.getString(R.string.fajar);
        ActivityAlarm activity = start(fajar, "05:20 am");
        assertNull(player(activity));
        assertEquals(NotificationReceiver.CHANNEL_ID, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(0).getChannelId());
        rearmed(0, fajar, tomorrowsFajr());
    }
}
