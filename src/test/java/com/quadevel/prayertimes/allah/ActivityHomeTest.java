/*
 * Builds ActivityHome once per test with Robolectric and checks it through the static
 * category_list drawer, the fragment in content_frame and the intents recorded by its shadow. The
 * entry test clicks all 17 drawer rows in order and accepts either a started activity or a swapped
 * fragment for each. The back test runs ExitActivity by hand and feeds its result back to home.
 */
package com.quadevel.prayertimes.allah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elrovik.activity.GalleryActivity;
import com.google.android.gms.ads.AdView;
import com.lorvenia.appsourcehub.lorvenia.LorveNiaActivity;
import com.quadevel.prayertimes.allah.fragement.FragmentAllCalendar;
import com.quadevel.prayertimes.allah.fragement.FragmentCalender;
import com.quadevel.prayertimes.allah.fragement.FragmentDailyDuas;
import com.quadevel.prayertimes.allah.fragement.FragmentDua;
import com.quadevel.prayertimes.allah.fragement.FragmentKalma;
import com.quadevel.prayertimes.allah.fragement.FragmentNames;
import com.quadevel.prayertimes.allah.fragement.FragmentQibla;
import com.quadevel.prayertimes.allah.fragement.FragmentThemes;
import com.quadevel.prayertimes.allah.fragement.TabFragment;
import com.quadevel.prayertimes.allah.level.Level;
import com.quadevel.prayertimes.allah.utils.Utils;
import com.quadevel.prayertimes.allah.fragement.FragmentHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** The home hub: its drawer of screens, the banner that no ad fills, and the exit question. */
@RunWith(RobolectricTestRunner.class)
public class ActivityHomeTest {

    /**
     * Field initialisers, so each test gets a freshly set-up activity from JUnit's new instance.
     */
    private final ActivityController<ActivityHome> controller =
            Robolectric.buildActivity(ActivityHome.class).setup();
    private final ActivityHome home = controller.get();

    @Test
    public void theDrawerListsTheScreensAndOpensHomeFirst() {
        // Seventeen entries, one per slot of the screens table in the next test.
        assertEquals(17, ActivityHome.category_list.getCount());
        View first = ActivityHome.category_list.getAdapter().getView(0, null, ActivityHome.category_list);
        assertEquals("Home", ((TextView) first.findViewById(R.id.title)).getText().toString());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof FragmentHome);
    }

    @Test
    public void eachEntryOpensItsScreen() {
        // A position is saved before clicking, so entries that read user_lat and user_lng find
        // values.
        Utils.getInstance(home).saveString("user_lat", "51.5074");
        Utils.getInstance(home).saveString("user_lng", "-0.1278");
        // The index is the drawer position; null marks entries that must start nothing, except
        // entry 11, which is checked for the live-wallpaper chooser action instead.
        Class<?>[] screens = {FragmentHome.class, LorveNiaActivity.class, GalleryActivity.class,
                FragmentQibla.class, TabFragment.class, FragmentAllCalendar.class, FragmentCalender.class,
                ActivityQuranMenu.class, Level.class, FragmentDua.class, FragmentNames.class, null,
                FragmentDailyDuas.class, FragmentKalma.class, null, null, FragmentThemes.class};
        for (int entry = 0; entry < screens.length; entry++) {
            ActivityHome.category_list.performItemClick(null, entry, entry);
            ShadowLooper.idleMainLooper();
            // getNextStartedActivity consumes the intent, so each round sees only what its own
            // click started.
            Intent started = shadowOf(home).getNextStartedActivity();
            Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
            if (entry == 11) {
                assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started.getAction());
            } else if (screens[entry] == null) {
                assertNull("entry " + entry, started);
            } else if (started != null) {
                assertEquals(screens[entry].getName(), started.getComponent().getClassName());
            } else {
                assertEquals(screens[entry], shown.getClass());
            }
        }
    }

    @Test
    public void theBannerStaysHiddenWhenNoAdComes() {
        // visible() attaches the window; after idling, the container must hold the AdView yet stay
        // GONE because no ad arrives.
        controller.visible();
        ShadowLooper.idleMainLooper();
        LinearLayout banner = home.findViewById(R.id.adContainerView);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void backAsksExitActivityAndOnlyYesClosesHome() {
        // Back does not finish directly; it starts ExitActivity for a result.
        home.onBackPressed();
        ShadowActivity.IntentForResult asked = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(ExitActivity.class.getName(), asked.intent.getComponent().getClassName());
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, asked.intent).setup().get();
        // The dialog title colour must be dark, with luminance below 0.5.
        assertTrue(Color.luminance(((TextView) exit.findViewById(R.id.txt_title)).getCurrentTextColor()) < 0.5f);

        // Cancel is answered first, then OK, each on a new ExitActivity, so home must survive a
        // cancel result and finish only on OK.
        answer(asked.intent, R.id.txt_cancel);
        assertFalse(home.isFinishing());
        answer(asked.intent, R.id.txt_ok);
        assertTrue(home.isFinishing());
    }

    private void answer(Intent question, int button) {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, question).setup().get();
        exit.findViewById(button).performClick();
        // Hands the exit screen's result code and intent to home as if ExitActivity had returned,
        // which runs home's result handling.
        shadowOf(home).receiveResult(question, shadowOf(exit).getResultCode(), shadowOf(exit).getResultIntent());
    }
}
