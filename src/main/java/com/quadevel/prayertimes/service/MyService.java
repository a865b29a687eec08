/*
 * Service that shows a "Now Playing" notification for Quran audio and keeps the IndividualChapter
 * seek bar and time labels current. onCreate reads the track title and related values from the
 * "Quran" preferences and writes "tag" and "notif" there. It then posts the notification and
 * starts a loop in which updateSeekProgress reschedules itself through seekRunnable every second.
 * The loop reads IndividualChapter's static player and writes to its static views, and it ends
 * once that player is null; onDestroy cancels any pending run.
 */
package com.quadevel.prayertimes.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.quadevel.prayertimes.allah.R;
import com.quadevel.prayertimes.allah.IndividualChapter;

public class MyService extends Service {
	NotificationManager nm;
	SharedPreferences.Editor edit;
	SharedPreferences sp;
	String title,url, tag,share,playlist;
	IndividualChapter quran;
	@Override
	public void onCreate() {
		  sp=getApplicationContext().getSharedPreferences("Quran", 0);
			 edit = sp.edit();
			 title=sp.getString("title","");
			 url=sp.getString("url","");
			share=sp.getString("share_url","");
			playlist=sp.getString("playlist","");
			 // Each creation stores tag "2" and notif "yes" in the "Quran" file, committed
			 // synchronously before the notification is built.
			 edit.putString("tag", "2");
			 edit.putString("notif", "yes");
			 edit.commit();
			 Log.i("service", "service oncreate db inserted");  
			 if(playlist.equals("0")){
				 Log.i("inserted", "inserted");
		    	 }
		  Intent notificationIntent = new Intent(this, IndividualChapter.class);
		    notificationIntent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP |
		      Intent.FLAG_ACTIVITY_SINGLE_TOP);
		   // Tapping the notification brings IndividualChapter forward; CLEAR_TOP with SINGLE_TOP
		   // reuses an existing instance at the top instead of stacking a new one.
		   PendingIntent intent = PendingIntent.getActivity(this, 0,
		      notificationIntent, PendingIntent.FLAG_MUTABLE);
		   nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		   if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
		       // On Android O and later, channel "_00_2" must exist before the notification below
		       // can appear.
		       nm.createNotificationChannel(new NotificationChannel("_00_2",
		           getString(com.sahaab.hijrical.R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
		   }
		   Notification notif = new NotificationCompat.Builder(getApplicationContext(), "_00_2")
                    .setContentTitle(getString(com.sahaab.hijrical.R.string.app_name))
                    .setContentText("Now Playing: "+title)
                     .setAutoCancel(false)
                     .setContentIntent(intent)
                     .setSmallIcon(R.drawable.icon_widget)
                     .build();
		     // The notification is posted with id 0 through notify rather than startForeground, so
		     // the service itself does not run in the foreground.
		     nm.notify(0, notif);
		     updateSeekProgress();
	}

    /**
     * Created with the service on the main thread, so the posted runnable runs there and can
     * update views.
     */
    private final Handler handler = new Handler();
    public void updateSeekProgress() {
        try{
            // The loop continues only while the static mediaPlayer exists. When it is null, no new
            // run is posted, and updates stop until updateSeekProgress is called again.
            if(IndividualChapter.mediaPlayer != null){
                //Updating total time and current time at textview and progress bar
                  IndividualChapter.totalDuration = IndividualChapter.mediaPlayer.getDuration();
                 IndividualChapter.currentDuration = IndividualChapter.mediaPlayer.getCurrentPosition();
                int progressPercentage =getProgressPercentage(IndividualChapter.currentDuration,  IndividualChapter.totalDuration);
                 IndividualChapter.seekBar.setProgress(progressPercentage);
                 IndividualChapter.txt_totaltime.setText(""+milliSecondsToTimer(IndividualChapter.totalDuration));
                   IndividualChapter.txt_curenttime.setText(""+ milliSecondsToTimer(IndividualChapter.currentDuration));
                //Run the thread after 1 second to update seek progress and time
               handler.postDelayed(seekRunnable, 1000);
            }}
            catch(Exception e){
                Log.e("service", "seek progress update failed", e);
                // After an exception, the next update is still posted, so the loop keeps retrying
                // every second.
                handler.postDelayed(seekRunnable, 1000);
            }
    }
    private final Runnable seekRunnable = new Runnable() {
        public void run() {
            updateSeekProgress(); // Call to update the progress bar via Handler
        }
    };

    public int getProgressPercentage(long currentDurationLong, long totalDurationLong) {
        Double percentage = (double) 0;
        // Both durations are cut to whole seconds first; for example, 45,500 ms of 180,000 ms
        // gives 45 / 180 * 100 = 25.
        long currentSeconds = (int) (currentDurationLong / 1000);
        long totalDurationSeconds = (int) (totalDurationLong / 1000);
        percentage = (((double)currentSeconds)/totalDurationSeconds)*100;
        // return percentage
        return percentage.intValue();
    }

    public String milliSecondsToTimer(long milliseconds) {
        String timerString = "";
        String secondsString;

        // Converting total duration into time
        int hours = (int)( milliseconds / (1000*60*60));
        // For example, 3,725,000 ms gives 1 hour, 2 minutes and 5 seconds, returned as "1:2:05",
        // while 65,000 ms gives "1:05". Only the seconds get a leading zero.
        int minutes = (int)(milliseconds % (1000*60*60)) / (1000*60);
        int seconds = (int) ((milliseconds % (1000*60*60)) % (1000*60) / 1000);
        // Adding hours if any
        if(hours > 0)
            timerString = hours + ":";
        // setting minutes and seconds after the splitting is done
        if(seconds < 10){
            secondsString = "0" + seconds;
        }else{
            secondsString = "" + seconds;
        }
        timerString = timerString + minutes + ":" + secondsString;

        //return timer string
        return timerString;
    }

	@Override
	public void onDestroy() {
		Log.i("destroy", "destroy");
	    // Stops the once-a-second update loop so it does not keep writing to IndividualChapter's
	    // views after the service ends.
	    handler.removeCallbacks(seekRunnable);
	}
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

}
