/*
 * Robolectric tests that send a Maghrib broadcast to NotificationReceiver, take the service start
 * it records, and run BackgroundSoundService by hand from that intent. setUp stores the preference
 * values that select the first raw adhan and registers a duration for its resource URI so that
 * ShadowMediaPlayer can play it. The service's player field is read by reflection. The first test
 * lets the clock run past a minute, and the second fires the notification's delete intent.
 */
package com.quadevel.prayertimes.allah.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;

import com.quadevel.prayertimes.allah.R;
import com.quadevel.prayertimes.allah.utils.Utils;
import com.quadevel.prayertimes.service.BackgroundSoundService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * The short adhan of the prayer notification: the service NotificationReceiver starts plays it
 * for at most a minute, and swiping the notification away stops it. (Posting the notification,
 * starting and stopping the service are checked in FragmentHomeTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationReceiverTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils utils = Utils.getInstance(app);
        // The splash's first-run defaults: the first raw adhan for notifications.
        utils.saveString("azan", "1");
        utils.savePreferences("tag_notification_tone_type", 1);
        // ShadowMediaPlayer needs media info for each data source: a duration of 120,000 ms and no
        // preparation delay. That length is longer than a minute, so the stop seen later comes
        // from the service and not from the clip ending.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.azan1),
                new ShadowMediaPlayer.MediaInfo(120_000, 0));
    }

    /** The notification for Maghrib arrives; returns the service it started, running. */
    private ServiceController<BackgroundSoundService> notifyMaghrib() {
        app.sendBroadcast(new Intent(app, NotificationReceiver.class).putExtra("type", "Maghrib")
                .putExtra("time", "06:50 pm").putExtra("id", 4 + 7));
        // Idling runs the receiver, which records the service start checked next.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(BackgroundSoundService.class.getName(), started.getComponent().getClassName());
        // The service is started from the recorded intent, so it sees the receiver's extras, with
        // flags 0 and start id 1.
        return Robolectric.buildService(BackgroundSoundService.class, started).create().startCommand(0, 1);
    }

    private static MediaPlayer player(ServiceController<BackgroundSoundService> service) {
        return ReflectionHelpers.getField(service.get(), "player");
    }

    @Test
    public void theServicePlaysTheAdhanForAMinute() {
        ServiceController<BackgroundSoundService> service = notifyMaghrib();
        MediaPlayer player = player(service);
        assertTrue(player.isPlaying());
        assertEquals(R.raw.azan1, shadowOf(player).getSourceResId());
        Notification foreground = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("Maghrib 06:50 pm", foreground.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // 61 seconds is just past the one-minute limit, so the stop the service scheduled has
        // already run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertFalse(player.isPlaying());
        // After stopping, the service also clears its player field.
        assertNull(player(service));
    }

    @Test
    public void swipingTheNotificationAwayStopsTheAdhan() throws Exception {
        ServiceController<BackgroundSoundService> service = notifyMaghrib();
        MediaPlayer player = player(service);
        assertTrue(player.isPlaying());

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The delete intent is what the system sends when the notification is swiped away; sending
        // it leads to the stopService checked next.
        shadowOf(nm).getNotification(11).deleteIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BackgroundSoundService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy(); // what the system does on stopService
        assertFalse(player.isPlaying());
        // END state means the player was released on destroy, not just paused.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
