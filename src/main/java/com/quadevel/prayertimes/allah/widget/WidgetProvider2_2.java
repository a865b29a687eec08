/*
 * Renders a 2x2 home-screen widget that shows today's six prayer times, the Hijri day and month,
 * the saved city and country, an alarm icon per prayer, and a highlight on the prayer that comes
 * next. onUpdate and update_alarm follow the same path, and update_alarm is reached through
 * onReceive for three custom actions. Each reads location, timezone and calculation settings, asks
 * PrayTime for the day's times and shifts them by the "daylight" minutes. Each then turns the
 * times into remaining-time numbers and picks the smallest non-negative one. If every prayer today
 * has passed, the same work is redone against tomorrow's date. Results go into static arrays and
 * lists that each update overwrites, and update_alarm expects onReceive to have created
 * remoteViews first.
 */
package com.quadevel.prayertimes.allah.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.RemoteViews;

import com.quadevel.prayertimes.allah.ActivityHome;
import com.quadevel.prayertimes.allah.R;
import com.quadevel.prayertimes.allah.support.HijriCalendar;
import com.quadevel.prayertimes.allah.support.PrayTime;
import com.quadevel.prayertimes.allah.utils.LogUtils;
import com.quadevel.prayertimes.allah.utils.Utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

/**
 * AppWidgetProvider whose entry points rebuild the whole widget from stored preferences each time,
 * rather than patching views built earlier.
 */
public class WidgetProvider2_2 extends AppWidgetProvider {
	public static final ArrayList<String> n_array_des = new ArrayList<>();
	/**
	 * Entries shaped "h.mm name", one per upcoming prayer, added in the same order as n_array
	 * before that list is sorted; static, so each update overwrites the previous contents.
	 */
	public static final ArrayList<String> values = new ArrayList<>();
	/**
	 * Remaining times as numbers, sorted in place so element 0 is the soonest, then matched back
	 * to values by numeric equality.
	 */
	public static final ArrayList<Double> n_array = new ArrayList<>();
	/**
	 * nxt_time holds the label of the prayer chosen as next; it is compared with p_name entries to
	 * pick the highlighted row.
	 */
	public static String nxt_time = "", cur_time = "";

	/**
	 * Per-prayer remaining time produced by String.format, followed by the prayer label; it is
	 * searched by label once the next prayer is known.
	 */
	public final ArrayList<String> alarm_value = new ArrayList<>();
	RemoteViews remoteViews;
	/**
	 * Only update_alarm stores its PrayTime here; onUpdate works with a local instance.
	 */
	PrayTime prayers;
	ArrayList prayerTimes;
	ArrayList prayerNames;
	double timezone;
	Calendar calendar, Qurancal, cal;
	HijriCalendar hijriCalendar;
	Date now;
	double latitude;
	double longitude;
	/**
	 * All zeros; passed to PrayTime.tune in update_alarm.
	 */
	int[] offsets = {0, 0, 0, 0, 0, 0, 0};
	/**
	 * Index 0 is empty so that getHijriMonth's 1–12 result indexes the month name directly.
	 */
	String[] monthsh = {"", "Muharram", "Safar", "Rabiul Awwal", "Rabiul Akhir",
			"Jumadal Ula", "Jumadal Akhira", "Rajab", "Shaaban", "Ramadhan",
			"Shawwal", "Dhulqaada", "Dhulhijja"};
	/**
	 * p_time holds the six display strings; p_time_1 holds the matching date strings (today or
	 * tomorrow) that p_next_prayer joins with 24-hour times.
	 */
	public static String[] p_time, p_time_1;
	public static String[] p_next_prayer;
	/**
	 * Labels from R.array.prayer_array; index i must line up with row i of p_time, and at least
	 * six entries are read.
	 */
	public static String[] p_name;
	String city;
	String country;
	SharedPreferences pref;
	Utils utils;


	/**
	 * Handles each listed widget id in turn, creating a new RemoteViews for it, so nothing from an
	 * earlier update carries over except the static fields.
	 */
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
						 int[] appWidgetIds) {
		int length = appWidgetIds.length;
		pref = PreferenceManager.getDefaultSharedPreferences(context);
		// Daylight offset in minutes, stored as a string; a non-numeric value throws
		// NumberFormatException out of onUpdate, since nothing here catches it.
		int daylight = Integer.parseInt(pref.getString("daylight", "0"));
		p_name = context.getResources().getStringArray(R.array.prayer_array);
		utils = new Utils(context);

		for (int n = 0; n < length; n++) {
			int appWidgetId = appWidgetIds[n];
			remoteViews = new RemoteViews(context.getPackageName(),
					R.layout.widget_layout_2_2);

			// The service is stopped here and started again near the end of each pass, so it
			// restarts after the widget's views have been rebuilt.
			Intent intent = new Intent(context, MyTestService.class);
			context.stopService(intent);

			Intent intent1 = new Intent(context, ActivityHome.class);
			PendingIntent pintent = PendingIntent.getActivity(context, 0,
					intent1, PendingIntent.FLAG_MUTABLE);

			// Get the layout for the App Widget and attach an on-click listener
			// to the button
			remoteViews.setOnClickPendingIntent(R.id.widget_layout2_2, pintent);

			// for hijri calendar
			calendar = Calendar.getInstance();
			// The Hijri date is built from today's Gregorian year, 1-based month and day of month.
			hijriCalendar = new HijriCalendar(calendar.get(Calendar.YEAR),
					(calendar.get(Calendar.MONTH) + 1),
					calendar.get(Calendar.DATE));
			this.city = Utils.getInstance(context).loadString("user_city");
			this.country = Utils.getInstance(context).loadString("user_country");
			remoteViews.setTextViewText(R.id.txt_date, "" + hijriCalendar.getHijriDay());
			remoteViews.setTextViewText(R.id.txt_month,
					monthsh[hijriCalendar.getHijriMonth()]);


			// If either coordinate is missing or unparseable, the exception is logged and latitude
			// and longitude keep whatever the fields already held, which is 0.0 on a new instance.
			try {
				latitude = Double.parseDouble(Utils.getInstance(context).loadString("user_lat"));
				longitude = Double.parseDouble(Utils.getInstance(context).loadString("user_lng"));
			} catch (Exception e) {
				e.printStackTrace();
			}

			LogUtils.i("Widget 2X2 " + latitude + " " + longitude + " " + pref.getString("method", "1") + " " + pref.getString("juristic", "1") + " " + pref.getString("higherLatitudes", "1"));
			timezone = utils.getTimeZone(utils.loadString("timezone"));
			PrayTime prayers = new PrayTime();

			// Times are requested as 12-hour strings, the shape that addDayLight, main and
			// changeTimeFormat all parse.
			prayers.setTimeFormat(prayers.Time12);
			prayers.setCalcMethod(Integer.parseInt(pref.getString("method", "1")));
			prayers.setAsrJuristic(Integer.parseInt(pref.getString("juristic", "1")));
			prayers.setAdjustHighLats(Integer.parseInt(pref.getString("higherLatitudes", "1")));
			// A fresh all-zero array is used here, whereas update_alarm passes the offsets field.
			prayers.tune(new int[]{0, 0, 0, 0, 0, 0, 0});

			Date now = new Date();
			cal = Calendar.getInstance();
			cal.setTime(now);
			// Adding zero days leaves cal on the current date, so the times are for today.
			cal.add(Calendar.DATE, 0);

			ArrayList prayerTimes = prayers.getPrayerTimes(cal, this.latitude,
					this.longitude, this.timezone);
			prayers.getTimeNames();

			try {
				// PrayTime's entry 4 is skipped. Entries 0, 1, 2, 3, 5 and 6 fill the fajr,
				// sunrise, dhuhr, asr, maghrib and isha rows in that order, each shifted by the
				// daylight minutes.
				p_time = new String[]{
						addDayLight(prayerTimes.get(0).toString(), daylight),
						addDayLight(prayerTimes.get(1).toString(), daylight),
						addDayLight(prayerTimes.get(2).toString(), daylight),
						addDayLight(prayerTimes.get(3).toString(), daylight),
						addDayLight(prayerTimes.get(5).toString(), daylight),
						addDayLight(prayerTimes.get(6).toString(), daylight)};

				Qurancal = Calendar.getInstance();
				Qurancal.add(Calendar.DATE, 0);

				remoteViews.setTextViewText(R.id.txt_fajr_time, p_time[0].trim());
				remoteViews.setTextViewText(R.id.txt_sunrise_time,
						p_time[1].trim());

				remoteViews.setTextViewText(R.id.txt_dhuhr_time,
						p_time[2].trim());
				remoteViews.setTextViewText(R.id.txt_asr_time,
						p_time[3].trim());

				remoteViews.setTextViewText(R.id.txt_maghrib_time,
						p_time[4].trim());
				remoteViews.setTextViewText(R.id.txt_isha_time,
						p_time[5].trim());

				// Mode 0 of set_time gives today's date as dd.MM.yyyy for every prayer.
				p_time_1 = new String[]{
						set_time(prayerTimes.get(0).toString(), daylight, 0),
						set_time(prayerTimes.get(1).toString(), daylight, 0),
						set_time(prayerTimes.get(2).toString(), daylight, 0),
						set_time(prayerTimes.get(3).toString(), daylight, 0),
						set_time(prayerTimes.get(5).toString(), daylight, 0),
						set_time(prayerTimes.get(6).toString(), daylight, 0)};
				// Each entry joins a date with the shifted 24-hour time; for example "05:30 PM"
				// with daylight 5 becomes "17:30" through main and then "17:35", giving
				// "dd.MM.yyyy 17:35".
				p_next_prayer = new String[]{
						p_time_1[0]
								+ " "
								+ addDay_Light(main(prayerTimes
								.get(0).toString()), daylight),
						p_time_1[1]
								+ " "
								+ addDay_Light(main(prayerTimes
								.get(1).toString()), daylight),
						p_time_1[2]
								+ " "
								+ addDay_Light(main(prayerTimes
								.get(2).toString()), daylight),
						p_time_1[3]
								+ " "
								+ addDay_Light(main(prayerTimes
								.get(3).toString()), daylight),
						p_time_1[4]
								+ " "
								+ addDay_Light(main(prayerTimes
								.get(5).toString()), daylight),
						p_time_1[5]
								+ " "
								+ addDay_Light(main(prayerTimes
								.get(6).toString()), daylight)};

				// curent_time is rebuilt for each prayer that passes the remaining-time check
				// below.
				String curent_time = "";
				int i;
				String repalce;
				// Both lists are cleared first so that they stay parallel and hold only this
				// pass's entries.
				n_array.clear();
				values.clear();
				for (i = 0; i < p_next_prayer.length; i++) {
					DateFormat format = new SimpleDateFormat(
							"dd.MM.yyyy HH:mm");
					Date date_next_namaz = format
							.parse(p_next_prayer[i]);
					// Formatting now and parsing it back drops the seconds, so diff is a whole
					// number of minutes; for example 13:47:20 becomes 13:47.
					Date currentDate = format.parse(format
							.format(new Date()));

					// Whole days are then stripped from the gap, so 25 hours becomes 1 hour, while
					// a negative gap under a day is left unchanged.
					long diff = date_next_namaz.getTime()
							- currentDate.getTime();

					// drop whole days from the difference
					diff = (diff - ((int) (diff / (1000 * 60 * 60 * 24)))
							* (1000 * 60 * 60 * 24));

					// Division truncates toward zero. At 13:47 a prayer at 15:30 gives hour 1 and
					// minutes 43, while one 30 minutes in the past gives hour 0 and minutes -30
					// and fails the check below.
					long hour = diff / (60 * 60 * 1000);
					diff -= hour * 60 * 60 * 1000;
					long minutes = (diff) / (60 * 1000);

					// A gap of exactly zero passes, so a prayer at the current minute still counts
					// as upcoming.
					if (hour >= 0 && minutes >= 0) {
						// remaining time as "h.mm" so it sorts as a number
						if (minutes < 10) {
							// Minutes are zero-padded so that 1 h 5 min reads 1.05 and sorts
							// before 1 h 43 min (1.43); unpadded it would read 1.5 and sort after
							// it.
							curent_time = hour + ".0" + minutes;
						} else {
							curent_time = hour + "." + minutes;
						}
						if (minutes > 9) {

							// Here minutes are not padded. 1 h 43 min gives "1.43" through %.2f,
							// while 1 h 5 min parses as 1.5 and prints "1.5" through %.1f.
							// String.format uses the default locale's decimal separator.
							alarm_value.add(String
									.format("%.2f",
											Double.parseDouble(hour + "." + minutes)) + " " + p_name[i]);

						} else {
							alarm_value.add(String
									.format("%.1f",
											Double.parseDouble(hour + "." + minutes)) + " " + p_name[i]);

						}

						// One number and one labelled entry are added per upcoming prayer, in the
						// same order, which the lookup below relies on.
						n_array.add(Double.parseDouble(curent_time.replace("-",
								"").replace(",", ".").trim()));
						values.add(curent_time.replace("-", "").replace(",",
								".") + " " + p_name[i]);

					}
				}
				// Non-empty means at least one prayer today is still ahead; otherwise the else
				// branch repeats the work against tomorrow.
				if (n_array.size() > 0) {
					// After sorting, element 0 is the soonest; for example [3.55, 1.43, 5.2]
					// becomes [1.43, 3.55, 5.2], so the entry whose number is 1.43 is chosen.
					Collections.sort(n_array);
					for (int k = 0; k < values.size(); k++) {

						String string_array[] = values.get(k).split(" ");
						Double vv = n_array.get(0);
						// vv is unboxed, so this is a numeric comparison. The loop does not stop
						// at a match, so when two prayers share the smallest time the later entry
						// in values sets nxt_time.
						if (vv == Double.parseDouble(string_array[0].trim())) {
							// The entry is split on single spaces, so string_array[1] is the first
							// word of the label.
							this.nxt_time = string_array[1].trim();
							String journey = "";
							for (int j = 0; j < alarm_value.size(); j++) {

								if (alarm_value.get(j).contains(this.nxt_time)) {
									repalce = alarm_value.get(j).replace(
											this.nxt_time, "");

									repalce = repalce.replace(".", "/");
									journey = repalce;

									String st_ln[] = journey.split("/");

									if (st_ln[0].trim().equals("0")) {
										journey = st_ln[1].trim() + " ";
									} else {
										journey = st_ln[0].trim() + ":"
												+ st_ln[1].trim();

									}

								}

							}
						}
					}
				} else {

					// Mode 1 of set_time gives tomorrow's date, so every remaining time below is
					// measured against tomorrow.
					p_time_1 = new String[]{
							set_time(prayerTimes.get(0).toString(), daylight, 1),
							set_time(prayerTimes.get(1).toString(), daylight, 1),
							set_time(prayerTimes.get(2).toString(), daylight, 1),
							set_time(prayerTimes.get(3).toString(), daylight, 1),
							set_time(prayerTimes.get(5).toString(), daylight, 1),
							set_time(prayerTimes.get(6).toString(), daylight, 1)};

					p_next_prayer = new String[]{
							p_time_1[0]
									+ " "
									+ addDay_Light(main(prayerTimes
									.get(0).toString()), daylight),
							p_time_1[1]
									+ " "
									+ addDay_Light(main(prayerTimes
									.get(1).toString()), daylight),
							p_time_1[2]
									+ " "
									+ addDay_Light(main(prayerTimes
									.get(2).toString()), daylight),
							p_time_1[3]
									+ " "
									+ addDay_Light(main(prayerTimes
									.get(3).toString()), daylight),
							p_time_1[4]
									+ " "
									+ addDay_Light(main(prayerTimes
									.get(5).toString()), daylight),
							p_time_1[5]
									+ " "
									+ addDay_Light(main(prayerTimes
									.get(6).toString()), daylight)};

					// All three lists are reset so that only tomorrow's entries are compared.
					n_array.clear();
					values.clear();
					alarm_value.clear();

					this.nxt_time = "";
					alarm_value.clear();

					// Same remaining-time calculation as for today. With tomorrow's dates the gaps
					// are positive, and a gap of 24 h 10 min would be cut to 0 h 10 min by the day
					// stripping.
					for (i = 0; i < p_next_prayer.length; i++) {
						DateFormat format = new SimpleDateFormat(
								"dd.MM.yyyy HH:mm");

						Date currentDate = format.parse(format
								.format(new Date()));

						Date date_next_namaz = format
								.parse(p_next_prayer[i]);
						long diff = date_next_namaz.getTime()
								- currentDate.getTime();

						// drop whole days from the difference
						diff = (diff - ((int) (diff / (1000 * 60 * 60 * 24)))
								* (1000 * 60 * 60 * 24));

						long hour = diff / (60 * 60 * 1000);
						diff -= hour * 60 * 60 * 1000;
						long minutes = (diff) / (60 * 1000);

						if (hour >= 0 && minutes >= 0) {
							if (minutes < 10) {
								curent_time = hour + ".0" + minutes;
							} else {
								curent_time = hour + "." + minutes;
							}

							if (minutes > 9) {
								alarm_value.add(String
										.format("%.2f",
												Double.parseDouble(hour + "."
														+ minutes))
										+ " "
										+ p_name[i]);
							} else {
								alarm_value
										.add(String
												.format("%.1f",
														Double.parseDouble(hour + "."
																+ minutes))
												+ " " + p_name[i]);
							}

							n_array.add(Double.parseDouble(curent_time.replace(
									"-", "").replace(",", ".").trim()));
							values.add(curent_time.replace("-", "").replace(",", ".")
									+ " " + p_name[i]);
						}
					}
					// If tomorrow's pass also adds nothing, nxt_time stays empty.
					if (n_array.size() > 0) {
						Collections.sort(n_array);
						for (int k = 0; k < values.size(); k++) {

							String string_array[] = values.get(k).split(" ");
							Double vv = n_array.get(0);
							if (vv == Double.parseDouble(string_array[0].trim())) {
								this.nxt_time = string_array[1].trim();
								String journey = "";
								for (int j = 0; j < alarm_value.size(); j++) {

									if (alarm_value.get(j).contains(this.nxt_time)) {
										repalce = alarm_value.get(j).replace(
												this.nxt_time, "");

										repalce = repalce.replace(".", "/");
										journey = repalce;

										String st_ln[] = journey.split("/");

										if (st_ln[0].trim().equals("0")) {
											journey = st_ln[1].trim() + " minutes";
										} else {
											try {
												journey = st_ln[0].trim() + ":"
														+ st_ln[1].trim();
											} catch (Exception e) {
												e.printStackTrace();
											}

										}

									}

								}
							}
						}
					}

				}
				Log.i("nxt_time", "nxt_time" + this.nxt_time);
				// The row whose label equals nxt_time gets colorbluelight and the other five get
				// white. If no label matches, no row background is set in this loop.
				for (i = 0; i < 6; i++) {
					setAlarmImage(context, i);

					if (p_name[i].trim().equals(this.nxt_time)) {
						Log.i("", p_name[i] + " m " + i + "  value  "
								+ this.nxt_time);
						if (i == 0) {
							remoteViews.setInt(R.id.rl_fajr,
									"setBackgroundResource", R.color.colorbluelight);
							remoteViews.setInt(R.id.rl_sunrise,
									"setBackgroundResource", R.color.white);
							remoteViews.setInt(R.id.rl_dhuhr,
									"setBackgroundResource", R.color.white);
							remoteViews.setInt(R.id.rl_asr,
									"setBackgroundResource", R.color.white);
							remoteViews.setInt(R.id.rl_maghrib,
									"setBackgroundResource", R.color.white);
							remoteViews.setInt(R.id.rl_isha,
									"setBackgroundResource", R.color.white);

						} else if (i == 1) {
							remoteViews.setInt(R.id.rl_fajr,
									"setBackgroundResource", R.color.white);
							remoteViews.setInt(R.id.rl_sunrise,
									"setBackgroundResource", R.color.colorbluelight);
							remoteViews.setInt(R.id.rl_dhuhr,
									"setBackgroundResource", R.color.white);
							remoteViews.setInt(R.id.rl_asr,
									"setBackgroundResource", R.color.white);
							remoteViews.setInt(R.id.rl_maghrib,
									"setBackgroundResource", R.color.white);
							remoteViews.setInt(R.id.rl_isha,
									"setBackgroundResource", R.color.white);

						} else if (i == 2) {
							remoteViews.setInt(R.id.rl_sunrise,
									"setBackgroundResource", R.color.white);
							remoteViews.setInt(R.id.rl_fajr,
									"setBackgroundResource", R.color.white);
							remoteViews.setInt(R.id.rl_dhuhr,
									"setBackgroundResource", R.color.colorbluelight);
							remoteViews.setInt(R.id.rl_asr,
									"setBackgroundResource", R.color.white);
							remoteViews.setInt(R.id.rl_maghrib,
									"setBackgroundResource", R.color.white);
							remoteViews.setInt(R.id.rl_isha,
									"setBackgroundResource", R.color.white);

						} else if (i == 3) {
							remoteViews.setInt(R.id.rl_sunrise,
									"setBackgroundResource", R.color.white);
							remoteViews.setInt(R.id.rl_fajr,
									"setBackgroundResource", R.color.white);
							remoteViews.setInt(R.id.rl_dhuhr,
									"setBackgroundResource", R.color.white);
							remoteViews.setInt(R.id.rl_asr,
									"setBackgroundResource", R.color.colorbluelight);
							remoteViews.setInt(R.id.rl_maghrib,
									"setBackgroundResource", R.color.white);
							remoteViews.setInt(R.id.rl_isha,
									"setBackgroundResource", R.color.white);

						} else if (i == 4) {
							remoteViews.setInt(R.id.rl_sunrise,
									"setBackgroundResource", R.color.white);
							remoteViews.setInt(R.id.rl_fajr,
									"setBackgroundResource", R.color.white);
							remoteViews.setInt(R.id.rl_dhuhr,
									"setBackgroundResource", R.color.white);
							remoteViews.setInt(R.id.rl_asr,
									"setBackgroundResource", R.color.white);
							remoteViews.setInt(R.id.rl_maghrib,
									"setBackgroundResource", R.color.colorbluelight);
							remoteViews.setInt(R.id.rl_isha,
									"setBackgroundResource", R.color.white);

						} else if (i == 5) {
							remoteViews.setInt(R.id.rl_sunrise,
									"setBackgroundResource", R.color.white);
							remoteViews.setInt(R.id.rl_fajr,
									"setBackgroundResource", R.color.white);
							remoteViews.setInt(R.id.rl_dhuhr,
									"setBackgroundResource", R.color.white);
							remoteViews.setInt(R.id.rl_asr,
									"setBackgroundResource", R.color.white);
							remoteViews.setInt(R.id.rl_maghrib,
									"setBackgroundResource", R.color.white);
							remoteViews.setInt(R.id.rl_isha,
									"setBackgroundResource", R.color.colorbluelight);

						}
					}

				}

			} catch (ParseException e1) {
				e1.printStackTrace();
			}

			// Tapping the icon sends ACTION_WIDGET_UPDATE_FROM_WIDGET back to this provider, and
			// onReceive answers it with update_alarm.
			Intent intent2 = new Intent(context, WidgetProvider2_2.class);
			intent2.setAction("ACTION_WIDGET_UPDATE_FROM_WIDGET");
			SimpleDateFormat d = new SimpleDateFormat("hh:mm:ss");
			intent2.putExtra("INTENT_EXTRA_WIDGET TEXT", "Icon clicked on Widget");
			PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent2,
					PendingIntent.FLAG_MUTABLE);
			remoteViews.setOnClickPendingIntent(R.id.img_icon, pendingIntent);

			Intent intent3 = new Intent(context, ActivityHome.class);
			PendingIntent pintent2 = PendingIntent.getActivity(context, 0,
					intent3, PendingIntent.FLAG_MUTABLE);

			ComponentName thisWidget = new ComponentName(context,
					WidgetProvider2_2.class);
			// This push reaches every instance of the provider before the location text is set;
			// the per-id push at the end carries the location as well.
			AppWidgetManager manager = AppWidgetManager.getInstance(context);
			manager.updateAppWidget(thisWidget, remoteViews);

			remoteViews.setTextViewText(R.id.txt_location, this.city + "," + this.country);
			try {
				// startService can throw IllegalStateException when the app may not start a
				// background service; the exception is logged and the widget update below still
				// runs.
				context.startService(intent);
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
			// Instruct the widget manager to update the widget
			appWidgetManager.updateAppWidget(appWidgetId, remoteViews);

		}
	}

	/**
	 * Parses a 12-hour "hh:mm a" time, adds daylight_s minutes and formats it back the same way.
	 * Only the time of day is kept, so "11:30 PM" plus 60 gives "12:30 AM". A string without an
	 * AM/PM marker throws ParseException to the caller.
	 */
	public String addDayLight(String namaz, int daylight_s) throws ParseException {

		SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
		Calendar calobj = Calendar.getInstance();
		calobj.setTime(sdf.parse(namaz));
		calobj.add(Calendar.MINUTE, daylight_s);

		return sdf.format(calobj.getTime());

	}

	/**
	 * Same shift for a 24-hour "HH:mm" string; for example "23:50" plus 15 gives "00:05", while
	 * the date that set_time produced stays as it was.
	 */
	public String addDay_Light(String namaz, int daylight_s) throws ParseException {

		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		Calendar calobj = Calendar.getInstance();
		calobj.setTime(sdf.parse(namaz));
		calobj.add(Calendar.MINUTE, daylight_s);

		return sdf.format(calobj.getTime());

	}

	/**
	 * Converts a 12-hour time such as "05:30 PM" to the 24-hour form "17:30". A parse failure is
	 * swallowed and formatting then runs with a null date.
	 */
	public String main(String str_date)
	{
		SimpleDateFormat outFormat = new SimpleDateFormat("HH:mm");
		SimpleDateFormat inFormat = new SimpleDateFormat("hh:mm a");
		Date date = null;
		try {
			date = inFormat.parse(str_date);
		} catch (Exception e) {
		}
		return outFormat.format(date);
	}

	/**
	 * Returns only a date string: today when day_days is 0, tomorrow when it is 1. Hours and
	 * minutes are set on the calendar, but sdfDate prints only dd.MM.yyyy. Because
	 * changeTimeFormat yields hours 00–11, the +12 in mode 1 stays within 23 and never moves the
	 * day.
	 */
	public String set_time(String s_time, int daylight_s, int day_days) {

		SimpleDateFormat sdfDate = new SimpleDateFormat("dd.MM.yyyy");
		String currentDate = sdfDate.format(new Date());
		int prayer_hour = 0;
		int prayer_minutes = 0;
		try {
			s_time = changeTimeFormat(s_time);
			// changeTimeFormat always returns five characters shaped "HH:mm", so these substrings
			// are the hour and the minutes; on ParseException both stay 0.
			prayer_hour = Integer.parseInt(s_time.substring(0, 2));
			prayer_minutes = Integer.parseInt(s_time.substring(3, 5));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		Calendar cal = Calendar.getInstance();
		try {
			// Parsing the formatted date back resets cal to midnight of the current day before
			// hours are set.
			cal.setTime(sdfDate.parse(currentDate));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		if (day_days == 1) {
			cal.set(Calendar.HOUR_OF_DAY, prayer_hour + 12);
			cal.add(Calendar.DATE, 1);
		} else {
			cal.set(Calendar.HOUR_OF_DAY, prayer_hour);
		}

		cal.set(Calendar.MINUTE, prayer_minutes);
		Date ds = cal.getTime();
		s_time = sdfDate.format(ds);

		return s_time;

	}

	/**
	 * Parses with "hh:mm", which reads only the leading digits and ignores trailing AM/PM text.
	 * With no marker the time is taken as AM, so "05:30 PM" gives "05:30" and "12:15 PM" gives
	 * "00:15".
	 */
	public String changeTimeFormat(String time) throws ParseException {

		SimpleDateFormat curFormat = new SimpleDateFormat("hh:mm");
		Date dateObj;

		dateObj = curFormat.parse(time);

		SimpleDateFormat postFormatter = new SimpleDateFormat("HH:mm");
		String newDateStr = postFormatter.format(dateObj);

		return newDateStr;

	}

	/**
	 * For the three custom actions, builds a new RemoteViews, has update_alarm fill it and pushes
	 * it to every instance of this provider. Any other action, including the system update
	 * broadcast that AppWidgetProvider turns into onUpdate, goes to the superclass and returns
	 * without this push.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		remoteViews = new RemoteViews(context.getPackageName(),
				R.layout.widget_layout_2_2);
		// equals is called on getAction's result, so the intent must carry an action; all three
		// custom actions lead to the same update_alarm call.
		if (intent.getAction().equals("ACTION_WIDGET_UPDATE_FROM_ACTIVITY")) {
			update_alarm(context);
		} else if (intent.getAction().equals("ACTION_WIDGET_UPDATE_FROM_ALARM")
				|| intent.getAction().equals("ACTION_WIDGET_UPDATE_FROM_WIDGET")) {
			update_alarm(context);

		} else {
			try {
				super.onReceive(context, intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return;
		}

		ComponentName thisWidget = new ComponentName(context,
				WidgetProvider2_2.class);
		AppWidgetManager manager = AppWidgetManager.getInstance(context);
		manager.updateAppWidget(thisWidget, remoteViews);
	}

	/**
	 * Repeats onUpdate's calculation on the RemoteViews that onReceive created, without pushing
	 * it. Click intents are attached again because the views are new. Unlike onUpdate, it falls
	 * back to 0.0 coordinates when parsing fails, clears nxt_time and alarm_value before the first
	 * pass, and tunes with the offsets field.
	 */
	public void update_alarm(Context context) {
		remoteViews.setOnClickPendingIntent(R.id.widget_layout2_2, PendingIntent.getActivity(context, 0,
				new Intent(context, ActivityHome.class), PendingIntent.FLAG_MUTABLE));
		remoteViews.setOnClickPendingIntent(R.id.img_icon, PendingIntent.getBroadcast(context, 0,
				new Intent(context, WidgetProvider2_2.class).setAction("ACTION_WIDGET_UPDATE_FROM_WIDGET"), PendingIntent.FLAG_MUTABLE));

		try {
			this.latitude = Double.parseDouble(Utils.getInstance(context).loadString("user_lat"));
			this.longitude = Double.parseDouble(Utils.getInstance(context).loadString("user_lng"));
		} catch (Exception e) {
			this.latitude = 0.0;
			this.longitude = 0.0;
		}
		p_name = context.getResources().getStringArray(R.array.prayer_array);

		this.timezone = Utils.getInstance(context).getTimeZone(Utils.getInstance(context).loadString("timezone"));

		this.prayers = new PrayTime();

		pref = PreferenceManager.getDefaultSharedPreferences(context);
		int daylight = Integer.parseInt(pref.getString("daylight", "0"));

		this.prayers.setTimeFormat(prayers.Time12);
		this.prayers
				.setCalcMethod(Integer.parseInt(pref.getString("method", "1")));
		this.prayers.setAsrJuristic(Integer.parseInt(pref.getString("juristic",
				"1")));

		this.prayers.setAdjustHighLats(Integer.parseInt(pref.getString(
				"higherLatitudes", "1")));

		this.prayers.tune(offsets);

		this.city = Utils.getInstance(context).loadString("user_city");
		this.country = Utils.getInstance(context).loadString("user_country");

		this.now = new Date();
		Calendar cal = Calendar.getInstance();
		cal.setTime(this.now);

		this.prayerTimes = this.prayers.getPrayerTimes(cal, this.latitude,
				this.longitude, this.timezone);
		this.prayerNames = this.prayers.getTimeNames();

		// for hijri calendar
		this.calendar = Calendar.getInstance();
		this.hijriCalendar = new HijriCalendar(calendar.get(Calendar.YEAR),
				(calendar.get(Calendar.MONTH) + 1), calendar.get(Calendar.DATE));
		remoteViews.setTextViewText(R.id.txt_date, "" + hijriCalendar.getHijriDay());
		remoteViews.setTextViewText(R.id.txt_month,
				monthsh[hijriCalendar.getHijriMonth()]);

		try {
			p_time = new String[]{
					addDayLight(prayerTimes.get(0).toString(), daylight),
					addDayLight(prayerTimes.get(1).toString(), daylight),
					addDayLight(prayerTimes.get(2).toString(), daylight),
					addDayLight(prayerTimes.get(3).toString(), daylight),
					addDayLight(prayerTimes.get(5).toString(), daylight),
					addDayLight(prayerTimes.get(6).toString(), daylight)};

			remoteViews.setTextViewText(R.id.txt_fajr_time, p_time[0].trim());
			remoteViews.setTextViewText(R.id.txt_sunrise_time, p_time[1].trim());

			remoteViews.setTextViewText(R.id.txt_dhuhr_time, p_time[2].trim());
			remoteViews.setTextViewText(R.id.txt_asr_time, p_time[3].trim());

			remoteViews.setTextViewText(R.id.txt_maghrib_time, p_time[4].trim());
			remoteViews.setTextViewText(R.id.txt_isha_time, p_time[5].trim());

			p_time_1 = new String[]{
					set_time(prayerTimes.get(0).toString(), daylight, 0),
					set_time(prayerTimes.get(1).toString(), daylight, 0),
					set_time(prayerTimes.get(2).toString(), daylight, 0),
					set_time(prayerTimes.get(3).toString(), daylight, 0),
					set_time(prayerTimes.get(5).toString(), daylight, 0),
					set_time(prayerTimes.get(6).toString(), daylight, 0)};

			p_next_prayer = new String[]{
					p_time_1[0]
							+ " "
							+ addDay_Light(main(prayerTimes
							.get(0).toString()), daylight),
					p_time_1[1]
							+ " "
							+ addDay_Light(main(prayerTimes
							.get(1).toString()), daylight),
					p_time_1[2]
							+ " "
							+ addDay_Light(main(prayerTimes
							.get(2).toString()), daylight),
					p_time_1[3]
							+ " "
							+ addDay_Light(main(prayerTimes
							.get(3).toString()), daylight),
					p_time_1[4]
							+ " "
							+ addDay_Light(main(prayerTimes
							.get(5).toString()), daylight),
					p_time_1[5]
							+ " "
							+ addDay_Light(main(prayerTimes
							.get(6).toString()), daylight)};

			String curent_time = "";
			int i;
			String repalce;

			// Reset before the pass so that n_array and values stay parallel and hold only this
			// update's entries.
			WidgetProvider2_2.n_array.clear();
			WidgetProvider2_2.values.clear();

			this.nxt_time = "";
			alarm_value.clear();
			for (i = 0; i < p_next_prayer.length; i++) {
				DateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm");
				Date date_next_namaz = format.parse(p_next_prayer[i]);
				Date currentDate = format.parse(format.format(new Date()));

				long diff = date_next_namaz.getTime() - currentDate.getTime();

				// drop whole days from the difference
				diff = (diff - ((int) (diff / (1000 * 60 * 60 * 24)))
						* (1000 * 60 * 60 * 24));

				long hour = diff / (60 * 60 * 1000);
				diff -= hour * 60 * 60 * 1000;
				long minutes = (diff) / (60 * 1000);

				if (hour >= 0 && minutes >= 0) {
					// remaining time as "h.mm" so it sorts as a number
					if (minutes < 10) {
						curent_time = hour + ".0" + minutes;
					} else {
						curent_time = hour + "." + minutes;
					}
					if (minutes > 9) {

						alarm_value.add(String
								.format("%.2f",
										Double.parseDouble(hour + "." + minutes)) + " " + p_name[i]);

					} else {
						alarm_value.add(String
								.format("%.1f",
										Double.parseDouble(hour + "." + minutes)) + " " + p_name[i]);

					}

					WidgetProvider2_2.n_array.add(Double.parseDouble(curent_time.replace("-", "").replace(",", ".").trim()));
					WidgetProvider2_2.values.add(curent_time.replace("-", "").replace(",", ".") + " " + p_name[i]);
					Log.i(" ", curent_time + " name " + p_name[i]);
				}

			}

			// Cleared again so that a name from an earlier update cannot survive when no prayer
			// qualifies.
			this.nxt_time = "";

			// Empty means every prayer today is behind the current minute, which sends the work to
			// tomorrow's pass.
			if (WidgetProvider2_2.n_array.size() > 0) {
				Collections.sort(WidgetProvider2_2.n_array);
				for (int k = 0; k < WidgetProvider2_2.values.size(); k++) {

					String string_array[] = WidgetProvider2_2.values.get(k).split(" ");
					Double vv = WidgetProvider2_2.n_array.get(0);
					if (vv == Double.parseDouble(string_array[0].trim())) {
						this.nxt_time = string_array[1].trim();
						String journey = "";
						for (int j = 0; j < alarm_value.size(); j++) {

							if (alarm_value.get(j).contains(this.nxt_time)) {
								repalce = alarm_value.get(j).replace(
										this.nxt_time, "");

								repalce = repalce.replace(".", "/");
								journey = repalce;

								String st_ln[] = journey.split("/");
								Log.i(" ", this.nxt_time + " nxt_time " + st_ln);

								if (st_ln[0].trim().equals("0")) {
									journey = st_ln[1].trim() + " minutes";
								} else {
									journey = st_ln[0].trim() + ":"
											+ st_ln[1].trim();

								}

							}

						}
					}
				}
			} else {

				// Tomorrow's pass, as in onUpdate: the dates move forward one day while the
				// 24-hour times stay the same.
				p_time_1 = new String[]{
						set_time(prayerTimes.get(0).toString(), daylight, 1),
						set_time(prayerTimes.get(1).toString(), daylight, 1),
						set_time(prayerTimes.get(2).toString(), daylight, 1),
						set_time(prayerTimes.get(3).toString(), daylight, 1),
						set_time(prayerTimes.get(5).toString(), daylight, 1),
						set_time(prayerTimes.get(6).toString(), daylight, 1)};

				p_next_prayer = new String[]{
						p_time_1[0]
								+ " "
								+ addDay_Light(main(prayerTimes
								.get(0).toString()), daylight),
						p_time_1[1]
								+ " "
								+ addDay_Light(main(prayerTimes
								.get(1).toString()), daylight),
						p_time_1[2]
								+ " "
								+ addDay_Light(main(prayerTimes
								.get(2).toString()), daylight),
						p_time_1[3]
								+ " "
								+ addDay_Light(main(prayerTimes
								.get(3).toString()), daylight),
						p_time_1[4]
								+ " "
								+ addDay_Light(main(prayerTimes
								.get(5).toString()), daylight),
						p_time_1[5]
								+ " "
								+ addDay_Light(main(prayerTimes
								.get(6).toString()), daylight)};


				WidgetProvider2_2.n_array.clear();
				WidgetProvider2_2.values.clear();

				alarm_value.clear();

				this.nxt_time = "";
				alarm_value.clear();

				for (i = 0; i < p_next_prayer.length; i++) {
					DateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm");

					Date currentDate = format.parse(format
							.format(new Date()));

					Date date_next_namaz = format
							.parse(p_next_prayer[i]);
					long diff = date_next_namaz.getTime()
							- currentDate.getTime();

					// drop whole days from the difference
					diff = (diff - ((int) (diff / (1000 * 60 * 60 * 24)))
							* (1000 * 60 * 60 * 24));

					long hour = diff / (60 * 60 * 1000);
					diff -= hour * 60 * 60 * 1000;
					long minutes = (diff) / (60 * 1000);
					Log.i("", currentDate + " date " + date_next_namaz);

					if (hour >= 0 && minutes >= 0) {
						if (minutes < 10) {
							curent_time = hour + ".0" + minutes;
						} else {
							curent_time = hour + "." + minutes;
						}
						if (minutes > 9) {
							alarm_value.add(String
									.format("%.2f",
											Double.parseDouble(hour + "."
													+ minutes))
									+ " "
									+ p_name[i]);
						} else {
							alarm_value
									.add(String
											.format("%.1f",
													Double.parseDouble(hour + "."
															+ minutes))
											+ " " + p_name[i]);
						}

						WidgetProvider2_2.n_array.add(Double.parseDouble(curent_time.replace(
								"-", "").replace(",", ".").trim()));
						WidgetProvider2_2.values.add(curent_time.replace("-", "").replace(",", ".")
								+ " " + p_name[i]);
						Log.i("", " hours " + curent_time);
					}
				}
				if (WidgetProvider2_2.n_array.size() > 0) {
					Collections.sort(WidgetProvider2_2.n_array);
					for (int k = 0; k < WidgetProvider2_2.values.size(); k++) {

						String string_array[] = WidgetProvider2_2.values.get(k).split(" ");
						Double vv = WidgetProvider2_2.n_array.get(0);
						if (vv == Double.parseDouble(string_array[0].trim())) {
							this.nxt_time = string_array[1].trim();
							String journey = "";
							for (int j = 0; j < alarm_value.size(); j++) {

								if (alarm_value.get(j).contains(this.nxt_time)) {
									repalce = alarm_value.get(j).replace(
											this.nxt_time, "");

									repalce = repalce.replace(".", "/");
									journey = repalce;

									String st_ln[] = journey.split("/");

									if (st_ln[0].trim().equals("0")) {
										journey = st_ln[1].trim() + " minutes";
									} else {
										journey = st_ln[0].trim() + ":"
												+ st_ln[1].trim();

									}

								}

							}
						}
					}
				}

			}
			// setAlarmImage runs once per row, and each call sets all six icons from the saved
			// flags.
			for (i = 0; i < 6; i++) {
				setAlarmImage(context, i);

				if (p_name[i].trim().equals(this.nxt_time)) {
					Log.i("", p_name[i] + " m " + i + "  value  "
							+ this.nxt_time);
					if (i == 0) {
						remoteViews.setInt(R.id.rl_fajr,
								"setBackgroundResource", R.color.colorbluelight);
						remoteViews.setInt(R.id.rl_sunrise,
								"setBackgroundResource", R.color.white);
						remoteViews.setInt(R.id.rl_dhuhr,
								"setBackgroundResource", R.color.white);
						remoteViews.setInt(R.id.rl_asr,
								"setBackgroundResource", R.color.white);
						remoteViews.setInt(R.id.rl_maghrib,
								"setBackgroundResource", R.color.white);
						remoteViews.setInt(R.id.rl_isha,
								"setBackgroundResource", R.color.white);

					} else if (i == 1) {
						remoteViews.setInt(R.id.rl_fajr,
								"setBackgroundResource", R.color.white);
						remoteViews.setInt(R.id.rl_sunrise,
								"setBackgroundResource", R.color.colorbluelight);
						remoteViews.setInt(R.id.rl_dhuhr,
								"setBackgroundResource", R.color.white);
						remoteViews.setInt(R.id.rl_asr,
								"setBackgroundResource", R.color.white);
						remoteViews.setInt(R.id.rl_maghrib,
								"setBackgroundResource", R.color.white);
						remoteViews.setInt(R.id.rl_isha,
								"setBackgroundResource", R.color.white);

					} else if (i == 2) {
						remoteViews.setInt(R.id.rl_sunrise,
								"setBackgroundResource", R.color.white);
						remoteViews.setInt(R.id.rl_fajr,
								"setBackgroundResource", R.color.white);
						remoteViews.setInt(R.id.rl_dhuhr,
								"setBackgroundResource", R.color.colorbluelight);
						remoteViews.setInt(R.id.rl_asr,
								"setBackgroundResource", R.color.white);
						remoteViews.setInt(R.id.rl_maghrib,
								"setBackgroundResource", R.color.white);
						remoteViews.setInt(R.id.rl_isha,
								"setBackgroundResource", R.color.white);

					} else if (i == 3) {
						remoteViews.setInt(R.id.rl_sunrise,
								"setBackgroundResource", R.color.white);
						remoteViews.setInt(R.id.rl_fajr,
								"setBackgroundResource", R.color.white);
						remoteViews.setInt(R.id.rl_dhuhr,
								"setBackgroundResource", R.color.white);
						remoteViews.setInt(R.id.rl_asr,
								"setBackgroundResource", R.color.colorbluelight);
						remoteViews.setInt(R.id.rl_maghrib,
								"setBackgroundResource", R.color.white);
						remoteViews.setInt(R.id.rl_isha,
								"setBackgroundResource", R.color.white);

					} else if (i == 4) {
						remoteViews.setInt(R.id.rl_sunrise,
								"setBackgroundResource", R.color.white);
						remoteViews.setInt(R.id.rl_fajr,
								"setBackgroundResource", R.color.white);
						remoteViews.setInt(R.id.rl_dhuhr,
								"setBackgroundResource", R.color.white);
						remoteViews.setInt(R.id.rl_asr,
								"setBackgroundResource", R.color.white);
						remoteViews.setInt(R.id.rl_maghrib,
								"setBackgroundResource", R.color.colorbluelight);
						remoteViews.setInt(R.id.rl_isha,
								"setBackgroundResource", R.color.white);

					} else if (i == 5) {
						remoteViews.setInt(R.id.rl_sunrise,
								"setBackgroundResource", R.color.white);
						remoteViews.setInt(R.id.rl_fajr,
								"setBackgroundResource", R.color.white);
						remoteViews.setInt(R.id.rl_dhuhr,
								"setBackgroundResource", R.color.white);
						remoteViews.setInt(R.id.rl_asr,
								"setBackgroundResource", R.color.white);
						remoteViews.setInt(R.id.rl_maghrib,
								"setBackgroundResource", R.color.white);
						remoteViews.setInt(R.id.rl_isha,
								"setBackgroundResource", R.color.colorbluelight);

					}
				}

			}


		} catch (ParseException e1) {
			e1.printStackTrace();
		}

		// The location text is set last; onReceive pushes the views after this method returns.
		remoteViews.setTextViewText(R.id.txt_location, this.city + "," + this.country);
	}


	/**
	 * Reads six saved alarm flags and shows alarm_icon_clicked for each enabled alarm and
	 * alarm_icon otherwise. The keys alarm_fajar, alarm_shorook, alarm_zuheer, alarm_asar,
	 * alarm_maghrib and alarm_isha map to the fajr, sunrise, dhuhr, asr, maghrib and isha rows.
	 */
	public void setAlarmImage(Context context, int AlarmNumber) {
		boolean fajar = Utils.getInstance(context).loadBoolean("alarm_fajar");
		boolean shorook = Utils.getInstance(context).loadBoolean("alarm_shorook");
		boolean zuhur = Utils.getInstance(context).loadBoolean("alarm_zuheer");
		boolean asar = Utils.getInstance(context).loadBoolean("alarm_asar");
		boolean maghrib = Utils.getInstance(context).loadBoolean("alarm_maghrib");
		boolean isha = Utils.getInstance(context).loadBoolean("alarm_isha");

		if (fajar) {
			remoteViews.setImageViewResource(R.id.img_fajr_status, R.drawable.alarm_icon_clicked);
		} else {
			remoteViews.setImageViewResource(R.id.img_fajr_status, R.drawable.alarm_icon);
		}
		if (shorook) {
			remoteViews.setImageViewResource(R.id.img_sunrise_status, R.drawable.alarm_icon_clicked);
		} else {
			remoteViews.setImageViewResource(R.id.img_sunrise_status, R.drawable.alarm_icon);
		}
		if (zuhur) {
			remoteViews.setImageViewResource(R.id.img_dhuhr_status, R.drawable.alarm_icon_clicked);
		} else {
			remoteViews.setImageViewResource(R.id.img_dhuhr_status, R.drawable.alarm_icon);
		}
		if (asar) {
			remoteViews.setImageViewResource(R.id.img_asr_status, R.drawable.alarm_icon_clicked);
		} else {
			remoteViews.setImageViewResource(R.id.img_asr_status, R.drawable.alarm_icon);
		}
		if (maghrib) {
			remoteViews.setImageViewResource(R.id.img_maghrib_status, R.drawable.alarm_icon_clicked);
		} else {
			remoteViews.setImageViewResource(R.id.img_maghrib_status, R.drawable.alarm_icon);
		}
		if (isha) {
			remoteViews.setImageViewResource(R.id.img_isha_status, R.drawable.alarm_icon_clicked);
		} else {
			remoteViews.setImageViewResource(R.id.img_isha_status, R.drawable.alarm_icon);
		}

	}
}
