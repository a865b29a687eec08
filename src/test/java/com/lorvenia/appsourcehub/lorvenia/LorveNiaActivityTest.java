/*
 * Drives LorveNiaActivity under Robolectric. Before each test, the Ramadan start and end
 * preferences are set to days of the current month. The screen is then built and the main looper
 * advanced so that its loading finishes. Cells are located by matching each grid item to a
 * DateTime and are rendered through the adapter. Stored notes and deeds are read back by querying
 * LorveNia rows on the REWARDDATE column.
 */
package com.lorvenia.appsourcehub.lorvenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorvenia.appsourcehub.lorvenia.model.LorveNia;
import com.lorvenia.orm.SugarRecord;
import com.quadevel.prayertimes.allah.R;
import com.quadevel.prayertimes.allah.utils.Utils;

import hirondelle.date4j.DateTime;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** The rewards calendar: the month, the day panel, notes, month change and the way to the checklist. */
@RunWith(RobolectricTestRunner.class)
public class LorveNiaActivityTest {
    private final Calendar now = Calendar.getInstance();
    private int startDay;
    private int endDay;
    private LorveNiaActivity activity;

    @Before
    public void openScreen() {
        // Runs AsyncTask work inline on the calling thread, so database loads finish before the
        // looper is checked.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        int today = now.get(Calendar.DAY_OF_MONTH);
        // Keeps the start and end days off today, so today's red border and the Ramadan colours
        // are checked on different cells; for example, today being the 3rd moves the start to the
        // 4th.
        startDay = today == 3 ? 4 : 3;
        endDay = today == 20 ? 21 : 20;
        Utils utils = Utils.getInstance(RuntimeEnvironment.getApplication());
        utils.setString("ramadan_start_date", day(startDay));
        utils.setString("ramadan_end_date", day(endDay));
    }

    private void start() {
        activity = Robolectric.buildActivity(LorveNiaActivity.class).setup().get();
        settle();
    }

    private static void settle() {
        // Advances the main looper by 2.5 s of scheduled time, running any work posted within that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
    }

    /** This month's day as yyyy-MM-dd. */
    private String day(int dayOfMonth) {
        // Calendar months are zero-based, hence the +1: month index 8 and day 7 format as
        // "-09-07".
        return String.format(Locale.US, "%04d-%02d-%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, dayOfMonth);
    }

    private GridView grid() {
        return activity.findViewById(R.id.calendar_gridview);
    }

    /**
     * The grid's first cell need not be day 1, so the position is found by comparing every item
     * with the wanted DateTime. A missing day fails the test.
     */
    private int position(int dayOfMonth) {
        DateTime wanted = DateTime.forDateOnly(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, dayOfMonth);
        for (int i = 0; i < grid().getAdapter().getCount(); i++) {
            if (wanted.equals(grid().getAdapter().getItem(i))) {
                return i;
            }
        }
        throw new AssertionError("no cell for " + wanted);
    }

    private View cell(int dayOfMonth) {
        // Renders a fresh view with no recycled view, so this works for cells that are not on
        // screen.
        return grid().getAdapter().getView(position(dayOfMonth), null, grid());
    }

    private void tap(int dayOfMonth) {
        int pos = position(dayOfMonth);
        // Calls the grid's item-click listener directly with the rendered cell.
        grid().performItemClick(cell(dayOfMonth), pos, pos);
        settle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Dialog writeNote(String note) {
        // Tapping the note text opens the dialog, which is then taken as the latest dialog shown.
        activity.findViewById(R.id.tv_txt_note).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_txt_note)).setText(note);
        dialog.findViewById(R.id.btn_ok).performClick();
        settle();
        return dialog;
    }

    private static List<LorveNia> rows(String date) {
        // Selects every stored row for one yyyy-MM-dd date.
        return LorveNia.find(LorveNia.class, "REWARDDATE=?", date);
    }

    private static int color(int res) {
        return ContextCompat.getColor(RuntimeEnvironment.getApplication(), res);
    }

    @Test
    public void showsThisMonthWithTodayMarkedAndRamadanStartAndEndColoured() {
        start();
        assertEquals(new SimpleDateFormat("MMMM yyyy").format(now.getTime()), text(R.id.calendar_month_year_textview));
        View today = cell(now.get(Calendar.DAY_OF_MONTH));
        // Today's cell is identified by the resource its background was created from.
        assertEquals(R.drawable.red_border, shadowOf(today.getBackground()).getCreatedFromResId());
        View start = cell(startDay);
        assertEquals(color(R.color.colorPrimary), ((ColorDrawable) start.getBackground()).getColor());
        assertEquals(color(R.color.white), ((TextView) start.findViewById(R.id.tv1)).getCurrentTextColor());
        // The end day uses the dark primary colour, and the start day the primary colour with
        // white text.
        assertEquals(color(R.color.colorPrimaryDark), ((ColorDrawable) cell(endDay).getBackground()).getColor());
    }

    @Test
    public void tappingADayShowsItsNoteAndDoneDeeds() {
        LorveNia stored = new LorveNia();
        stored.reward_date = day(10);
        stored.txt_note = "Gave dates to the neighbours";
        stored.send_iftar_snacks = 1;
        stored.feed_poor_person = 1;
        SugarRecord.saveInTx(stored);
        start();

        tap(10);
        Calendar tenth = (Calendar) now.clone();
        tenth.set(Calendar.DAY_OF_MONTH, 10);
        // Expected text is "MMM dd" followed by a comma and the year, for example "Mar 10, " plus
        // the year.
        assertEquals(new SimpleDateFormat("MMM dd").format(tenth.getTime()) + ", " + now.get(Calendar.YEAR), text(R.id.tv_selected_date));
        assertEquals("Gave dates to the neighbours", text(R.id.tv_txt_note));
        GridView deeds = activity.findViewById(R.id.gv_rewards);
        assertEquals(View.VISIBLE, deeds.getVisibility());
        // Two deeds were stored as done for that day, so the day panel lists two.
        assertEquals(2, deeds.getAdapter().getCount());
    }

    @Test
    public void aNoteIsStoredButAnEmptyOrOver150NoteIsRefused() {
        // An empty note and a 151-character note are both refused with their own toasts. The long
        // one keeps the dialog open, and nothing is stored. After that, a valid note closes the
        // dialog, shows in the panel and is saved.
        start();
        tap(12);
        Dialog dialog = writeNote("");
        assertEquals(activity.getString(R.string.str_warn_txtnote), ShadowToast.getTextOfLatestToast());
        dialog.dismiss();
        // A zero-filled array of 151 chars becomes 151 'x' characters, one over the 150 limit.
        dialog = writeNote(new String(new char[151]).replace('\0', 'x'));
        assertEquals(activity.getString(R.string.str_warn_txtnote_150), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        assertTrue(rows(day(12)).isEmpty());

        dialog = writeNote("Read two juz");
        assertFalse(dialog.isShowing());
        assertEquals("Read two juz", text(R.id.tv_txt_note));
        assertEquals("Read two juz", rows(day(12)).get(0).txt_note);
    }

    @Test
    public void notesOnTwoDatesAreBothKept() {
        start();
        tap(5);
        writeNote("First note");
        tap(6);
        writeNote("Second note");
        assertEquals("First note", rows(day(5)).get(0).txt_note);
        assertEquals("Second note", rows(day(6)).get(0).txt_note);
        // A second tap on another day must not create a second row for the first date.
        assertEquals(1, rows(day(5)).size());
    }

    @Test
    public void theNextArrowMovesTheMonthAndResetsThePanel() {
        start();
        tap(12);
        writeNote("Taraweeh at the masjid");
        String before = text(R.id.calendar_month_year_textview);
        activity.findViewById(R.id.calendar_right_arrow).performClick();
        settle();
        // Expected header for the following month; in December this moves to January of the next
        // year.
        Calendar next = (Calendar) now.clone();
        next.set(Calendar.DAY_OF_MONTH, 1);
        next.add(Calendar.MONTH, 1);
        assertNotEquals(before, text(R.id.calendar_month_year_textview));
        assertEquals(new SimpleDateFormat("MMMM yyyy").format(next.getTime()), text(R.id.calendar_month_year_textview));
        // Changing the month clears the selected date and note back to their placeholder strings.
        assertEquals(activity.getString(R.string.select_date), text(R.id.tv_selected_date));
        assertEquals(activity.getString(R.string.add_txt_note), text(R.id.tv_txt_note));
    }

    @Test
    public void turningTheScreenBeforeTheCalendarShowsKeepsIt() {
        // Recreated right after setup, before the looper has run, so loading starts again in the
        // new instance.
        ActivityController<LorveNiaActivity> screen = Robolectric.buildActivity(LorveNiaActivity.class).setup();
        screen.recreate();
        activity = screen.get();
        settle();
        assertEquals(new SimpleDateFormat("MMMM yyyy").format(now.getTime()), text(R.id.calendar_month_year_textview));
    }

    @Test
    public void aLongPressOnADayOpensTheChecklist() {
        start();
        int pos = position(15);
        // The long-click listener is called directly. It should open RewardList for that date in
        // yyyy-MM-dd form and finish the calendar.
        grid().getOnItemLongClickListener().onItemLongClick(grid(), cell(15), pos, pos);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RewardList.class.getName(), started.getComponent().getClassName());
        assertEquals(day(15), started.getStringExtra("extra_selected_date"));
        assertTrue(activity.isFinishing());
    }
}
