/*
 * Shows an ongoing notification for the track playing in Activity_Songlist. While the service
 * lives, it also refreshes that activity's seek bar and time labels from the static mediaPlayer1
 * once a second. onCreate reads the title from the Quran_app1 preferences, writes tag and notif
 * into mp3pandu, posts the notification and starts polling. updateSeekProgress reschedules itself
 * through r until the player is null, and onDestroy stops it and removes the notification.
 */
package com.quadevel.prayertimes.quran.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.quadevel.prayertimes.quran.Activity_Songlist;
import com.sahaab.hijrical.R;

public class MyService1 extends Service {
    NotificationManager nm;
    Activity_Songlist quran;
    SharedPreferences.Editor edit;
    SharedPreferences sharedpref;
    SharedPreferences mp3Prefs;
	String title,share,url,tag,playlist;

    /**
     * Created on the main thread, so the polled updates run there and may touch
     * Activity_Songlist's views.
     */
    private final Handler handler = new Handler();

    @Override
    public void onCreate() {
		 mp3Prefs=getApplicationContext().getSharedPreferences("mp3pandu", 0);
		 sharedpref=getApplicationContext().getSharedPreferences("Quran_app1", 0);
          edit=mp3Prefs.edit();
		 title=sharedpref.getString("songname1", "Title");
   	 url=mp3Prefs.getString("url", "");
   	 share=mp3Prefs.getString("share_url", "");
   	playlist=mp3Prefs.getString("playlist", "");

     // commit() writes synchronously, so the flags are stored before the notification goes out.
     edit.putString("tag", "2");
   	edit.putString("notif","yes");
   	edit.commit();
	    	       
   	 Log.i("service", "service oncreate db inserted");
   	 // This check only logs; nothing else depends on playlist.
   	 if(playlist.equals("0"))
   	 {
	   	 Log.i("inserted", "inserted");

   	 }

   	 		Intent intent = new Intent(this, Activity_Songlist.class);
   	 		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		        // Only FLAG_MUTABLE is given, so a matching PendingIntent that already exists is
		        // reused unchanged.
		        PendingIntent pendingNotificationIntent = PendingIntent.getActivity( this,0, intent, PendingIntent.FLAG_MUTABLE);

		        nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		        // Channel id and notification id 0 are the same as MyService uses, so each
		        // service's notification replaces the other's.
		        String channelId = "_00_2";
		        String channelName = getString(R.string.app_name);

		        Bitmap icon = BitmapFactory.decodeResource(getResources(),
		       		     R.drawable.ic_launcher);
				Notification myNotification =
						new NotificationCompat.Builder(getApplicationContext())
								.setContentTitle(getString(com.quadevel.prayertimes.allah.R.string.lbl_notifytitle))
								.setContentText(getString(com.quadevel.prayertimes.allah.R.string.lbl_notifyplay)+title)
								//Keeps the notification from being dismissed while playing
								.setAutoCancel(false)
								.setOngoing(true)
								.setLargeIcon(icon)
								.setChannelId(channelId)
								//This is the small icon in the status bar
								.setSmallIcon(com.quadevel.prayertimes.allah.R.drawable.ic_notify)
								.setContentIntent(pendingNotificationIntent)
								.build();

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					NotificationChannel chan = new NotificationChannel(channelId,
							channelName, NotificationManager.IMPORTANCE_HIGH);

					nm.createNotificationChannel(chan);
				}

		   		nm.notify(0, myNotification);

		   		updateSeekProgress();

	}

   
    /**
     * Reads the duration whatever state the player is in. An exception is logged and the poll is
     * still rescheduled, so only a null player ends it. Reaching 100 percent does not clear the
     * notification.
     */
    public void updateSeekProgress(){
				try {
					if (Activity_Songlist.mediaPlayer1 != null) {
						Activity_Songlist.totalDuration1 = Activity_Songlist.mediaPlayer1.getDuration();
						Activity_Songlist.currentDuration1 = Activity_Songlist.mediaPlayer1.getCurrentPosition();

						// updating progress bar
						int progress = (getProgressPercentage(Activity_Songlist.currentDuration1, Activity_Songlist.totalDuration1));
						Activity_Songlist.seekBar2.setProgress(progress);

						// Displaying Total Duration time
						Activity_Songlist.txt_totaltime1.setText("" + milliSecondsToTimer(Activity_Songlist.totalDuration1));
						// Displaying time completed playing
						Activity_Songlist.txt_curenttime1.setText("" + milliSecondsToTimer(Activity_Songlist.currentDuration1));

						handler.postDelayed(r, 1000);
					}
				}catch (Exception e){
					Log.e("service", "progress update failed", e);
					handler.postDelayed(r, 1000);
				}

    }
    
    private final Runnable r = new Runnable() {
		
		@Override
		public void run() {
			updateSeekProgress();
		}
	};

    /**
	 * Function to calculate percentage of playing completed
	 *  params currentDuration
	 * params totalDuration
	 * */
	public int getProgressPercentage(long currentDuration, long totalDuration){
		// Times are truncated to whole seconds before dividing. Example: 90,500 of 181,000 ms
		// gives 90/181*100 = 49.7, returned as 49. A total under one second divides by zero,
		// giving NaN, which becomes 0, when current is also 0.
		Double percentage = (double) 0;

		long currentSeconds = (int) (currentDuration / 1000);
		long totalSeconds = (int) (totalDuration / 1000);

		// calculating percentage
		percentage =(((double)currentSeconds)/totalSeconds)*100;

		// return percentage
		return percentage.intValue();
	}

	/**
	 * Produces h:m:ss, with hours only when nonzero and minutes unpadded. Example: 3,725,000 ms
	 * leaves 125,000 ms after the hour, that is 2 minutes 5 seconds, so "1:2:05"; 65,000 ms gives
	 * "1:05".
	 */
	public String milliSecondsToTimer(long milliSeconds){
		String finalTimerString = "";
		String secondsString = "";

		// Convert total duration into time
		int hours = (int)( milliSeconds / (1000*60*60));
		int minutes = (int)(milliSeconds % (1000*60*60)) / (1000*60);
		int seconds = (int) ((milliSeconds % (1000*60*60)) % (1000*60) / 1000);
		// Add hours if there
		if(hours > 0){
			finalTimerString = hours + ":";
		}

		// Prepending 0 to seconds if it is one digit
		if(seconds < 10){
			secondsString = "0" + seconds;
		}else{
			secondsString = "" + seconds;}

		finalTimerString = finalTimerString + minutes + ":" + secondsString;

		// return timer string
		return finalTimerString;
	}

    
    @Override
    public void onDestroy() {
		Log.i("destroy","destroy");
        handler.removeCallbacks(r);
        // Cancels only notification id 0, whichever service posted it last.
        nm.cancel(0);
    }

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}
}
