package com.quadevel.prayertimes.allah.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quadevel.prayertimes.allah.utils.LogUtils;
import com.quadevel.prayertimes.service.BackgroundSoundService;

/**
 * The delete intent of the prayer notifications (NotificationReceiver, ActivityAlarm): when the
 * user swipes the notification away the azan that BackgroundSoundService plays stops with it.
 */
public class NotificationBroadcastReceiver extends BroadcastReceiver {

    public static final String ACTION_NOTIFICATION_CANCELLED = "notification_cancelled";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        LogUtils.i("NotificationBroadcastReceiver onReceive action " + action);
        if (ACTION_NOTIFICATION_CANCELLED.equals(action)) {
            context.stopService(new Intent(context, BackgroundSoundService.class));
        }
    }
}
