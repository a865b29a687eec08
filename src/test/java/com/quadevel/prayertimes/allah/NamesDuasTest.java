/*
 * These tests host each content fragment in a plain AppCompatActivity and tap it as a user would,
 * checking the texts it shows. tap asserts the arrow is visible, clicks it, and runs the looper
 * past the 150 ms slide step, so each tap finishes before the next assertion. Names and duas step
 * within the fragment. The daily-dua list and kalma grid start detail activities, which the tests
 * build from the started intent and step through.
 */
package com.quadevel.prayertimes.allah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.quadevel.prayertimes.allah.fragement.FragmentDailyDuas;
import com.quadevel.prayertimes.allah.fragement.FragmentDua;
import com.quadevel.prayertimes.allah.fragement.FragmentKalma;
import com.quadevel.prayertimes.allah.fragement.FragmentNames;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The 99 names, the Ramadan duas, the daily duas and the six kalmas, as a user steps through them. */
@RunWith(RobolectricTestRunner.class)
public class NamesDuasTest {

    /**
     * commitNow attaches the fragment at once, and idling the main looper runs work it posted.
     * List and grid children are therefore laid out before the tests read them.
     */
    private static View host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.requireView();
    }

    /** Taps a slider arrow and lets its 150 ms step run. */
    private static void tap(View v) {
        // The visibility check makes tapping a hidden arrow fail instead of silently doing
        // nothing.
        assertEquals(View.VISIBLE, v.getVisibility());
        v.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void namesStepThroughTheNamesWithTheirMeanings() {
        View root = host(new FragmentNames());
        assertEquals("Allah", text(root, R.id.txt_name_ar));
        // The counter is one-based: the first name, "Allah", shows "1".
        assertEquals("1", text(root, R.id.txt_counter));
        assertEquals(View.INVISIBLE, root.findViewById(R.id.img_slider_previous).getVisibility());

        tap(root.findViewById(R.id.img_slider_next));
        assertEquals("Ar-Rahman", text(root, R.id.txt_name_ar));
        assertEquals("The Most Gracious", text(root, R.id.txt_name_en));
        assertEquals("2", text(root, R.id.txt_counter));

        // Ninety-seven more taps after the one above leave the counter at 99 (1 + 1 + 97).
        for (int i = 1; i < 98; i++) {
            tap(root.findViewById(R.id.img_slider_next));
        }
        // A quick double tap on the 99th name stops at the last one.
        root.findViewById(R.id.img_slider_next).performClick();
        // Two clicks land inside a single 150 ms step, yet the counter reaches only 100 and the
        // next arrow hides, so the end is not overrun.
        tap(root.findViewById(R.id.img_slider_next));
        assertEquals("As-Sabur", text(root, R.id.txt_name_ar));
        assertEquals("The Patient", text(root, R.id.txt_name_en));
        assertEquals("100", text(root, R.id.txt_counter));
        assertEquals(View.INVISIBLE, root.findViewById(R.id.img_slider_next).getVisibility());

        // One step back from the last entry gives the 99th, with both its name and meaning.
        tap(root.findViewById(R.id.img_slider_previous));
        assertEquals("Ar-Rashid", text(root, R.id.txt_name_ar));
        assertEquals("The Guide to the Right Path", text(root, R.id.txt_name_en));
    }

    @Test
    public void leavingTheNamesOrDuasWithinAStepIsQuiet() {
        for (Fragment page : new Fragment[]{new FragmentNames(), new FragmentDua()}) {
            // The fragment is removed while its step is still pending. The test passes only if
            // that step, run 200 ms later, does not throw once the view is gone.
            host(page).findViewById(R.id.img_slider_next).performClick();
            page.getFragmentManager().beginTransaction().remove(page).commitNow();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    @Test
    public void duasSwitchArabicPronunciationTranslation() {
        View root = host(new FragmentDua());
        RadioGroup group = root.findViewById(R.id.radio_group);
        // Arabic is the default mode, and the stop button stays hidden until audio plays.
        assertEquals(R.id.menu_arabic, group.getCheckedRadioButtonId());
        assertTrue(text(root, R.id.txt_name_all).startsWith("ذَهَبَ الظَّمَأُ"));
        assertEquals("Invocations for breaking the fast", text(root, R.id.txt_name_en));
        assertEquals("Dua 1", text(root, R.id.txt_counter));
        assertEquals(View.GONE, root.findViewById(R.id.img_stop).getVisibility());

        ((RadioButton) root.findViewById(R.id.menu_pronun)).performClick();
        assertTrue(text(root, R.id.txt_name_all).startsWith("Dhahabaz-zama'u"));
        ((RadioButton) root.findViewById(R.id.menu_translation)).performClick();
        assertTrue(text(root, R.id.txt_name_all).startsWith("The thirst has gone"));

        // Stepping keeps the chosen mode.
        tap(root.findViewById(R.id.img_slider_next));
        assertEquals("Invocations before eating", text(root, R.id.txt_name_en));
        assertEquals("Dua 2", text(root, R.id.txt_counter));
        assertTrue(text(root, R.id.txt_name_all).startsWith("In the name of Allah"));
        ((RadioButton) root.findViewById(R.id.menu_arabic)).performClick();
        assertTrue(text(root, R.id.txt_name_all).startsWith("بِسْمِ اللَّهِ"));
    }

    /** Opens the row or cell at position of a list host and returns the activity it started. */
    private static Intent open(View root, int listId, int position) {
        AbsListView list = root.findViewById(listId);
        // Only laid-out rows exist as children, so the position must be within the rows already
        // created.
        assertTrue(list.getChildCount() > position);
        list.getChildAt(position).performClick();
        // getNextStartedActivity removes the intent it returns, so each open call sees only the
        // activity that click started.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        return started;
    }

    @Test
    public void dailyDuasOpenTheirDetailAndTheDayFollowsNextAndPrevious() {
        View root = host(new FragmentDailyDuas());
        AbsListView list = root.findViewById(R.id.lv_duas);
        assertEquals(30, list.getAdapter().getCount());
        // List position 2 is labelled "Day 3", one more than its index.
        assertEquals("Day 3 Dua", text(list.getChildAt(2), R.id.btn_duas));

        Intent intent = open(root, R.id.lv_duas, 2);
        assertEquals(ActivityDetails.class.getName(), intent.getComponent().getClassName());
        ActivityDetails details = Robolectric.buildActivity(ActivityDetails.class, intent).setup().get();
        String[] duas = details.getResources().getStringArray(R.array.duas_array);
        assertEquals("Day 3", text(details.binding.getRoot(), R.id.txt_day));
        // The detail for position 2 shows duas_array[2], so the day and the array index move
        // together.
        assertEquals(duas[2], text(details.binding.getRoot(), R.id.txt_translation));

        tap(details.findViewById(R.id.img_slider_next));
        assertEquals("Day 4", text(details.binding.getRoot(), R.id.txt_day));
        assertEquals(duas[3], text(details.binding.getRoot(), R.id.txt_translation));
        tap(details.findViewById(R.id.img_slider_previous));
        // Two steps back from Day 4 reach Day 2, with the text at index 1.
        tap(details.findViewById(R.id.img_slider_previous));
        assertEquals("Day 2", text(details.binding.getRoot(), R.id.txt_day));
        assertEquals(duas[1], text(details.binding.getRoot(), R.id.txt_translation));
    }

    @Test
    public void kalmasOpenTheirDetailAndStep() {
        View root = host(new FragmentKalma());
        AbsListView grid = root.findViewById(R.id.gv_kalma);
        assertEquals(6, grid.getAdapter().getCount());
        // Grid position 1 is "Kalma 2", and its detail opens on txt_kalmatwo.
        assertEquals("Kalma 2", text(grid.getChildAt(1), R.id.txt_content));

        Intent intent = open(root, R.id.gv_kalma, 1);
        assertEquals(Activity_KalmaDetail.class.getName(), intent.getComponent().getClassName());
        Activity_KalmaDetail detail = Robolectric.buildActivity(Activity_KalmaDetail.class, intent).setup().get();
        View kalma = detail.binding.getRoot();
        assertEquals(detail.getString(R.string.txt_kalmatwo), text(kalma, R.id.txt_kalmatitle));

        tap(detail.findViewById(R.id.img_slider_next));
        assertEquals(detail.getString(R.string.txt_kalmathree), text(kalma, R.id.txt_kalmatitle));
        tap(detail.findViewById(R.id.img_slider_previous));
        tap(detail.findViewById(R.id.img_slider_previous));
        assertEquals(detail.getString(R.string.txt_kalmaone), text(kalma, R.id.txt_kalmatitle));
        // On the first kalma the previous arrow is hidden, so it cannot step below the first.
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.img_slider_previous).getVisibility());
    }
}
