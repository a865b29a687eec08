/*
 * Keeps re-arming a repeating wakeup alarm that sends the widget-update broadcast. onCreate starts
 * a pool that runs startAlarm at once and then every 30 seconds. Each call sets an alarm due 10
 * seconds later that repeats every 20 seconds. Every call builds an equal intent with request code
 * 0, so the alarm manager replaces the earlier alarm instead of adding another.
 */
package com.quadevel.prayertimes.allah.widget;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.util.Calendar;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MyTestService extends Service {
	AlarmManager alarmManager;
	ActivityManager am;
	ScheduledExecutorService scheduleTaskExecutor;

	@Override
	public void onCreate() {
		alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		Log.i("", " service ");
		scheduleTaskExecutor = Executors.newScheduledThreadPool(5);
		// An initial delay of 0 arms the first alarm as soon as the service is created.
		scheduleTaskExecutor.scheduleAtFixedRate(new Runnable() {
			public void run() {
				startAlarm();
				Log.i("", " scheduleTaskExecutor ");
			}
		}, 0, 30, TimeUnit.SECONDS);
	}

	private PendingIntent getPendingIntentForAlarm() {
		Intent intent = new Intent("ACTION_WIDGET_UPDATE_FROM_ALARM");
		intent.setPackage(getPackageName());
		intent.putExtra("INTENT_EXTRA_WIDGET TEXT", "Alarm triggered widget");
		return PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
	}

	public void startAlarm() {
		Log.i("", " startAlarm ");
		Calendar updateTime = Calendar.getInstance();
		updateTime.setTimeInMillis(System.currentTimeMillis());
		updateTime.add(Calendar.SECOND, 10);
		// Called at time t, this first fires at t+10s and then every 20s; the next call at t+30s
		// moves the first fire to t+40s.
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, updateTime.getTimeInMillis(), 20000, getPendingIntentForAlarm());
	}

	@Override
	public void onDestroy() {
		scheduleTaskExecutor.shutdownNow();
		alarmManager.cancel(getPendingIntentForAlarm());
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

}
