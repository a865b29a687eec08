/*
 * Launches SplashActivity under Robolectric and follows where it leads. A first run with no stored
 * position goes to ActivityLocation and leaves its defaults in the Utils preferences plus one
 * LorveNia rewards row dated today. A stored latitude and longitude go straight to ActivityHome
 * instead.
 */
package com.quadevel.prayertimes.allah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorvenia.appsourcehub.lorvenia.model.LorveNia;
import com.lorvenia.orm.SugarRecord;
import com.quadevel.prayertimes.allah.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** The launch: first-run defaults, the first rewards row, then on to the location or home. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Intent launch() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Advances the main looper by six seconds so the splash's delayed hand-off runs, then
        // idles again for anything that hand-off posts.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        // Read from the application's shadow, which records the starts made from the application's
        // contexts.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aFirstRunSavesItsDefaultsAndAsksForTheLocation() {
        Intent next = launch();

        assertEquals(ActivityLocation.class.getName(), next.getComponent().getClassName());
        assertEquals("main", next.getStringExtra("type"));
        assertTrue(next.getBooleanExtra("menu_show", false));
        Utils utils = Utils.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(utils.loadBoolean("firstRun"));
        assertEquals("azan1.mp3", utils.loadString("azan_pos"));
        assertEquals(1, utils.loadPreferences("alarm_azan_pos_spin"));
        // Today as a yyyy-MM-dd day in the default locale; exactly one row must carry it in
        // REWARDDATE.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        assertEquals(1, SugarRecord.find(LorveNia.class, "REWARDDATE=?", today).size());
    }

    @Test
    public void aStoredLocationGoesStraightHome() {
        Utils utils = Utils.getInstance(RuntimeEnvironment.getApplication());
        // Any saved position skips the location screen.
        utils.saveString("user_lat", "51.5");
        utils.saveString("user_lng", "-0.12");

        assertEquals(ActivityHome.class.getName(), launch().getComponent().getClassName());
    }
}
