package com.quadevel.prayertimes.allah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.quadevel.prayertimes.allah.support.PrayTime;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The live wallpaper's engine, given a surface whose canvas draws into a Bitmap: once visible it
 * draws a frame every 200 ms with the current and the next prayer and their times. The device is in
 * Karachi (stored position and time zone, and the clock's zone).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = GIFWallpaperServiceTest.ShadowGifMovie.class)
public class GIFWallpaperServiceTest {

    /**
     * Robolectric has no Movie decoder (decodeStream gives null). This stand-in reads what the
     * wallpaper needs from the GIF itself: it must be a GIF, and its duration is the sum of the
     * frame delays (0 for a still picture, as Movie reports it).
     */
    @Implements(Movie.class)
    public static class ShadowGifMovie {
        static int decodedDuration = -1;
        private int duration;

        @Implementation
        protected static Movie decodeStream(InputStream is) throws IOException {
            byte[] gif = is.readAllBytes();
            if (gif.length < 6 || !new String(gif, 0, 6, StandardCharsets.US_ASCII).startsWith("GIF8")) {
                return null;
            }
            int total = 0;
            for (int i = 0; i + 5 < gif.length; i++) { // graphic control extensions: 21 F9 04
                if ((gif[i] & 0xFF) == 0x21 && (gif[i + 1] & 0xFF) == 0xF9 && gif[i + 2] == 4) {
                    total += ((gif[i + 4] & 0xFF) | (gif[i + 5] & 0xFF) << 8) * 10;
                }
            }
            Movie movie = ReflectionHelpers.callConstructor(Movie.class,
                    ReflectionHelpers.ClassParameter.from(long.class, 1L));
            ((ShadowGifMovie) Shadow.extract(movie)).duration = total;
            decodedDuration = total;
            return movie;
        }

        @Implementation
        protected int duration() {
            return duration;
        }

        @Implementation
        protected boolean setTime(int relativeMilliseconds) {
            return true;
        }

        @Implementation
        protected static void nativeDestructor(long nativeMovie) {
        }
    }

    private static final int W = 720, H = 1280;
    private TimeZone savedZone;

    /** A surface holder whose canvas draws into a Bitmap and records the texts drawn. */
    static class BitmapHolder implements SurfaceHolder {
        final Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        final List<String> texts = new ArrayList<>();
        int posted;

        @Override public Canvas lockCanvas() {
            texts.clear();
            return new Canvas(bitmap) {
                @Override
                public void drawText(String text, float x, float y, Paint paint) {
                    texts.add(text);
                    super.drawText(text, x, y, paint);
                }
            };
        }
        @Override public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
        @Override public void unlockCanvasAndPost(Canvas canvas) { posted++; }
        @Override public void addCallback(Callback callback) { }
        @Override public void removeCallback(Callback callback) { }
        @Override public boolean isCreating() { return false; }
        @Override public void setType(int type) { }
        @Override public void setFixedSize(int width, int height) { }
        @Override public void setSizeFromLayout() { }
        @Override public void setFormat(int format) { }
        @Override public void setKeepScreenOn(boolean screenOn) { }
        @Override public Surface getSurface() { return null; }
        @Override public Rect getSurfaceFrame() { return new Rect(0, 0, W, H); }
    }

    @Before
    public void setUp() {
        savedZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Karachi"));
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("user_lat", "24.8607")
                .putString("user_lng", "67.0011")
                .putString("user_city", "Karachi")
                .putString("user_country", "Pakistan")
                .putString("timezone", "Asia/Karachi")
                .commit();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(savedZone);
    }

    private static ArrayList<String> times(int dayOffset) {
        PrayTime p = new PrayTime();
        p.setTimeFormat(p.Time12);
        p.setCalcMethod(1);
        p.setAsrJuristic(1);
        p.setAdjustHighLats(1);
        p.tune(new int[]{0, 0, 0, 0, 0, 0, 0});
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, dayOffset);
        return p.getPrayerTimes(day, 24.8607, 67.0011, 5.0);
    }

    private static int minuteOfDay(String hhmma) throws Exception {
        Calendar c = Calendar.getInstance();
        c.setTime(new SimpleDateFormat("hh:mm a", Locale.ENGLISH).parse(hhmma));
        return c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
    }

    /**
     * {current name, current time, next name, next time} as the wallpaper shows them in its
     * default (prayer) mode: "current" is the first of the seven times still ahead (Sunset counts
     * as Maghrib), "next" the one after it; after Isha both are tomorrow's Fajr and Sunrise.
     */
    private static String[] expected(Calendar now) throws Exception {
        String[] names = {"Fajr", "Shorook", "Dhuhr", "Asr", "Sunset", "Maghrib", "Isha"};
        ArrayList<String> today = times(0);
        ArrayList<String> tomorrow = times(1);
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        int index = 7;
        for (int i = 0; i < 7; i++) {
            if (minuteOfDay(today.get(i)) > minute) {
                index = i == 4 ? 5 : i;
                break;
            }
        }
        if (index == 7) {
            return new String[]{names[0], tomorrow.get(0), names[1], tomorrow.get(1)};
        }
        if (index == 6) {
            return new String[]{names[6], today.get(6), names[0], tomorrow.get(0)};
        }
        int next = index == 3 ? 5 : index + 1;
        return new String[]{names[index], today.get(index), names[next], today.get(next)};
    }

    @Test
    public void engineDrawsCurrentAndNextPrayer() throws Exception {
        GIFWallpaperService service = Robolectric.setupService(GIFWallpaperService.class);
        WallpaperService.Engine engine = service.onCreateEngine();
        assertNotNull("anim.gif was read", engine);
        assertTrue("anim.gif is animated: " + ShadowGifMovie.decodedDuration + " ms",
                ShadowGifMovie.decodedDuration > 0);

        BitmapHolder holder = new BitmapHolder();
        engine.onCreate(holder);
        engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, W, H);
        engine.onVisibilityChanged(true);

        // The first frame draws, then computes the prayers the next frame shows.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, holder.posted);
        Calendar before = Calendar.getInstance();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Calendar after = Calendar.getInstance();
        assertEquals(2, holder.posted);

        List<String> drawn = holder.texts;
        String[] atBefore = expected(before);
        String[] atAfter = expected(after);
        assertTrue("drawn " + drawn + ", expected " + String.join(" ", atBefore),
                drawn.subList(0, 4).equals(List.of(atBefore)) || drawn.subList(0, 4).equals(List.of(atAfter)));
        assertEquals(new SimpleDateFormat("dd MMM").format(after.getTime()), drawn.get(4));

        // The frame is the splash picture under a dark dial: the centre is the dial's colour.
        assertEquals(0xFF333333, holder.bitmap.getPixel(W / 2 + 150, H / 2));
        assertTrue("the splash frame was drawn", holder.bitmap.getPixel(5, 5) != 0);

        engine.onVisibilityChanged(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, holder.posted);
    }
}
