/*
 * Schedules and delivers a once-a-day notification that names a randomly chosen sura. On a boot
 * broadcast, onReceive arms a daily repeating alarm for 10:00 that targets this same receiver with
 * an intent carrying no action, and it seeds the stored "kdate". When that alarm arrives, the
 * action-less branch builds the notification, posts it only if today is later than "kdate", and
 * then moves "kdate" to today. SavePref, loadpref and saveBoolean share the "Quran_pref"
 * preferences file, and Sura_Names reads the sura-name array resource. All of them go through
 * mcontext, so onReceive must set it first.
 */
package com.quadevel.prayertimes.quran.utils;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;

import com.quadevel.prayertimes.allah.IndividualChapter;
import com.quadevel.prayertimes.allah.utils.LogUtils;
import com.sahaab.hijrical.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class NotificationAlertActivity extends BroadcastReceiver {
     //implementing "BroadcastReceiver" - Listen/Receive intents or notification messages sent by ANY system or applications
	int id;
	 SharedPreferences spref;
	 /**
	  * Name of the preferences file that SavePref, loadpref and saveBoolean read and write; it is
	  * public and static, so other classes can open the same file.
	  */
	 public static String SharedPref_filename = "Quran_pref";
	 /**
	  * Same value as Context.MODE_PRIVATE, so the file is private to the app.
	  */
	 int MODE_PRIVATE = 0; // Shared Preference Mode
	 SharedPreferences.Editor editor;
	 public String[] SURA_NAMES;
	 Context context;
	 Intent resultIntent;
	 String text="";
	int n=0,suraCount=114;
	Random rand ;int rndInt;
	/**
	 * notify holds the user's "notification" setting from the default preferences; the
	 * notification is posted only when it equals "0".
	 */
	Context mcontext;	String notify="0";
	@Override
	public void onReceive(Context context, Intent i) {
		try{
			// This must be set before any helper below runs, because each of them reads
			// preferences or resources through mcontext.
			mcontext=context;
		    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		    notify = prefs.getString("notification", "0");
		    
			rand = new Random();
			 // nextInt(114) yields 0 to 113, so rndInt is a sura number from 1 to 114; each name
			 // lookup subtracts 1 to get a zero-based array index.
			 rndInt = rand.nextInt(suraCount) + 1;
			// A non-null action is acted on only when it is BOOT_COMPLETED. The alarm set below
			// sends an intent without an action, and that intent falls to the else branch, which
			// posts the notification.
			if(i.getAction()!=null){
				if (i.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
					Calendar calendar = Calendar.getInstance();
					LogUtils.i(calendar.get(Calendar.HOUR_OF_DAY)+" Hour "+calendar.get(Calendar.MINUTE));
					Calendar updateTime = (Calendar) calendar.clone();
					LogUtils.i(calendar.get(Calendar.HOUR_OF_DAY)+" getalarm "+ 10 +" "  +calendar.get(Calendar.HOUR));
					updateTime.set(Calendar.HOUR_OF_DAY,10);
					updateTime.set(Calendar.MINUTE, 0);
					updateTime.set(Calendar.SECOND,0);
					// If 10:00 today is already past or is exactly now, move to 10:00 tomorrow.
					// For example, booting at 11:30 arms the first alarm for the next morning,
					// while booting at 08:30 arms it for today.
					if (updateTime.compareTo(calendar) <= 0) {
						updateTime.add(Calendar.DATE, 1);
					}
					Intent downloader = new Intent(context,
							NotificationAlertActivity.class);

					// Request code 2 together with this explicit intent identifies the alarm. A
					// later boot therefore builds a matching PendingIntent, and setRepeating
					// replaces the earlier alarm instead of adding a second one.
					PendingIntent recurringDownload = PendingIntent
							.getBroadcast(context, 2, downloader,
									PendingIntent.FLAG_MUTABLE);
					AlarmManager alarms = (AlarmManager) context
							.getSystemService(Context.ALARM_SERVICE);
					// RTC_WAKEUP wakes the device at the wall-clock time, and INTERVAL_DAY repeats
					// the broadcast every 24 hours after the first trigger.
					alarms.setRepeating(AlarmManager.RTC_WAKEUP,
							updateTime.getTimeInMillis(),
							AlarmManager.INTERVAL_DAY, recurringDownload);
					saveBoolean("alarm", true);
					SimpleDateFormat dateFormatx = new SimpleDateFormat("yyyy-MM-dd hh:mm aa", Locale.ENGLISH);
					String date = new SimpleDateFormat("yyyy-MM-dd hh:mm aa", Locale.ENGLISH).format(new Date());
					String date2=new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
					try
					{
						Date date_start = dateFormatx.parse(date);
						Date date_end = dateFormatx.parse(date2+" 10:00 AM");
						int compare = date_start.compareTo(date_end);
						// Before 10:00, kdate is built from the previous day's number, so today's
						// 10:00 alarm still counts as a new day and can post. From 10:00 on, kdate
						// is today, so nothing posts until tomorrow. For example, booting at 08:00
						// on the 15th stores the 14th of the same month.
						if(compare < 0 ){
							// start less than end
							int kdate = calendar.get(Calendar.DATE)-1;
							String mon=calendar.get(Calendar.MONTH)+1+"";
							if(mon.length() < 2)
								mon ="0"+mon;
							date2 = calendar.get(Calendar.YEAR)+"-"+mon+"-"+kdate;
							SavePref("kdate",date2); 
						}else{
							SavePref("kdate",date2);
						}
					}catch(ParseException pe)
					{
						pe.printStackTrace();
					}
				}
			}else{
			// This branch handles the daily alarm broadcast, whose intent carries no action.
			LogUtils.i(notify+" notify "+Sura_Names(rndInt - 1)+" rndInt "+rndInt);
			
			//creating new notifications
		 Notification notification;
		 Calendar calendar = Calendar.getInstance();
		 LogUtils.i(calendar.get(Calendar.HOUR_OF_DAY)+" Hour "+calendar.get(Calendar.MINUTE));	
		 NotificationManager notificationManager = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
		 NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
					context);
		 String name = mcontext.getString(R.string.app_name);
		 // Content is built and posted only when the broadcast lands in the 10 o'clock hour; a
		 // broadcast at any other hour does nothing.
		 if (calendar.get(Calendar.HOUR_OF_DAY) == 10) {

			 text=Sura_Names(rndInt - 1);
					  resultIntent = new Intent(mcontext,
							IndividualChapter.class);
					// IndividualChapter receives the one-based sura number as a string under
					// "count" and the sura's name under "title".
					resultIntent.putExtra("count", String.valueOf(rndInt));
					resultIntent.putExtra("title", Sura_Names(rndInt - 1));
					// The current time, cast to int, serves as the request code, so each delivery
					// gets its own PendingIntent rather than reusing an earlier one with old
					// extras.
					PendingIntent resultPendingIntent = PendingIntent.getActivity(mcontext, (int)System.currentTimeMillis(), resultIntent ,  PendingIntent.FLAG_MUTABLE);
					Bitmap icon = BitmapFactory.decodeResource(mcontext.getResources(), R.drawable.ic_launcher);
					
					  notification=mBuilder.setContentIntent(resultPendingIntent)
					  .setSmallIcon(com.quadevel.prayertimes.allah.R.drawable.ic_notify)
					  .setWhen(0) 
					  .setLargeIcon(icon) 
					  .setChannelId("_00_1")
					  .setContentTitle(text) .setContentText(mcontext.getString(com.quadevel.prayertimes.allah.R.string.dayayat))
					 .build();
					
					// From Android O on, a notification needs a channel. Creating "_00_1" again on
					// a later delivery does not add a second channel.
					if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
					{ String CHANNEL_ID = "_00_1";// The id of the channel.
						NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH);
						notificationManager.createNotificationChannel(channel);
					}					
					 try
						{
						 SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
					        Date date_start = dateFormat.parse(loadpref("kdate"));
					        String date=new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
					        Date date_end = dateFormat.parse(date);
							LogUtils.i(" ", loadpref("kdate") +" kdate "+date);
					        // Date.compareTo returns 1 only when today's date is after kdate. A
					        // second broadcast on the same day therefore sees 0 and posts nothing.
					        int compare = date_end.compareTo(date_start);
					        LogUtils.i(" ", "compare"+ compare);
					        if(compare == 1){
					        	if(notify.equals("0"))
					        		notificationManager.notify(2, notification);
					        	 // kdate moves to today even when the setting suppresses the
					        	 // notification, so the check passes again only on the next day.
					        	 SavePref("kdate", date);
					        }}catch(ParseException pe)
					        {
					        	pe.printStackTrace();
					        }
				}
			}}catch(Exception e){
		     
		 }
	}
	/**
	 * Writes a string into the "Quran_pref" file synchronously with commit, leaving the
	 * preferences and editor in the spref and editor fields.
	 */
	public void SavePref(String key, String value){
		  spref=mcontext.getSharedPreferences(SharedPref_filename,MODE_PRIVATE);
		  editor = spref.edit();
				editor.putString(key, value);
		  editor.commit();
	   }
	/**
	 * Returns the stored string for key, or an empty string when the key was never saved.
	 */
	public String loadpref(String key)
	{
		SharedPreferences sp=mcontext.getSharedPreferences(SharedPref_filename,
				0);
		String s=sp.getString(key, "");
		return s;
		
	}

	/**
	 * Stores a boolean in the same file; onReceive uses it to mark "alarm" as true once the daily
	 * alarm is armed.
	 */
	public void saveBoolean(String key, boolean val)
	{
		SharedPreferences sp=mcontext.getSharedPreferences(SharedPref_filename,
			0);
		SharedPreferences.Editor edit = sp.edit();
		edit.putBoolean(key, val);
		edit.commit();
	}
	/**
	 * count is zero-based and indexes the array resource directly; the array is reloaded from
	 * resources on each call.
	 */
	public String Sura_Names(int count) {
		SURA_NAMES =mcontext.getResources().getStringArray(
			com.quadevel.prayertimes.allah.R.array.array_SURA_NAMES);
		return SURA_NAMES[count];

	}

	/**
	 * Returns how many names the array resource holds, loading the array again to count them.
	 */
	public int Sura_Names_length() {
		SURA_NAMES =mcontext.getResources().getStringArray(
			com.quadevel.prayertimes.allah.R.array.array_SURA_NAMES);
		return SURA_NAMES.length;
	}
	

}
