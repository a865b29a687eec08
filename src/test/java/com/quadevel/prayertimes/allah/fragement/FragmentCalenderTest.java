/*
 * Hosts FragmentCalender in a bare AppCompatActivity after storing a fixed position, zone and
 * Ramadan start date, then checks the header labels. It also checks that the header columns run
 * left to right and line up with the first row. AdapterCalender must list 30 days from the start
 * date, with Sehri and Iftar matching PrayTime computed here at a fixed +5 hour zone.
 */
package com.quadevel.prayertimes.allah.fragement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.quadevel.prayertimes.allah.R;
import com.quadevel.prayertimes.allah.adapter.AdapterCalender;
import com.quadevel.prayertimes.allah.support.PrayTime;
import com.quadevel.prayertimes.allah.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;

/** The 30-day Sehri/Iftar list (FragmentCalender with AdapterCalender). */
@RunWith(RobolectricTestRunner.class)
public class FragmentCalenderTest {

    private static final double LAT = 24.8607;
    private static final double LNG = 67.0011;

    private Utils utils;

    @Before
    public void storePositionAndRamadan() {
        Application app = RuntimeEnvironment.getApplication();
        utils = Utils.getInstance(app);
        utils.saveString("user_lat", String.valueOf(LAT));
        utils.saveString("user_lng", String.valueOf(LNG));
        utils.saveString(Utils.TIME_ZONE, "Asia/Karachi");
        // The list starts from this date: the 30 rows run from March 11 to April 9, 2024, because
        // March has 31 days.
        utils.setString("ramadan_start_date", "2024-03-11");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp")
    public void showsThirtyDaysFromTheRamadanStartWithSehriAndIftar() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FragmentCalender fragment = new FragmentCalender();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        View root = fragment.getView();
        assertEquals("Date", ((TextView) root.findViewById(R.id.lblDate)).getText().toString());
        assertEquals("Sehri", ((TextView) root.findViewById(R.id.lblStartDate)).getText().toString());
        assertEquals("Iftar", ((TextView) root.findViewById(R.id.lblEndDate)).getText().toString());

        ListView list = root.findViewById(R.id.listview);
        float previous = -1; // the header's columns, left to right, over the row's
        for (int column : new int[]{R.id.lblDate, R.id.lblStartDate, R.id.lblEndDate}) {
            float x = root.findViewById(column).getX();
            assertTrue(x > previous);
            // Compared with zero tolerance: the row's column must sit at exactly the header's x.
            assertEquals(x, list.getChildAt(0).findViewById(column).getX(), 0f);
            previous = x;
        }
        assertTrue(list.getAdapter() instanceof AdapterCalender);
        assertEquals(30, list.getAdapter().getCount());
        assertEquals("March 11, 2024", text(list.getAdapter().getView(0, null, list), R.id.lblDate));
        // Row 29 is the 30th day: March 11 plus 29 days, 20 of them to reach March 31 and 9 more
        // into April.
        assertEquals("April 9, 2024", text(list.getAdapter().getView(29, null, list), R.id.lblDate));

        // Row 20 is March 11 plus 20 days, which is March 31.
        View row = list.getAdapter().getView(20, null, list);
        assertEquals("March 31, 2024", text(row, R.id.lblDate));
        PrayTime prayers = new PrayTime();
        prayers.setTimeFormat(PrayTime.Time12);
        prayers.setCalcMethod(1);
        prayers.setAsrJuristic(1);
        prayers.setAdjustHighLats(1);
        prayers.tune(new int[]{0, 0, 0, 0, 0, 0, 0});
        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.MARCH, 31);
        // 5.0 is the zone as hours from UTC, Pakistan's fixed offset, which matches the stored
        // Asia/Karachi.
        ArrayList<String> times = prayers.getPrayerTimes(day, LAT, LNG, 5.0);
        // Sehri is Fajr (index 0) and Iftar is Maghrib (index 5), both with no daylight offset.
        assertEquals(utils.addDayLight(times.get(0), 0), text(row, R.id.lblStartDate));
        assertEquals(utils.addDayLight(times.get(5), 0), text(row, R.id.lblEndDate));
    }
}
