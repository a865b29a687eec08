/*
 * Shows one day's prayer times for the stored location and lets the user turn an alarm on or off
 * for each prayer. onActivityCreated binds the views, applies the saved theme, fills the six time
 * labels through initPrayerTime, and sets up next/previous sliding that moves the shared day
 * offset `time`. Both initPrayerTime and PrayerTimeTomorrow start with preinitPrayerTime, which
 * builds a PrayTime calculator from preferences and leaves the target day in the field cal.
 * Tapping an alarm icon sets the field id to that prayer's index. That index then becomes the
 * request code when set_alarm, set_alarm_tomoro or cancel_alarm builds the PendingIntent, and the
 * saved on/off flags are reread to redraw the icons.
 */
package com.quadevel.prayertimes.allah.fragement;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.quadevel.prayertimes.allah.ActivityPrayerAlarm;
import com.quadevel.prayertimes.allah.R;
import com.quadevel.prayertimes.allah.firebase.FBAnalytics;
import com.quadevel.prayertimes.allah.receiver.AlarmReceiver;
import com.quadevel.prayertimes.allah.support.PrayTime;
import com.quadevel.prayertimes.allah.utils.LogUtils;
import com.quadevel.prayertimes.allah.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * One onClick handles both the six alarm icons and the six prayer rows, telling them apart by view
 * id.
 */
public class FragmentPrayer extends Fragment implements View.OnClickListener

{
    /**
     * Filled by initPrayerTime. Their displayed text is also what set_alarm parses and what is
     * passed to ActivityPrayerAlarm, so alarms follow the times shown on screen.
     */
    TextView txt_fajar_time, txt_shorook_time, txt_zuheer_time, txt_asar_time, txt_maghrib_time, txt_isha_time;
    Toolbar toolbar;
    TextView txt_fajar_title, txt_shorook_title, txt_zuheer_title, txt_asar_title, txt_maghrib_title, txt_isha_title;
    TextView txt_location, txt_date;
    LinearLayout lyt_fajar, lyt_shorook, lyt_zuheer, lyt_asar, lyt_maghrib, lyt_isha, lyt_prayer_all_time;
    ImageView img_slider_next, img_slider_previous;
    /**
     * Alarm toggles, one per prayer. disableAllAlarm hides them while a day other than the base
     * day is shown.
     */
    ImageView alarm_fajar, alarm_shorook, alarm_zuheer, alarm_asar, alarm_maghrib, alarm_isha;

    /**
     * Coordinates are read from stored strings by preinitPrayerTime. If either one is 0, the time
     * labels are not filled and no tomorrow alarm is scheduled.
     */
    double latitude;
    double longitude;
    /**
     * Numeric zone value produced by Utils.getTimeZone from a zone id and passed to
     * PrayTime.getPrayerTimes.
     */
    double timezone;
    /**
     * Index of the prayer last tapped, from 0 for Fajr to 5 for Isha. It is the PendingIntent
     * request code and selects the prayer in PrayerTimeTomorrow and set_alarm_tomoro.
     */
    int id = 0;
    /**
     * Day offset from today: 0 is today, 1 is tomorrow, -1 is yesterday. Only the slider arrows
     * change it.
     */
    int time = 0;
    /**
     * Copied from time after each slide. The prayer rows open the alarm screen only while it is 0.
     */
    int today = 0;
    /**
     * Set by preinitPrayerTime to now plus the requested day offset. PrayerTimeTomorrow reads it
     * right after that call.
     */
    Calendar cal;
    /**
     * A single Intent aimed at AlarmReceiver is reused for every prayer, with its extras
     * overwritten before each set. PendingIntent matching ignores extras, so the request code id
     * is what keeps the prayers' alarms apart.
     */
    Intent alarmIntent;
    private PendingIntent pendingIntent;
    /**
     * Compared with time in changeSliderView. Nothing in this class assigns it, so it keeps its
     * default of 0.
     */
    int time_back;
    /**
     * Loaded by setAlarmImage. onClick reads them to decide whether a tap cancels or sets the
     * alarm.
     */
    boolean bool_alarm_fajar, bool_alarm_shorook, bool_alarm_zuheer, bool_alarm_asar, bool_alarm_maghrib, bool_alarm_isha;
    int interflag = 2;
    /**
     * Default shared preferences. They hold method, juristic, higherLatitudes, daylight and
     * timezone as strings.
     */
    SharedPreferences pref;
    SharedPreferences.Editor editor;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The layout is inflated without attaching it, and the container adds it. View lookups
        // wait until onActivityCreated, when getView() returns this view.
        return inflater.inflate(R.layout.fragment_prayer, container, false);



    }


    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // pref must be assigned before the initPrayerTime call below, because preinitPrayerTime
        // reads it.
        pref = PreferenceManager.getDefaultSharedPreferences(getActivity());

       FBAnalytics.onFirebaseEventLog(getActivity(),"prayer_page_visit");
        Typeface typeface_roboto_regular = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Regular.ttf");
        Typeface typeface_roboto_light = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Light.ttf");
        txt_date = (TextView) getView().findViewById(R.id.txt_date);
        lyt_prayer_all_time = (LinearLayout) getView().findViewById(R.id.lyt_prayer_all_time);


        txt_location = (TextView) getView().findViewById(R.id.txt_location);
        txt_location.setTypeface(typeface_roboto_regular);

        String user_city  = Utils.getInstance(getActivity()).loadString("user_city");
        String user_country = Utils.getInstance(getActivity()).loadString("user_country");

        // City and country are loaded through Utils and formatted by a string resource with two
        // arguments.
        txt_location.setText(getString(R.string.lblcitycountry, user_city,user_country));
        LogUtils.i("latitude" + user_city + "langitude" + user_country);
        txt_fajar_time = (TextView) getView().findViewById(R.id.txt_fajar_time);
        txt_shorook_time = (TextView) getView().findViewById(R.id.txt_shorook_time);
        txt_zuheer_time = (TextView) getView().findViewById(R.id.txt_zuheer_time);
        txt_asar_time = (TextView) getView().findViewById(R.id.txt_asar_time);
        txt_maghrib_time = (TextView) getView().findViewById(R.id.txt_maghrib_time);
        txt_isha_time = (TextView) getView().findViewById(R.id.txt_isha_time);
        txt_date.setTypeface(typeface_roboto_light);
        alarm_fajar = (ImageView) getView().findViewById(R.id.alarm_fajar);
        alarm_shorook = (ImageView) getView().findViewById(R.id.alarm_shorook);
        alarm_zuheer = (ImageView) getView().findViewById(R.id.alarm_zuheer);
        alarm_asar = (ImageView) getView().findViewById(R.id.alarm_asar);
        alarm_maghrib = (ImageView) getView().findViewById(R.id.alarm_maghrib);
        alarm_isha = (ImageView) getView().findViewById(R.id.alarm_isha);
        alarm_fajar.setOnClickListener(this);
        alarm_shorook.setOnClickListener(this);
        alarm_zuheer.setOnClickListener(this);
        alarm_asar.setOnClickListener(this);
        alarm_maghrib.setOnClickListener(this);
        alarm_isha.setOnClickListener(this);
        txt_fajar_title = (TextView) getView().findViewById(R.id.txt_fajar_title);
        txt_shorook_title = (TextView) getView().findViewById(R.id.txt_shorook_title);
        txt_zuheer_title = (TextView) getView().findViewById(R.id.txt_zuheer_title);
        txt_asar_title = (TextView) getView().findViewById(R.id.txt_asar_title);
        txt_maghrib_title = (TextView) getView().findViewById(R.id.txt_maghrib_title);
        txt_isha_title = (TextView) getView().findViewById(R.id.txt_isha_title);
        img_slider_next = (ImageView) getView().findViewById(R.id.img_slider_next);
        img_slider_previous = (ImageView) getView().findViewById(R.id.img_slider_previous);
        // Created once here. onClick adds the type and time extras before each set_alarm.
        alarmIntent = new Intent(getActivity(), AlarmReceiver.class);

        long position_prefrence = Utils.getInstance(getActivity()).loadLong("user_theme");
        RelativeLayout layoutprayer = (RelativeLayout) getView().findViewById(R.id.layoutprayer);

        LogUtils.i("position_prefrence" + position_prefrence);

        // Theme 0 uses bg_main. Any other position n resolves a drawable named "theme" + n at
        // runtime, so 3 looks up theme3. getIdentifier returns 0 when no such drawable exists, and
        // setBackgroundResource(0) clears the background.
        if (position_prefrence == 0) {
            layoutprayer.setBackgroundResource(R.drawable.bg_main);
        } else {

            String a = "theme" + position_prefrence;
            final String PACKAGE_NAME;

            PACKAGE_NAME = getActivity().getPackageName();

            int imgId = getResources().getIdentifier(PACKAGE_NAME + ":drawable/" + a, null, null);
            layoutprayer.setBackgroundResource(imgId);
        }

        // For these five theme positions, every time, title, date and location label is drawn
        // black. All other positions keep the layout's colors.
        if ((position_prefrence == 4) || (position_prefrence == 5) || (position_prefrence == 6) || (position_prefrence == 11) || (position_prefrence == 12)) {
            txt_fajar_time.setTextColor(Color.BLACK);
            txt_shorook_time.setTextColor(Color.BLACK);
            txt_zuheer_time.setTextColor(Color.BLACK);
            txt_asar_time.setTextColor(Color.BLACK);
            txt_maghrib_time.setTextColor(Color.BLACK);
            txt_isha_time.setTextColor(Color.BLACK);
            txt_date.setTextColor(Color.BLACK);
            txt_location.setTextColor(Color.BLACK);
            txt_fajar_title.setTextColor(Color.BLACK);
            txt_shorook_title.setTextColor(Color.BLACK);
            txt_zuheer_title.setTextColor(Color.BLACK);
            txt_asar_title.setTextColor(Color.BLACK);
            txt_maghrib_title.setTextColor(Color.BLACK);
            txt_isha_title.setTextColor(Color.BLACK);
        }
        // The offset is 0 here, so today's times and date are shown. Only ParseException is caught
        // at this point.
        try {
            initPrayerTime(time);
            txt_date.setText(Utils.getInstance(getActivity()).getTimeNow(time));

        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        // The saved flags must be loaded before the first tap, because onClick branches on them.
        setAlarmImage();

        // The out animation starts at once. After 150 ms the runnable swaps in the next day's date
        // and times and plays the in animation, so the content changes while the old day is
        // sliding out.
        img_slider_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interflag++;
                final Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_left_out);
                lyt_prayer_all_time.startAnimation(animation);
                txt_date.startAnimation(animation);

                Runnable r = new Runnable() { public void run() {
                    // The 150 ms delay can outlast the fragment's attachment. Returning early
                    // keeps getActivity() and getString calls from running on a detached fragment.
                    if (!isAdded()) return;
                    try {

                        // time and today move together. For example, two taps from today leave
                        // both at 2.
                        time = time + 1;
                        today = time;
                        txt_date.setText(Utils.getInstance(getActivity()).getTimeNow(time));
                        LogUtils.i("time : " + time);

                        initPrayerTime(time);
                        // Once the offset changes, the alarm icons show only if the offset is back
                        // at time_back.
                        changeSliderView();
                    } catch (ParseException e1) {
                        e1.printStackTrace();
                    }
                        final Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_left_in);
                        lyt_prayer_all_time.startAnimation(animation);
                        txt_date.startAnimation(animation);

                }};
                new Handler().postDelayed(r,150);


            }
        });

        // Mirrors the next-day slider, but lowers the offset by one and uses the right-side
        // animations.
        img_slider_previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interflag++;
                final Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_right_out);
                lyt_prayer_all_time.startAnimation(animation);
                txt_date.startAnimation(animation);

                Runnable r1 = new Runnable() { public void run() {
                if (!isAdded()) return;
                try {

                    time = time - 1;
                    today = time;
                    txt_date.setText(Utils.getInstance(getActivity()).getTimeNow(time));
                    initPrayerTime(time);
                    changeSliderView();

                } catch (ParseException e1) {
                    e1.printStackTrace();
                }


                    final Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_right_in);
                    lyt_prayer_all_time.startAnimation(animation);
                    txt_date.startAnimation(animation);

            }};
                new Handler().postDelayed(r1,150);


        }});

        lyt_fajar = (LinearLayout) getView().findViewById(R.id.lyt_fajar);
        lyt_shorook = (LinearLayout) getView().findViewById(R.id.lyt_shorook);
        lyt_zuheer = (LinearLayout) getView().findViewById(R.id.lyt_zuheer);
        lyt_asar = (LinearLayout) getView().findViewById(R.id.lyt_asar);
        lyt_maghrib = (LinearLayout) getView().findViewById(R.id.lyt_maghrib);
        lyt_isha = (LinearLayout) getView().findViewById(R.id.lyt_isha);
        lyt_fajar.setOnClickListener(this);
        lyt_shorook.setOnClickListener(this);
        lyt_zuheer.setOnClickListener(this);
        lyt_asar.setOnClickListener(this);
        lyt_maghrib.setOnClickListener(this);
        lyt_isha.setOnClickListener(this);
    }


    /**
     * Alarms can only be toggled for the base day. For example, time 1 hides all six icons and
     * returning to 0 shows them again.
     */
    public void changeSliderView() {
        if (time_back == time) {
            enableAllAlarm();
        } else {
            disableAllAlarm();
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    /**
     * Hides all six alarm icons with GONE. enableAllAlarm reverses this.
     */
    public void disableAllAlarm() {
        alarm_fajar.setVisibility(View.GONE);
        alarm_shorook.setVisibility(View.GONE);
        alarm_zuheer.setVisibility(View.GONE);
        alarm_asar.setVisibility(View.GONE);
        alarm_maghrib.setVisibility(View.GONE);
        alarm_isha.setVisibility(View.GONE);
    }

    public void enableAllAlarm() {
        alarm_fajar.setVisibility(View.VISIBLE);
        alarm_shorook.setVisibility(View.VISIBLE);
        alarm_zuheer.setVisibility(View.VISIBLE);
        alarm_asar.setVisibility(View.VISIBLE);
        alarm_maghrib.setVisibility(View.VISIBLE);
        alarm_isha.setVisibility(View.VISIBLE);
    }

    public void setAlarmImage() {
        // The keys are alarm_<prayer>, the same keys onClick writes, so this reread reflects the
        // latest toggle.
        bool_alarm_fajar = Utils.getInstance(getActivity()).loadBoolean("alarm_fajar");
        bool_alarm_shorook = Utils.getInstance(getActivity()).loadBoolean("alarm_shorook");
        bool_alarm_zuheer = Utils.getInstance(getActivity()).loadBoolean("alarm_zuheer");
        bool_alarm_asar = Utils.getInstance(getActivity()).loadBoolean("alarm_asar");
        bool_alarm_maghrib = Utils.getInstance(getActivity()).loadBoolean("alarm_maghrib");
        bool_alarm_isha = Utils.getInstance(getActivity()).loadBoolean("alarm_isha");
        // The clicked icon means the alarm is on, and the plain icon means it is off.
        if (bool_alarm_fajar) {
            alarm_fajar.setImageResource(R.drawable.alarm_icon_clicked);
        } else {
            alarm_fajar.setImageResource(R.drawable.alarm_icon);
        }
        if (bool_alarm_shorook) {
            alarm_shorook.setImageResource(R.drawable.alarm_icon_clicked);
        } else {
            alarm_shorook.setImageResource(R.drawable.alarm_icon);
        }
        if (bool_alarm_zuheer) {
            alarm_zuheer.setImageResource(R.drawable.alarm_icon_clicked);
        } else {
            alarm_zuheer.setImageResource(R.drawable.alarm_icon);
        }
        if (bool_alarm_asar) {
            alarm_asar.setImageResource(R.drawable.alarm_icon_clicked);
        } else {
            alarm_asar.setImageResource(R.drawable.alarm_icon);
        }
        if (bool_alarm_maghrib) {
            alarm_maghrib.setImageResource(R.drawable.alarm_icon_clicked);
        } else {
            alarm_maghrib.setImageResource(R.drawable.alarm_icon);
        }
        if (bool_alarm_isha) {
            alarm_isha.setImageResource(R.drawable.alarm_icon_clicked);
        } else {
            alarm_isha.setImageResource(R.drawable.alarm_icon);
        }


    }

    @Override
    public void onClick(View v) {

        // Every alarm case follows the same order. It sets id first, because cancel_alarm and
        // set_alarm read it. It then either cancels, or adds extras and sets. Finally it saves the
        // flag, which setAlarmImage rereads at the end.
        switch (v.getId()) {
            case R.id.alarm_fajar:
                id = 0;
                if (bool_alarm_fajar) {

                    Utils.getInstance(getActivity()).saveBoolean("alarm_fajar", false);
                    cancel_alarm();

                } else {
                    // Extras must be added before set_alarm, because the PendingIntent is built
                    // from alarmIntent inside that call. "type" is the localized prayer name and
                    // "time" is the shown label text.
                    alarmIntent.putExtra("type", getString(R.string.fajar));
                    alarmIntent.putExtra("time", txt_fajar_time.getText());
                    // The second argument is the English prayer name. set_alarm uses it to build
                    // the adjustment key, for example "Fajralarmtime".
                    set_alarm(txt_fajar_time.getText().toString(),"Fajr");
                    // The flag is saved as on whichever branch set_alarm takes, including the
                    // tomorrow path.
                    Utils.getInstance(getActivity()).saveBoolean("alarm_fajar", true);

                }


                break;

            case R.id.alarm_shorook:
                id = 1;
                if (bool_alarm_shorook) {

                    Utils.getInstance(getActivity()).saveBoolean("alarm_shorook", false);
                    cancel_alarm();

                } else {
                    alarmIntent.putExtra("type", getString(R.string.shorook));
                    alarmIntent.putExtra("time", txt_shorook_time.getText());
                    set_alarm(txt_shorook_time.getText().toString(),"Sunrise");
                    Utils.getInstance(getActivity()).saveBoolean("alarm_shorook", true);

                }

                break;
            case R.id.alarm_zuheer:
                id = 2;
                if (bool_alarm_zuheer) {

                    Utils.getInstance(getActivity()).saveBoolean("alarm_zuheer", false);
                    cancel_alarm();

                } else {
                    alarmIntent.putExtra("type", getString(R.string.zuher));
                    alarmIntent.putExtra("time", txt_zuheer_time.getText());
                    set_alarm(txt_zuheer_time.getText().toString(),"Dhuhr");
                    Utils.getInstance(getActivity()).saveBoolean("alarm_zuheer", true);

                }

                break;
            case R.id.alarm_asar:
                id = 3;
                if (bool_alarm_asar) {

                    Utils.getInstance(getActivity()).saveBoolean("alarm_asar", false);
                    cancel_alarm();

                } else {
                    alarmIntent.putExtra("type", getString(R.string.asar));
                    alarmIntent.putExtra("time", txt_asar_time.getText());
                    set_alarm(txt_asar_time.getText().toString(),"Asr");
                    Utils.getInstance(getActivity()).saveBoolean("alarm_asar", true);

                }


                break;
            case R.id.alarm_maghrib:
                id = 4;
                LogUtils.i("FragmentPrayer onClick alarm_maghrib bool_alarm_maghrib " + bool_alarm_maghrib);
                if (bool_alarm_maghrib) {

                    Utils.getInstance(getActivity()).saveBoolean("alarm_maghrib", false);
                    cancel_alarm();

                } else {
                    alarmIntent.putExtra("type", getString(R.string.maghrib));
                    alarmIntent.putExtra("time", txt_maghrib_time.getText());
                    set_alarm(txt_maghrib_time.getText().toString(),"Maghrib");
                    Utils.getInstance(getActivity()).saveBoolean("alarm_maghrib", true);

                }

                break;
            case R.id.alarm_isha:
                id = 5;
                if (bool_alarm_isha) {

                    Utils.getInstance(getActivity()).saveBoolean("alarm_isha", false);
                    cancel_alarm();

                } else {
                    alarmIntent.putExtra("type", getString(R.string.isha));
                    alarmIntent.putExtra("time", txt_isha_time.getText());
                    set_alarm(txt_isha_time.getText().toString(),"Isha");
                    Utils.getInstance(getActivity()).saveBoolean("alarm_isha", true);

                }

                break;

            // Rows open ActivityPrayerAlarm only when viewing the base day. They pass the English
            // title, the same index used as the alarm id, and the trimmed displayed time.
            case R.id.lyt_fajar:
            if (today == 0) {
                getActivity().startActivity(new Intent(getActivity(), ActivityPrayerAlarm.class).putExtra("title", "Fajr").putExtra("id", 0).putExtra("time", txt_fajar_time.getText().toString().trim()));
            }
                break;
            case R.id.lyt_shorook:
            if (today == 0) {
                getActivity().startActivity(new Intent(getActivity(), ActivityPrayerAlarm.class).putExtra("title", "Sunrise").putExtra("id", 1).putExtra("time", txt_shorook_time.getText().toString().trim()));
            }
                break;
            case R.id.lyt_zuheer:
            if (today == 0) {
                getActivity().startActivity(new Intent(getActivity(), ActivityPrayerAlarm.class).putExtra("title", "Dhuhr").putExtra("id", 2).putExtra("time", txt_zuheer_time.getText().toString().trim()));
            }
                break;
            case R.id.lyt_asar:
            if (today == 0) {
                getActivity().startActivity(new Intent(getActivity(), ActivityPrayerAlarm.class).putExtra("title", "Asr").putExtra("id", 3).putExtra("time", txt_asar_time.getText().toString().trim()));
            }
                break;
            case R.id.lyt_maghrib:
            if (today == 0) {
                getActivity().startActivity(new Intent(getActivity(), ActivityPrayerAlarm.class).putExtra("title", "Maghrib").putExtra("id", 4).putExtra("time", txt_maghrib_time.getText().toString().trim()));
            }
                break;
            case R.id.lyt_isha:
            if (today == 0) {
                getActivity().startActivity(new Intent(getActivity(), ActivityPrayerAlarm.class).putExtra("title", "Isha").putExtra("id", 5).putExtra("time", txt_isha_time.getText().toString().trim()));
            }
                break;

        }
        // Runs after every click, including row clicks, which leave the flags unchanged.
        setAlarmImage();


    }


    /**
     * Turns a displayed prayer time into today's alarm moment, shifted by the stored per-prayer
     * minute adjustment. If that moment has already passed, it hands off to PrayerTimeTomorrow
     * instead.
     */
    public void set_alarm(String time_prayer,String prayer_time_name) {

        // Today's date is formatted and then parsed back below. This leaves a Calendar at midnight
        // today with the clock fields cleared, ready for hour and minute to be set.
        String dat = "MMMM d, yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(dat, Locale.ENGLISH);
        String date_date = sdf.format(new Date());
        int hour = 0;
        int minutes = 0;

        try {

            // The substrings require text with the hour in characters 0-1 and minutes in 3-4, so
            // "05:42" gives 5 and 42. On ParseException both stay 0, which targets midnight today.
            String time = Utils.getInstance(getActivity()).changeTimeFormat(time_prayer);
            hour = Integer.parseInt(time.substring(0, 2));
            minutes = Integer.parseInt(time.substring(3, 5));
        } catch (ParseException e) {

            e.printStackTrace();
        }

        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(sdf.parse(date_date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        calendar.set(Calendar.HOUR_OF_DAY, hour);
        // The stored adjustment is minutes under "<name>alarmtime". An empty value means 0, and
        // any other value must be integer text.
        String adjust_time = Utils.getInstance(getActivity()).loadString(prayer_time_name+"alarmtime");
        int adjust_time_int = 0;
        if (adjust_time.equals("")){
            adjust_time_int =0;
        }else {
            adjust_time_int= Integer.parseInt(adjust_time);
        }

        LogUtils.i("FragmentPrayer set_alarm prayer_time_name " + prayer_time_name + " adjust_time " + adjust_time_int);
        // Calendar is lenient, so the minute overflows into the hour. Fajr 05:50 with an
        // adjustment of 15 becomes 06:05, and 05:05 with -10 becomes 04:55.
        calendar.set(Calendar.MINUTE,minutes + adjust_time_int);
        Date currentTime = new Date();

        Calendar currentCal = Calendar.getInstance();
        currentCal.setTime(currentTime);

        LogUtils.i("","time "+  calendar+" "+currentCal);

        // If the adjusted moment is already past, tomorrow's computed time is used.
        // PrayerTimeTomorrow ignores its argument and always computes for one day ahead.
        if (currentCal.after(calendar)) {

            try {

                PrayerTimeTomorrow(time + 1);

            } catch (ParseException e) {
                e.printStackTrace();
            }

        } else {

            // The request code id gives each prayer its own PendingIntent. Setting again with the
            // same intent replaces that prayer's earlier AlarmManager alarm.
            pendingIntent = PendingIntent.getBroadcast(getActivity(), id, alarmIntent, PendingIntent.FLAG_MUTABLE);
            AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
            // RTC_WAKEUP takes a wall-clock time in milliseconds and can wake the device when it
            // fires.
            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            Toast.makeText(getActivity(), " Alarm Enabled", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Parses the time the same way as set_alarm and applies the same adjustment, then moves the
     * result one day forward. The date base is today, not cal.
     */
    public void set_alarm_tomoro( String time_prayer) {

        String dat = "MMMM d, yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(dat, Locale.ENGLISH);
        String date_date = sdf.format(new Date());
        int hour = 0;
        int minutes = 0;

        try {

            String time = Utils.getInstance(getActivity()).changeTimeFormat(time_prayer);
            hour = Integer.parseInt(time.substring(0, 2));
            minutes = Integer.parseInt(time.substring(3, 5));
        } catch (ParseException e) {

            e.printStackTrace();
        }

        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(sdf.parse(date_date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        calendar.set(Calendar.HOUR_OF_DAY, hour);

        // Indexed by id, so this order must match the indexes onClick assigns: Fajr 0 through Isha
        // 5.
        String[] prayer_names = {"Fajr", "Sunrise", "Dhuhr", "Asr", "Maghrib", "Isha"};
        String adjust_time = Utils.getInstance(getActivity()).loadString(prayer_names[id] + "alarmtime");
        // Same rule as set_alarm: an empty adjustment is 0, otherwise it is parsed as an integer.
        int adjust_time_int = adjust_time.equals("") ? 0 : Integer.parseInt(adjust_time);
        calendar.set(Calendar.MINUTE,minutes + adjust_time_int);

            // The day is added after the minute is set, so any minute rollover is applied first. A
            // time of 05:40 becomes 05:40 tomorrow.
            calendar.add(Calendar.DATE, 1);
            LogUtils.i("","tomoro "+  calendar+" ");

        // Unlike set_alarm, there is no past-time check here. The alarm is always set and
        // confirmed with a toast.
        pendingIntent = PendingIntent.getBroadcast(getActivity(), id, alarmIntent, PendingIntent.FLAG_MUTABLE);
            AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
            am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            Toast.makeText(getActivity(), " Alarm Enabled", Toast.LENGTH_SHORT).show();



    }

    /**
     * Rebuilds the PendingIntent with the same id and the same AlarmReceiver target, so it matches
     * the one set_alarm or set_alarm_tomoro registered. AlarmManager.cancel then removes that
     * prayer's alarm.
     */
    public void cancel_alarm() {
        pendingIntent = PendingIntent.getBroadcast(getActivity(), id, alarmIntent, PendingIntent.FLAG_MUTABLE);
        AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
        Toast.makeText(getActivity(), "Alarm Canceled", Toast.LENGTH_SHORT).show();
    }


    /**
     * Returns a PrayTime configured from preferences. As side effects it fills latitude,
     * longitude, timezone and cal, which the callers read next.
     */
    public PrayTime preinitPrayerTime(int time){

        // Coordinates are kept as text. Double.parseDouble throws NumberFormatException if the
        // stored value is not numeric.
        latitude = Double.parseDouble(Utils.getInstance(getActivity()).loadString("user_lat"));
        longitude = Double.parseDouble(Utils.getInstance(getActivity()).loadString("user_lng"));
        String time_zone_value = pref.getString("timezone", "");


        PrayTime prayers = new PrayTime();
        // Times come back in 12-hour form. set_alarm relies on Utils.changeTimeFormat to turn them
        // into the two-digit hour and minute it slices.
        prayers.setTimeFormat(prayers.Time12);
        // Each setting is stored as a string defaulting to "1" and parsed to the integer code
        // PrayTime expects.
        prayers.setCalcMethod(Integer.parseInt(pref.getString(
                "method", "1")));
        prayers.setAsrJuristic(Integer.parseInt(pref.getString(
                "juristic", "1")));
        prayers.setAdjustHighLats(Integer.parseInt(pref
                .getString("higherLatitudes", "1")));
        int[] offsets = {0, 0, 0, 0, 0, 0, 0}; // {Fajr,Sunrise,Dhuhr,Asr,Sunset,Maghrib,Isha}
        prayers.tune(offsets);
        Date date_date = new Date();
        cal = Calendar.getInstance();
        cal.setTime(date_date);

        // Moves the current time by the day offset. Offset -1 gives yesterday at the same clock
        // time.
        cal.add(Calendar.DATE, time);



        // On first use, the device's zone id is saved under "timezone". Every later call converts
        // that saved id, so it no longer follows the device zone until the preference is cleared.
        if (time_zone_value.equals("")) {
            timezone = Utils.getInstance(getActivity()).getTimeZone(cal.getTimeZone().getID());
            String tz_id = cal.getTimeZone().getID();
            editor = pref.edit();
            editor.putString("timezone", tz_id);
            editor.commit();
        } else {
            timezone = Utils.getInstance(getActivity()).getTimeZone(time_zone_value);
        }


        LogUtils.e("data", " " + cal + " data " + cal.getTimeZone().getID());
        return prayers;
    }

    /**
     * Recomputes the tapped prayer's time for tomorrow and schedules it through set_alarm_tomoro.
     * preinitPrayerTime(1) makes cal tomorrow, so the parameter has no effect.
     */
    public void PrayerTimeTomorrow(int time) throws ParseException {

    PrayTime prayers = preinitPrayerTime(1);

    ArrayList<String> prayerTimes = new ArrayList<String>();

    ArrayList<String> prayerNames = new ArrayList<String>();

    prayerTimes = prayers.getPrayerTimes(cal,
            latitude, longitude, timezone);
    prayerNames = prayers.getTimeNames();
        // When either coordinate is 0, nothing is scheduled.
        if (latitude != 0 && longitude != 0) {
        // The shift here comes from the single "daylight" preference, applied by addDayLight
        // before the time reaches set_alarm_tomoro.
        int daylight = Integer.parseInt(pref.getString("daylight",
                "0"));

        // Every name is visited, but each branch also checks id. Only the entry for the tapped
        // prayer leads to scheduling.
        for (int i = 0; i < prayerTimes.size(); i++) {
            if (prayerNames.get(i).equals("Fajr")) {
                if (id==0){
                set_alarm_tomoro(Utils.getInstance(getActivity())
                        .addDayLight(prayerTimes.get(i), daylight));
            } }else if (prayerNames.get(i).equals("Sunrise")) { if (id==1){
                set_alarm_tomoro(Utils.getInstance(getActivity())
                        .addDayLight(prayerTimes.get(i), daylight));
            } }else if (prayerNames.get(i).equals("Dhuhr")) {
                if (id==2){
                set_alarm_tomoro(Utils.getInstance(getActivity())
                        .addDayLight(prayerTimes.get(i), daylight));
            } }else if (prayerNames.get(i).equals("Asr")){
                if (id==3){
                set_alarm_tomoro(Utils.getInstance(getActivity())
                        .addDayLight(prayerTimes.get(i), daylight));
            } }else if (prayerNames.get(i).equals("Maghrib")) {
                if (id==4){
                set_alarm_tomoro(Utils.getInstance(getActivity())
                        .addDayLight(prayerTimes.get(i), daylight));
            } }else if (prayerNames.get(i).equals("Isha")) {
                if (id==5){
                set_alarm_tomoro(Utils.getInstance(getActivity())
                        .addDayLight(prayerTimes.get(i), daylight));
            } } }

    } }


    /**
     * Fills the six time labels for the given day offset, shifting each one by its own stored
     * "<name>daylight" value.
     */
    public void initPrayerTime(int time) throws ParseException {
        PrayTime prayers = preinitPrayerTime(time);


        ArrayList<String> prayerTimes = new ArrayList<String>();

        ArrayList<String> prayerNames = new ArrayList<String>();

            // The date passed to PrayTime comes from Utils.getTimeByCal(time), not from cal.
            // Coordinates and timezone come from preinitPrayerTime.
            prayerTimes = prayers.getPrayerTimes(Utils.getInstance( getActivity()).getTimeByCal(time), latitude,
                    longitude, timezone);
            prayerNames = prayers.getTimeNames();

        LogUtils.i(" ",latitude+" fragprayer "+longitude);
            Log.e("FragmentPrayer","initPrayerTime latitude "+latitude+" longitude "+longitude);
        // With a zero coordinate, the labels keep whatever text they already had.
        if (latitude!=0 && longitude!=0) {

            // daylight and time1 are only used in the log lines below.
            int daylight = Integer.parseInt(pref.getString("daylight", "0"));
            int time1 = Integer.parseInt(pref.getString(prayerNames.get(0) + "daylight", "0"));

            for (int i = 0; i < prayerTimes.size(); i++) {
            LogUtils.i(" FragmentPrayer initPrayerTime prayerNames.get(i) " + prayerNames.get(i));
            }
            for (int i = 0; i < prayerTimes.size(); i++) {

            LogUtils.i(" daylight " + Utils.getInstance( getActivity()).addDayLight(prayerTimes.get(i), daylight));
            LogUtils.i(" dayLightTime1 " + time1);
                Log.e("FragmentPrayer","initPrayerTime dayLightTime1 "+time1);
                Log.e("FragmentPrayer","initPrayerTime daylight "+Utils.getInstance( getActivity()).addDayLight(prayerTimes.get(i), daylight));
            // The per-prayer shift key is built from a fixed index into the name list: 0, 1, 2, 3,
            // 5 and 6. This relies on the list order Fajr, Sunrise, Dhuhr, Asr, Sunset, Maghrib,
            // Isha. An empty stored value means a shift of 0.
            if (prayerNames.get(i).equals("Fajr")) {
                if (Utils.getInstance( getActivity()).loadString(prayerNames.get(0) + "daylight").equals("")) {
                    txt_fajar_time.setText(Utils.getInstance(getActivity())
                            .addDayLight(prayerTimes.get(i), 0));
                } else {
                    txt_fajar_time.setText(Utils.getInstance( getActivity()).addDayLight(prayerTimes.get(i), Integer.parseInt(Utils.getInstance( getActivity()).loadString(prayerNames.get(0) + "daylight"))));
                }
            } else if (prayerNames.get(i).equals("Sunrise")) {
                if (Utils.getInstance( getActivity()).loadString(prayerNames.get(1) + "daylight").equals("")) {
                    txt_shorook_time.setText(Utils.getInstance(getActivity())
                            .addDayLight(prayerTimes.get(i), 0));
                } else {
                    txt_shorook_time.setText(Utils.getInstance( getActivity()).addDayLight(prayerTimes.get(i), Integer.parseInt(Utils.getInstance( getActivity()).loadString(prayerNames.get(1) + "daylight"))));
                }
            } else if (prayerNames.get(i).equals("Dhuhr")) {
                if (Utils.getInstance( getActivity()).loadString(prayerNames.get(2) + "daylight").equals("")) {
                    txt_zuheer_time.setText(Utils.getInstance(getActivity())
                            .addDayLight(prayerTimes.get(i), 0));
                } else {
                    txt_zuheer_time.setText(Utils.getInstance( getActivity()).addDayLight(prayerTimes.get(i), Integer.parseInt(Utils.getInstance( getActivity()).loadString(prayerNames.get(2) + "daylight"))));
                }
            } else if (prayerNames.get(i).equals("Asr")) {
                if (Utils.getInstance( getActivity()).loadString(prayerNames.get(3) + "daylight").equals("")) {
                    txt_asar_time.setText(Utils.getInstance(getActivity())
                            .addDayLight(prayerTimes.get(i), 0));
                } else {
                    txt_asar_time.setText(Utils.getInstance( getActivity()).addDayLight(prayerTimes.get(i), Integer.parseInt(Utils.getInstance( getActivity()).loadString(prayerNames.get(3) + "daylight"))));
                }
            } else if (prayerNames.get(i).equals("Maghrib")) {
            // Maghrib uses index 5 because Sunset sits at index 4. Sunset has no branch, so it
            // updates no label.
            LogUtils.i("FragmentPrayer initPrayerTime " + prayerNames.get(5) + " value " + Utils.getInstance( getActivity()).loadString(prayerNames.get(5) + "daylight"));
                if (Utils.getInstance( getActivity()).loadString(prayerNames.get(5) + "daylight").equals("")) {
                    txt_maghrib_time.setText(Utils.getInstance(getActivity())
                            .addDayLight(prayerTimes.get(i), 0));
                } else {
                    LogUtils.i("FragmentPrayer initPrayerTime " + prayerNames.get(5) + " value " + Utils.getInstance(getActivity()).loadString(prayerNames.get(5) + "daylight"));
                    txt_maghrib_time.setText(Utils.getInstance(getActivity()).addDayLight(prayerTimes.get(i), Integer.parseInt(Utils.getInstance( getActivity()).loadString(prayerNames.get(5) + "daylight"))));
                }
            } else if (prayerNames.get(i).equals("Isha")) {

                if (Utils.getInstance( getActivity()).loadString(prayerNames.get(6) + "daylight").equals("")) {
                    txt_isha_time.setText(Utils.getInstance(getActivity())
                            .addDayLight(prayerTimes.get(i), 0));
                } else {
                    txt_isha_time.setText(Utils.getInstance( getActivity()).addDayLight(prayerTimes.get(i), Integer.parseInt(Utils.getInstance( getActivity()).loadString(prayerNames.get(6) + "daylight"))));
                }
            }
        }
    }
    }

    @Override
    public void onResume() {
        // Recomputes the labels for the current offset on every resume, using the preferences as
        // they stand then. Any Exception is caught and printed.
        try {
            initPrayerTime(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }


}
