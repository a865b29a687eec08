/*
 * Runs a live wallpaper that, every 200 ms while visible, paints one of seven drawable frames
 * scaled to the surface, then a dark disc with the date, the upcoming and following prayer names
 * and times, and an arc showing how much of the current prayer interval has passed. The engine's
 * draw reads fields on the outer service, and each draw ends by calling initPrayerTime, which
 * recomputes those fields for the next frame. initPrayerTime calls preinitPrayerTime first because
 * that call loads pref, latitude, longitude and timezone. A double tap shows two icons for 25
 * frames, and a single tap on either icon switches between normal labels and the Sehri/Iftar view.
 */
package com.quadevel.prayertimes.allah;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Movie;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.quadevel.prayertimes.allah.support.PrayTime;
import com.quadevel.prayertimes.allah.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The OnDoubleTapListener methods below just return true; taps are handled by the engine's own
 * GestureDetector.
 */
public class GIFWallpaperService extends WallpaperService implements GestureDetector.OnDoubleTapListener {

    /**
     * Assigned in preinitPrayerTime, so it is null until the first initPrayerTime call has run it.
     */
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    /**
     * Filled by initPrayerTime only when latitude and longitude are both nonzero; each holds a
     * time string with the daylight offset applied.
     */
    String fajrtime, shorooktime, dhuhrtime, asrtime, maghribtime, ishatime;
    double timezone, latitude, longitude;
    ProgressBar pb;

    /**
     * tappressed means the two icons are on screen; lefttappressed starts true, so normal labels
     * are the default mode.
     */
    boolean tappressed = false;
    boolean lefttappressed = true;
    boolean righttappressed = false;

    int strokwidth = 15;
    /**
     * Counts frames since the last double tap; at 25 frames (about 5 s at 200 ms each) the icons
     * are hidden.
     */
    int starttap = 0;
    /**
     * Left x positions of the two icons, set in draw and read by the single-tap hit test; both are
     * 0 until icons have been drawn once.
     */
    int leftcircle = 0;
    int rightcircle = 0;

    /**
     * Ten widths each; draw walks incwidth with i, then decwidth with j, so the arc stroke swells
     * from 16 to 25 and back.
     */
    int incwidth[] = {16, 17, 18, 19, 20, 21, 22, 23, 24, 25};
    int decwidth[] = {25, 24, 23, 22, 21, 20, 19, 18, 17, 16};

    String Colors[] = {"#6E9FC1", "#6EB9C1", "#6EC1AC", "#6EC196", "#6EC171", "#86C16E", "#ACC16E", "#C1C06E", "#C1AF6E", "#C1996E"};
    /**
     * Frame counters shared across draws; the loop in initPrayerTime declares its own local i,
     * which does not touch this one.
     */
    int i = 0, j = 0;
    /**
     * Seven frames; position wraps to 0 once it passes 6.
     */
    Integer images[] = {R.drawable.splash0001, R.drawable.splash0002, R.drawable.splash0003, R.drawable.splash0004, R.drawable.splash0005, R.drawable.splash0006, R.drawable.splash0007};
    /**
     * Written by initPrayerTime and drawn by the next frame; "Current" holds the first prayer
     * still ahead, not one already passed.
     */
    String CurrentDuasName = "", CurrentDuasTime = "", NextDuasName = "", NextDuasTime = "";
    /**
     * All in minutes: alwaysdifference is the length of the whole interval, remaining the time
     * left until its end, and finished their difference.
     */
    int alwaysdifference = 0, remaining = 0, finished = 0;
    int totaldegree = 360;
    int position = 0;
    /**
     * Degrees of arc per minute, 360 / alwaysdifference; e.g. a 180-minute interval gives 2, so 45
     * finished minutes sweep 90 degrees.
     */
    float permindegree = 0;
    String color;

    @Override
    public Engine onCreateEngine() {

        try {
            // On IOException the method logs and returns null, so no engine is created.
            InputStream stream = getResources().getAssets().open("anim.gif");
            Movie movie = Movie.decodeStream(stream);
            stream.close();

            return new GIFWallpaperEngine(movie);
        } catch (IOException e) {
            Log.d("GIF", "Could not load asset");
        }
        return null;
    }

    public class GIFWallpaperEngine extends WallpaperService.Engine {
        private Movie movie;
        /**
         * Delay in milliseconds between frames; also used when a tap reschedules a draw.
         */
        private final int frameDuration = 200;
        private SurfaceHolder holder;
        private boolean visible;
        private Handler handler;
        /**
         * Set in onSurfaceChanged and used for scaling the background and centering every shape.
         */
        int width, height;

        public GIFWallpaperEngine(Movie movie) {
            this.movie = movie;
            // Created on the thread that builds the engine, so drawGIF runs there.
            handler = new Handler();
            // Each new engine shows the double-tap hint once.
            Toast.makeText(getApplicationContext(), getString(R.string.txt_doubletap), Toast.LENGTH_SHORT).show();
            pb = new ProgressBar(getApplicationContext());
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            // Posting on show and removing on hide starts and stops the loop, because draw
            // reschedules itself only while visible.
            if (visible) {
                handler.post(drawGIF);
            } else {
                handler.removeCallbacks(drawGIF);
            }
        }

        // Update what will be seen on the wallpaper
        private void draw() {

            // When hidden, nothing is drawn or rescheduled, which ends the loop until visibility
            // returns.
            if (visible) {
                Canvas canvas = holder.lockCanvas();
                canvas.save();

                // One pulse is 21 frames: ten with i rising, ten with j rising, then a frame that
                // resets both and keeps the last width, 16.
                if (i < 10) {
                    strokwidth = incwidth[i];
                    color = Colors[i];
                    i++;
                } else if (j < 10) {
                    strokwidth = decwidth[j];
                    color = Colors[j];
                    j++;
                } else {
                    i = 0;
                    j = 0;
                    color = Colors[j];

                }

                Resources res = getResources();

                // Checked before use so the index stays in 0..6, the range of images.
                if (position > 6)
                    position = 0;
                // Decoded and scaled to the full surface every frame, so the background always
                // fills width by height.
                Bitmap mIconBurst = BitmapFactory.decodeResource(res, images[position]);
                position++;

                canvas.drawBitmap(Bitmap.createScaledBitmap(mIconBurst, width, height, false), 0, 0, null);
                canvas.restore();

                Paint mPaint = new Paint();
                mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

                mPaint.setTypeface(Utils.fontone);
                mPaint.setTextAlign(Paint.Align.CENTER);

                if (tappressed) {
                    starttap++;
                    // Icons are scaled to 150 px, so the left one spans center-425 to center-275
                    // and the right one center+275 to center+425, both from y center-50.
                    leftcircle = (width / 2) - 425;
                    rightcircle = (width / 2) + 275;

                    Bitmap mTimeImage = BitmapFactory.decodeResource(res, R.drawable.watch);
                    Bitmap mTime = BitmapFactory.decodeResource(res, R.drawable.timer);
                    mTimeImage = Bitmap.createScaledBitmap(mTimeImage, 150, 150, false);
                    mTime = Bitmap.createScaledBitmap(mTime, 150, 150, false);
                    canvas.drawBitmap(mTimeImage, leftcircle, (height / 2) - 50, null);
                    canvas.drawBitmap(mTime, rightcircle, (height / 2) - 50, null);

                    // Hiding resets starttap so the next double tap starts a fresh 25-frame
                    // window.
                    if (starttap >= 25) {
                        tappressed = false;
                        starttap = 0;
                    }
                }


                // A white disc of radius 202 under the dark radius-200 disc leaves a 2-px rim that
                // the arc traces.
                mPaint.setColor(getResources().getColor(android.R.color.white));
                canvas.drawCircle(width / 2, height / 2, 200 + 2, mPaint);
                mPaint.setColor(Color.parseColor("#FF333333"));
                canvas.drawCircle(width / 2, height / 2, 200, mPaint);


                mPaint.setColor(getResources().getColor(android.R.color.white));
                mPaint.setTextSize(42);


                // Relabels for display only: in the right mode Sunrise becomes Sehri and Maghrib
                // Iftar, in the left mode Sunrise becomes Shorook; initPrayerTime rewrites the
                // names after this frame.
                if (CurrentDuasName.equalsIgnoreCase("Sunrise") && righttappressed)
                    CurrentDuasName = "Sehri";
                else if (CurrentDuasName.equalsIgnoreCase("Sunrise") && lefttappressed)
                    CurrentDuasName = "Shorook";
                else if (CurrentDuasName.equalsIgnoreCase("Maghrib") && righttappressed)
                    CurrentDuasName = "Iftar";


                if (NextDuasName.equalsIgnoreCase("Sunrise") && righttappressed)
                    NextDuasName = "Sehri";
                else if (NextDuasName.equalsIgnoreCase("Sunrise") && lefttappressed)
                    NextDuasName = "Shorook";
                else if (NextDuasName.equalsIgnoreCase("Maghrib") && righttappressed)
                    NextDuasName = "Iftar";

                // Layout around the center: current name -120, its time -60, date at 0, next name
                // +60, its time +120.
                canvas.drawText(CurrentDuasName, (width / 2), (height / 2) - 120, mPaint);
                canvas.drawText(CurrentDuasTime, (width / 2), (height / 2) - 60, mPaint);
                canvas.drawText(NextDuasName, (width / 2), (height / 2) + 60, mPaint);
                canvas.drawText(NextDuasTime, (width / 2), (height / 2) + 120, mPaint);

                Calendar cal = Calendar.getInstance();
                SimpleDateFormat dfm = new SimpleDateFormat("dd MMM");
                String date = dfm.format(cal.getTime());

                mPaint.setTextSize(62);
                mPaint.setColor(getResources().getColor(R.color.colorbluelight));
                canvas.drawText(date, (width / 2), (height / 2), mPaint);

                Paint paint = new Paint();
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(Color.parseColor("#FF666666"));
                // The stroke pulses only when the sweep passes 350 degrees, near the end of the
                // interval; otherwise it stays at incwidth[5], 21.
                if (finished * permindegree > 350) {
                    paint.setStrokeWidth(strokwidth);
                } else
                    paint.setStrokeWidth(incwidth[5]);
                paint.setStyle(Paint.Style.STROKE);

                RectF oval = new RectF();
                paint.setStyle(Paint.Style.STROKE);
                // Same 202 radius as the rim; starting at -90 puts the arc's start at twelve
                // o'clock, sweeping clockwise.
                oval.set(width / 2 - 200 - 2, height / 2 - 200 - 2, width / 2 + 200 + 2, height / 2 + 200 + 2);
                canvas.drawArc(oval, -90, finished * permindegree, false, paint);

                holder.unlockCanvasAndPost(canvas);
                movie.setTime((int) (System.currentTimeMillis() % movie.duration()));
                // Removing first keeps a single pending draw even if visibility or a tap already
                // posted one.
                handler.removeCallbacks(drawGIF);
                handler.postDelayed(drawGIF, frameDuration);

                try {
                    // Recomputed after posting, so the very first frame shows empty labels and no
                    // arc.
                    initPrayerTime(0, GIFWallpaperService.this);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

        }


        @Override
        public void onDestroy() {
            super.onDestroy();
            // Stops any pending frame so the handler holds no callback after the engine is gone.
            handler.removeCallbacks(drawGIF);
        }

        private Runnable drawGIF = new Runnable() {
            @Override
            public void run() {
                draw();
            }
        };

        private GestureDetector mDoubleTapDetector = new GestureDetector(GIFWallpaperService.this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Restarting starttap gives a full 25 frames from each double tap.
                tappressed = true;
                starttap = 0;
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {

                // Taps count only while icons show: x left of the left icon's right edge picks the
                // left mode, x beyond rightcircle the right mode, anything between changes
                // nothing.
                if (tappressed) {
                    if (e.getX() < (leftcircle + 150)) {
                        lefttappressed = true;
                        righttappressed = false;
                    } else if (e.getX() > rightcircle) {
                        lefttappressed = false;
                        righttappressed = true;
                    }

                    // Redraws after 200 ms so the new mode's labels appear on the next frame.
                    handler.removeCallbacks(drawGIF);
                    handler.postDelayed(drawGIF, frameDuration);
                }
                return super.onSingleTapConfirmed(e);
            }
        });

        @Override
        public void onTouchEvent(MotionEvent event) {
            mDoubleTapDetector.onTouchEvent(event);
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // Kept for lockCanvas and unlockCanvasAndPost in draw.
            holder = surfaceHolder;
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            this.width = width;
            this.height = height;
            super.onSurfaceChanged(holder, format, width, height);
        }
    }

    /**
     * todayTomorrow is a day offset (0 today, 1 tomorrow, -1 yesterday). Times are turned into
     * millisecond gaps from now, nextDuas picks the first one still ahead, and the mode then picks
     * labels and interval. The catch-all keeps whatever fields were already set when any step
     * throws.
     */
    public void initPrayerTime(int todayTomorrow, Context context) throws ParseException {

        try {
            // Must come first: it loads pref, latitude, longitude and timezone used by every later
            // line.
            PrayTime pt = preinitPrayerTime(todayTomorrow, context);
            pt.setTimeFormat(pt.Time12);
            pt.setCalcMethod(Integer.parseInt(pref.getString("method", "1")));
            pt.setAsrJuristic(Integer.parseInt(pref.getString("juristic", "1")));
            pt.setAdjustHighLats(Integer.parseInt(pref.getString("higherLatitudes", "1")));
            ArrayList<String> prayerTimes = pt.getPrayerTimes(Utils.getInstance(context).getTimeByCal(todayTomorrow), latitude, longitude, timezone);
            ArrayList<String> prayerNames = pt.getTimeNames();
            ArrayList<Integer> prayerComplete = new ArrayList<Integer>();

            prayerComplete.clear();
            int difference = 0;

            // With both coordinates zero the list stays empty, nextDuas gives 0, and in the left
            // mode prayerComplete.get throws, so remaining, finished and permindegree keep earlier
            // values.
            if (latitude != 0.0 && longitude != 0.0) {
                int dayLight = Integer.parseInt(pref.getString("daylight", "0"));
                for (int i = 0; i < prayerTimes.size(); i++) {
                    // Positive milliseconds mean the time is still ahead today; e.g. now 3:10 PM
                    // and prayer 4:00 PM give 3,000,000.
                    difference = timeDifference(Utils.getInstance(context).addDayLight(prayerTimes.get(i), dayLight));
                    prayerComplete.add(difference);

                    if (prayerNames.get(i).equals("Fajr"))
                        fajrtime = Utils.getInstance(context).addDayLight(prayerTimes.get(i), dayLight);
                    else if (prayerNames.get(i).equals("Sunrise"))
                        shorooktime = Utils.getInstance(context).addDayLight(prayerTimes.get(i), dayLight);
                    else if (prayerNames.get(i).equals("Dhuhr"))
                        dhuhrtime = Utils.getInstance(context).addDayLight(prayerTimes.get(i), dayLight);
                    else if (prayerNames.get(i).equals("Asr"))
                        asrtime = Utils.getInstance(context).addDayLight(prayerTimes.get(i), dayLight);
                    else if (prayerNames.get(i).equals("Maghrib"))
                        maghribtime = Utils.getInstance(context).addDayLight(prayerTimes.get(i), dayLight);
                    else if (prayerNames.get(i).equals("Isha"))
                        ishatime = Utils.getInstance(context).addDayLight(prayerTimes.get(i), dayLight);
                }
            }
            // Index 4 maps to 5, and 7 means every time today has passed.
            int nowIndex = nextDuas(prayerComplete);
            int shownDayLight = Integer.parseInt(pref.getString("daylight", "0"));
            // Tomorrow's times cover the span after Isha; yesterday's index 6 starts the span
            // before Fajr.
            ArrayList<String> alwaystomorrow = preinitPrayerTime(todayTomorrow + 1, context).getPrayerTimes(Utils.getInstance(context).getTimeByCal(todayTomorrow + 1), latitude, longitude, timezone);
            ArrayList<String> alwaysprevdaycurrent = preinitPrayerTime(todayTomorrow - 1, context).getPrayerTimes(Utils.getInstance(context).getTimeByCal(todayTomorrow - 1), latitude, longitude, timezone);

            if (lefttappressed) {
                if ((nowIndex <= 3)) {
                    CurrentDuasName = prayerNames.get(nowIndex);
                    CurrentDuasTime = Utils.getInstance(context).addDayLight(prayerTimes.get(nowIndex), shownDayLight);
                    // After index 3, index 5 is shown next, skipping index 4, which the offsets
                    // comment lists as Sunset.
                    if (nowIndex == 3) {
                        NextDuasName = prayerNames.get(nowIndex + 2);
                        NextDuasTime = Utils.getInstance(context).addDayLight(prayerTimes.get(nowIndex + 2), shownDayLight);
                    } else {
                        NextDuasName = prayerNames.get(nowIndex + 1);
                        NextDuasTime = Utils.getInstance(context).addDayLight(prayerTimes.get(nowIndex + 1), shownDayLight);
                    }
                    if (nowIndex == 0) {
                        // The interval runs from yesterday's index 6 over midnight; e.g. 8:00 PM
                        // to 5:00 AM gives 540 minutes, and 120 remaining leaves 420 finished, a
                        // 280-degree sweep.
                        alwaysdifference = getAlwaysdifferenceoftomorrow(prayerTimes.get(nowIndex), alwaysprevdaycurrent.get(6)) / 60000;
                        remaining = prayerComplete.get(nowIndex) / 60000;
                        finished = alwaysdifference - remaining;
                    } else {
                        // Integer division by 60000 truncates each millisecond gap to whole
                        // minutes.
                        alwaysdifference = getAlwaysdifference(prayerTimes.get(nowIndex), prayerTimes.get(nowIndex - 1)) / 60000;
                        remaining = prayerComplete.get(nowIndex) / 60000;
                        finished = alwaysdifference - remaining;
                    }
                } else {
                    if (nowIndex == 5) {
                        CurrentDuasName = prayerNames.get(nowIndex);
                        CurrentDuasTime = Utils.getInstance(context).addDayLight(prayerTimes.get(nowIndex), shownDayLight);

                        NextDuasName = prayerNames.get(nowIndex + 1);
                        NextDuasTime = Utils.getInstance(context).addDayLight(prayerTimes.get(nowIndex + 1), shownDayLight);

                        // The interval starts two slots back, at index 3, because index 4 is
                        // skipped.
                        alwaysdifference = getAlwaysdifference(prayerTimes.get(nowIndex), prayerTimes.get(nowIndex - 2)) / 60000;
                        remaining = prayerComplete.get(nowIndex) / 60000;
                        finished = alwaysdifference - remaining;
                    } else if (nowIndex == 6) {
                        CurrentDuasName = prayerNames.get(nowIndex);
                        CurrentDuasTime = Utils.getInstance(context).addDayLight(prayerTimes.get(nowIndex), shownDayLight);

                        NextDuasName = prayerNames.get(0);
                        // After the last slot the following prayer is tomorrow's index 0.
                        NextDuasTime = Utils.getInstance(context).addDayLight(alwaystomorrow.get(0), shownDayLight);

                        alwaysdifference = getAlwaysdifference(prayerTimes.get(nowIndex), prayerTimes.get(nowIndex - 1)) / 60000;
                        remaining = prayerComplete.get(nowIndex) / 60000;
                        finished = alwaysdifference - remaining;
                    } else if (nowIndex == 7) {
                        CurrentDuasName = prayerNames.get(0);
                        CurrentDuasTime = Utils.getInstance(context).addDayLight(alwaystomorrow.get(0), shownDayLight);

                        NextDuasName = prayerNames.get(1);
                        NextDuasTime = Utils.getInstance(context).addDayLight(alwaystomorrow.get(1), shownDayLight);

                        // Every time today has passed, so both labels come from tomorrow and the
                        // interval runs from today's index 6 to tomorrow's index 0.
                        alwaysdifference = getAlwaysdifferenceoftomorrow(alwaystomorrow.get(0), prayerTimes.get(6)) / 60000;
                        remaining = timeDifferenceoftomorow(Utils.getInstance(context).addDayLight(alwaystomorrow.get(0), Integer.parseInt(pref.getString("daylight", "0")))) / 60000;
                        finished = alwaysdifference - remaining;
                    }
                }
            } else if (righttappressed) {
                // This mode ignores the clock for its labels: slot 1 and slot 5, with the interval
                // between them.
                CurrentDuasName = prayerNames.get(1);
                CurrentDuasTime = Utils.getInstance(context).addDayLight(prayerTimes.get(1), shownDayLight);

                NextDuasName = prayerNames.get(5);
                NextDuasTime = Utils.getInstance(context).addDayLight(prayerTimes.get(5), shownDayLight);

                alwaysdifference = getAlwaysdifference(prayerTimes.get(5), prayerTimes.get(1)) / 60000;
                // Up to slot 1 the countdown targets slot 1; afterwards it targets slot 5.
                if (nowIndex <= 1)
                    remaining = timeDifference(Utils.getInstance(context).addDayLight(prayerTimes.get(1), Integer.parseInt(pref.getString("daylight", "0")))) / 60000;
                else
                    remaining = timeDifference(Utils.getInstance(context).addDayLight(prayerTimes.get(5), Integer.parseInt(pref.getString("daylight", "0")))) / 60000;

                finished = alwaysdifference - remaining;
            }
            // Float division, so an alwaysdifference of 0 yields Infinity rather than an
            // exception.
            permindegree = (float) totaldegree / (float) alwaysdifference;

        } catch (Exception e) {
        }
    }

    /**
     * Fills latitude, longitude, pref and timezone as side effects and returns a PrayTime set with
     * the stored method, juristic and latitude rules.
     */
    public PrayTime preinitPrayerTime(int todayTomorrow, Context context) {
        latitude = Double.parseDouble(Utils.getInstance(context).loadString("user_lat"));
        longitude = Double.parseDouble(Utils.getInstance(context).loadString("user_lng"));
        pref = PreferenceManager.getDefaultSharedPreferences(context);
        String time_zone = pref.getString("timezone", "");
        PrayTime pt = new PrayTime();
        pt.setTimeFormat(pt.Time12);
        pt.setCalcMethod(Integer.parseInt(pref.getString("method", "1")));
        pt.setAsrJuristic(Integer.parseInt(pref.getString("juristic", "1")));
        pt.setAdjustHighLats(Integer.parseInt(pref.getString("higherLatitudes", "1")));
        // All zero, so tune shifts none of the seven times.
        int[] offsets = {0, 0, 0, 0, 0, 0, 0}; // {Fajr,Sunrise,Dhuhr,Asr,Sunset,Maghrib,Isha}
        pt.tune(offsets);
        Date now = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        // The shifted calendar is only read here for its time zone ID; the prayer date comes from
        // the caller.
        calendar.add(Calendar.DATE, todayTomorrow);
        // With no stored zone, the device's default zone ID is used and saved, so later calls take
        // the else branch.
        if (time_zone.equals("")) {
            timezone = Utils.getInstance(context).getTimeZone(calendar.getTimeZone().getID().toString());
            String timezoneID = (calendar.getTimeZone().getID()).toString();
            editor = pref.edit();
            editor.putString("timezone", timezoneID);
            editor.commit();
        } else {
            timezone = Utils.getInstance(context).getTimeZone(time_zone);
        }
        return pt;
    }

    /**
     * Formats now as "hh:mm a" and parses both strings with that pattern, so both land on the same
     * reference day without seconds; the result is prayer minus now in milliseconds, negative once
     * passed, and 0 on a parse failure.
     */
    public int timeDifference(String timeCompared) {
        int difference;
        try {

            SimpleDateFormat start24Format = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
            String timeNow = start24Format.format(Calendar.getInstance().getTime());
            Date timePrayer = start24Format.parse(timeCompared);
            Date timeNowConv = start24Format.parse(timeNow);
            // A gap within one day is at most 86,400,000 ms in magnitude, which fits an int.
            difference = Integer.parseInt("" + (timePrayer.getTime() - timeNowConv.getTime()));

        } catch (ParseException e) {
            difference = 0;
            e.printStackTrace();
        }
        return difference;
    }

    /**
     * Adds one day to the prayer time, so an earlier clock time still counts as ahead; e.g. now
     * 11:00 PM and prayer 5:00 AM give 21,600,000 ms.
     */
    public int timeDifferenceoftomorow(String timeCompared) {
        int difference;
        try {

            SimpleDateFormat start24Format = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
            String timeNow = start24Format.format(Calendar.getInstance().getTime());
            Calendar c = Calendar.getInstance();
            c.setTime(start24Format.parse(timeCompared));
            c.add(Calendar.DATE, 1);
            Date timePrayer = new Date(c.getTimeInMillis());
            Date timeNowConv = start24Format.parse(timeNow);
            difference = Integer.parseInt("" + (timePrayer.getTime() - timeNowConv.getTime()));

        } catch (ParseException e) {
            difference = 0;
            e.printStackTrace();
        }
        return difference;
    }

    /**
     * Later clock time minus earlier on the same reference day, in milliseconds; negative if
     * timeCompared is the earlier one, 0 on a parse failure.
     */
    public int getAlwaysdifference(String timeCompared, String beforetimeCompared) {
        int difference;

        try {

            SimpleDateFormat start24Format = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
            Date timePrayer = start24Format.parse(timeCompared);
            Date timeNowConv = start24Format.parse(beforetimeCompared);
            difference = Integer.parseInt("" + (timePrayer.getTime() - timeNowConv.getTime()));

        } catch (ParseException e) {
            difference = 0;
            e.printStackTrace();
        }
        return difference;
    }

    /**
     * Moves timeCompared one day forward before subtracting, for intervals crossing midnight; e.g.
     * 8:00 PM to 5:00 AM gives 32,400,000 ms.
     */
    public int getAlwaysdifferenceoftomorrow(String timeCompared, String beforetimeCompared) {
        int difference;
        try {
            SimpleDateFormat start24Format = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
            Date timeNowConv = start24Format.parse(beforetimeCompared);
            Calendar c = Calendar.getInstance();
            c.setTime(start24Format.parse(timeCompared));
            c.add(Calendar.DATE, 1);
            Date timePrayer = new Date(c.getTimeInMillis());
            difference = Integer.parseInt("" + (timePrayer.getTime() - timeNowConv.getTime()));

        } catch (ParseException e) {
            difference = 0;
            e.printStackTrace();
        }
        return difference;
    }

    public int nextDuas(ArrayList<Integer> prayerComplete) {
        // an empty list yields 0; otherwise 7 when no time is still ahead
        int index = 0;
        // The first positive entry returns at once; index becomes 7 only while earlier entries are
        // zero or negative.
        for (int i = 0; i < prayerComplete.size(); i++) {
            if (prayerComplete.get(i) > 0) {
                index = i;
                if (index == 4)
                    return 5;
                else return index;
            }
            index = 7;
        }
        return index;
    }

    /**
     * Converts milliseconds to zero-padded "HH:MM"; e.g. 5,400,000 ms is 90 minutes, giving
     * "01:30".
     */
    public String CalculatedTime(int time) {
        String latestTime = "";
        time = time / 60000;
        int hours = time / 60;
        int minutes = time % 60;
        if (hours < 10) {
            if (minutes < 10)
                latestTime = "0" + hours + ":0" + minutes;
            else
                latestTime = "0" + hours + ":" + minutes;
        } else {

            if (minutes < 10)
                latestTime = hours + ":0" + minutes;
            else
                latestTime = hours + ":" + minutes;
        }
        return latestTime;
    }

    /**
     * Tracks the smallest and second-smallest distinct positive entries in first and second; fewer
     * than two entries print a message and return.
     */
    public void CalculateCurrentandNext(ArrayList<Integer> arr) {
        int n = arr.size();

        if (n < 2) {
            System.out.println(" Invalid Input ");
            return;
        }

        int first = Integer.MAX_VALUE, second = Integer.MAX_VALUE;

        for (int i = 0; i < n; i++) {

            if (arr.get(i) > 0) {
                if (arr.get(i) < first) {
                    second = first;
                    first = arr.get(i);
                } else if (arr.get(i) < second && arr.get(i) != first)
                    second = arr.get(i);
            }
        }
    }

    /**
     * These listener methods return true without changing any state.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent motionEvent) {
        return true;
    }
}
