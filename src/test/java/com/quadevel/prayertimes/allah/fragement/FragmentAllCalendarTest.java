/*
 * Tests the monthly timetable, the FragmentAllCalendar activity, against PrayTime computed here
 * with the screen's default settings, for a fixed position and the Asia/Karachi zone stored before
 * each test. assertListsMonth checks one row per day of a month counted from the current one, plus
 * the month title and year. The tests compare individual rows' times, step through months with the
 * arrow buttons and apply the Fajr daylight offset. On a phone-sized screen they check that each
 * header column sits over its row column.
 */
package com.quadevel.prayertimes.allah.fragement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quadevel.prayertimes.allah.R;
import com.quadevel.prayertimes.allah.support.PrayTime;
import com.quadevel.prayertimes.allah.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/** The monthly timetable (FragmentAllCalendar, an activity). */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class FragmentAllCalendarTest {

    private static final double LAT = 24.8607;
    private static final double LNG = 67.0011;
    /**
     * Same form as each row's date label, for example "March 31, 2024".
     */
    private static final SimpleDateFormat DAY = new SimpleDateFormat("MMMM d, yyyy", Locale.ENGLISH);

    private Application app;
    private Utils utils;

    @Before
    public void storePosition() {
        app = RuntimeEnvironment.getApplication();
        utils = Utils.getInstance(app);
        utils.saveString("user_lat", String.valueOf(LAT));
        utils.saveString("user_lng", String.valueOf(LNG));
        // The screen reads its position and zone from these Utils keys, so they are written before
        // the activity is built.
        utils.saveString(Utils.TIME_ZONE, "Asia/Karachi");
    }

    /** The first day of the month months away from the current one. */
    private static Calendar firstOfMonth(int months) {
        Calendar cal = Calendar.getInstance();
        // Moving to day 1 before adding months keeps Calendar from clamping. On January 31, adding
        // one month first would give February 28 or 29, but day 1 plus one month gives February 1.
        // Negative counts cross years: -1 in January gives December 1 of the year before.
        cal.set(Calendar.DATE, 1);
        cal.add(Calendar.MONTH, months);
        return cal;
    }

    /** PrayTime's texts for a day, set up as the screen does with the default settings. */
    private ArrayList<String> prayTimes(Calendar day) {
        PrayTime prayers = new PrayTime();
        prayers.setTimeFormat(PrayTime.Time12);
        prayers.setCalcMethod(1);
        prayers.setAsrJuristic(1);
        prayers.setAdjustHighLats(1);
        prayers.tune(new int[]{0, 0, 0, 0, 0, 0, 0});
        // Index 0 is Fajr, 2 Dhuhr, 3 Asr, 5 Maghrib and 6 Isha, as the row assertions below read
        // them.
        return prayers.getPrayerTimes(day, LAT, LNG, utils.getTimeZone("Asia/Karachi"));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** Each row's date, from the 1st on, for the month months away. */
    private static void assertListsMonth(FragmentAllCalendar activity, int months) {
        Calendar day = firstOfMonth(months);
        int days = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        ListAdapter adapter = activity.list.getAdapter();
        // The count must equal the month's real length, 28 to 31 days.
        assertEquals(days, adapter.getCount());
        for (int i = 0; i < days; i++) {
            assertEquals(DAY.format(day.getTime()), text(row(activity.list, i), R.id.lblDate));
            day.add(Calendar.DATE, 1);
        }
        row(activity.list, 0);
        Calendar first = firstOfMonth(months);
        // The title shows only the month's English name; the year sits in its own view.
        assertEquals(new SimpleDateFormat("MMMM", Locale.ENGLISH).format(first.getTime()),
                activity.title.getText().toString());
        assertEquals(String.valueOf(first.get(Calendar.YEAR)), activity.year.getText().toString());
    }

    @Test
    public void listsEveryDayOfTheMonthWithItsTimesAndTheArrowsChangeTheMonth() throws Exception {
        FragmentAllCalendar activity = Robolectric.buildActivity(FragmentAllCalendar.class).setup().get();
        assertListsMonth(activity, 0);

        Calendar day = firstOfMonth(0);
        day.add(Calendar.DATE, 14);
        ArrayList<String> times = prayTimes(day);
        View row = row(activity.list, 14);
        // The first column is Fajr moved 15 minutes earlier; addDayLight shifts a time text by
        // whole minutes.
        assertEquals(utils.addDayLight(times.get(0), -15), text(row, R.id.lblStartDate));
        assertEquals(utils.addDayLight(times.get(0), 0), text(row, R.id.lblfajar));
        assertEquals(utils.addDayLight(times.get(2), 0), text(row, R.id.lbldhur));
        assertEquals(utils.addDayLight(times.get(3), 0), text(row, R.id.lblasr));
        assertEquals(utils.addDayLight(times.get(5), 0), text(row, R.id.lblmaghrib));
        // lblEndDate holds Isha here, not an end time.
        assertEquals(utils.addDayLight(times.get(6), 0), text(row, R.id.lblEndDate));

        // Each arrow click is followed by 200 ms of looper time so its posted refresh runs: next,
        // then previous twice, nets one month back.
        activity.findViewById(R.id.ic_next).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertListsMonth(activity, 1);

        activity.findViewById(R.id.ic_previous).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        activity.findViewById(R.id.ic_previous).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertListsMonth(activity, -1);
    }

    @Test
    public void fajrDaylightOffsetMovesFajr() throws Exception {
        // Only Fajr moves: "7" adds seven minutes to Fajr, while Dhuhr keeps no offset.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("Fajrdaylight", "7").commit();
        FragmentAllCalendar activity = Robolectric.buildActivity(FragmentAllCalendar.class).setup().get();
        Calendar day = firstOfMonth(0);
        day.add(Calendar.DATE, 9);
        ArrayList<String> times = prayTimes(day);
        View row = row(activity.list, 9);
        assertEquals(utils.addDayLight(times.get(0), 7), text(row, R.id.lblfajar));
        assertEquals(utils.addDayLight(times.get(2), 0), text(row, R.id.lbldhur));
    }

    private static int left(View view) {
        // Position within the window, so a header and a row cell can be compared even though they
        // sit in different parents.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[0];
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp")
    public void onAPhoneAMonthReadsAsLabelledColumnsOverMostOfTheScreen() {
        FragmentAllCalendar activity = Robolectric.buildActivity(FragmentAllCalendar.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // At 480x800 dp the list must take more than half the decor view's height.
        assertTrue(activity.list.getHeight() > activity.getWindow().getDecorView().getHeight() / 2);
        View row = activity.list.getChildAt(0);
        // Each triple is the header id, the row view id and the header string. The ids don't match
        // by name: the lblEndDate header stands over the row's lblfajar, and the lblIsha header
        // stands over the row's lblEndDate.
        int[][] columns = {{R.id.lblDate, R.id.lblDate, R.string.calendar_date}, {R.id.lblStartDate, R.id.lblStartDate, R.string.imsak},
                {R.id.lblEndDate, R.id.lblfajar, R.string.widget_fajr}, {R.id.lblZuher, R.id.lbldhur, R.string.widget_dhuhr},
                {R.id.lblAsar, R.id.lblasr, R.string.widget_asr}, {R.id.lblMaghrib, R.id.lblmaghrib, R.string.widget_maghrib},
                {R.id.lblIsha, R.id.lblEndDate, R.string.widget_isha}};
        for (int[] column : columns) {
            TextView header = activity.findViewById(column[0]);
            assertEquals(app.getString(column[2]), header.getText().toString());
            // The left edges must be equal in window coordinates, so each column lines up with its
            // header.
            assertEquals(left(header), left(row.findViewById(column[1])));
        }
    }
}
