/*
 * Builds and refreshes one status-bar notification per download, keyed by the download's NotifyID,
 * and saves the download record through Database1 whenever it posts. ShowNotification puts a fresh
 * builder on the shared DownloadService.State and registers the channel. The updateNotification
 * overloads reuse that builder, so ShowNotification must run first for a given state. Text comes
 * from the download's TStatus or, when that is empty, a percent, size and speed line. The icon and
 * tap intent follow the download status, and a DELETED download is neither saved nor posted.
 */
package com.quadevel.prayertimes.quran.service;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.quadevel.prayertimes.allah.utils.LogUtils;
import com.sahaab.hijrical.R;

public class NotificationsManager {
    Context mCtx;
    NotificationManager mNM;
    private static final String TAG = "Quran";
    /**
     * Every post writes the download back through UpdateDownload, so the stored record follows
     * what the notification shows.
     */
    Database1 database;

    Intent service_intent;


    /**
     * Looks up a resource id by name and type folder within this app's package;
     * Resources.getIdentifier returns 0 when no such resource exists.
     */
    public int getResID(String resName, String folder) {
        return mCtx.getResources().getIdentifier(resName, folder, mCtx.getPackageName());
    }
    public NotificationsManager(Context context, Database1 DB) {

        context.getApplicationContext();
        mNM = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mCtx = context;
        database = DB;
        LogUtils.i("nnotification manager", "is coming");
        service_intent = new Intent(mCtx, DownloadService.class);
    }

    /**
     * Replaces any previous builder on the state, so later updateNotification calls build on this
     * one, then posts and saves. It returns the same state object it was given.
     */
    public DownloadService.State ShowNotification(DownloadService.State state) {

        LogUtils.i("notification manager1", "is coming");
        CharSequence text = mCtx.getString(R.string.app_name);

        state.notificationBuilder = new NotificationCompat.Builder(mCtx );
        state.notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        state.notificationBuilder.setContentTitle( state.download.Title);
        // This id must match the channel created below on Android O and later, or the notification
        // is not shown there.
        state.notificationBuilder.setChannelId("_00_2");
        if ( (! state.download.TStatus.equals("")) )
        {
            LogUtils.i("notification manager2", "is coming");
            state.notificationBuilder.setContentText( state.download.TStatus);
        }
        else
        {
            LogUtils.i("notification manager3", "is coming");
            // An empty status falls back to the app name, so the text line is never blank.
            state.notificationBuilder.setContentText(mCtx.getText(R.string.app_name) );
        }
        state.notificationBuilder.setSmallIcon(com.quadevel.prayertimes.allah.R.drawable.ic_notify);

        if (state.download.Downloaded >= 0) {
            // setDefaults(0) turns off default sound, vibration and lights, so posting a download
            // that has already started stays silent.
            state.notificationBuilder.setDefaults(0);
            LogUtils.i("notification manager4", "is coming");
        }



        Intent ii = new Intent(mCtx, DownloadManager.class);
        // Using NotifyID as the request code keeps one PendingIntent per download.
        // FLAG_UPDATE_CURRENT replaces the extras of an existing one with the same code.
        PendingIntent contentIntent = PendingIntent.getActivity(mCtx, state.download.NotifyID, ii, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        state.notificationBuilder.setContentIntent(contentIntent);
                NotificationChannel notificationChannel;
        // Notification channels exist only from API 26. Creating a channel whose id is already
        // registered does not add a second one, so calling this on every show is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            notificationChannel = new NotificationChannel(
                    "_00_2",
                    text,
                    NotificationManager.IMPORTANCE_HIGH);
            mNM.createNotificationChannel(notificationChannel);
        }
        // Posting with the same NotifyID replaces the earlier notification for that download
        // instead of adding another.
        mNM.notify(state.download.NotifyID, state.notificationBuilder.build());
        database.UpdateDownload(state.download);
        LogUtils.i("notification manager5", "is coming");
        return state;
    }

    public void updateNotification(DownloadService.State state )
    {
        // A percent of 0 matters only when TStatus is non-empty; otherwise the download's own
        // Percent() drives the bar.
        updateNotification(state, 0);
        LogUtils.d("notification manager6 is coming");
    }

    public void updateNotification(DownloadService.State state, int percent) {

        // A caller-set status such as a server stage is shown as is, with the bar at the caller's
        // percent out of 100.
        if ( (! state.download.TStatus.equals("")))
        {
            Log.i(TAG, "Tstatus" + state.download.TStatus);
                state.notificationBuilder.setContentText(state.download.TStatus);
            state.notificationBuilder.setProgress(100, percent, false);
            LogUtils.i("notification manager7", "is coming");
        }
        else {
            // For example, Percent() 45 gives "45% (a / b) - c/s", where a, b and c are the
            // ConvertByte forms of Downloaded, TotalBytes and Speed. The text is stored in
            // TStatus, so a later call on the same state takes the first branch until TStatus is
            // set back to empty.
            state.download.TStatus = ""  + state.download.Percent() +  "% (" + Utils1.ConvertByte(state.download.Downloaded )
                    + " / " + Utils1.ConvertByte(state.download.TotalBytes) + ") - " + Utils1.ConvertByte(state.download.Speed) +"/s";
            state.notificationBuilder.setContentText(state.download.TStatus);
            state.notificationBuilder.setProgress(100, state.download.Percent(), false);
            LogUtils.i("notification manager8 ", "is coming");
        }
        if ((state.download.Status == Download.DOWNLOADING) || (state.download.Status == Download.SERVER_WAIT)) {
            // Progress ticks while downloading or waiting on the server stay silent; the icon and
            // tap intent are left as they were.
            state.notificationBuilder.setDefaults(0);
            LogUtils.i("notification manager9", "is coming");
        }
        else
        {
            if (state.download.Status == Download.COMPLETE) {
                state.notificationBuilder.setSmallIcon(com.quadevel.prayertimes.allah.R.drawable.ic_dled);
                // A maximum of 0 removes the progress bar. The completed notification then plays
                // the default notification sound and blinks blue, 500 ms on and 500 ms off.
                state.notificationBuilder.setProgress(0, 0, false);
                Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                state.notificationBuilder.setSound(soundUri);
                state.notificationBuilder.setLights(Color.BLUE, 500, 500);
                LogUtils.i("notification manager10", "is coming");
            }
            else
            if (state.download.Status == Download.ERROR) {
                state.notificationBuilder.setSmallIcon(com.quadevel.prayertimes.allah.R.drawable.ic_error);
                LogUtils.i("notification manager11", "is coming");
            }
            else
            if (state.download.Status == Download.STOPPED) {
                state.notificationBuilder.setSmallIcon(com.quadevel.prayertimes.allah.R.drawable.ic_stopped);
                LogUtils.i("notification manager12", "is coming");
            }
            else
            {
                state.notificationBuilder.setSmallIcon(com.quadevel.prayertimes.allah.R.drawable.ic_download);
                LogUtils.i("notification manager13", "is coming");
            }
            Intent ii = new Intent(mCtx, DownloadManager.class);
            // Outside the active states the tap intent carries NotifyID, so the opened
            // DownloadManager screen can tell which download was tapped.
            ii.putExtra("NotifyID", state.download.NotifyID);
            PendingIntent contentIntent = PendingIntent.getActivity(mCtx, state.download.NotifyID, ii, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            state.notificationBuilder.setContentIntent(contentIntent);
                LogUtils.i("notification manager14", "is coming");
        }
        // A DELETED download is not written back or posted again, so removing its notification
        // sticks.
        if (state.download.Status != Download.DELETED  )
        {
            database.UpdateDownload(state.download);
            mNM.notify(state.download.NotifyID, state.notificationBuilder.build());
            LogUtils.i("notification manager15", "is coming");
        }
    }

    public void RemoveNotification(int NID) {
        mNM.cancel(NID);
        LogUtils.i("notification manager16", "is coming");
    }

    /**
     * Compares the class name against each running service. From Android O, getRunningServices
     * returns only the caller's own services, so this can only detect this app's services.
     */
    public boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) mCtx.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

}
