/*
 * This program starts the app from its launcher intent and follows each activity it starts, up to
 * ten hops. It gives the device a GPS fix in London before the first screen, and the shadowed
 * geocoder names that position. After each hop, settle runs the main looper's timers and takes the
 * next started intent. A permission request is answered by granting it, and the first-run settings
 * are confirmed with OK. The last screen's title and visible texts are printed, and it is drawn
 * into a 480×800 PNG.
 */
package com.quadevel.prayertimes.allah;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.quadevel.prayertimes.stubhosts.StubHosts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The start command of the README (not part of the test run): starts the app the way Android
 * does, from its launcher activity, with the local stand-in hosts of stubs/ running, lets its
 * timers run, follows every activity it starts, then prints the screen it reached and saves a
 * picture of it to target/app-start.png. On a new install it answers as a user would: the device
 * has a GPS fix, the location permission is allowed and the first-run settings are confirmed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PlaceGeocoder.class)
public class AppStart {

    /**
     * Native graphics mode is what lets root.draw fill the Bitmap with real pixels. The
     * PlaceGeocoder shadow supplies the Address list that simulateDevicePosition sets.
     */
    @Test
    public void start() throws Exception {
        // The local hosts are started before any activity is built, since setup and the first
        // looper run may already make requests.
        StubHosts.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // getLaunchIntentForPackage returns null when the manifest declares no launcher activity,
        // so there is nothing to start.
        if (intent == null) {
            System.out.println("APP: no launcher activity is registered yet");
            return;
        }
        // The fix and the geocoder result are in place before the first activity is created, so a
        // screen that reads the location at startup finds it.
        simulateDevicePosition(app);
        Activity screen = null;
        // The hop limit stops a chain of activities that keep starting each other. Because intent
        // is non-null on entry, the body runs at least once, so screen is set before it is used
        // below.
        for (int hops = 0; intent != null && hops < 10; hops++) {
            System.out.println("APP: starts " + intent.getComponent().getClassName());
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, intent).setup().get();
            intent = settle(app);
            // An intent with no component is taken to be a permission request, not an activity to
            // build.
            if (intent != null && intent.getComponent() == null) {
                // A permission request: the user allows it.
                ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
                System.out.println("APP: allows " + String.join(", ", asked.requestedPermissions));
                shadowOf(app).grantPermissions(asked.requestedPermissions);
                screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                        new int[asked.requestedPermissions.length]);
                intent = settle(app);
            }
            // Only the first-run settings screen carries menu_show=true, and OK is pressed only
            // when the screen started nothing else on its own.
            if (intent == null && screen.getIntent().getBooleanExtra("menu_show", false)) {
                // The first-run settings: the user confirms them with OK.
                System.out.println("APP: presses OK");
                shadowOf(screen).clickMenuItem(R.id.menu_ok);
                intent = settle(app);
            }
        }
        View root = screen.getWindow().getDecorView();
        System.out.println("APP: reached " + screen.getClass().getName());
        System.out.println("APP: title: " + title(screen, root));
        printTexts(root);
        // Measuring and laying out with exact specs gives the window a fixed 480×800 size before
        // drawing, whatever the emulated display is.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/app-start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("APP: picture: " + png.getAbsolutePath());
    }

    /**
     * Ten seconds of looper time lets delayed posts such as splash timers fire.
     * getNextStartedActivity then removes and returns the oldest started intent, or null if none
     * is pending.
     */
    private static Intent settle(Application app) {
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        return shadowOf(app).getNextStartedActivity();
    }

    /** The device's position: a GPS fix in London, which the geocoder names. */
    private static void simulateDevicePosition(Application app) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(51.5074);
        fix.setLongitude(-0.1278);
        fix.setTime(System.currentTimeMillis());
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).simulateLocation(fix);
        Address place = new Address(Locale.ENGLISH);
        place.setLocality("London");
        place.setAdminArea("England");
        place.setCountryName("United Kingdom");
        place.setLatitude(fix.getLatitude());
        place.setLongitude(fix.getLongitude());
        PlaceGeocoder.places = Collections.singletonList(place);
    }

    private static CharSequence title(Activity screen, View root) {
        Toolbar toolbar = findToolbar(root);
        // The toolbar's title is preferred, and the activity title is used when there is no
        // toolbar or its title is null.
        return toolbar != null && toolbar.getTitle() != null ? toolbar.getTitle() : screen.getTitle();
    }

    /**
     * The search is depth-first in child order and returns the first Toolbar found, or null.
     */
    private static Toolbar findToolbar(View view) {
        if (view instanceof Toolbar) {
            return (Toolbar) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Toolbar found = findToolbar(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void printTexts(View view) {
        // A view that is not shown hides its whole subtree, so returning here skips all its
        // children as well.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("APP: text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
