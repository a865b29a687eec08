package com.elrovik.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;

import androidx.core.content.FileProvider;

import com.quadevel.prayertimes.allah.R;
import com.quadevel.prayertimes.allah.permissions.Permission;
import com.quadevel.prayertimes.allah.utils.AppConstants;
import com.quadevel.prayertimes.allah.utils.Utils;
import com.quadevel.prayertimes.stubhosts.CardImages;
import com.quadevel.prayertimes.stubhosts.StubHosts;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The greeting-card gallery (served by the local stand-in host) and saving and sharing one card. */
@RunWith(RobolectricTestRunner.class)
// A screen on which the first nine cards do not all fit (3 columns of 120dp rows), so that the
// next nine wait for a scroll; on a taller screen they follow at once.
@Config(qualifiers = "w320dp-h280dp")
public class GalleryTest {

    private static final String AUTHORITY = "com.quadevel.prayertimes.allah.provider";
    private static final String CARD1 = "http://127.0.0.1:18080/cards/card01.png";

    @BeforeClass
    public static void startHosts() {
        StubHosts.start();
    }

    @AfterClass
    public static void stopHosts() {
        StubHosts.stop();
    }

    /**
     * Runs the main looper (and its frames) until done, while background work (AsyncTask, Glide,
     * Picasso) goes on.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void galleryLoadsNineCardsThenMoreOnScrolling() throws Exception {
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        GridView grid = gallery.binding.gallList;
        await(() -> grid.getAdapter() != null && gallery.fromlimt == 9);
        assertEquals(9, grid.getAdapter().getCount());
        assertTrue(grid.getLastVisiblePosition() < 8);

        // Scrolling to the last card asks for the next nine; one of them fails to load and still
        // keeps its place.
        gallery.gallery_img[9] = "http://127.0.0.1:18080/cards/card99.png";
        grid.setSelection(8);
        await(() -> gallery.fromlimt == 18);
        assertEquals(18, grid.getAdapter().getCount());

        // A tap on a card opens it with its bytes and its URL.
        grid.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        grid.getChildAt(0).performClick();
        Intent open = shadowOf(gallery).getNextStartedActivity();
        assertEquals(ElroVikActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(CARD1, open.getStringExtra(Utils.EXTRA_IMAGE_URL));
        assertTrue(open.getByteArrayExtra(Utils.EXTRA_BITMAP).length > 0);
    }

    private static ElroVikActivity card() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, ElroVikActivity.class)
                .putExtra(Utils.EXTRA_BITMAP, CardImages.png(1))
                .putExtra(Utils.EXTRA_PATH, CARD1)
                .putExtra(Utils.EXTRA_IMAGE_URL, CARD1);
        return Robolectric.buildActivity(ElroVikActivity.class, intent).setup().get();
    }

    private static File saved(ElroVikActivity activity) {
        return new File(AppConstants.Companion.createFolderShare(activity), "card01.png");
    }

    /** Puts the app's Documents folder inside the external storage, as on a device. */
    private static void documentsOnExternalStorage(File documents) {
        // On a device the app's Documents folder lies inside the external storage (and inside the
        // app's external files). Robolectric puts it beside both; make the external storage
        // contain it, as on a device, for provider_paths' external-path.
        ShadowEnvironment.setExternalStorageDirectory(documents.getParentFile().toPath());
    }

    @Test
    public void aCardSavesToTheDocumentsFolderAndSharesThroughAChooser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Permission.Storage14.INSTANCE.getPermissions());
        ElroVikActivity activity = card();
        File file = saved(activity);
        documentsOnExternalStorage(file.getParentFile().getParentFile());
        // The card shows as Picasso loads its URL (ElroVikActivity decodes the passed bytes only
        // for https URLs; the stand-in host is http).
        await(() -> activity.binding.greetLayout.getDrawable() != null);
        assertFalse(file.exists());

        shadowOf(activity).clickMenuItem(R.id.action_save);
        assertTrue(file.getPath(), file.isFile() && file.length() > 0);
        assertTrue(file.getPath().contains("Documents"));
        assertEquals(activity.getString(R.string.lbl_save_success, file.getAbsolutePath()), ShadowToast.getTextOfLatestToast());

        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(AUTHORITY, uri.getAuthority());
        assertEquals(FileProvider.getUriForFile(activity, AUTHORITY, file), uri);
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void aSaveWithoutStoragePermissionIsRefused() throws Exception {
        ElroVikActivity activity = card();
        File file = saved(activity);
        // The card shows first, so that no image load is still running when the test ends.
        await(() -> activity.binding.greetLayout.getDrawable() != null);
        shadowOf(activity).clickMenuItem(R.id.action_save);
        // The storage permission is asked for; the user refuses.
        @SuppressWarnings("deprecation")
        android.app.Fragment requester = activity.getFragmentManager().findFragmentByTag("PermissionManager");
        assertNotNull(requester);
        String[] asked = Permission.Storage14.INSTANCE.getPermissions();
        requester.onRequestPermissionsResult(3, asked, new int[]{PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(file.exists());
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            assertFalse(Intent.ACTION_CHOOSER.equals(next.getAction()));
        }
    }
}
