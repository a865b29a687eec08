/*
 * Fills a fixed 30-row list where each row shows a formatted date plus the Fajr and Maghrib times
 * for that date. getView inflates or reuses the row and stores its ViewHolder in the shared holder
 * field, then calls initPrayerTime, which writes into that same field. The two must therefore run
 * in that order on the same row. initPrayerTime reads coordinates and calculation settings from
 * Utils and the default SharedPreferences, configures a PrayTime instance, and picks out the two
 * times by name.
 */
package com.quadevel.prayertimes.allah.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quadevel.prayertimes.allah.R;
import com.quadevel.prayertimes.allah.support.PrayTime;
import com.quadevel.prayertimes.allah.utils.LogUtils;
import com.quadevel.prayertimes.allah.utils.Utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AdapterCalender extends BaseAdapter {

	LayoutInflater inflater;
	Context mContext;
	/**
	 * Holds the holder of the row most recently bound by getView; initPrayerTime writes to
	 * whatever this points at.
	 */
	ViewHolder holder;

	public AdapterCalender(Context context) {
		mContext = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// Always 30 rows; the position doubles as the day index counted from the Ramadan start (getDay).
		return 30;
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
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.listview_item_calender, null);

			holder.lyt_listview = (LinearLayout) convertView.findViewById(R.id.lyt_listview);
			holder.lblDate = (TextView) convertView.findViewById(R.id.lblDate);
			holder.lblStartDate = (TextView) convertView.findViewById(R.id.lblStartDate);
			holder.lblEndDate = (TextView) convertView.findViewById(R.id.lblEndDate);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		int pos = position % 2;
		
		try {
			// Only ParseException is caught here; the Integer and Double parsing inside throws
			// NumberFormatException on non-numeric stored values, and that passes through.
			initPrayerTime(position);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return convertView;
	}

	public void initPrayerTime(int position) throws ParseException {
		double latitude = Double.parseDouble(Utils.getInstance(mContext).loadString("user_lat"));
		double longitude = Double.parseDouble(Utils.getInstance(mContext).loadString("user_lng"));
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);

		String tzmin, methodmin, juristicmin, adjustmin, daylightmin;
		double timeZone;
		tzmin = prefs.getString("timezone", "");

		PrayTime prayers = new PrayTime();
		prayers.setTimeFormat(prayers.Time12);

		methodmin = prefs.getString("method", "1");
		int method = Integer.parseInt(methodmin);
		prayers.setCalcMethod(method);

		juristicmin = prefs.getString("juristic", "1");
		int juristic = Integer.parseInt(juristicmin);
		prayers.setAsrJuristic(juristic);

		adjustmin = prefs.getString("higherLatitudes", "1");
		int adjust = Integer.parseInt(adjustmin);
		prayers.setAdjustHighLats(adjust);

		// All-zero tuning leaves each computed time unadjusted.
		int[] offsets = {0, 0, 0, 0, 0, 0, 0}; // {Fajr,Sunrise, Dhuhr, Asr,
												// Sunset, Maghrib, Isha}
		prayers.tune(offsets);

		Date now = new Date();
		Calendar cal = Calendar.getInstance();
		cal.setTime(now);
		// On first use no zone is saved, so the device zone ID is both converted to an offset and
		// saved under timezone. Later calls read that saved ID instead.
		if (tzmin.equals("")) {
			String timezoneName = cal.getTimeZone().getID().toString(); // formated as "America/Chicago"
			timeZone = Utils.getInstance(mContext).getTimeZone(cal.getTimeZone().getID().toString());
			SharedPreferences.Editor edit = prefs.edit();
			edit.putString("timezone", timezoneName);
			edit.commit();
		} else {
			timeZone = Utils.getInstance(mContext).getTimeZone(tzmin);
		}

		LogUtils.i("data", " " + timeZone + " data " + cal.getTimeZone().getID().toString());
		
		// The pattern gives the full month name, the day without padding and a four-digit year.
		DateFormat dateFormat = new SimpleDateFormat("MMMM d, yyyy");
		String formattedDate = dateFormat.format(getDay(position).getTime());
		holder.lblDate.setText(formattedDate);
		// Times come back as 12-hour text because Time12 was set above, and they line up by index
		// with getTimeNames.
		ArrayList<String> prayerTimes = prayers.getPrayerTimes(getDay(position),
				latitude, longitude, timeZone);
		ArrayList<String> prayerNames = prayers.getTimeNames();

		// When either coordinate is exactly 0, the start and end labels are not set for this row.
		if (latitude != 0 && longitude != 0) {
			daylightmin = prefs.getString("daylight", "0");
			int daylight = Integer.parseInt(daylightmin);
			// Fajr fills the start label and Maghrib the end label, each shifted through
			// addDayLight by the saved daylight value, which defaults to 0.
			for (int i = 0; i < prayerTimes.size(); i++) {
				if (prayerNames.get(i).equals("Fajr"))
					holder.lblStartDate.setText(Utils.getInstance(mContext).addDayLight(prayerTimes.get(i), daylight));
				else if (prayerNames.get(i).equals("Maghrib"))
					holder.lblEndDate.setText(Utils.getInstance(mContext).addDayLight(prayerTimes.get(i), daylight));
			}
		}
	}

	/**
	 * The day of a row: the stored Ramadan start date ("ramadan_start_date", yyyy-MM-dd, set in the
	 * settings) plus position days, or today plus position days while no start date is stored.
	 */
	Calendar getDay(int position) {
		Calendar cal = Utils.getInstance(mContext).getCalender(position);
		String start = Utils.getInstance(mContext).getString("ramadan_start_date");
		try {
			cal.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(start));
			cal.add(Calendar.DATE, position);
		} catch (ParseException e) {
			// No start date stored: the days count from today.
		}
		return cal;
	}

	public class ViewHolder {
		TextView lblDate,lblStartDate,lblEndDate;
		LinearLayout lyt_listview;
	}
}
