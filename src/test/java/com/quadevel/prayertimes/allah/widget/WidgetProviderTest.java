package com.quadevel.prayertimes.allah.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.quadevel.prayertimes.allah.ActivityHome;
import com.quadevel.prayertimes.allah.R;
import com.quadevel.prayertimes.allah.support.HijriCalendar;
import com.quadevel.prayertimes.allah.support.PrayTime;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Both home-screen widgets, updated as the launcher updates them (a bound widget id), then
 * refreshed by the alarm MyTestService arms. The device is in Karachi: the stored position and
 * time zone are Karachi's and so is the clock's zone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetProviderTest.ShadowWidgetManagerByProvider.class)
public class WidgetProviderTest {

    /**
     * The providers' refresh updates "all widgets of this provider" by ComponentName, which goes to
     * the system service; Robolectric's shadow keeps only updates by widget id. This hands the
     * update to the ids of that provider, as the service does on a device.
     */
    @Implements(AppWidgetManager.class)
    public static class ShadowWidgetManagerByProvider extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    private static final String[] MONTHS = {"", "Muharram", "Safar", "Rabiul Awwal", "Rabiul Akhir",
            "Jumadal Ula", "Jumadal Akhira", "Rajab", "Shaaban", "Ramadhan", "Shawwal", "Dhulqaada",
            "Dhulhijja"};
    /** Rows of the 2x2 widget and of the 4x2 widget (no sunrise row), in prayer_array order. */
    private static final int[] ROWS_2X2 = {R.id.rl_fajr, R.id.rl_sunrise, R.id.rl_dhuhr, R.id.rl_asr,
            R.id.rl_maghrib, R.id.rl_isha};
    private static final int[] TIMES_2X2 = {R.id.txt_fajr_time, R.id.txt_sunrise_time, R.id.txt_dhuhr_time,
            R.id.txt_asr_time, R.id.txt_maghrib_time, R.id.txt_isha_time};
    private static final int[] ROWS_4X2 = {R.id.ll_fajr, R.id.ll_dhuhr, R.id.ll_asr, R.id.ll_maghrib,
            R.id.ll_isha};
    private static final int[] TIMES_4X2 = {R.id.txt_fajr_time, R.id.txt_dhuhr_time, R.id.txt_asr_time,
            R.id.txt_maghrib_time, R.id.txt_isha_time};
    /** PrayTime indices of the six shown times (index 4, Sunset, is not shown). */
    private static final int[] SHOWN = {0, 1, 2, 3, 5, 6};

    private Application app;
    private AppWidgetManager manager;
    private ShadowAppWidgetManager shadowManager;
    private TimeZone savedZone;

    @Before
    public void setUp() {
        savedZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Karachi"));
        app = RuntimeEnvironment.getApplication();
        storePlace("Karachi", 24.8607, 67.0011);
        manager = AppWidgetManager.getInstance(app);
        shadowManager = shadowOf(manager);
        // Inflate every pushed RemoteViews afresh, as a host does for a full update, so a refresh
        // that drops a click intent shows.
        shadowManager.setAlwaysRecreateViewsDuringUpdate(true);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(savedZone);
    }

    private void storePlace(String city, double lat, double lng) {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("user_lat", String.valueOf(lat))
                .putString("user_lng", String.valueOf(lng))
                .putString("user_city", city)
                .putString("user_country", "Pakistan")
                .putString("timezone", "Asia/Karachi")
                .commit();
    }

    /** Today's six shown times as PrayTime gives them with the app's default settings. */
    private static List<String> todaysTimes(double lat, double lng) {
        PrayTime p = new PrayTime();
        p.setTimeFormat(p.Time12);
        p.setCalcMethod(1);
        p.setAsrJuristic(1);
        p.setAdjustHighLats(1);
        p.tune(new int[]{0, 0, 0, 0, 0, 0, 0});
        ArrayList<String> all = p.getPrayerTimes(Calendar.getInstance(), lat, lng, 5.0);
        List<String> shown = new ArrayList<>();
        for (int i : SHOWN) {
            shown.add(all.get(i));
        }
        return shown;
    }

    private static int minuteOfDay(String hhmma) throws Exception {
        Calendar c = Calendar.getInstance();
        c.setTime(new SimpleDateFormat("hh:mm a", Locale.ENGLISH).parse(hhmma));
        return c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
    }

    /** 0-5: the first of the six still due this minute or later; Fajr (tomorrow's) after Isha. */
    private static int nextPrayer(List<String> times, Calendar now) throws Exception {
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        for (int i = 0; i < times.size(); i++) {
            if (minuteOfDay(times.get(i)) >= minute) {
                return i;
            }
        }
        return 0;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int background(View root, int id) {
        Drawable d = root.findViewById(id).getBackground();
        assertTrue("row background is a colour: " + d, d instanceof ColorDrawable);
        return ((ColorDrawable) d).getColor();
    }

    /**
     * Checks a widget updated between the times before and after (the next prayer is taken at
     * either, should a minute have turned in between).
     */
    private void checkWidget(View root, boolean twoByTwo, String city, double lat, double lng,
                             Calendar before, Calendar now) throws Exception {
        assertNotNull(root);
        HijriCalendar hijri = new HijriCalendar(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1,
                now.get(Calendar.DATE));
        assertEquals(String.valueOf(hijri.getHijriDay()), text(root, R.id.txt_date));
        assertEquals(MONTHS[hijri.getHijriMonth()], text(root, R.id.txt_month));
        assertEquals(city + ",Pakistan", text(root, R.id.txt_location));

        List<String> times = todaysTimes(lat, lng);
        int[] timeIds = twoByTwo ? TIMES_2X2 : TIMES_4X2;
        for (int k = 0, t = 0; k < times.size(); k++) {
            if (!twoByTwo && k == 1) {
                continue; // the 4x2 has no sunrise row
            }
            assertEquals("time " + k, times.get(k).toUpperCase(Locale.ENGLISH),
                    text(root, timeIds[t++]).toUpperCase(Locale.ENGLISH));
        }

        int[] rows = twoByTwo ? ROWS_2X2 : ROWS_4X2;
        int blue = app.getColor(R.color.colorbluelight);
        int white = app.getColor(R.color.white);
        int marked = -1;
        for (int k = 0; k < rows.length; k++) {
            int colour = background(root, rows[k]);
            assertTrue("row " + k + " is white or blue", colour == white || colour == blue);
            if (colour == blue) {
                assertEquals("one marked row", -1, marked);
                marked = k;
            }
        }
        int nextBefore = nextPrayer(times, before);
        int nextNow = nextPrayer(times, now);
        assertTrue("marked row " + marked + ", next prayer " + nextBefore + "/" + nextNow,
                marked == markedRow(twoByTwo, nextBefore) || marked == markedRow(twoByTwo, nextNow));

        // A tap on the widget opens the home screen.
        shadowOf(app).clearNextStartedActivities();
        root.findViewById(twoByTwo ? R.id.widget_layout2_2 : R.id.widget_layout4_2).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("the tap started an activity", started);
        assertEquals(ActivityHome.class.getName(), started.getComponent().getClassName());
        PendingIntent open = PendingIntent.getActivity(app, 0, new Intent(app, ActivityHome.class),
                PendingIntent.FLAG_NO_CREATE | (twoByTwo ? PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_IMMUTABLE));
        assertNotNull(open);
        assertEquals(ActivityHome.class.getName(),
                shadowOf(open).getSavedIntent().getComponent().getClassName());
    }

    /**
     * The row each widget marks for the next prayer (0-5 in prayer_array order). The 4x2 has no
     * sunrise row: it marks Fajr while Sunrise is next, and no row while Fajr is next (the
     * original's choice, kept).
     */
    private static int markedRow(boolean twoByTwo, int next) {
        if (twoByTwo) {
            return next;
        }
        return next == 0 ? -1 : next == 1 ? 0 : next - 1;
    }

    /** Arms the refresh alarm as MyTestService does and fires it once. */
    private void fireRefreshAlarm() throws Exception {
        MyTestService service = Robolectric.setupService(MyTestService.class);
        service.scheduleTaskExecutor.shutdownNow(); // its 30 s loop; armed once below instead
        service.scheduleTaskExecutor.awaitTermination(5, java.util.concurrent.TimeUnit.SECONDS);
        service.startAlarm();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull("MyTestService armed the refresh alarm", alarm);
        assertEquals(20000, alarm.getIntervalMs());
        alarm.operation.send();
    }

    private void checkWidgetJob(Class<? extends AppWidgetProvider> provider, int layout, boolean twoByTwo)
            throws Exception {
        // The launcher binds a widget id and the provider's onUpdate fills it.
        Calendar before = Calendar.getInstance();
        int id = shadowManager.createWidget(provider, layout);
        shadowOf(Looper.getMainLooper()).idle();
        checkWidget(shadowManager.getViewFor(id), twoByTwo, "Karachi", 24.8607, 67.0011, before,
                Calendar.getInstance());
        assertEquals(MyTestService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        // The refresh: the manifest registers the provider for the alarm's implicit action.
        app.registerReceiver(provider.getDeclaredConstructor().newInstance(),
                new IntentFilter("ACTION_WIDGET_UPDATE_FROM_ALARM"), Context.RECEIVER_EXPORTED);
        storePlace("Hyderabad", 25.3960, 68.3578);
        before = Calendar.getInstance();
        fireRefreshAlarm();
        shadowOf(Looper.getMainLooper()).idle();
        checkWidget(shadowManager.getViewFor(id), twoByTwo, "Hyderabad", 25.3960, 68.3578, before,
                Calendar.getInstance());

        // A stock broadcast such as "enabled" leaves the filled widget as it is.
        provider.getDeclaredConstructor().newInstance().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
        shadowOf(Looper.getMainLooper()).idle();
        checkWidget(shadowManager.getViewFor(id), twoByTwo, "Hyderabad", 25.3960, 68.3578, before,
                Calendar.getInstance());
    }

    @Test
    public void widget2x2UpdatesAndRefreshes() throws Exception {
        checkWidgetJob(WidgetProvider2_2.class, R.layout.widget_layout_2_2, true);
    }

    @Test
    public void widget4x2UpdatesAndRefreshes() throws Exception {
        checkWidgetJob(WidgetProvider4_2.class, R.layout.widget_layout_4_2, false);
    }
}
