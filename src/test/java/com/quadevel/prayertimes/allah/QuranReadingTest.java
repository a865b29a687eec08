/*
 * Robolectric tests that drive the Quran screens end to end: the hub's button intents, the first
 * chapter tap that downloads the per-language databases from hosts started once per class, the
 * reader's ayah rows built from databases written straight into the cache directory, chapter
 * playback with its now-playing service notification, and the boot-scheduled daily ayah alarm. The
 * tests share the application's cache directory, its preferences and IndividualChapter's static
 * mediaPlayer. For that reason the playback test releases and clears the player, and the default
 * time zone captured at construction is put back after every test, because the daily-ayah test
 * replaces it.
 */
package com.quadevel.prayertimes.allah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.quadevel.prayertimes.allah.utils.QuranInfo;
import com.quadevel.prayertimes.quran.utils.NotificationAlertActivity;
import com.quadevel.prayertimes.service.MyService;
import com.quadevel.prayertimes.stubhosts.QuranDatabases;
import com.quadevel.prayertimes.stubhosts.StubHosts;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** Quran reading: the hub, the chapter list and its database fetch, the reader, the daily ayah. */
@RunWith(RobolectricTestRunner.class)
public class QuranReadingTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Captured for each test instance before any test body runs, so restoreZone can undo the
     * SimpleTimeZone that the daily-ayah test installs.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @BeforeClass
    public static void startHosts() {
        // Started once for the class; the first-tap test's database download reaches these hosts,
        // and the French 404 comes from them.
        StubHosts.start();
    }

    @AfterClass
    public static void stopHosts() {
        StubHosts.stop();
    }

    @After
    public void restoreZone() {
        // TimeZone.setDefault is JVM-wide, so without this the shifted zone would leak into later
        // tests' date and alarm-hour checks.
        TimeZone.setDefault(zone);
    }

    @Test
    public void theHubsThreeButtonsOpenTheirScreens() {
        ActivityQuranMenu hub = Robolectric.buildActivity(ActivityQuranMenu.class).setup().get();
        assertEquals("Quran", hub.getTitle().toString());
        // next pops the oldest started intent, so reading it right after each click pairs each
        // button with its own screen.
        hub.findViewById(R.id.btn_read_quran).performClick();
        assertEquals(ReadquranActivity.class.getName(), next(hub).getComponent().getClassName());
        hub.findViewById(R.id.btn_recitation).performClick();
        assertEquals("com.quadevel.prayertimes.allah.MainRecitationActivity", next(hub).getComponent().getClassName());
        hub.findViewById(R.id.btn_translation).performClick();
        assertEquals("com.quadevel.prayertimes.allah.MainTranslationActivity", next(hub).getComponent().getClassName());
    }

    @Test
    public void theFirstTapFetchesTheDatabasesThenOpensTheChapter() throws Exception {
        // Granted before the activity is built, so the chapter tap finds these media permissions
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        ReadquranActivity list = Robolectric.buildActivity(ReadquranActivity.class).setup().get();
        ListView chapters = list.findViewById(R.id.lv_quran_chapters);
        // One row per chapter, 114 in all; row 0 is the first chapter.
        assertEquals(114, chapters.getAdapter().getCount());
        View row = chapters.getAdapter().getView(0, null, chapters);
        assertEquals("Al-Fatiha", ((TextView) row.findViewById(R.id.tv_chapter_title)).getText().toString());

        // The click goes to the inner view with this id inside the row built above.
        row.findViewById(R.id.quranchapterlist).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        // Only the dialog's maximum is checked here, and it is read before the download finishes.
        assertEquals(9, ((ProgressDialog) progress).getMax());
        Intent opened = null;
        // Polls for up to 200 rounds with 25 ms sleeps, about five seconds of wall time. Each
        // round runs the work posted to the main looper and then looks for the chapter intent, and
        // it sleeps only while none has been started yet.
        for (int i = 0; i < 200 && opened == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            opened = shadowOf(list).getNextStartedActivity();
            if (opened == null) {
                Thread.sleep(25);
            }
        }
        assertNotNull("the chapter never opened", opened);
        assertEquals(IndividualChapter.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("count"));
        assertEquals("Al-Fatiha", opened.getStringExtra("title"));
        // The dialog is dismissed by the time the chapter opens.
        assertFalse(progress.isShowing());
        // findDatabase looks in the cache directory by language key and returns null when nothing
        // was saved for that key.
        assertNotNull(IndividualChapter.findDatabase(app.getCacheDir(), "script"));
        assertNotNull(IndividualChapter.findDatabase(app.getCacheDir(), "english"));
        // The bundled data holds no French: the host answers 404 and no file is saved.
        assertEquals(null, IndividualChapter.findDatabase(app.getCacheDir(), "french"));

        // The started intent is replayed into a real reader to show that the saved databases can
        // be read: Al-Fatiha lists its 7 ayahs.
        IndividualChapter reader = Robolectric.buildActivity(IndividualChapter.class, opened).setup().get();
        assertEquals(7, ((ListView) reader.findViewById(R.id.lv_quran_chapters)).getAdapter().getCount());
    }

    @Test
    public void theReaderTakesOneAndZeroPaddedCountsAndLeavesMissingLanguagesOut() throws Exception {
        // Writes the databases as if they had already been downloaded, so this test needs no
        // hosts; only script and English exist, so every other language has no file.
        cache("quran.script.db", "quran.script-6123.db");
        cache("quran.english.db", "quran.english-1456.db");
        // Both spellings name chapter 1: the reader must parse the zero-padded "001" to the same
        // sura and show the same 7 rows.
        for (String count : new String[]{"1", "001"}) {
            Intent intent = new Intent(app, IndividualChapter.class).putExtra("count", count).putExtra("title", "Al-Fatiha");
            IndividualChapter reader = Robolectric.buildActivity(IndividualChapter.class, intent).setup().get();
            ListView ayahs = reader.findViewById(R.id.lv_quran_chapters);
            assertEquals(7, ayahs.getAdapter().getCount());
            View first = ayahs.getAdapter().getView(0, null, ayahs);
            // Each text is prefixed with its ayah number in parentheses, for example "(1) " on row
            // 0 and "(7) " on row 6.
            assertEquals("(1) بِسْمِ اللَّهِ الرَّحْمَٰنِ الرَّحِيمِ", text(first, R.id.tv_ayah_arabic));
            assertEquals("(1) Bismillahir rahmanir rahim", text(first, R.id.tv_ayah_transliteration));
            assertEquals("(1) In the name of Allah, the Beneficent, the Merciful.", text(first, R.id.tv_ayah_english));
            View last = ayahs.getAdapter().getView(6, null, ayahs);
            assertTrue(text(last, R.id.tv_ayah_english).startsWith("(7) The path of those whom Thou hast favoured"));
            // A language with no cached database is hidden with GONE and left empty, while
            // English, which has one, stays VISIBLE.
            for (int id : new int[]{R.id.tv_ayah_french, R.id.tv_ayah_german, R.id.tv_ayah_indonesian, R.id.tv_ayah_malay,
                    R.id.tv_ayah_spanish, R.id.tv_ayah_turkish, R.id.tv_ayah_urdu}) {
                assertEquals(View.GONE, first.findViewById(id).getVisibility());
                assertEquals("", text(first, id));
            }
            assertEquals(View.VISIBLE, first.findViewById(R.id.tv_ayah_english).getVisibility());
        }
        // parseSura also takes a three-digit number as it is: "114" gives 114.
        assertEquals(114, IndividualChapter.parseSura("114"));
    }

    @Test
    public void playingAChapterStartsTheNowPlayingService() throws Exception {
        // Registering this exact URL, lbl_mainurl plus the path and chapter number, with
        // ShadowMediaPlayer (60,000 ms long, no preparation delay) is what lets chapter 112 be
        // prepared and played.
        String url = app.getString(R.string.lbl_mainurl) + "mishary-alafasy/112.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        Intent intent = new Intent(app, IndividualChapter.class).putExtra("count", "112").putExtra("title", "Al-Ikhlaas");
        IndividualChapter reader = Robolectric.buildActivity(IndividualChapter.class, intent).setup().get();
        reader.findViewById(R.id.btn_play).performClick();
        // Runs the work posted by the click, such as the player's asynchronous preparation, before
        // the state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(IndividualChapter.mediaPlayer.isPlaying());
        // Besides starting the player, the click starts MyService and stores the chapter title
        // under "title" in the "Quran" preferences.
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals("Al-Ikhlaas", app.getSharedPreferences("Quran", 0).getString("title", ""));
        // Robolectric only records started services, so the service is created by hand; creating
        // it posts notification 0 with the stored title.
        Robolectric.buildService(MyService.class).create();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification playing = shadowOf(nm).getNotification(0);
        assertEquals("Now Playing: Al-Ikhlaas", playing.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("_00_2", playing.getChannelId());
        assertEquals(IndividualChapter.class.getName(),
                shadowOf(playing.contentIntent).getSavedIntent().getComponent().getClassName());
        // mediaPlayer is static and shared by every reader, so it is released and cleared to stop
        // it playing on into later tests.
        IndividualChapter.mediaPlayer.release();
        IndividualChapter.mediaPlayer = null;
    }

    @Test
    public void bootSchedulesTheDailyAyahWhoseAlarmPostsANotificationOpeningAChapter() {
        NotificationAlertActivity receiver = new NotificationAlertActivity();
        // A boot broadcast makes the receiver schedule the daily-ayah alarm; the same receiver
        // later handles the alarm's own intent.
        receiver.onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // Repeats once a day, and first fires at 10:00 local time.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(10, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        // The alarm's PendingIntent holds the broadcast it would fire; below, that broadcast is
        // delivered directly instead of waiting for the alarm.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(NotificationAlertActivity.class.getName(), fired.getComponent().getClassName());

        // The alarm goes off at 10:00: a zone where it is 10:00:10 now, and the last ayah was yesterday.
        long now = System.currentTimeMillis();
        // Milliseconds since UTC midnight, in [0, 86,400,000); epoch time counts no leap seconds,
        // so this is exact.
        long msOfDay = now % 86_400_000L;
        // 36,010,000 ms is 10 h 0 min 10 s. With a raw offset of (36,010,000 − msOfDay), the local
        // clock reads 10:00:10. For example, at 03:00:00 UTC msOfDay is 10,800,000, the offset is
        // 25,210,000 ms (+7:00:10), and local time is 10:00:10.
        TimeZone.setDefault(new SimpleTimeZone((int) (36_010_000L - msOfDay), "ten"));
        // Formatted after the zone change, so yesterday is taken in the shifted zone; it is then
        // stored under kdate in the receiver's preferences file.
        String yesterday = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date(now - 86_400_000L));
        app.getSharedPreferences(NotificationAlertActivity.SharedPref_filename, 0).edit().putString("kdate", yesterday).commit();
        // Hands the alarm's broadcast to the receiver as though the alarm had fired.
        receiver.onReceive(app, fired);

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The daily ayah is posted under notification id 2.
        Notification ayah = shadowOf(nm).getNotification(2);
        assertNotNull("no daily ayah", ayah);
        Intent open = shadowOf(ayah.contentIntent).getSavedIntent();
        assertEquals(IndividualChapter.class.getName(), open.getComponent().getClassName());
        // The chapter is whatever the receiver picked, so the test reads it back and checks the
        // title and ayah count against QuranInfo. Its tables are 0-based, so chapter 1 is index 0.
        int chapter = Integer.parseInt(open.getStringExtra("count"));
        assertEquals(QuranInfo.SURA_NAMES[chapter - 1], open.getStringExtra("title"));
        assertEquals(QuranInfo.SURA_NAMES[chapter - 1], ayah.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        IndividualChapter reader = Robolectric.buildActivity(IndividualChapter.class, open).setup().get();
        assertEquals(QuranInfo.SURA_NUM_AYAHS[chapter - 1],
                ((ListView) reader.findViewById(R.id.lv_quran_chapters)).getAdapter().getCount());
    }

    private void cache(String served, String saved) throws Exception {
        // Puts the served database's bytes under the saved file name in the cache directory, as a
        // finished download would leave them.
        Files.write(new File(app.getCacheDir(), saved).toPath(), QuranDatabases.database(served));
    }

    private static Intent next(android.app.Activity activity) {
        // Pops the oldest intent this activity has started, or gives null when none is queued.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
