/*
 * Types a place into ActivityManual and waits for background work. The class starts StubHosts once
 * for all tests, and await polls a condition while idling the main looper so results posted from
 * worker threads reach the views. The listed place comes from the PlaceGeocoder shadow, which
 * holds only a city and a country, so the saved coordinates and zone must come from the local
 * hosts. Choosing the row saves them through Utils and returns the city to the caller.
 */
package com.quadevel.prayertimes.allah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quadevel.prayertimes.allah.utils.Utils;
import com.quadevel.prayertimes.stubhosts.StubHosts;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Locale;
import java.util.function.BooleanSupplier;

/** Manual place search against the local stand-in hosts: place, coordinates, city, time zone. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlaceGeocoder.class)
public class ActivityManualTest {

    @BeforeClass
    public static void hosts() {
        StubHosts.start();
    }

    @AfterClass
    public static void noHosts() {
        StubHosts.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of 25 ms (about 5 seconds): each round sleeps so worker threads
        // progress, then idles so their posted results run; the final assert fails the test if the
        // condition never held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    private ActivityManual typed(String text) {
        ActivityManual screen = Robolectric.buildActivity(ActivityManual.class).setup().get();
        ((EditText) screen.findViewById(R.id.pl_address)).setText(text);
        return screen;
    }

    @Test
    public void aTypedPlaceBecomesCoordinatesCityAndTimeZone() throws Exception {
        Address place = new Address(Locale.ENGLISH);
        place.setLocality("Karachi");
        place.setCountryName("Pakistan");
        PlaceGeocoder.places = Collections.singletonList(place);
        ActivityManual screen = typed("Karach");
        ListView list = screen.findViewById(R.id.pl_searchlist);
        // Rows appear only after the asynchronous search, so the adapter may still be null early
        // on.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);

        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Karachi", ((TextView) row.findViewById(R.id.pladapter_address1)).getText().toString());
        // Choosing the row starts the coordinate and zone lookup; the screen finishes only when
        // that completes.
        shadowOf(list).performItemClick(0);
        await(screen::isFinishing);

        Utils utils = Utils.getInstance(screen);
        assertEquals("24.8607", utils.loadString("user_lat"));
        assertEquals("67.0011", utils.loadString("user_lng"));
        assertEquals("Karachi", utils.loadString("user_city"));
        assertEquals("Asia/Karachi", utils.loadString(Utils.TIME_ZONE));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("Karachi", shadowOf(screen).getResultIntent().getStringExtra("drop"));
        // PlaceGeocoder records the thread that called it, which must differ from the main
        // looper's thread.
        assertNotSame("the blocking geocode ran on the main thread", Looper.getMainLooper().getThread(), PlaceGeocoder.askedOn);
    }

    @Test
    public void aPlaceNobodyKnowsListsNothing() throws Exception {
        ActivityManual screen = typed("Atlantis");
        // The loader hiding marks the end of the search; after it nothing may be listed and no
        // position saved.
        await(() -> screen.findViewById(R.id.pl_loader).getVisibility() != View.VISIBLE);
        ListView list = screen.findViewById(R.id.pl_searchlist);
        assertEquals(0, list.getAdapter() == null ? 0 : list.getAdapter().getCount());
        assertEquals("", Utils.getInstance(screen).loadString("user_lat"));
    }

    @Test
    public void withoutANetworkItSaysSoAndAsksNothing() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network must make the screen toast the no-connection text and skip the
        // search.
        shadowOf(network).setActiveNetworkInfo(null);
        ActivityManual screen = typed("Karach");

        assertEquals(screen.getString(R.string.lbl_no_connection), ShadowToast.getTextOfLatestToast());
        // The loader must be INVISIBLE rather than shown.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.pl_loader).getVisibility());
    }
}
