/*
 * Robolectric tests that host FragmentPrayer alone in a bare AppCompatActivity after storing
 * Karachi's position, place name and zone through Utils. They compare what its views show with a
 * PrayTime run under the same settings. After an arrow click the main looper is advanced 200 ms
 * before views are read. Bell clicks are checked through the shadow AlarmManager and the stored
 * per-prayer alarm flags. The last test moves the JVM default time zone with
 * PrayerTimesActivityTest.wallClockAt and restores it itself.
 */
package com.quadevel.prayertimes.allah.fragement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.quadevel.prayertimes.allah.R;
import com.quadevel.prayertimes.allah.receiver.AlarmReceiver;
import com.quadevel.prayertimes.allah.support.PrayTime;
import com.quadevel.prayertimes.allah.utils.Utils;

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

/** The day's prayer times (FragmentPrayer): times, +/- day, alarm bells. */
@RunWith(RobolectricTestRunner.class)
public class FragmentPrayerTest {

    /**
     * Karachi's coordinates: stored as strings for the fragment and passed as numbers to PrayTime,
     * so both sides compute from the same place.
     */
    private static final double LAT = 24.8607;
    private static final double LNG = 67.0011;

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
        utils.saveString(Utils.TIME_ZONE, "Asia/Karachi");
    }

    private View start() {
        // setup() takes the activity through create, start and resume, so the fragment added next
        // is attached to a running host.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FragmentPrayer fragment = new FragmentPrayer();
        // commitNow attaches the fragment at once; idling the main looper then runs anything
        // posted while its views were built, so the texts are final when requireView returns.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.requireView();
    }

    /** PrayTime's texts for the day days from today with the default settings, as FragmentPrayer asks. */
    private static ArrayList<String> prayTimes(int days) {
        PrayTime prayers = new PrayTime();
        prayers.setTimeFormat(PrayTime.Time12);
        prayers.setCalcMethod(1);
        prayers.setAsrJuristic(1);
        prayers.setAdjustHighLats(1);
        prayers.tune(new int[]{0, 0, 0, 0, 0, 0, 0});
        Calendar cal = Calendar.getInstance();
        // Calendar.add rolls over month and year ends, so days = -1 on the first of a month gives
        // the last day of the previous month.
        cal.add(Calendar.DATE, days);
        return prayers.getPrayerTimes(cal, LAT, LNG, 5.0);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String times(View root) {
        // Joins all six time texts into one string so that one whole day can be compared with
        // another in a single assertion.
        return text(root, R.id.txt_fajar_time) + text(root, R.id.txt_shorook_time) + text(root, R.id.txt_zuheer_time)
                + text(root, R.id.txt_asar_time) + text(root, R.id.txt_maghrib_time) + text(root, R.id.txt_isha_time);
    }

    @Test
    public void showsTheDaysTimesAndTheArrowsMoveTheDay() throws Exception {
        View root = start();
        ArrayList<String> today = prayTimes(0);
        // Each expected value goes through utils.addDayLight with a shift of 0, so it is compared
        // in the displayed format rather than as PrayTime's raw text. Entries 0, 3 and 6 are the
        // ones matched to the Fajr, Asr and Isha views.
        assertEquals(utils.addDayLight(today.get(0), 0), text(root, R.id.txt_fajar_time));
        assertEquals(utils.addDayLight(today.get(3), 0), text(root, R.id.txt_asar_time));
        assertEquals(utils.addDayLight(today.get(6), 0), text(root, R.id.txt_isha_time));
        assertEquals(utils.getTimeNow(0), text(root, R.id.txt_date));
        assertEquals("Karachi, Pakistan", text(root, R.id.txt_location));
        assertEquals("Fajr", text(root, R.id.txt_fajar_title));
        assertEquals("Isha", text(root, R.id.txt_isha_title));

        root.findViewById(R.id.img_slider_next).performClick();
        // idleFor advances the paused main looper 200 ms, running the work the arrow posted before
        // the date is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(utils.getTimeNow(1), text(root, R.id.txt_date));
        assertEquals(utils.addDayLight(prayTimes(1).get(5), 0), text(root, R.id.txt_maghrib_time));
        // On a day other than today the bells are hidden, so alarms can be set only from today's
        // view.
        assertEquals(View.GONE, root.findViewById(R.id.alarm_fajar).getVisibility());
        String tomorrow = times(root);

        // Two steps back from +1 land on -1. The assertNotEquals with getTimeNow(0) catches a date
        // that stalls on today.
        root.findViewById(R.id.img_slider_previous).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        root.findViewById(R.id.img_slider_previous).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(utils.getTimeNow(-1), text(root, R.id.txt_date));
        assertNotEquals(utils.getTimeNow(0), text(root, R.id.txt_date));
        assertEquals(utils.addDayLight(prayTimes(-1).get(0), 0), text(root, R.id.txt_fajar_time));
        // Compares all six times at once, so yesterday's page cannot be left over from tomorrow's.
        assertNotEquals(tomorrow, times(root));
    }

    @Test
    public void leavingWithinAnArrowStepIsQuiet() {
        View root = start();
        root.findViewById(R.id.img_slider_next).performClick();
        FragmentManager manager = ((AppCompatActivity) root.getContext()).getSupportFragmentManager();
        // The fragment added by start is the only one this test put in the manager, so index 0 is
        // it.
        manager.beginTransaction().remove(manager.getFragments().get(0)).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @Test
    public void aBellSchedulesTheAlarmAndASecondTapCancelsIt() {
        View root = start();
        ShadowAlarmManager shadowAm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // The alarm list starts empty, so the one alarm counted below is the bell's.
        assertTrue(shadowAm.getScheduledAlarms().isEmpty());

        root.findViewById(R.id.alarm_asar).performClick();
        assertTrue(utils.loadBoolean("alarm_asar"));
        assertEquals(1, shadowAm.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = shadowAm.getScheduledAlarms().get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // Asr's alarm uses request code 3. The second tap must cancel with the same code, which
        // the empty list at the end confirms.
        assertEquals(3, shadowOf(alarm.operation).getRequestCode());
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), intent.getComponent().getClassName());
        assertEquals(app.getString(R.string.asar), intent.getStringExtra("type"));
        // The alarm carries the time text exactly as shown on screen.
        assertEquals(text(root, R.id.txt_asar_time), intent.getCharSequenceExtra("time").toString());
        // getCreatedFromResId names the drawable resource the bell now shows, confirming that the
        // icon flips on the first tap.
        assertEquals(R.drawable.alarm_icon_clicked,
                shadowOf(((android.widget.ImageView) root.findViewById(R.id.alarm_asar)).getDrawable()).getCreatedFromResId());

        root.findViewById(R.id.alarm_asar).performClick();
        assertFalse(utils.loadBoolean("alarm_asar"));
        assertTrue(shadowAm.getScheduledAlarms().isEmpty());
    }

    @Test
    public void aBellForAPassedPrayerSchedulesTomorrowWithThatPrayersAlarmMinutes() throws Exception {
        TimeZone saved = TimeZone.getDefault();
        try {
            // At 10:20 local time Fajr has already passed today, so the bell must aim at tomorrow.
            PrayerTimesActivityTest.wallClockAt(10, 20);
            // A stored 10 for Fajr shifts the trigger by 10 minutes. The expected value is
            // tomorrow's Fajr plus 10 through addDayLight, turned by changeTimeFormat into the
            // "HH:mm" form; for example, a Fajr of 05:12 gives 05:22.
            utils.saveString("Fajralarmtime", "10");
            start().findViewById(R.id.alarm_fajar).performClick();
            ShadowAlarmManager.ScheduledAlarm alarm =
                    shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().get(0);
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.triggerAtTime);
            assertEquals(utils.changeTimeFormat(utils.addDayLight(prayTimes(1).get(0), 10)),
                    String.format("%02d:%02d", at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE)));
            // The date is checked too, since hour and minute alone would also match a trigger set
            // for today.
            assertEquals(utils.getTimeByCal(1).get(Calendar.DATE), at.get(Calendar.DATE));
        } finally {
            // wallClockAt changed the JVM-wide default zone. Restoring it in finally keeps later
            // tests on the real zone even when an assertion fails.
            TimeZone.setDefault(saved);
        }
    }
}
