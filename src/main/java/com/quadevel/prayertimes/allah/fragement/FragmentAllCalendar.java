/*
 * Shows a month of daily prayer times, one list row per day, with a header giving the month name
 * and year. The previous and next buttons play an exit animation, then 150 ms later move the field
 * calendar and the shared month offset one step, recount the days and re-attach the adapter so
 * every row is rebuilt. Each row's date comes from getCalenderTime, which adds the month offset
 * and the row position to the first of the current month. The row's times come from PrayTime using
 * the stored location, calculation preferences and per-prayer adjustments. At startup the screen
 * also applies the saved background theme and a banner ad.
 */
package com.quadevel.prayertimes.allah.fragement;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quadevel.prayertimes.allah.R;
import com.quadevel.prayertimes.allah.admob.AppAdmob;
import com.quadevel.prayertimes.allah.firebase.FBAnalytics;
import com.quadevel.prayertimes.allah.model.Country;
import com.quadevel.prayertimes.allah.prefs.MySharedPreferences;
import com.quadevel.prayertimes.allah.support.PrayTime;
import com.quadevel.prayertimes.allah.utils.LogUtils;
import com.quadevel.prayertimes.allah.utils.Utils;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FragmentAllCalendar extends AppCompatActivity {

    Utils util;
    String type = "country";
    ListView list;
    AdapterCalender adapter;
    EditText editsearch;
    ArrayList<Country> arraylist = new ArrayList<>();
    /**
     * First day of the month on screen; its month length sets how many rows the adapter reports.
     */
    Calendar cal;
    /**
     * Number of days in the month on screen, read by getCount, so it must be recomputed whenever
     * cal moves.
     */
    int time = 0;
    /**
     * Months between the current month and the one on screen, negative for past months;
     * getCalenderTime reads it to build each row's date, so it must change by exactly one step
     * each time cal does.
     */
    int cur_month = 0;

    TextView title, year, lblStartDate, lblEndDate, lblDate, lblIsha, lblMaghrib, lblAsar, lblZuher;
    ImageView ic_previous, ic_next;

    /**
     * month starts as the current 1-based month and is stepped by the buttons without wrapping
     * back into 1 to 12.
     */
    int month, cur_time;

    String[] city_name;

    /**
     * Prefixes for the "<name>daylight" preference keys; an index here follows the row's column
     * order, not the index into the PrayTime result list.
     */
    String[] p_name = {"Imsak", "Fajr", "Dhuhr", "Asr", "Maghrib", "Isha"};

    /**
     * Running count of year boundaries crossed by the buttons, starting at 0.
     */
    int year_ = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_all_calendar);

        FBAnalytics.onFirebaseEventLog(this, "prayer_calender_all_page_visit");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"" + "#ffffff" + "\">" + getString(R.string.menu_ramdantime) + "</font>"));
        final Drawable upArrow = getResources().getDrawable(R.drawable.ic_back);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        util = new Utils(this);

        title = (TextView) findViewById(R.id.title);
        year = (TextView) findViewById(R.id.year);

        lblStartDate = (TextView) findViewById(R.id.lblStartDate);
        lblEndDate = (TextView) findViewById(R.id.lblEndDate);
        lblDate = (TextView) findViewById(R.id.lblDate);
        lblIsha = (TextView) findViewById(R.id.lblIsha);
        lblMaghrib = (TextView) findViewById(R.id.lblMaghrib);
        lblAsar = (TextView) findViewById(R.id.lblAsar);
        lblZuher = (TextView) findViewById(R.id.lblZuher);

        ic_previous = (ImageView) findViewById(R.id.ic_previous);
        ic_next = (ImageView) findViewById(R.id.ic_next);


        // When the saved flag is false a banner is loaded into the ad container; otherwise the
        // whole banner block is hidden.
        boolean is_ad_removed = MySharedPreferences.Companion.getInstance(this).getBoolean("Ad_Remove_Count");

        LinearLayout lau = (LinearLayout) findViewById(R.id.llBannerAd);
        LinearLayout adContainerView = (LinearLayout) findViewById(R.id.adContainerView);

        if (!is_ad_removed) {
            AppAdmob.Companion.loadBannerAds(this, adContainerView);
        } else {
            lau.setVisibility(View.GONE);
        }

        /***** theme ******/
        long current = Utils.getInstance(this).loadLong("user_theme");
        RelativeLayout linearLayout = findViewById(R.id.layout_allah);
        LogUtils.i("position_prefrence" + current);


        // Theme 0 uses the default background; any other value n is looked up by name as the
        // drawable "theme" followed by n, so theme 3 resolves to drawable theme3.
        if (current == 0) {
            linearLayout.setBackgroundResource(R.drawable.bg_main);
        } else {
            String sd = "theme" + current;
            String PACKAGE_NAME = getPackageName();
            int imgId = getResources().getIdentifier(PACKAGE_NAME + ":drawable/" + sd, null, null);
            linearLayout.setBackgroundResource(imgId);
        }

        // Themes 4, 5, 6, 11 and 12 get black header text; the adapter applies the same check to
        // each row.
        if (current == 4 || current == 5 || current == 6 || current == 11 || current == 12) {
            title.setTextColor(Color.BLACK);
            year.setTextColor(Color.BLACK);
            lblStartDate.setTextColor(Color.BLACK);
            lblEndDate.setTextColor(Color.BLACK);
            lblDate.setTextColor(Color.BLACK);
            lblIsha.setTextColor(Color.BLACK);
            lblMaghrib.setTextColor(Color.BLACK);
            lblAsar.setTextColor(Color.BLACK);
            lblZuher.setTextColor(Color.BLACK);
        }

        list = (ListView) findViewById(R.id.listview);
        adapter = new AdapterCalender(this);
        list.setAdapter(adapter);

        Date today = new Date();
        cal = Calendar.getInstance();
        // Pinning the day to 1 keeps each later month step on the first of a month.
        cal.set(Calendar.DATE, 1);
        month = cal.get(Calendar.MONTH) + 1;
        title.setText(getMonthForInt(month));
        year.setText(cal.get(Calendar.YEAR) + "");
        // getActualMaximum gives the length of cal's month, for example 29 for a February in a
        // leap year, and that becomes the row count.
        time = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        LogUtils.i("time : " + time);
        LogUtils.i(month + " month " + (cal.get(Calendar.MONTH) + 1) + " days " + time);


        ic_previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The content is swapped only after the exit animation has had 150 ms to play,
                // then the new rows slide in from the same side.
                Animation anim_out_right = AnimationUtils.loadAnimation(FragmentAllCalendar.this,
                        R.anim.push_right_out);
                list.startAnimation(anim_out_right);
                title.startAnimation(anim_out_right);
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {

                        // month and cur_month both drop by one, and cal moves back a month so the
                        // row count matches the new month.
                        month = month - 1;
                        cur_month = cur_month - 1;
                        cal.add(Calendar.MONTH, -1);
                        time = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
                        LogUtils.i("time : " + time);
                        LogUtils.i(cur_month + " month " + month);
                        if (month == 12) {
                            cur_time = 0;
                        }

                        // Once month reaches 0 or below, year_ is decremented and cur_time is set
                        // to 12; month itself keeps falling on later presses.
                        if (month <= 0) {
                            if (month <= 0) {
                                cur_time = 12;
                                year_ = year_ - 1;
                                LogUtils.i("previous year_ : " + year_);
                            } else {
                                cur_time = cur_time - 1;
                            }
                        }
                        // Setting the same adapter again makes the list request getCount and every
                        // row anew, so the new time and cur_month take effect.
                        list.setAdapter(adapter);

                        Animation anim_in_right = AnimationUtils.loadAnimation(FragmentAllCalendar.this,
                                R.anim.push_right_in);
                        list.startAnimation(anim_in_right);
                        title.startAnimation(anim_in_right);
                    }
                };
                // A Handler created here posts to the UI thread, so the delayed runnable may touch
                // the views.
                Handler pdCanceller = new Handler();
                pdCanceller.postDelayed(runnable, 150);
            }

        });


        ic_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirror of the previous button: slide out to the left, advance one month after
                // 150 ms, then slide in.
                Animation anim_out_left = AnimationUtils.loadAnimation(FragmentAllCalendar.this,
                        R.anim.push_left_out);
                list.startAnimation(anim_out_left);

                title.startAnimation(anim_out_left);
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // cal and cur_month advance together so the row count and the row dates
                        // describe the same month.
                        cur_month = cur_month + 1;
                        cal.add(Calendar.MONTH, 1);
                         time = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
                          LogUtils.i("time : " + time);
                        // month is 12 only on the first forward press from December; that press
                        // also increments year_. Since 12 % 12 is 0, cur_time becomes 0 there.
                        if (month == 12) {
                            LogUtils.i("if(month==12)");

                            if (month % 12 == 0) {
                                cur_time = 0;
                            } else {
                                cur_time = cur_time + 1;
                            }

                            month = month + 1;
                            year_ = year_ + 1;
                            LogUtils.i("next year_ : " + year_);

                        } else {
                            month = month + 1;
                        }
                        // Re-attaching the adapter rebuilds the rows for the new month.
                        list.setAdapter(adapter);
                        Animation anim_in_left = AnimationUtils.loadAnimation(FragmentAllCalendar.this,
                                R.anim.push_left_in);
                        list.startAnimation(anim_in_left);
                        title.startAnimation(anim_in_left);
                    }
                };
                // Same delayed swap as the previous button, run on the UI thread.
                Handler pdCanceller = new Handler();
                pdCanceller.postDelayed(runnable, 150);
            }
        });


    }

    // num is a 1-based month number
    String getMonthForInt(int num) {
        String month = "";
        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] months = dfs.getMonths();
        // Converts the 1-based month to an array index; in an English locale 3 maps to months[2],
        // "March", and any value outside 1 to 12 returns an empty string.
        int index = num - 1;
        if (index >= 0 && index <= 11) {
            month = months[index];
        }
        return month;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Inner adapter that reads the activity's time, cur_month, month, year_ and util fields, so
     * changes to them show up the next time the list is rebuilt.
     */
    public class AdapterCalender extends BaseAdapter {
        Context mContext;

        LayoutInflater inflater;
        ViewHolder holder;

        public AdapterCalender(Context context) {
            mContext = context;
            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            // One row per day of the displayed month, for example 30 rows for April.
            return time;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Views are inflated only when none is recycled; the holder stored as the tag
                // spares later findViewById lookups.
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.listview_calender, null);

                holder.lyt_listview = (LinearLayout) convertView.findViewById(R.id.lyt_listview);
                holder.lblDate = (TextView) convertView.findViewById(R.id.lblDate);
                holder.lblStartDate = (TextView) convertView.findViewById(R.id.lblStartDate);
                holder.lblfajar = (TextView) convertView.findViewById(R.id.lblfajar);
                holder.lbldhur = (TextView) convertView.findViewById(R.id.lbldhur);
                holder.lblasr = (TextView) convertView.findViewById(R.id.lblasr);
                holder.lblmaghrib = (TextView) convertView.findViewById(R.id.lblmaghrib);
                holder.lblEndDate = (TextView) convertView.findViewById(R.id.lblEndDate);

                convertView.setTag(holder);
            } else {
                // The holder field is replaced on every call, and initPrayerTime fills whichever
                // holder is current, so it must be assigned before that call.
                holder = (ViewHolder) convertView.getTag();
            }
            int color_flg = position % 2;


            /***** theme ******/
            long current = Utils.getInstance(FragmentAllCalendar.this).loadLong("user_theme");

            // The theme is reloaded for each row so recycled rows also get black text under the
            // light themes.
            if (current == 4 || current == 5 || current == 6 || current == 11 || current == 12) {
                holder.lblDate.setTextColor(Color.BLACK);
                holder.lblStartDate.setTextColor(Color.BLACK);
                holder.lblfajar.setTextColor(Color.BLACK);
                holder.lbldhur.setTextColor(Color.BLACK);
                holder.lblasr.setTextColor(Color.BLACK);
                holder.lblmaghrib.setTextColor(Color.BLACK);
                holder.lblEndDate.setTextColor(Color.BLACK);
            }
            try {
                // Fills the current holder with this position's date and times; a parse failure is
                // only logged, and the row keeps whatever text it already had.
                initPrayerTime(position);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return convertView;

        }

        public class ViewHolder {

            TextView lblStartDate, lblEndDate, lblDate, lbldhur, lblfajar, lblasr, lblmaghrib;
            LinearLayout lyt_listview;
        }


        /**
         * Computes one day's times and writes them into the holder most recently set by getView.
         * Latitude and longitude come from util, the other settings from the default shared
         * preferences, and the method, juristic and high-latitude options each default to 1 when
         * unset. For position 0 it also rewrites the activity header.
         */
        public void initPrayerTime(int position) throws ParseException {
            LogUtils.i("initPrayerTimecalled");

            double lng = Double.parseDouble(util.loadString("user_lng"));
            double lati = Double.parseDouble(util.loadString("user_lat"));
            SharedPreferences prefs = PreferenceManager
                    .getDefaultSharedPreferences(mContext);

            String timezone = prefs.getString("timezone", "");


            int method = Integer.parseInt(prefs.getString("method",
                    "1"));
            int juristicMethod = Integer.parseInt(prefs.getString("juristic",
                    "1"));
            int higherLatitudes = Integer.parseInt(prefs.getString(
                    "higherLatitudes", "1"));
            // Times are requested in 12-hour form, and addDayLight applies the stored adjustments
            // to those strings.
            PrayTime prayers = new PrayTime();
            prayers.setTimeFormat(prayers.Time12);
            prayers.setCalcMethod(method);
            prayers.setAsrJuristic(juristicMethod);
            prayers.setAdjustHighLats(higherLatitudes);
            // All tuning offsets are zero, so only the per-prayer preference adjustments below
            // change the shown times.
            int[] offsets = {0, 0, 0, 0, 0, 0, 0}; // {Fajr, Sunrise, Dhuhr,
            // Asr, Sunset, Maghrib, Isha}
            prayers.tune(offsets);

            Date now = new Date();
            /************************************/

            double timeZone = 0;
            // With no saved zone, the device calendar's zone ID is used and stored, so later rows
            // and later visits reuse it.
            if (timezone.equals("")) {
                timezone = cal.getTimeZone().getID().toString();
                timeZone = util.getTimeZone(cal.getTimeZone().getID().toString());
                SharedPreferences.Editor edit = prefs.edit();
                edit.putString("timezone", timezone);
                edit.commit();
            } else {
                timeZone = util.getTimeZone(timezone);
            }


            DateFormat sdf2 = new SimpleDateFormat("MMMM d, yyyy", Locale.ENGLISH);


            // The row date is built from this position and cur_month; the same date is built again
            // for the prayer calculation.
            holder.lblDate.setText(sdf2.format(getCalenderTime(position, month, year_).getTime()));

            ArrayList<String> prayerTimes = prayers.getPrayerTimes(getCalenderTime(position, month, year_),
                    lati, lng, timeZone);
            ArrayList<String> prayerNames = prayers.getTimeNames();

            LogUtils.i("prayerTimes.get(0) : " + prayerTimes.get(0));
            LogUtils.i("Shorook date : " + util.addDayLight(prayerTimes.get(0),
                    Integer.parseInt(prefs.getString(p_name[0] + "daylight", "0")) - FragmentHome.IMSAK_MINUTES_BEFORE_FAJR));

            // Imsak has no entry of its own in the result: it is the Fajr time adjusted by the
            // Imsak preference value minus FragmentHome.IMSAK_MINUTES_BEFORE_FAJR.
            holder.lblStartDate.setText(util.addDayLight(prayerTimes.get(0),
                    Integer.parseInt(prefs.getString(p_name[0] + "daylight", "0")) - FragmentHome.IMSAK_MINUTES_BEFORE_FAJR));
            // Result indexes follow the tune order Fajr, Sunrise, Dhuhr, Asr, Sunset, Maghrib,
            // Isha. Here 0 is Fajr, 2 Dhuhr, 3 Asr, 5 Maghrib and 6 Isha, while the preference
            // keys use p_name indexes 1 to 5.
            holder.lblfajar.setText(util.addDayLight(prayerTimes.get(0).toString(), Integer.parseInt(prefs.getString(p_name[1] + "daylight", "0"))));
            holder.lbldhur.setText(util.addDayLight(prayerTimes.get(2).toString(), Integer.parseInt(prefs.getString(p_name[2] + "daylight", "0"))));

            holder.lblasr.setText(util.addDayLight(prayerTimes.get(3).toString(), Integer.parseInt(prefs.getString(p_name[3] + "daylight", "0"))));

            holder.lblmaghrib.setText(util.addDayLight(prayerTimes.get(5).toString(), Integer.parseInt(prefs.getString(p_name[4] + "daylight", "0"))));

            holder.lblEndDate.setText(util.addDayLight(prayerTimes.get(6), Integer.parseInt(prefs.getString(p_name[5] + "daylight", "0"))));


            // The first row sets the header from its formatted date: "April 1, 2025" splits on
            // spaces into "April", "1," and "2025", giving the month in parts[0] and the year in
            // parts[2].
            if (position == 0) {
                try {

                    String date = sdf2.format(getCalenderTime(position, month, year_).getTime());
                    String[] parts = date.split(" ");
                    String month_name = parts[0];
                    String year = parts[2];
                    title.setText(month_name.trim());
                    FragmentAllCalendar.this.year.setText(year.trim());

                } catch (Exception e) {

                }
            }

        }
    }

    /**
     * Returns local midnight of day position + 1 in the month cur_month steps from today. For
     * example, on 17 March with cur_month 1 and day 4, the first of March is moved to 1 April and
     * then to 5 April. The local cal hides the field of the same name, so the displayed calendar
     * is not changed.
     */
    public Calendar getCalenderTime(int day, int month, int year) throws ParseException {

        DateFormat sdf = new SimpleDateFormat("MMMM d, yyyy", Locale.ENGLISH);
        // Formatting today with a date-only pattern and parsing it back drops the time of day,
        // leaving midnight.
        String dateString = sdf.format(new Date());
        Calendar cal = Calendar.getInstance();
        cal.setTime(sdf.parse(dateString));
        cal.set(Calendar.DATE, 1);


        // Moving months from day 1 cannot land on a date the month lacks, which could happen when
        // starting from a 31st.
        cal.add(Calendar.MONTH, cur_month);
        cal.set(Calendar.YEAR, cal.get(Calendar.YEAR));
        LogUtils.i("Year Before : " + cal.get(Calendar.YEAR));
        // Adding the row position to the first of the month gives that row's day; position 0 stays
        // on the 1st.
        cal.add(Calendar.DATE, day);
        LogUtils.i("Year after add: " + cal.get(Calendar.YEAR));
        return cal;
    }


    /**
     * Converts a 12-hour time such as "05:30 PM" into 24-hour "17:30".
     */
    public String main(String time) {
        SimpleDateFormat outFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        SimpleDateFormat timeFormatter = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);

        Date dt = null;

        try {
            dt = timeFormatter.parse(time);
        } catch (Exception e) {

        }
        time = outFormat.format(dt);

        return time;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The settings menu is reused with its confirm item hidden, since this screen has nothing
        // to confirm.
        getMenuInflater().inflate(R.menu.menu_settings, menu);
        MenuItem item = menu.findItem(R.id.menu_ok);
        item.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes this screen and returns to the previous one.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
