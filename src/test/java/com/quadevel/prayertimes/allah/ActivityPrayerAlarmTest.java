/*
 * Opens ActivityPrayerAlarm for one prayer and checks what its save button stores and which alarm
 * it schedules. Stored keys are the prayer title plus a suffix, such as Dhuhrdaylight,
 * Dhuhralarmtime, Dhuhralarmnotifypos and Dhuhralarmnotify. setUp pins the wall clock with
 * PrayerTimesActivityTest.wallClockAt and seeds Karachi, and tearDown restores the default zone
 * saved beforehand. A stored "tru" under the prayer name turns that prayer's alarm on; without it,
 * saving only stores. Expected times come from PrayerTimesActivityTest.prayTimes.
 */
package com.quadevel.prayertimes.allah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Spinner;

import com.quadevel.prayertimes.allah.fragement.PrayerTimesActivityTest;
import com.quadevel.prayertimes.allah.receiver.AlarmReceiver;
import com.quadevel.prayertimes.allah.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/** Per-prayer settings, opened from the prayer list for Dhuhr (position 2) at 10:20 local time in Karachi. */
@RunWith(RobolectricTestRunner.class)
public class ActivityPrayerAlarmTest {

    private Application app;
    private Utils utils;
    /**
     * Default zone as it was before setUp, put back in tearDown so later tests do not inherit a
     * changed one.
     */
    private TimeZone savedZone;

    @Before
    public void setUp() throws Exception {
        savedZone = TimeZone.getDefault();
        // 10:20 falls after Fajr and before Dhuhr, so Dhuhr's alarm lands today and Fajr's
        // tomorrow.
        PrayerTimesActivityTest.wallClockAt(10, 20);
        app = RuntimeEnvironment.getApplication();
        utils = Utils.getInstance(app);
        PrayerTimesActivityTest.seedKarachi(utils);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(savedZone);
    }

    private ActivityPrayerAlarm open() throws Exception {
        // Index 2 of the prayer times is Dhuhr; addDayLight with 0 minutes leaves it unshifted.
        String dhuhr = utils.addDayLight(PrayerTimesActivityTest.prayTimes().get(2), 0);
        Intent intent = new Intent(app, ActivityPrayerAlarm.class)
                .putExtra("title", "Dhuhr").putExtra("id", 2).putExtra("time", dhuhr);
        return Robolectric.buildActivity(ActivityPrayerAlarm.class, intent).setup().get();
    }

    @Test
    public void savingNewAlarmMinutesStoresThemAndMovesTheAlarm() throws Exception {
        utils.saveString("Dhuhr", "tru");
        ActivityPrayerAlarm screen = open();
        Spinner spinner = screen.findViewById(R.id.spin_alarm);
        // Eight items: a "Select Audio" prompt and then the audio choices; position 3 is stored
        // with a sound URI ending in /raw/azan3.
        assertEquals(8, spinner.getCount());
        assertEquals("Select Audio", spinner.getItemAtPosition(0).toString());
        spinner.setSelection(3);
        for (int field : new int[]{R.id.et_daylight, R.id.et_alarm}) {
            // Both minute fields take signed whole numbers, so an alarm can be set before the
            // prayer.
            assertEquals(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED,
                    ((EditText) screen.findViewById(field)).getInputType());
        }
        ((EditText) screen.findViewById(R.id.et_daylight)).setText("2");
        ((EditText) screen.findViewById(R.id.et_alarm)).setText("-10");
        screen.findViewById(R.id.btn_save).performClick();

        // The minute fields are stored as the typed text, the spinner position as an int, and the
        // sound as a URI ending in the raw resource name.
        assertEquals("2", utils.loadString("Dhuhrdaylight"));
        assertEquals("-10", utils.loadString("Dhuhralarmtime"));
        assertEquals(3, utils.loadPreferences("Dhuhralarmnotifypos"));
        assertTrue(utils.loadString("Dhuhralarmnotify").endsWith("/raw/azan3"));
        assertTrue(screen.isFinishing());

        List<ShadowAlarmManager.ScheduledAlarm> alarms =
                shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        assertEquals(1, alarms.size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.get(0);
        // Request code 2 is the prayer id from the intent.
        assertEquals(2, shadowOf(alarm.operation).getRequestCode());
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());
        assertEquals("Dhuhr", fired.getStringExtra("type"));
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        // The trigger must be Dhuhr moved by the -10 alarm minutes, with the daylight value 2 not
        // applied; for example, a 12:40 pm Dhuhr gives 12:30.
        String expected = utils.changeTimeFormat(utils.addDayLight(PrayerTimesActivityTest.prayTimes().get(2), -10));
        assertEquals(expected, String.format("%02d:%02d", at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE)));
        // Dated today, since 10:20 is earlier than the alarm.
        assertEquals(Calendar.getInstance().get(Calendar.DATE), at.get(Calendar.DATE));

        // Reopened, the screen shows the saved values.
        ActivityPrayerAlarm again = open();
        assertEquals("-10", ((EditText) again.findViewById(R.id.et_alarm)).getText().toString());
        assertEquals("2", ((EditText) again.findViewById(R.id.et_daylight)).getText().toString());
        assertEquals(3, ((Spinner) again.findViewById(R.id.spin_alarm)).getSelectedItemPosition());
    }

    @Test
    public void withoutAnAlarmSavingOnlyStoresAndCloses() throws Exception {
        // No "Dhuhr" flag is saved, so the alarm is off.
        ActivityPrayerAlarm screen = open();
        ((EditText) screen.findViewById(R.id.et_alarm)).setText("5");
        screen.findViewById(R.id.btn_save).performClick();
        assertEquals("5", utils.loadString("Dhuhralarmtime"));
        // An untouched daylight field is stored as "0".
        assertEquals("0", utils.loadString("Dhuhrdaylight"));
        assertTrue(screen.isFinishing());
        // With the alarm off, nothing is scheduled.
        assertTrue(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().isEmpty());
    }

    @Test
    public void savingAPassedPrayerWithAlarmAndNotificationKeepsTomorrowsAlarm() throws Exception {
        // Fajr has both alarm and notification on and has already passed at 10:20.
        utils.saveString("Fajr", "tru");
        utils.saveString("Fajrnotify", "tru");
        String fajr = utils.addDayLight(PrayerTimesActivityTest.prayTimes().get(0), 0);
        Intent intent = new Intent(app, ActivityPrayerAlarm.class)
                .putExtra("title", "Fajr").putExtra("id", 0).putExtra("time", fajr);
        Robolectric.buildActivity(ActivityPrayerAlarm.class, intent).setup().get()
                .findViewById(R.id.btn_save).performClick();

        List<ShadowAlarmManager.ScheduledAlarm> alarms =
                shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        // Only one alarm, under request code 0 and dated tomorrow: the notification flag must
        // neither add a second alarm nor pull it back to today.
        assertEquals(1, alarms.size());
        assertEquals(0, shadowOf(alarms.get(0).operation).getRequestCode());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarms.get(0).triggerAtTime);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        assertEquals(tomorrow.get(Calendar.DATE), at.get(Calendar.DATE));
    }
}
