package com.quadevel.prayertimes.allah.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.quadevel.prayertimes.allah.ActivityHome;
import com.quadevel.prayertimes.allah.R;
import com.quadevel.prayertimes.allah.utils.LogUtils;
import com.quadevel.prayertimes.allah.utils.Utils;
import com.quadevel.prayertimes.service.BackgroundSoundService;

/**
 * The prayer notification. PrayerTimesActivity and ActivityPrayerAlarm schedule this broadcast
 * with request code id + 7 and the extras "type" (the prayer name), "time" (its time text) and
 * "id" (that same request code, used here as the notification id). It keeps type and time under
 * "fa_type" / "fa_time" for BackgroundSoundService's own notification, posts the prayer
 * notification (tap: ActivityHome; swipe away: NotificationBroadcastReceiver stops the azan) and
 * starts BackgroundSoundService, which plays the chosen azan.
 */
public class NotificationReceiver extends BroadcastReceiver {

    /** The channel BackgroundSoundService posts on as well. */
    public static final String CHANNEL_ID = "ramadan alarm";

    @Override
    public void onReceive(Context context, Intent intent) {
        String type = text(intent.getCharSequenceExtra("type"));
        String time = text(intent.getCharSequenceExtra("time"));
        int id = intent.getIntExtra("id", 0);
        LogUtils.i("NotificationReceiver onReceive type " + type + " time " + time + " id " + id);

        Utils.getInstance(context).saveString("fa_type", type);
        Utils.getInstance(context).saveString("fa_time", time);

        generateNotification(context, id, type, time);

        Intent serviceIntent = new Intent(context, BackgroundSoundService.class);
        try {
            // BackgroundSoundService calls startForeground in onCreate from Android O on.
            ContextCompat.startForegroundService(context, serviceIntent);
        } catch (RuntimeException e) {
            LogUtils.e("NotificationReceiver", "start BackgroundSoundService " + e);
        }
    }

    private static void generateNotification(Context context, int id, String type, String time) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            nm.createNotificationChannel(channel);
        }

        Intent notificationIntent = new Intent(context, ActivityHome.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(context, id, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notify)
                .setContentTitle(type)
                .setContentText(time)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(contentIntent)
                .setDeleteIntent(getDeleteIntent(context, id))
                .build();

        nm.notify(id, notification);
    }

    private static PendingIntent getDeleteIntent(Context context, int id) {
        Intent intent = new Intent(context, NotificationBroadcastReceiver.class);
        intent.setAction(NotificationBroadcastReceiver.ACTION_NOTIFICATION_CANCELLED);
        return PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private static String text(CharSequence value) {
        return value == null ? "" : value.toString();
    }
}
