/*
 * Tests FragmentHome, the Ramadan day page, hosted in a bare AppCompatActivity after a fixed
 * position, city, country and zone are stored. Its Imsak, Sehri and Iftar times are compared with
 * PrayTime computed here at a +5 hour zone. Other tests drive the day arrows, the daylight and
 * 24-hour settings, and the alarm rows that schedule and cancel AlarmManager alarms and store
 * on/off flags through Utils. They also cover the rows that open ActivitySettings, and the
 * receivers that start ActivityAlarm, post the prayer notification with its sound service, and
 * stop that service when the notification is dismissed.
 */
package com.quadevel.prayertimes.allah.fragement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import com.quadevel.prayertimes.allah.ActivityAlarm;
import com.quadevel.prayertimes.allah.ActivitySettings;
import com.quadevel.prayertimes.allah.R;
import com.quadevel.prayertimes.allah.databinding.FragmentHomeBinding;
import com.quadevel.prayertimes.allah.receiver.AlarmReceiver;
import com.quadevel.prayertimes.allah.receiver.NotificationBroadcastReceiver;
import com.quadevel.prayertimes.allah.receiver.NotificationReceiver;
import com.quadevel.prayertimes.allah.support.PrayTime;
import com.quadevel.prayertimes.allah.utils.Utils;
import com.quadevel.prayertimes.service.BackgroundSoundService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNotificationManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The Ramadan day page (FragmentHome) and the alarm and notification receivers. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class FragmentHomeTest {

    private static final double LAT = 24.86;
    private static final double LNG = 67.01;

    private Application app;
    private Utils utils;

    @Before
    public void storePosition() {
        app = RuntimeEnvironment.getApplication();
        utils = Utils.getInstance(app);
        utils.saveString("user_lat", String.valueOf(LAT));
        utils.saveString("user_lng", String.valueOf(LNG));
        utils.saveString("user_city", "Karachi");
        utils.saveString("user_country", "Pakistan");
        // The page reads these keys and shows the city and country as "Karachi, Pakistan".
        utils.saveString(Utils.TIME_ZONE, "Asia/Karachi");
    }

    private FragmentHome start() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FragmentHome fragment = new FragmentHome();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        // commitNow creates the fragment's view before it returns, and idling runs what the
        // fragment posted, so the binding is filled by the time start returns.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** PrayTime's texts for the day days from today, set up as FragmentPrayer does with the default settings. */
    private static ArrayList<String> prayTimes(int days) {
        PrayTime prayers = new PrayTime();
        prayers.setTimeFormat(PrayTime.Time12);
        prayers.setCalcMethod(1);
        prayers.setAsrJuristic(1);
        prayers.setAdjustHighLats(1);
        prayers.tune(new int[]{0, 0, 0, 0, 0, 0, 0});
        Calendar cal = Calendar.getInstance();
        // days counts from today, for example -1 for yesterday, matching the page's own day
        // arrows.
        cal.add(Calendar.DATE, days);
        // 5.0 is the zone as a fixed offset in hours.
        return prayers.getPrayerTimes(cal, LAT, LNG, 5.0);
    }

    private int minutes(CharSequence time) throws Exception {
        // Expects changeTimeFormat to return the hours in characters 0–1 and the minutes in 3–4;
        // for example, a result of "04:40" gives 4 × 60 + 40 = 280.
        String t = utils.changeTimeFormat(time.toString());
        return Integer.parseInt(t.substring(0, 2)) * 60 + Integer.parseInt(t.substring(3, 5));
    }

    private static FragmentHomeBinding views(FragmentHome fragment) {
        return fragment.binding;
    }

    @Test
    public void showsImsakSehriAndIftarOfTodayAndMovesTheDay() throws Exception {
        FragmentHome fragment = start();
        FragmentHomeBinding b = views(fragment);
        ArrayList<String> today = prayTimes(0);
        // With no daylight setting, the page shows Fajr as Sehri and Maghrib as Iftar, each with a
        // zero offset.
        String fajr = utils.addDayLight(today.get(0), 0);
        String maghrib = utils.addDayLight(today.get(5), 0);

        assertEquals("Imsak", b.titleStart.getText().toString());
        assertEquals("Sehri", b.titleMid.getText().toString());
        assertEquals("Iftar", b.titleEnd.getText().toString());
        assertEquals(fajr, b.titleMidTime.getText().toString());
        assertEquals(maghrib, b.titleEndTime.getText().toString());
        assertEquals(utils.addDayLight(fajr, -15), b.titleStartTime.getText().toString());
        // Imsak is Sehri less 15 minutes, checked both as text and as a difference in minutes.
        assertEquals(15, minutes(b.titleMidTime.getText()) - minutes(b.titleStartTime.getText()));
        assertEquals("Karachi, Pakistan", b.txtLocation.getText().toString());
        // getTimeNow(n) gives the page's date label for n days from today.
        assertEquals(utils.getTimeNow(0), b.txtDate.getText().toString());
        assertEquals("Off", b.tvImsakAlarm.getText().toString());
        assertEquals("0 minutes", b.tvImsakDaylight.getText().toString());

        // Each arrow click gets 200 ms of looper time; next, then previous twice, lands on
        // yesterday.
        b.imgSliderNext.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(utils.getTimeNow(1), b.txtDate.getText().toString());
        assertNotEquals(utils.getTimeNow(0), b.txtDate.getText().toString());
        assertEquals(utils.addDayLight(prayTimes(1).get(5), 0), b.titleEndTime.getText().toString());

        b.imgSliderPrevious.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        b.imgSliderPrevious.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(utils.getTimeNow(-1), b.txtDate.getText().toString());
        assertEquals(utils.addDayLight(prayTimes(-1).get(0), -15), b.titleStartTime.getText().toString());
    }

    @Test
    public void daylightAnd24HourSettingsAreApplied() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("daylight", "60").putString("timeformat", "1").commit();
        FragmentHomeBinding b = views(start());
        String fajr24 = utils.addDayLight(utils.changeTimeFormat(prayTimes(0).get(0)), 60);
        assertEquals(fajr24, b.titleMidTime.getText().toString());
        // Imsak follows the shifted Sehri and stays 15 minutes before it.
        assertEquals(utils.addDayLight(fajr24, -15), b.titleStartTime.getText().toString());
        assertEquals(utils.addDayLight(utils.changeTimeFormat(prayTimes(0).get(5)), 60), b.titleEndTime.getText().toString());
        assertEquals("60 minutes", b.tvIftarDaylight.getText().toString());
    }

    @Test
    public void imsakAlarmRowSchedulesAndCancelsTheImsakAlarm() {
        FragmentHomeBinding b = views(start());
        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager shadowAm = shadowOf(am);
        // No alarm exists before the first click.
        assertTrue(shadowAm.getScheduledAlarms().isEmpty());

        // The row toggles: this click turns the flag on and schedules one alarm, and the next
        // click turns both off.
        b.lyImsakAlarm.performClick();
        assertTrue(utils.loadBoolean("alarm_imsak"));
        assertEquals("On", b.tvImsakAlarm.getText().toString());
        assertEquals(R.drawable.alarm_icon_clicked, shadowOf(b.ivImsakAlarm.getDrawable()).getCreatedFromResId());
        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowAm.getScheduledAlarms();
        assertEquals(1, alarms.size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // Only a lower bound, a minute before now, so the check holds whatever the computed Imsak
        // time is.
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis() - 60_000);
        // The Imsak alarm is identified by Utils.IMSAK_ALARM_CODE as its request code.
        assertEquals(Utils.IMSAK_ALARM_CODE, shadowOf(alarm.operation).getRequestCode());
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), intent.getComponent().getClassName());
        assertEquals("IMSAK", intent.getStringExtra("type"));
        assertNotNull(intent.getStringExtra("time"));

        b.lyImsakAlarm.performClick();
        assertFalse(utils.loadBoolean("alarm_imsak"));
        assertEquals("Off", b.tvImsakAlarm.getText().toString());
        assertTrue(shadowAm.getScheduledAlarms().isEmpty());

        // Cancelling all alarms (settings changes) covers the Imsak alarm too.
        b.lyImsakAlarm.performClick();
        assertEquals(1, shadowAm.getScheduledAlarms().size());
        utils.cancel_all_alarm(app);
        assertTrue(shadowAm.getScheduledAlarms().isEmpty());

        // With no stored position no alarm can be set, and the row stays off.
        utils.saveBoolean("alarm_imsak", false);
        utils.saveString("user_lat", "");
        // A new page reads the emptied position from the start.
        b = views(start());
        b.lyImsakAlarm.performClick();
        assertFalse(utils.loadBoolean("alarm_imsak"));
        assertEquals("Off", b.tvImsakAlarm.getText().toString());
        assertTrue(shadowAm.getScheduledAlarms().isEmpty());
    }

    @Test
    public void sehriAndIftarRowsShareFragmentPrayersFajrAndMaghribAlarms() {
        FragmentHomeBinding b = views(start());
        ShadowAlarmManager shadowAm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

        // The Sehri row shares the alarm_fajar flag and the Iftar row the alarm_maghrib flag, so
        // each click schedules one alarm.
        b.lySuhoorAlarm.performClick();
        b.lyIftarAlarm.performClick();
        assertTrue(utils.loadBoolean("alarm_fajar"));
        assertTrue(utils.loadBoolean("alarm_maghrib"));
        assertEquals(2, shadowAm.getScheduledAlarms().size());
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowAm.getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            int code = shadowOf(alarm.operation).getRequestCode();
            // Request code 0 must carry the Fajr type; any other code must be 4, with the Maghrib
            // type.
            if (code == 0) {
                assertEquals(app.getString(R.string.fajar), intent.getStringExtra("type"));
            } else {
                assertEquals(4, code);
                assertEquals(app.getString(R.string.maghrib), intent.getStringExtra("type"));
            }
        }

        // A second Sehri click turns Fajr off and cancels only its alarm, leaving Maghrib's in
        // place.
        b.lySuhoorAlarm.performClick();
        assertFalse(utils.loadBoolean("alarm_fajar"));
        assertEquals(1, shadowAm.getScheduledAlarms().size());
    }

    @Test
    public void toneAndDaylightRowsOpenTheSettings() {
        // The stored tone name is shown as it is on both the Sehri and Imsak rows.
        utils.saveString("alarm_azan_pos", "Azan 2");
        FragmentHome fragment = start();
        FragmentHomeBinding b = views(fragment);
        assertEquals("Azan 2", b.tvSuhoorAlarmtone.getText().toString());
        assertEquals("Azan 2", b.tvImsakAlarmtone.getText().toString());

        b.lyIftarDaylight.performClick();
        // Each of the two rows starts ActivitySettings; the queue is read after each click.
        Intent started = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(ActivitySettings.class.getName(), started.getComponent().getClassName());
        b.ivEditImsak.performClick();
        assertEquals(ActivitySettings.class.getName(), shadowOf(fragment.requireActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void receiversStartTheAlarmScreenAndPostTheNotification() {
        ShadowApplication shadowApp = shadowOf(app);

        Intent alarm = new Intent(app, AlarmReceiver.class).putExtra("type", "IMSAK").putExtra("time", "04:40 am");
        // Called directly rather than through a broadcast, so the started activity is read from
        // the application shadow.
        new AlarmReceiver().onReceive(app, alarm);
        Intent started = shadowApp.getNextStartedActivity();
        assertEquals(ActivityAlarm.class.getName(), started.getComponent().getClassName());
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a receiver's non-activity
        // context.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("IMSAK", started.getStringExtra("type"));
        assertEquals("04:40 am", started.getStringExtra("time"));

        Intent notify = new Intent(app, NotificationReceiver.class).putExtra("type", "Maghrib")
                .putExtra("time", "06:50 pm").putExtra("id", 4 + 7);
        new NotificationReceiver().onReceive(app, notify);
        // The receiver also stores the type and time under fa_type and fa_time.
        assertEquals("Maghrib", utils.loadString("fa_type"));
        assertEquals("06:50 pm", utils.loadString("fa_time"));

        ShadowNotificationManager nm = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        Notification notification = nm.getNotification(11);
        assertNotNull(notification);
        assertEquals(NotificationReceiver.CHANNEL_ID, notification.getChannelId());
        assertEquals("Maghrib", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("06:50 pm", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.drawable.ic_notify, notification.getSmallIcon().getResId());
        // Dismissing the notification sends notification_cancelled to
        // NotificationBroadcastReceiver.
        Intent deleted = shadowOf(notification.deleteIntent).getSavedIntent();
        assertEquals(NotificationBroadcastReceiver.class.getName(), deleted.getComponent().getClassName());
        assertEquals("notification_cancelled", deleted.getAction());

        // Posting the notification also starts BackgroundSoundService.
        Intent service = shadowApp.getNextStartedService();
        assertNotNull(service);
        assertEquals(BackgroundSoundService.class.getName(), service.getComponent().getClassName());

        new NotificationBroadcastReceiver().onReceive(app, deleted);
        Intent stopped = shadowApp.getNextStoppedService();
        assertEquals(BackgroundSoundService.class.getName(), stopped.getComponent().getClassName());
        // Any other action is ignored, so nothing more is stopped.
        new NotificationBroadcastReceiver().onReceive(app, new Intent("other"));
        assertNull(shadowApp.getNextStoppedService());
    }
}
