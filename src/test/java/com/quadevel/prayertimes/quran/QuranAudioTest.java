/*
 * Exercises the Quran audio features end to end under Robolectric: the reciter and translation
 * pickers, QuranActivity's streaming player and its notification, DownloadService downloads and
 * the DownloadManager screen, playlists played by Activity_Songlist, and the notification
 * listener's command receiver. Chapter audio is served by StubHosts, started once for the class,
 * and ChapterAudio.lastRange records the Range header of the latest request so a test can tell
 * whether one was sent and what it asked for. Players and that range are static, so each test
 * clears them first. Downloads are checked through awaitDownload, which polls the downloads
 * database and the posted notification rather than assuming the service has finished when it
 * returns.
 */
package com.quadevel.prayertimes.quran;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quadevel.prayertimes.allah.ActivityQuranMenu;
import com.quadevel.prayertimes.allah.MainRecitationActivity;
import com.quadevel.prayertimes.allah.MainTranslationActivity;
import com.quadevel.prayertimes.allah.R;
import com.quadevel.prayertimes.quran.service.Database1;
import com.quadevel.prayertimes.quran.service.Download;
import com.quadevel.prayertimes.quran.service.DownloadManager;
import com.quadevel.prayertimes.quran.service.DownloadService;
import com.quadevel.prayertimes.quran.service.MyService;
import com.quadevel.prayertimes.quran.service.NLServiceReceiver;
import com.quadevel.prayertimes.quran.service.NotificationService;
import com.quadevel.prayertimes.stubhosts.ChapterAudio;
import com.quadevel.prayertimes.stubhosts.StubHosts;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** Quran audio: pickers, streaming player, downloads, playlists, notification listener. */
@RunWith(RobolectricTestRunner.class)
public class QuranAudioTest {

    /**
     * Field initialisers run per test instance, after the runner has set up the application for
     * that test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Base of recitation URLs: a chapter's file is this plus the reciter name, a slash, the
     * three-digit chapter number and ".mp3", so chapter 3 of mishary-alafasy is audio +
     * "mishary-alafasy/003.mp3".
     */
    private final String audio = app.getString(R.string.lbl_mainurl);

    /**
     * Started once for the whole class, so every test shares the same hosts and must not depend on
     * requests made by another.
     */
    @BeforeClass
    public static void startHosts() {
        StubHosts.start();
    }

    @AfterClass
    public static void stopHosts() {
        StubHosts.stop();
    }

    @Before
    public void grant() {
        // Both the older storage permissions and the newer media ones are granted, so whichever
        // the code checks is already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Static state outlives a test in the same process; without these resets a player or a
        // recorded range from an earlier test could satisfy a later assertion.
        ChapterAudio.lastRange = null;
        QuranActivity.mediaPlayer = null;
        Activity_Songlist.mediaPlayer1 = null;
    }

    @Test
    public void choosingAReciterOrATranslationOpensTheChapterList() {
        ActivityQuranMenu hub = Robolectric.buildActivity(ActivityQuranMenu.class).setup().get();
        hub.findViewById(R.id.btn_recitation).performClick();
        Intent picker = shadowOf(hub).getNextStartedActivity();
        MainRecitationActivity reciters = Robolectric.buildActivity(MainRecitationActivity.class, picker).setup().get();
        ListView list = reciters.findViewById(R.id.recitation_list);
        assertEquals(app.getResources().getStringArray(R.array.array_recitation).length, list.getAdapter().getCount());
        // getView builds a fresh row for position 1 and clicks it; the extras checked below pin
        // that row to abdul-basit, type "R".
        list.getAdapter().getView(1, null, list).performClick();
        Intent open = shadowOf(reciters).getNextStartedActivity();
        assertEquals(QuranActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("abdul-basit", open.getStringExtra("name"));
        assertEquals("R", open.getStringExtra("type"));
        assertEquals("Abdul Basit Abdus Samad", open.getStringExtra("title"));
        // The picker finishes itself after launching the chapter list, so back does not return to
        // it.
        assertTrue(reciters.isFinishing());
        QuranActivity quran = Robolectric.buildActivity(QuranActivity.class, open).setup().get();
        // One row per chapter of the Quran, 114 in all, whichever reciter or translation was
        // chosen.
        assertEquals(114, ((ListView) quran.findViewById(R.id.lv_quran_chapters)).getAdapter().getCount());
        assertEquals("Abdul Basit Abdus Samad", ((TextView) quran.findViewById(R.id.toolbar_title)).getText().toString());

        hub.findViewById(R.id.btn_translation).performClick();
        MainTranslationActivity translations = Robolectric.buildActivity(MainTranslationActivity.class,
                shadowOf(hub).getNextStartedActivity()).setup().get();
        ListView tlist = translations.findViewById(R.id.translation_list);
        tlist.getAdapter().getView(1, null, tlist).performClick();
        open = shadowOf(translations).getNextStartedActivity();
        assertEquals("urdu", open.getStringExtra("name"));
        assertEquals("T", open.getStringExtra("type"));
        quran = Robolectric.buildActivity(QuranActivity.class, open).setup().get();
        assertEquals(114, ((ListView) quran.findViewById(R.id.lv_quran_chapters)).getAdapter().getCount());
    }

    @Test
    public void playStreamsTheChapterUrlAndTheSeekBarAndTimesFollow() {
        // The shadow player only knows durations for data sources registered this way; each gets
        // 90,000 ms, which the screen shows as "1:30".
        for (String n : new String[]{"001", "002", "004", "005"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio + "mishary-alafasy/" + n + ".mp3"),
                    new ShadowMediaPlayer.MediaInfo(90_000, 0));
        }
        QuranActivity quran = open("mishary-alafasy", "R");
        ListView list = quran.findViewById(R.id.lv_quran_chapters);
        list.getAdapter().getView(0, null, list).performClick();
        // Lets the player's preparation callbacks run on the main looper so playback has started
        // before it is checked.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(QuranActivity.mediaPlayer.isPlaying());
        assertEquals(DataSource.toDataSource(audio + "mishary-alafasy/001.mp3"),
                shadowOf(QuranActivity.mediaPlayer).getDataSource());
        assertEquals("1:30", text(quran, R.id.txt_totaltime));
        // Advancing 45 s of a 90 s track gives "0:45" and a seek bar progress of 50, since 45 / 90
        // × 100 = 50.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(45));
        assertEquals("0:45", text(quran, R.id.txt_curenttime));
        assertEquals(50, ((android.widget.SeekBar) quran.findViewById(R.id.seekBar1)).getProgress());
        assertEquals("mishary-alafasy-001.mp3", text(quran, R.id.txt_songname));
        // The now-playing notification, and the helper service that drives the same views.
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The now-playing notification is posted with id 0.
        Notification playing = shadowOf(nm).getNotification(0);
        assertEquals("Now playing: mishary-alafasy-001.mp3", playing.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The current song name is also kept in the "Quran_app" preferences under "songname".
        assertEquals("mishary-alafasy-001.mp3", app.getSharedPreferences("Quran_app", 0).getString("songname", ""));

        android.media.MediaPlayer first = QuranActivity.mediaPlayer;
        quran.findViewById(R.id.btn_next).performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(DataSource.toDataSource(audio + "mishary-alafasy/002.mp3"), shadowOf(QuranActivity.mediaPlayer).getDataSource());
        assertTrue(QuranActivity.mediaPlayer.isPlaying());
        // Moving to the next chapter releases the earlier player, leaving it in END rather than
        // playing alongside the new one.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());

        // Reopened from the notification on chapter 2, "previous" plays chapter 1 (not "-01").
        Intent relaunch = shadowOf(playing.contentIntent).getSavedIntent().putExtra("pos", 1);
        QuranActivity again = Robolectric.buildActivity(QuranActivity.class, relaunch).setup().get();
        again.findViewById(R.id.btn_prev).performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(DataSource.toDataSource(audio + "mishary-alafasy/001.mp3"), shadowOf(QuranActivity.mediaPlayer).getDataSource());
        // Released so the static player does not keep playing into the next test.
        QuranActivity.mediaPlayer.release();
    }

    @Test
    public void nextAfterATranslationResumedFromItsNotificationPlaysTheNextTranslation() {
        // Translations come from a different base URL than recitations, with the language as the
        // folder.
        String translation = app.getString(R.string.lbl_mainurl_quran) + "urdu/";
        for (String n : new String[]{"001", "002"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(translation + n + ".mp3"), new ShadowMediaPlayer.MediaInfo(90_000, 0));
        }
        QuranActivity quran = open("urdu", "T");
        ListView list = quran.findViewById(R.id.lv_quran_chapters);
        list.getAdapter().getView(0, null, list).performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        Notification playing = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);

        // Reopening from the notification's saved intent restores the translation, so "next" must
        // stay in that folder and pick 002.
        QuranActivity again = Robolectric.buildActivity(QuranActivity.class, shadowOf(playing.contentIntent).getSavedIntent()).setup().get();
        again.findViewById(R.id.btn_next).performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(DataSource.toDataSource(translation + "002.mp3"), shadowOf(QuranActivity.mediaPlayer).getDataSource());
        QuranActivity.mediaPlayer.release();
    }

    @Test
    public void aDownloadWritesTheFileWithProgressAndShowsInTheDownloadsScreen() throws Exception {
        QuranActivity quran = open("mishary-alafasy", "R");
        // Row 2 is chapter 3, and menu item 0 is "Download".
        rowMenu(quran, 2, 0); // chapter 3, "Download"
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), start.getComponent().getClassName());
        assertEquals(audio + "mishary-alafasy/003.mp3", start.getStringExtra("downloadUrl"));
        File file = new File(start.getStringExtra("fileName"));
        assertEquals("mishary-alafasy-003.mp3", file.getName());
        // Registers room on the shadow file system for the target file and its folder.
        roomFor(file);

        runDownload(start);
        // The download finishes off the test thread, so the test waits for the database row and
        // its notification to both read complete.
        Download d = awaitDownload(Download.COMPLETE);
        assertArrayEquals(ChapterAudio.mp3(), Files.readAllBytes(file.toPath()));
        assertEquals(100, d.Percent());
        // TotalBytes is the full body length, and the written file matches it byte for byte.
        assertEquals(ChapterAudio.mp3().length, d.TotalBytes);
        Notification done = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(d.NotifyID);
        assertEquals("Download complete", done.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Each download's tap intent uses its NotifyID as request code, so two finished downloads
        // get separate PendingIntents instead of one overwriting the other.
        assertEquals(d.NotifyID, shadowOf(done.contentIntent).getRequestCode()); // each download its own tap

        DownloadManager screen = Robolectric.buildActivity(DownloadManager.class,
                shadowOf(done.contentIntent).getSavedIntent()).setup().get();
        // Opening the downloads screen from the notification starts the service again carrying
        // that NotifyID; running it clears the notification.
        Intent remove = shadowOf(app).getNextStartedService();
        assertEquals(d.NotifyID, remove.getIntExtra("NotifyID", -1));
        runDownload(remove);
        assertNull(shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(d.NotifyID));
        ListView rows = screen.findViewById(R.id.lstDownloads);
        assertEquals(1, rows.getAdapter().getCount());
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("mishary-alafasy-003.mp3", ((TextView) row.findViewById(R.id.txtName)).getText().toString());
        assertEquals(100, ((android.widget.ProgressBar) row.findViewById(R.id.pgDownload)).getProgress());
    }

    @Test
    public void aResumedDownloadSendsRangeAndAppends() throws Exception {
        byte[] mp3 = ChapterAudio.mp3();
        File folder = new File(app.getExternalFilesDir(null), "Quran");
        folder.mkdirs();
        File file = new File(folder, "abdul-basit-114.mp3");
        // A partial file of the first 5,000 bytes stands for an interrupted download.
        Files.write(file.toPath(), Arrays.copyOf(mp3, 5000));
        roomFor(file);
        // A STOPPED row whose Downloaded count matches the partial file, so a resume should
        // continue from byte 5000.
        Download stopped = new Download();
        stopped.NotifyID = 77;
        stopped.URL = audio + "abdul-basit/114.mp3";
        stopped.FileName = file.getPath();
        stopped.Title = "abdul-basit-114";
        stopped.VideoID = "1";
        stopped.Status = Download.STOPPED;
        stopped.TotalBytes = mp3.length;
        stopped.Downloaded = 5000;
        new Database1(app).AddDownload(stopped);

        DownloadManager screen = Robolectric.buildActivity(DownloadManager.class).setup().get();
        ListView rows = screen.findViewById(R.id.lstDownloads);
        // Selects row 0 before the context menu item is chosen, as a long press on the row would.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        assertTrue(screen.onContextItemSelected(new RoboMenuItem(6))); // Resume
        Intent resume = shadowOf(app).getNextStartedService();
        // Resuming sends the service the "SR" action.
        assertEquals("SR", resume.getStringExtra("Action"));
        runDownload(resume);
        awaitDownload(Download.COMPLETE);
        // The request asks for bytes from 5000 to the end, and the body is appended to the partial
        // file, so the result equals the whole mp3.
        assertEquals("bytes=5000-", ChapterAudio.lastRange);
        assertArrayEquals(mp3, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void aDownloadWithNoNetworkIsRefusedWithItsMessage() throws Exception {
        // No active network info means the device reports no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        File file = new File(app.getExternalFilesDir(null), "english-001.mp3");
        Intent start = new Intent(app, DownloadService.class).putExtra("Action", "NewDownload")
                .putExtra("downloadUrl", app.getString(R.string.lbl_mainurl_quran) + "english/001.mp3")
                .putExtra("fileName", file.getPath()).putExtra("quality", "160").putExtra("title", "english-001")
                .putExtra("videoID", "1").putExtra("no", "1");
        runDownload(start);
        Download d = awaitDownload(Download.ERROR);
        assertEquals("No network connection", d.TStatus);
        Notification refused = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(d.NotifyID);
        assertEquals("No network connection", refused.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Refused before any request: no file is created and the host never saw a request, so the
        // range is still null.
        assertFalse(file.exists());
        assertNull(ChapterAudio.lastRange);
    }

    @Test
    public void aPlaylistCreatedAndFilledOpensInTheSonglistAndPlaysInOrder() throws Exception {
        QuranActivity quran = open("saad-al-ghamdi", "R");
        // Opens the "create playlist" dialog; the name is typed and confirmed below.
        quran.onOptionsItemSelected(new RoboMenuItem(R.id.menu_create));
        Dialog create = ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(R.id.playlist_name)).setText("Evening");
        ((Button) create.findViewById(R.id.btn_yes)).performClick();
        assertTrue(Database1.database.isOpen()); // the downloads' shared handle stays open

        // Chapter 2 is downloaded already: the playlist keeps its file; chapter 1 is online only.
        File local = new File(com.quadevel.prayertimes.allah.utils.AppConstants.Companion.createFolderAudio(quran), "saad-al-ghamdi-002.mp3");
        Files.write(local.toPath(), ChapterAudio.mp3());
        // Chapter 2 then chapter 1 are added through item 2, each time picking the first playlist,
        // the only one, "Evening".
        rowMenu(quran, 1, 2);
        pickFromLatestDialog();
        rowMenu(quran, 0, 2);
        pickFromLatestDialog();
        assertTrue(Database1.database.isOpen());

        quran.onOptionsItemSelected(new RoboMenuItem(R.id.menu_load));
        pickFromLatestDialog();
        Intent open = shadowOf(quran).getNextStartedActivity();
        assertEquals(Activity_Songlist.class.getName(), open.getComponent().getClassName());
        assertEquals("Evening", open.getStringExtra("playlistname"));

        String online = audio + "saad-al-ghamdi/001.mp3";
        // Both tracks are 3 s long so the first completes within the idle below.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(local.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(3_000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(online), new ShadowMediaPlayer.MediaInfo(3_000, 0));
        Activity_Songlist songs = Robolectric.buildActivity(Activity_Songlist.class, open).setup().get();
        ListView list = songs.findViewById(R.id.lv_quran_chapters);
        assertEquals(2, list.getAdapter().getCount());
        // Row 0 is chapter 2, the first track added.
        assertEquals("saad-al-ghamdi-002.mp3", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_songname)).getText().toString());
        songs.findViewById(R.id.btn_play).performClick();
        // The first track plays from the local file path, not from the network.
        assertEquals(DataSource.toDataSource(local.getAbsolutePath()), shadowOf(Activity_Songlist.mediaPlayer1).getDataSource());
        assertEquals(MyService1Name(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // 3.1 s passes the end of the 3 s first track, so its completion starts the online chapter
        // 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3_100));
        assertEquals(DataSource.toDataSource(online), shadowOf(Activity_Songlist.mediaPlayer1).getDataSource());
        assertTrue(Activity_Songlist.mediaPlayer1.isPlaying());
        Activity_Songlist.mediaPlayer1.release();
    }

    @Test
    public void theNotificationListenerRegistersItsCommandReceiver() {
        // Creating the service is what registers its receiver for ACTION_COMMAND.
        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
        assertTrue(shadowOf(app).getRegisteredReceivers().stream()
                .anyMatch(w -> w.broadcastReceiver instanceof NLServiceReceiver
                        && w.intentFilter.hasAction(NotificationService.ACTION_COMMAND)));
        // On a device the receiver gets the registering service as its context (Robolectric hands it
        // the base context), so it is called here as the platform calls it.
        shadowOf(app).getRegisteredReceivers().stream().filter(w -> w.broadcastReceiver instanceof NLServiceReceiver)
                .findFirst().get().broadcastReceiver.onReceive(service,
                        new Intent(NotificationService.ACTION_COMMAND).putExtra("command", "clearall"));
        // onDestroy unregisters the receiver, so none remains afterwards.
        service.onDestroy();
        assertFalse(shadowOf(app).getRegisteredReceivers().stream().anyMatch(w -> w.broadcastReceiver instanceof NLServiceReceiver));
    }

    // ---- helpers ----

    private static String MyService1Name() {
        return com.quadevel.prayertimes.quran.service.MyService1.class.getName();
    }

    /**
     * Opens the chapter list directly with pos -1, unlike a relaunch from the notification, which
     * carries a chapter index.
     */
    private QuranActivity open(String name, String type) {
        Intent intent = new Intent(app, QuranActivity.class).putExtra("name", name).putExtra("type", type)
                .putExtra("pos", -1).putExtra("title", name);
        return Robolectric.buildActivity(QuranActivity.class, intent).setup().get();
    }

    /** Taps a chapter row's menu button, then the popup's item (0 Download, 1 Download all, 2 Add to playlist). */
    private void rowMenu(QuranActivity quran, int row, int item) {
        ListView list = quran.findViewById(R.id.lv_quran_chapters);
        // The row is built by the adapter rather than taken from the laid-out list, and its menu
        // button is clicked directly.
        list.getAdapter().getView(row, null, list).findViewById(R.id.img_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The row menu shows as a popup window; its list is found by walking the content view.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ListView items = findList(popup.getContentView());
        // Item clicks are delivered with the item index as both position and id.
        items.performItemClick(items.getAdapter().getView(item, null, items), item, item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the first row of the playlist list in the latest dialog. */
    private void pickFromLatestDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        ListView list = d.findViewById(R.id.list_playlist);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search returning the first ListView met, or null when the tree holds none.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void roomFor(File file) {
        // Arguments are block count, free blocks and available blocks; both the file and its
        // folder are registered so a check on either path finds space.
        ShadowStatFs.registerStats(file, 100_000, 50_000, 50_000);
        ShadowStatFs.registerStats(file.getParentFile(), 100_000, 50_000, 50_000);
    }

    private void runDownload(Intent intent) {
        // Creates the service and runs one onStartCommand with flags 0 and start id 1, as a single
        // startService would.
        Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);
    }

    /** The service writes a download's row before it posts its notification: true once both agree. */
    private boolean posted(Download d) {
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(d.NotifyID);
        // String.valueOf turns missing text into "null" instead of throwing, so a notification
        // without text simply does not match.
        return n != null && d.TStatus.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
    }

    private Download awaitDownload(int status) throws InterruptedException {
        Database1 db = new Database1(app);
        // At most 400 rounds of 25 ms, about 10 s, before the test fails; the main looper is idled
        // each round so posted work can proceed.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Download[] all = db.GetDownloads();
            // Exactly one row is expected, so a stray second download also keeps the wait going.
            if (all.length == 1 && all[0].Status == status && posted(all[0])) {
                return all[0];
            }
            Thread.sleep(25);
        }
        // The failure message lists every row's status and text to show where the download
        // stopped.
        throw new AssertionError("the download never reached status " + status + ": "
                + Arrays.toString(Arrays.stream(db.GetDownloads()).map(d -> d.Status + " " + d.TStatus).toArray()));
    }
}
