/*
 * Shows one chosen day's Imsak, Sehri and Iftar times and lets the user switch an alarm for each.
 * onViewCreated binds the views and fills them through showLocation, showDay, setAlarmImage and
 * showSettings, and onResume repeats those four calls. The arrows call slide, which shifts the day
 * offset and calls showDay after a short delay. showDay and set_alarm both take their times from
 * getFastingTimes, which calls preinitPrayerTime each time to reload the latitude, longitude and
 * timezone fields before computing. A tap on an alarm row either clears the stored flag and
 * cancels the alarm, or schedules the alarm and stores whether that worked.
 */
package com.quadevel.prayertimes.allah.fragement;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.quadevel.prayertimes.allah.ActivitySettings;
import com.quadevel.prayertimes.allah.R;
import com.quadevel.prayertimes.allah.admob.AppAdmob;
import com.quadevel.prayertimes.allah.databinding.FragmentHomeBinding;
import com.quadevel.prayertimes.allah.firebase.FBAnalytics;
import com.quadevel.prayertimes.allah.prefs.MySharedPreferences;
import com.quadevel.prayertimes.allah.receiver.AlarmReceiver;
import com.quadevel.prayertimes.allah.support.PrayTime;
import com.quadevel.prayertimes.allah.utils.LogUtils;
import com.quadevel.prayertimes.allah.utils.Utils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * The Ramadan day page: for the selected day (today at start, the arrows move one day back or
 * forward) the date, the place and the three fasting times, Imsak (Fajr - 15 minutes, as the
 * Ramadan calendar shows it), Sehri ends (Fajr) and Iftar (Maghrib), computed from the stored
 * position as FragmentPrayer computes them.
 *
 * Each time has an alarm row. Sehri and Iftar share the flags ("alarm_fajar", "alarm_maghrib"),
 * types and AlarmReceiver request codes (0 and 4) of FragmentPrayer's Fajr and Maghrib alarms, so
 * both screens show and change the same alarms; Imsak uses "alarm_imsak", type "IMSAK" and code
 * Utils.IMSAK_ALARM_CODE. An alarm is always for the next coming time (today's, or tomorrow's when
 * today's has passed), whichever day is shown. The tone and daylight rows show the settings of
 * ActivitySettings and open it.
 */
public class FragmentHome extends Fragment implements View.OnClickListener {

    /** AlarmReceiver request codes, the same as FragmentPrayer's Fajr (0) and Maghrib (4). */
    public static final int ID_FAJAR = 0;
    public static final int ID_MAGHRIB = 4;
    public static final int ID_IMSAK = Utils.IMSAK_ALARM_CODE;
    /** The type ActivityAlarm compares for the Imsak alarm. */
    public static final String TYPE_IMSAK = "IMSAK";
    /** Imsak is this many minutes before Fajr (FragmentAllCalendar shows it the same way). */
    public static final int IMSAK_MINUTES_BEFORE_FAJR = 15;

    /**
     * Indexes into the three-element array that getFastingTimes returns; set_alarm also takes one
     * as which, to pick the time to schedule.
     */
    private static final int IMSAK = 0, SEHRI = 1, IFTAR = 2;

    /**
     * Null from onDestroyView onward; the delayed step in slide checks for null before it touches
     * any view.
     */
    FragmentHomeBinding binding;
    SharedPreferences pref;
    /**
     * Written only in preinitPrayerTime, when no time zone is stored yet.
     */
    SharedPreferences.Editor editor;

    /**
     * These three fields are refilled by every preinitPrayerTime call; a latitude or longitude of
     * 0, including unparsable text turned into 0 by parse, means no stored position.
     */
    double latitude;
    double longitude;
    double timezone;
    /** The day shown, in days from today. */
    int time = 0;
    /**
     * Cached copies of the stored alarm flags, refreshed by setAlarmImage; onClick reads them to
     * choose between cancelling and setting, so setAlarmImage must run before the first tap, as
     * onViewCreated ensures.
     */
    boolean bool_alarm_imsak, bool_alarm_fajar, bool_alarm_maghrib;
    /** Whether the last set_alarm call scheduled an alarm. */
    boolean alarm_set;
    /**
     * Runs slide's delayed step on the main thread; onDestroyView drops any step still pending.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false; the fragment's container attaches the returned root itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pref = PreferenceManager.getDefaultSharedPreferences(getActivity());

        FBAnalytics.onFirebaseEventLog(getActivity(), "ramadan_page_visit");
        Typeface typeface_roboto_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Regular.ttf");
        Typeface typeface_roboto_light = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Light.ttf");

        // The banner loads only when the stored "Ad_Remove_Count" flag is false and the host is an
        // AppCompatActivity; otherwise the banner container is hidden.
        if (getActivity() instanceof AppCompatActivity && !MySharedPreferences.Companion.getInstance(getActivity()).getBoolean("Ad_Remove_Count")) {
            AppAdmob.Companion.loadBannerAds((AppCompatActivity) getActivity(), binding.llBannerAd.adContainerView);
        } else {
            binding.llBannerAd.getRoot().setVisibility(View.GONE);
        }

        binding.txtDate.setTypeface(typeface_roboto_light);
        binding.txtLocation.setTypeface(typeface_roboto_regular);
        showLocation();

        binding.titleStart.setText(R.string.imsak);
        binding.titleMid.setText(R.string.sehri);
        binding.titleEnd.setText(R.string.iftar);

        // These run before the listeners are attached, so the cached alarm flags are loaded by the
        // time any click can arrive.
        showDay();
        setAlarmImage();
        showSettings();

        binding.imgSliderNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next moves one day forward, so an offset of 0 (today) becomes 1 (tomorrow);
                // previous passes -1.
                slide(1, R.anim.push_left_out, R.anim.push_left_in);
            }
        });
        binding.imgSliderPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slide(-1, R.anim.push_right_out, R.anim.push_right_in);
            }
        });

        binding.lyImsakAlarm.setOnClickListener(this);
        binding.lySuhoorAlarm.setOnClickListener(this);
        binding.lyIftarAlarm.setOnClickListener(this);
        binding.lyImsakAlarmtone.setOnClickListener(this);
        binding.lySuhoorAlarmtone.setOnClickListener(this);
        binding.lyIftarAlarmtone.setOnClickListener(this);
        binding.lyImsakDaylight.setOnClickListener(this);
        binding.lySuhoorDaylight.setOnClickListener(this);
        binding.lyIftarDaylight.setOnClickListener(this);
        binding.ivEditImsak.setOnClickListener(this);
        binding.ivEditSuhoor.setOnClickListener(this);
        binding.ivEditIftar.setOnClickListener(this);
    }

    /** Moves the shown day by days, with FragmentPrayer's slide out and in. */
    void slide(final int days, int animOut, final int animIn) {
        // The same animation object is started on both the times block and the date, so they leave
        // together.
        Animation animation = AnimationUtils.loadAnimation(getActivity(), animOut);
        binding.lytFastingTime.startAnimation(animation);
        binding.txtDate.startAnimation(animation);

        // The day changes 150 ms later, once the out animation has begun, and the in animation
        // follows; the guard skips everything if the view or activity is gone by then.
        handler.postDelayed(new Runnable() {
            public void run() {
                if (binding == null || getActivity() == null) {
                    return;
                }
                // The offset has no bound: three taps on previous from today give -3, which
                // showDay passes as the day offset.
                time = time + days;
                LogUtils.i("FragmentHome time : " + time);
                showDay();
                Animation animation = AnimationUtils.loadAnimation(getActivity(), animIn);
                binding.lytFastingTime.startAnimation(animation);
                binding.txtDate.startAnimation(animation);
            }
        }, 150);
    }

    public void showLocation() {
        String user_city = Utils.getInstance(getActivity()).loadString("user_city");
        String user_country = Utils.getInstance(getActivity()).loadString("user_country");
        // The formatted string takes city and country as its two arguments.
        binding.txtLocation.setText(getString(R.string.lblcitycountry, user_city, user_country));
    }

    /** The date and the three times of the shown day. */
    public void showDay() {
        // The date text for the offset, from Utils.getTimeNow.
        binding.txtDate.setText(Utils.getInstance(getActivity()).getTimeNow(time));
        String[] fasting = getFastingTimes(time);
        binding.titleStartTime.setText(fasting[IMSAK]);
        binding.titleMidTime.setText(fasting[SEHRI]);
        binding.titleEndTime.setText(fasting[IFTAR]);
    }

    /** The chosen alarm tone and the "daylight" minutes on the rows of the three times. */
    public void showSettings() {
        String tone = Utils.getInstance(getActivity()).loadString(ActivitySettings.SettingsFragment.TAG_AZAN_POS_ALARM);
        // An empty stored tone falls back to the first entry of the raw_audio array.
        if (tone.equals("")) {
            tone = getResources().getStringArray(R.array.raw_audio)[0];
        }
        binding.tvImsakAlarmtone.setText(tone);
        binding.tvSuhoorAlarmtone.setText(tone);
        binding.tvIftarAlarmtone.setText(tone);

        // All three rows show the same text, built from the stored "daylight" number and the
        // minutes string; for example, a stored "5" gives "5 " followed by that string.
        String daylight = getDayLight() + " " + getString(R.string.minutes);
        binding.tvImsakDaylight.setText(daylight);
        binding.tvSuhoorDaylight.setText(daylight);
        binding.tvIftarDaylight.setText(daylight);
    }

    public void setAlarmImage() {
        // Reading the three stored flags both caches them for onClick and drives the icons below.
        bool_alarm_imsak = Utils.getInstance(getActivity()).loadBoolean("alarm_imsak");
        bool_alarm_fajar = Utils.getInstance(getActivity()).loadBoolean("alarm_fajar");
        bool_alarm_maghrib = Utils.getInstance(getActivity()).loadBoolean("alarm_maghrib");
        showAlarm(binding.ivImsakAlarm, binding.tvImsakAlarm, bool_alarm_imsak);
        showAlarm(binding.ivSuhoorAlarm, binding.tvSuhoorAlarm, bool_alarm_fajar);
        showAlarm(binding.ivIftarAlarm, binding.tvIftarAlarm, bool_alarm_maghrib);
    }

    private void showAlarm(ImageView icon, TextView text, boolean on) {
        if (on) {
            icon.setImageResource(R.drawable.alarm_icon_clicked);
            text.setText(R.string.alarm_on);
        } else {
            icon.setImageResource(R.drawable.alarm_icon);
            text.setText(R.string.alarm_off);
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.ly_imsak_alarm) {
            // Turning off clears the flag before cancelling. Turning on stores alarm_set, so if
            // set_alarm returns early the flag stays false and the icon stays off.
            if (bool_alarm_imsak) {
                Utils.getInstance(getActivity()).saveBoolean("alarm_imsak", false);
                cancel_alarm(ID_IMSAK);
            } else {
                set_alarm(ID_IMSAK, TYPE_IMSAK, IMSAK, "Imsak");
                Utils.getInstance(getActivity()).saveBoolean("alarm_imsak", alarm_set);
            }
            setAlarmImage();
        } else if (viewId == R.id.ly_suhoor_alarm) {
            if (bool_alarm_fajar) {
                Utils.getInstance(getActivity()).saveBoolean("alarm_fajar", false);
                cancel_alarm(ID_FAJAR);
            } else {
                // Sehri uses Fajr's request code, type text and "Fajralarmtime" adjustment key, so
                // it sets the same alarm that the Fajr flag tracks.
                set_alarm(ID_FAJAR, getString(R.string.fajar), SEHRI, "Fajr");
                Utils.getInstance(getActivity()).saveBoolean("alarm_fajar", alarm_set);
            }
            setAlarmImage();
        } else if (viewId == R.id.ly_iftar_alarm) {
            if (bool_alarm_maghrib) {
                Utils.getInstance(getActivity()).saveBoolean("alarm_maghrib", false);
                cancel_alarm(ID_MAGHRIB);
            } else {
                set_alarm(ID_MAGHRIB, getString(R.string.maghrib), IFTAR, "Maghrib");
                Utils.getInstance(getActivity()).saveBoolean("alarm_maghrib", alarm_set);
            }
            setAlarmImage();
        } else if (viewId == R.id.ly_imsak_alarmtone || viewId == R.id.ly_suhoor_alarmtone || viewId == R.id.ly_iftar_alarmtone
                || viewId == R.id.ly_imsak_daylight || viewId == R.id.ly_suhoor_daylight || viewId == R.id.ly_iftar_daylight
                || viewId == R.id.iv_edit_imsak || viewId == R.id.iv_edit_suhoor || viewId == R.id.iv_edit_iftar) {
            // All nine tone, daylight and edit views open the settings; onResume refreshes the
            // rows when the user returns.
            startActivity(new Intent(getActivity(), ActivitySettings.class));
        }
    }

    /**
     * Schedules the AlarmReceiver broadcast with request code id for the next coming time of
     * which (today's, or tomorrow's once today's has passed), moved by the minutes stored under
     * prayer_time_name + "alarmtime" as FragmentPrayer does.
     */
    public void set_alarm(int id, String type, int which, String prayer_time_name) {
        // Reset first so that any early return leaves alarm_set false for onClick to store.
        alarm_set = false;
        int adjust_time_int = 0;
        // The key is prayer_time_name plus "alarmtime", for example "Imsakalarmtime"; empty or
        // non-numeric text means 0 minutes.
        String adjust_time = Utils.getInstance(getActivity()).loadString(prayer_time_name + "alarmtime");
        if (!adjust_time.equals("")) {
            try {
                adjust_time_int = Integer.parseInt(adjust_time.trim());
            } catch (NumberFormatException e) {
                adjust_time_int = 0;
            }
        }

        // Today's time is tried first, and tomorrow's is used only if now is already past it
        // (adjustment included). For example, Iftar at 6:40 PM checked at 8:00 PM schedules
        // tomorrow's Iftar. If today's text can't be parsed, calendar stays null and tomorrow is
        // not tried.
        String time_prayer = getFastingTimes(0)[which];
        Calendar calendar = alarmCalendar(time_prayer, adjust_time_int, 0);
        if (calendar != null && Calendar.getInstance().after(calendar)) {
            time_prayer = getFastingTimes(1)[which];
            calendar = alarmCalendar(time_prayer, adjust_time_int, 1);
        }
        if (calendar == null) {
            LogUtils.e("FragmentHome", "set_alarm no time for " + type);
            return;
        }
        LogUtils.i("FragmentHome set_alarm " + type + " " + time_prayer + " at " + calendar.getTime());

        Intent alarmIntent = new Intent(getActivity(), AlarmReceiver.class);
        // The alarm carries the type and the shown time text, including the daylight minutes but
        // not the adjustment.
        alarmIntent.putExtra("type", type);
        alarmIntent.putExtra("time", time_prayer);
        // The request code identifies the alarm: setting again with the same code replaces the
        // earlier alarm with the new extras, and cancel_alarm finds it by that code.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), id, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
        // A one-shot alarm; set is not exact from Android KitKat on, so delivery may be deferred.
        am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        alarm_set = true;
        Utils.Toast(getActivity(), getString(R.string.alarm_enable));
    }

    public void cancel_alarm(int id) {
        Intent alarmIntent = new Intent(getActivity(), AlarmReceiver.class);
        // An Intent without extras still matches the one set_alarm made, because PendingIntent
        // matching ignores extras; only the component and request code must agree.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), id, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
        Utils.Toast(getActivity(), getString(R.string.alarm_disable));
    }

    /** The moment of time_prayer + minutes on the day days from today, or null for no time. */
    private Calendar alarmCalendar(String time_prayer, int minutes, int days) {
        int hour;
        int minute;
        try {
            // The code expects 24-hour text with the hour in the first two characters and the
            // minute at positions 3 and 4, as in "18:40".
            String time24 = Utils.getInstance(getActivity()).changeTimeFormat(time_prayer);
            hour = Integer.parseInt(time24.substring(0, 2));
            minute = Integer.parseInt(time24.substring(3, 5));
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, days);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        // minute + minutes may leave 0..59; the lenient Calendar rolls the excess into the hour,
        // so 18:50 plus 20 becomes 19:10. The day is added before the hour is set, so days counts
        // from now.
        calendar.set(Calendar.MINUTE, minute + minutes);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    int getDayLight() {
        try {
            // A missing value reads as "0" and non-numeric text gives 0; negative values pass
            // through.
            return Integer.parseInt(pref.getString("daylight", "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** FragmentPrayer's set-up: the stored position and zone, and the calculation settings. */
    public PrayTime preinitPrayerTime() {
        // Unparsable stored coordinates become 0, which getFastingTimes treats as no position.
        latitude = parse(Utils.getInstance(getActivity()).loadString("user_lat"));
        longitude = parse(Utils.getInstance(getActivity()).loadString("user_lng"));
        String time_zone_value = pref.getString("timezone", "");

        PrayTime prayers = new PrayTime();
        // Times come out in 12-hour text; getFastingTimes converts them when the 24-hour setting
        // is on.
        prayers.setTimeFormat(prayers.Time12);
        // Each calculation setting falls back to "1" when it is not stored.
        prayers.setCalcMethod(Integer.parseInt(pref.getString("method", "1")));
        prayers.setAsrJuristic(Integer.parseInt(pref.getString("juristic", "1")));
        prayers.setAdjustHighLats(Integer.parseInt(pref.getString("higherLatitudes", "1")));
        // All offsets are zero, so no per-prayer tuning is applied.
        int[] offsets = {0, 0, 0, 0, 0, 0, 0}; // {Fajr,Sunrise,Dhuhr,Asr,Sunset,Maghrib,Isha}
        prayers.tune(offsets);

        // The first call with no stored zone saves the device zone id, so later calls use that
        // same stored value.
        if (time_zone_value.equals("")) {
            Calendar cal = Calendar.getInstance();
            timezone = Utils.getInstance(getActivity()).getTimeZone(cal.getTimeZone().getID());
            editor = pref.edit();
            editor.putString("timezone", cal.getTimeZone().getID());
            editor.commit();
        } else {
            timezone = Utils.getInstance(getActivity()).getTimeZone(time_zone_value);
        }
        return prayers;
    }

    /**
     * Imsak, Sehri and Iftar of the day day from today as shown: the "daylight" minutes added and
     * in 12- or 24-hour text by the "timeformat" setting. Empty texts without a stored position.
     */
    public String[] getFastingTimes(int day) {
        // Starts as three empty texts, so a missing name or a ParseException leaves that entry
        // empty.
        String[] fasting = {"", "", ""};
        PrayTime prayers = preinitPrayerTime();
        if (latitude == 0 || longitude == 0) {
            return fasting;
        }
        // The prayer times for the date day days from today, at the stored position and zone.
        ArrayList<String> prayerTimes = prayers.getPrayerTimes(Utils.getInstance(getActivity()).getTimeByCal(day), latitude, longitude, timezone);
        ArrayList<String> prayerNames = prayers.getTimeNames();
        int daylight = getDayLight();
        // A time-format value of "0" keeps the 12-hour text; any other value converts each time
        // with changeTimeFormat.
        boolean time12 = Utils.getInstance(getActivity()).pref_time.equals("0");
        try {
            for (int i = 0; i < prayerTimes.size(); i++) {
                String prayerTime = time12 ? prayerTimes.get(i) : Utils.getInstance(getActivity()).changeTimeFormat(prayerTimes.get(i));
                if (prayerNames.get(i).equals("Fajr")) {
                    fasting[SEHRI] = Utils.getInstance(getActivity()).addDayLight(prayerTime, daylight);
                    // Imsak shifts Fajr by daylight minus 15 minutes: Fajr at 4:30 AM with
                    // daylight 0 gives Sehri 4:30 AM and Imsak 4:15 AM.
                    fasting[IMSAK] = Utils.getInstance(getActivity()).addDayLight(prayerTime, daylight - IMSAK_MINUTES_BEFORE_FAJR);
                } else if (prayerNames.get(i).equals("Maghrib")) {
                    fasting[IFTAR] = Utils.getInstance(getActivity()).addDayLight(prayerTime, daylight);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        LogUtils.i("FragmentHome getFastingTimes day " + day + " " + fasting[IMSAK] + " " + fasting[SEHRI] + " " + fasting[IFTAR]);
        return fasting;
    }

    private static double parse(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The settings screen may have changed the tone, the daylight minutes or the place.
        showLocation();
        showDay();
        setAlarmImage();
        showSettings();
    }

    @Override
    public void onDestroyView() {
        // Drops a pending slide step so that it does not run after the views are gone.
        handler.removeCallbacksAndMessages(null);
        binding = null;
        super.onDestroyView();
    }
}
