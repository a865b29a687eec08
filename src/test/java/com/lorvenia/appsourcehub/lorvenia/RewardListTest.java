/*
 * Walks one day's checklist in RewardList under Robolectric. Two deeds are confirmed and one is
 * cancelled, and the single stored LorveNia row for the date is checked. The Done button's intent
 * is then used to build LorveNiaActivity, whose cell for today must show thumbnails only for the
 * confirmed deeds.
 */
package com.lorvenia.appsourcehub.lorvenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.lorvenia.appsourcehub.lorvenia.model.LorveNia;
import com.quadevel.prayertimes.allah.R;
import com.quadevel.prayertimes.allah.utils.Utils;

import hirondelle.date4j.DateTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** The day's 25-deed checklist: a deed marked done is stored and shows on the day's cell. */
@RunWith(RobolectricTestRunner.class)
public class RewardListTest {

    @Test
    public void markingDeedsDoneStoresThemAndTheDayCellShowsTheirThumbnails() {
        // AsyncTasks run inline, so saves and loads finish on the test thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Calendar now = Calendar.getInstance();
        String today = String.format(Locale.US, "%04d-%02d-%02d",
                now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        Utils utils = Utils.getInstance(RuntimeEnvironment.getApplication());
        // Ramadan start and end are both set to today's date.
        utils.setString("ramadan_start_date", today);
        utils.setString("ramadan_end_date", today);

        RewardList list = Robolectric.buildActivity(RewardList.class,
                new Intent().putExtra("extra_selected_date", today)).setup().get();
        ListView deeds = list.findViewById(R.id.lv_rewards);
        // The checklist lists 25 deeds.
        assertEquals(25, deeds.getAdapter().getCount());

        markDone(deeds, 0);   // send iftar snacks
        // Feed a homeless person: marked, then cancelled, so it stays undone.
        deeds.performItemClick(null, 1, 1);
        // Same steps as markDone, but ended with the negative button, so this deed must stay
        // undone.
        AlertDialog cancelled = (AlertDialog) ShadowDialog.getLatestDialog();
        cancelled.findViewById(R.id.cv_happy).performClick();
        cancelled.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        markDone(deeds, 2);   // feed a poor person

        List<LorveNia> rows = LorveNia.find(LorveNia.class, "REWARDDATE=?", today);
        // All deed flags for a date share one row, with 1 for done and 0 for not done.
        assertEquals(1, rows.size());
        assertEquals(1, rows.get(0).send_iftar_snacks);
        assertEquals(1, rows.get(0).feed_poor_person);
        assertEquals(0, rows.get(0).feed_homeless_person);

        // The Done button starts the calendar and finishes the checklist.
        list.findViewById(R.id.iv_done).performClick();
        Intent back = shadowOf(list).getNextStartedActivity();
        assertEquals(LorveNiaActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(list.isFinishing());

        // The intent from the Done button is reused to build the calendar screen.
        LorveNiaActivity calendar = Robolectric.buildActivity(LorveNiaActivity.class, back).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        GridView grid = calendar.findViewById(R.id.calendar_gridview);
        DateTime wanted = DateTime.forDateOnly(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        int pos = 0;
        while (!wanted.equals(grid.getAdapter().getItem(pos))) {
            pos++;
        }
        View cell = grid.getAdapter().getView(pos, null, grid);
        // Thumbnail slots follow deed order: iv1 and iv3 show deeds 0 and 2, and iv2 stays
        // invisible for the cancelled deed 1.
        assertThumb(cell, R.id.iv1, R.drawable.thumb_send_iftar_snacks);
        assertThumb(cell, R.id.iv3, R.drawable.thumb_feed_poor_person);
        assertEquals(View.INVISIBLE, cell.findViewById(R.id.iv2).getVisibility());
    }

    private static void markDone(ListView deeds, int position) {
        // A null view is enough because only the position is used to choose the deed.
        deeds.performItemClick(null, position, position);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.cv_happy).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the looper so the save's posted work finishes before the next deed is tapped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertThumb(View cell, int id, int drawable) {
        ImageView thumb = cell.findViewById(id);
        assertEquals(View.VISIBLE, thumb.getVisibility());
        // Checks the drawable by the resource id it was created from.
        assertEquals(drawable, shadowOf(thumb.getDrawable()).getCreatedFromResId());
    }
}
