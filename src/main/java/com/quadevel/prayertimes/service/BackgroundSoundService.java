/*
 * Foreground service that plays an azan or an alarm tone chosen in preferences and cuts it off
 * after one minute. On Android O and later, onCreate creates the "ramadan alarm" channel and goes
 * foreground with a notification built from the "fa_type" and "fa_time" preferences. It then calls
 * listRingtones to collect the device's alarm tones. Each onStartCommand stops any sound still
 * playing and picks either a bundled azan or one of those alarm tones, depending on
 * "tag_notification_tone_type". A Handler task ends playback after 60 seconds, and onDestroy
 * releases the player and leaves the foreground state.
 */
package com.quadevel.prayertimes.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.quadevel.prayertimes.allah.ActivityHome;
import com.quadevel.prayertimes.allah.R;
import com.quadevel.prayertimes.allah.main.AppApplication;
import com.quadevel.prayertimes.allah.utils.LogUtils;
import com.quadevel.prayertimes.allah.utils.Utils;

public  class BackgroundSoundService extends Service {


    private static final String CHANNEL_ID = "ramadan alarm";
    /**
     * Handler and task that stop playback 60 seconds after it starts; both are replaced on each
     * start command that plays a sound.
     */
    Handler myHandler;
    Runnable stopRunnable;
    public BackgroundSoundService() {

    }

    /**
     * listRingtones fills these in cursor order. alarmTonePaths holds tone URIs indexed by the
     * "azan_pos_spin" preference, and the other two hold tone titles.
     */
    private String[] alarmTones, alarmTonePaths, alarmToneNames;
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public IBinder onUnBind(Intent arg0) {
        return null;
    }

    @Override
    public void onDestroy() {
        LogUtils.i("BackgroundSoundService onDestroy ");
        // Stops and frees the player so no sound continues after the service ends, and drops the
        // pending one-minute stop task.
        if (player!=null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            player = null;
            if (myHandler != null) {
                myHandler.removeCallbacks(stopRunnable);
            }
        }

        // Only on Android O and later does onCreate call startForeground, so only there is the
        // foreground state and its notification removed.
        if (android.os.Build.VERSION.SDK_INT >=
                Build.VERSION_CODES.O) {
            LogUtils.i("BackgroundSoundService onDestroy ");
            stopForeground(true);
            stopSelf();

        }

    }
    public void onPause() {

    }

    public void onStop() {

    }

    MediaPlayer player;
    /**
     * Bundled azan clips. When the tone type is 1, an "azan" preference value of 1 to 7 maps to
     * index 0 to 6.
     */
    int[] audio_file = {R.raw.azan1,R.raw.azan2,R.raw.azan3,R.raw.azan4,R.raw.azan5,R.raw.azan6,R.raw.azan7};

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, getString(com.sahaab.hijrical.R.string.app_name), NotificationManager.IMPORTANCE_HIGH);

            Intent notificationIntent = new Intent(this, ActivityHome.class);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // FLAG_CANCEL_CURRENT discards any earlier PendingIntent for request code 0 before
            // this one is made.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(notificationChannel);
            LogUtils.i("s","bg pref "+ Utils.getInstance(this).loadString("fa_type")+"dd"+Utils.getInstance(this).loadString("fa_time"));

            Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_notify)
                    .setContentTitle(getString(com.sahaab.hijrical.R.string.app_name))
                    .setContentIntent(pendingIntent)
                    .setContentText(Utils.getInstance(this).loadString("fa_type")+" "+Utils.getInstance(this).loadString("fa_time"))
                    .build();

            // Makes this a foreground service showing the notification above under id 988; it
            // stays until stopForeground runs in onDestroy.
            startForeground(988, notification);
        }
        // Runs on each creation, so alarmTonePaths is filled before onStartCommand reads it.
        listRingtones();
        LogUtils.i("BackgroundSoundService onCreate ");
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String selected_azan= Utils.getInstance(this).loadString("azan");
        LogUtils.i("BackgroundSoundService onStartCommand selected_azan "+selected_azan);


           // An empty value, or a value of 0 or less, plays nothing. A positive value is
           // one-based, so "3" gives azanPosition 2, which selects R.raw.azan3 when the tone type
           // is 1.
           if(!selected_azan.equals("") && Integer.parseInt(selected_azan)>0){
               int azanPosition=Integer.parseInt(selected_azan)-1;
               // A repeated start command first frees the previous player and cancels its stop
               // task. Two sounds therefore never overlap, and an old timer cannot stop the new
               // sound early.
               if (player != null) {
                   player.release();
                   player = null;
               }
               if (myHandler != null) {
                   myHandler.removeCallbacks(stopRunnable);
               }
               if(Utils.getInstance(AppApplication.Companion.getGlobalContext()).loadPreferences("tag_notification_tone_type") == 1) {
                   player = MediaPlayer.create(this, audio_file[azanPosition]);

               }else if (Utils.getInstance(AppApplication.Companion.getGlobalContext()).loadPreferences("tag_notification_tone_type") == 0) {
                   int tonePos = Utils.getInstance(this).loadPreferences("azan_pos_spin");
                   // The tone index comes from a separate preference and is checked against the
                   // loaded list; with 3 alarm tones on the device, position 5 gives a null
                   // player. Any tone type other than 0 or 1 also leaves player null.
                   player = tonePos < alarmTonePaths.length ? MediaPlayer.create(this, Uri.parse(alarmTonePaths[tonePos])) : null;

               }
               if (player == null) {
                   // There is nothing to play, so the method returns without starting a timer.
                   return START_NOT_STICKY;
               }
               player.start();
               // stop the sound after 1 minute
               myHandler = new Handler();
               stopRunnable = new Runnable() {
                   @Override
                   public void run() {
                       LogUtils.i(" BackgroundSoundService ");
                       if (player!=null && player.isPlaying()) {
                           player.stop();
                           player.release();
                           player = null;
                       }
                   }
               };
               // 60000 ms is the one-minute limit; the runnable stops only a player that is still
               // playing.
               myHandler.postDelayed(stopRunnable, 60000);


           }
        // With START_NOT_STICKY, the system does not recreate the service to replay the sound if
        // the process is killed.
        return START_NOT_STICKY;
    }
    public void onStart(Intent intent, int startId) {

    }
    /**
     * Queries RingtoneManager for alarm-type tones and stores each tone's title and URI at its
     * cursor position, so index i in alarmTonePaths is the i-th tone in the cursor. With no alarm
     * tones, the arrays are empty.
     */
    public void listRingtones() {
        // Initialize Lists
        LogUtils.i("BackgroundSoundService AlarmPreferenceListAdapter Loading Ringtones...");

        RingtoneManager rm = new RingtoneManager(AppApplication.Companion.getGlobalContext());
        rm.setType(RingtoneManager.TYPE_ALARM);
        Cursor cursor = rm.getCursor();

        // Set our list size to how many ringtones were retrieved by the RingtoneManager
        alarmTones = new String[cursor.getCount()];
        alarmTonePaths = new String[cursor.getCount()];
        alarmToneNames = new String[cursor.getCount()];

        // Iterate through the list retrieved to set our lists data
        if (cursor.moveToFirst()) {
            do {
                alarmTones[cursor.getPosition()] = rm.getRingtone(cursor.getPosition()).getTitle(AppApplication.Companion.getGlobalContext());
                alarmTonePaths[cursor.getPosition()] = rm.getRingtoneUri(cursor.getPosition()).toString();
                alarmToneNames[cursor.getPosition()] = rm.getRingtone(cursor.getPosition()).getTitle(AppApplication.Companion.getGlobalContext());
                LogUtils.i("build tone title" + rm.getRingtone(cursor.getPosition()).getTitle(AppApplication.Companion.getGlobalContext()));
            } while (cursor.moveToNext());
        }
        LogUtils.i("BackgroundSoundService AlarmPreferenceListAdapter Finished Loading " + alarmTones.length + " Ringtones.");
    }


}
