/*
 * Checks the list's rows and countdown, and how its bell and notify buttons schedule and cancel
 * AlarmManager entries keyed by request code. It also checks that a broadcast refreshes the list.
 * setUp fixes the clock and stores the place before each test, and tearDown puts the real default
 * zone back. start builds TabFragment and picks the list out of its child fragments. wallClockAt
 * is public and static, and FragmentPrayerTest calls it as well.
 */
package com.quadevel.prayertimes.allah.fragement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.quadevel.prayertimes.allah.R;
import com.quadevel.prayertimes.allah.receiver.AlarmReceiver;
import com.quadevel.prayertimes.allah.receiver.NotificationReceiver;
import com.quadevel.prayertimes.allah.support.PrayTime;
import com.quadevel.prayertimes.allah.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * The prayer list (PrayerTimesActivity) hosted as the app hosts it: page 1 of TabFragment in an
 * AppCompatActivity. The device clock is put at 10:20 local time by choosing the default time zone,
 * so the next prayer is known; the stored place is Karachi ("Asia/Karachi", 5 hours).
 */
@RunWith(RobolectricTestRunner.class)
public class PrayerTimesActivityTest {

    /**
     * Maps each of the six rows to its entry in PrayTime's list, skipping entry 4: row 4 reads
     * entry 5 and row 5, Isha's, reads entry 6.
     */
    static final int[] INDEX = {0, 1, 2, 3, 5, 6};

    private Application app;
    private Utils utils;
    private TimeZone savedZone;
    /**
     * Kept so that tests can reach the tab layout and remove the host after start.
     */
    private TabFragment tab;

    @Before
    public void setUp() throws Exception {
        // Saved before wallClockAt changes it, so the shifted zone does not leak into other tests
        // in the same JVM.
        savedZone = TimeZone.getDefault();
        wallClockAt(10, 20);
        app = RuntimeEnvironment.getApplication();
        utils = Utils.getInstance(app);
        seedKarachi(utils);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(savedZone);
    }

    /**
     * Static so that other tests can store the same place. The zone name must agree with the 5.0
     * hour offset given to PrayTime.
     */
    public static void seedKarachi(Utils utils) {
        utils.saveString("user_lat", "24.8607");
        utils.saveString("user_lng", "67.0011");
        utils.saveString("user_city", "Karachi");
        utils.saveString("user_country", "Pakistan");
        utils.saveString(Utils.TIME_ZONE, "Asia/Karachi");
    }

    /** Sets the default zone so the local time now is hour:minute (waiting out the end of a minute first). */
    public static void wallClockAt(int hour, int minute) throws InterruptedException {
        // Past second 50 the minute could roll over while the test runs, so it sleeps until 100 ms
        // into the next minute.
        if (System.currentTimeMillis() % 60_000 > 50_000) {
            Thread.sleep(60_000 - System.currentTimeMillis() % 60_000 + 100);
        }
        // Minutes since UTC midnight, 0 to 1439.
        int utcMinute = (int) ((System.currentTimeMillis() / 60_000) % 1440);
        // The offset is the target minus UTC, folded into -12 to +12 hours. At 23:50 UTC (1430)
        // with a target of 10:20 (620), 620 - 1430 = -810, which is below -720, so adding 1440
        // gives 630, that is GMT+10:30.
        int offset = hour * 60 + minute - utcMinute;
        if (offset > 12 * 60) offset -= 1440;
        if (offset < -12 * 60) offset += 1440;
        // The sign goes in front and the magnitude is split into hours and minutes to form a
        // "GMT+hh:mm" id.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d",
                offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60)));
    }

    /** PrayTime's 12-hour texts for today with the default settings, as the list computes them. */
    public static ArrayList<String> prayTimes() {
        PrayTime prayers = new PrayTime();
        prayers.setTimeFormat(PrayTime.Time12);
        prayers.setCalcMethod(1);
        prayers.setAsrJuristic(1);
        prayers.setAdjustHighLats(1);
        prayers.tune(new int[]{0, 0, 0, 0, 0, 0, 0});
        // The 5.0 offset is fixed to Karachi's, while Calendar.getInstance takes the date from the
        // shifted default zone.
        return prayers.getPrayerTimes(Calendar.getInstance(), 24.8607, 67.0011, 5.0);
    }

    /**
     * changeTimeFormat gives a 24-hour "HH:mm" text. Hours at characters 0-1 and minutes at 3-4
     * make minutes since midnight: "13:05" gives 785.
     */
    static int minutes(Utils utils, String time) throws Exception {
        String t = utils.changeTimeFormat(time);
        return Integer.parseInt(t.substring(0, 2)) * 60 + Integer.parseInt(t.substring(3, 5));
    }

    /**
     * Uses the default zone, so after wallClockAt it returns about 620, that is 10:20.
     */
    static int nowMinutes() {
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
    }

    private PrayerTimesActivity start() throws InterruptedException {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The countdown ends at its prayer's minute plus the milliseconds of the moment the list is
        // made, and its first tick comes a frame (15 ms) after it starts: make the list well inside
        // a second, so that the tick shows whole minutes.
        while (System.currentTimeMillis() % 1000 < 100 || System.currentTimeMillis() % 1000 > 800) {
            Thread.sleep(5);
        }
        tab = new TabFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // TabFragment.viewPager is static. Moving it to page 1 makes the pager create the list
        // page, which is then found among the child fragments.
        TabFragment.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof PrayerTimesActivity) {
                return (PrayerTimesActivity) f;
            }
        }
        // Fails the test when page 1 held no PrayerTimesActivity.
        throw new AssertionError("no prayer list page");
    }

    private View row(PrayerTimesActivity list, int position) {
        // Builds a new row view each call, so it shows the state at that moment; a row fetched
        // before a click keeps its old state.
        return list.adapter.getView(position, null, list.lv_gridview);
    }

    /**
     * Returns the first scheduled alarm with this request code, or null. Bells use the row
     * position (Isha 5) and notifications the position plus 7 (Isha 12, Asr 10).
     */
    private ShadowAlarmManager.ScheduledAlarm alarm(int requestCode) {
        ShadowAlarmManager am = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm a : am.getScheduledAlarms()) {
            if (shadowOf(a.operation).getRequestCode() == requestCode) {
                return a;
            }
        }
        return null;
    }

    @Test
    public void tabsHostTheThreePagesAndMarkTheTabPage() throws Exception {
        PrayerTimesActivity list = start();
        assertTrue(list.getArguments().getBoolean("is_from_tab"));
        TabLayout tabs = tab.getView().findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Prayer", tabs.getTabAt(0).getText().toString());
        assertEquals("Prayer Times", tabs.getTabAt(1).getText().toString());
        assertEquals("Qibla", tabs.getTabAt(2).getText().toString());
        // The flag is set while the tab host is shown and is cleared when the host is removed, as
        // checked at the end.
        assertTrue(utils.loadBoolean("is_tab_page"));

        TabFragment.viewPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        boolean qibla = false;
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            // |= keeps the result true once a Qibla fragment that has built its view is found.
            qibla |= f instanceof FragmentQibla && f.getView() != null;
        }
        assertTrue(qibla);

        tab.getFragmentManager().beginTransaction().remove(tab).commitNow();
        assertFalse(utils.loadBoolean("is_tab_page"));
    }

    @Test
    public void listsSixPrayersWithTheNextOneAndItsCountdown() throws Exception {
        PrayerTimesActivity list = start();
        ArrayList<String> times = prayTimes();
        String[] names = app.getResources().getStringArray(R.array.prayer_array);
        assertEquals(6, list.adapter.getCount());
        for (int i = 0; i < 6; i++) {
            View row = row(list, i);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.name)).getText().toString());
            assertEquals(utils.addDayLight(times.get(INDEX[i]), 0), ((TextView) row.findViewById(R.id.time)).getText().toString());
        }
        assertEquals("Karachi,Pakistan", list.txt_place.getText().toString());
        assertEquals(utils.getTimeNow(0), list.txt_date.getText().toString());
        // The date and arrows are the list's own, not FragmentPrayer's on page 0 (same ids).
        assertTrue(list.txt_date == list.getView().findViewById(R.id.txt_date));
        assertTrue(list.img_slider_next == list.getView().findViewById(R.id.img_slider_next));

        // 10:20 local: the next prayer is Dhuhr; the countdown shows the time left to it.
        assertEquals("Dhuhr", list.txt_prayer_name.getText().toString());
        assertEquals(2, list.pray_time);
        // Minutes from now to Dhuhr: with Dhuhr at 12:40 (760) and now at 620, this gives 140,
        // shown as "02 : 20 : 00".
        int left = minutes(utils, times.get(2)) - nowMinutes();
        assertEquals(String.format("%02d : %02d : 00", left / 60, left % 60), list.txt_prayer_time.getText().toString());
    }

    @Test
    public void nineMinutesAwaySortsBeforeFiftyMinutesAway() throws Exception {
        // Dhuhr moved to 9 minutes from now, Asr to 50: the "h.mm" sort key must pad 9 as ".09".
        ArrayList<String> times = prayTimes();
        int now = nowMinutes();
        // Each "<name>daylight" value is a minute shift for that prayer. With Dhuhr at 12:40 (760)
        // and now at 620, it stores 620 + 9 - 760 = -131, putting Dhuhr at 10:29.
        utils.saveString("Dhuhrdaylight", String.valueOf(now + 9 - minutes(utils, times.get(2))));
        utils.saveString("Asrdaylight", String.valueOf(now + 50 - minutes(utils, times.get(3))));
        // The shifts are stored before start, so the list reads them when it computes its times.
        PrayerTimesActivity list = start();
        assertEquals("Dhuhr", list.txt_prayer_name.getText().toString());
        assertEquals(2, list.pray_time);
        assertEquals("00 : 09 : 00", list.txt_prayer_time.getText().toString());
    }

    @Test
    public void alarmBellSchedulesAndCancelsAndNotifyIsStored() throws Exception {
        PrayerTimesActivity list = start();
        // Resume switched notifications on where none was stored: Isha's is at request code 5 + 7.
        assertEquals("tru", utils.loadString("Ishanotify"));
        assertNotNull(alarm(12));

        // Row 5 is Isha's, and its bell uses request code 5.
        row(list, 5).findViewById(R.id.btn_alarm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("tru", utils.loadString("Isha"));
        ShadowAlarmManager.ScheduledAlarm a = alarm(5);
        assertNotNull(a);
        Intent fired = shadowOf(a.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());
        assertEquals("Isha", fired.getStringExtra("type"));
        assertEquals(list.p_time[5], fired.getStringExtra("time"));
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(a.triggerAtTime);
        assertEquals(minutes(utils, prayTimes().get(6)), at.get(Calendar.HOUR_OF_DAY) * 60 + at.get(Calendar.MINUTE));
        // Isha comes after 10:20, so the alarm stays on today's date.
        assertEquals(Calendar.getInstance().get(Calendar.DATE), at.get(Calendar.DATE));
        // The alarm replaces the notification of the same prayer.
        assertEquals("fals", utils.loadString("Ishanotify"));
        assertNull(alarm(12));

        row(list, 5).findViewById(R.id.btn_alarm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("fals", utils.loadString("Isha"));
        assertNull(alarm(5));
        // Turning the bell off switches Isha's notification back on.
        assertEquals("tru", utils.loadString("Ishanotify"));

        // Asr's alarm on, then off again: its notification comes back at Asr's own time.
        for (int tap = 0; tap < 2; tap++) {
            row(list, 3).findViewById(R.id.btn_alarm).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        at.setTimeInMillis(alarm(10).triggerAtTime);
        assertEquals(minutes(utils, prayTimes().get(3)), at.get(Calendar.HOUR_OF_DAY) * 60 + at.get(Calendar.MINUTE));

        CheckBox notify = row(list, 3).findViewById(R.id.notify_button);
        assertTrue(notify.isChecked());
        notify.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("fals", utils.loadString("Asrnotify"));
        assertNull(alarm(10));
        // A new row is built after the click, because the old CheckBox view does not show the
        // stored state.
        notify = row(list, 3).findViewById(R.id.notify_button);
        assertFalse(notify.isChecked());
        notify.performClick();
        // No looper idle is needed: the flag and the alarm are both in place as soon as
        // performClick returns.
        assertEquals("tru", utils.loadString("Asrnotify"));
        Intent n = shadowOf(alarm(10).operation).getSavedIntent();
        assertEquals(NotificationReceiver.class.getName(), n.getComponent().getClassName());
        // The notification intent carries its request code, 10, as the "id" extra.
        assertEquals(10, n.getIntExtra("id", 0));
    }

    @Test
    public void leavingWithinAnArrowStepIsQuiet() throws Exception {
        // Has no assertion: it passes as long as the arrow's pending step throws nothing after the
        // host is removed.
        PrayerTimesActivity list = start();
        list.requireView().findViewById(R.id.img_slider_next).performClick();
        tab.getFragmentManager().beginTransaction().remove(tab).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @Test
    public void prayerTimesBroadcastRefreshesTheList() throws Exception {
        PrayerTimesActivity list = start();
        String fajr = utils.addDayLight(prayTimes().get(0), 0);
        assertEquals(fajr, list.p_time[0]);
        // A 7 minute shift for Fajr, picked up only when the list recomputes on the
        // "prayer_times_receiver" broadcast.
        utils.saveString("Fajrdaylight", "7");
        app.sendBroadcast(new Intent("prayer_times_receiver"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(utils.addDayLight(fajr, 7), list.p_time[0]);
        // The new row shows the shifted time, so the adapter's data changed as well as p_time.
        assertEquals(utils.addDayLight(fajr, 7), ((TextView) row(list, 0).findViewById(R.id.time)).getText().toString());
    }
}
