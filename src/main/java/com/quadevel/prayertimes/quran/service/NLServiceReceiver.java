/*
 * Acts on broadcast commands sent to a notification listener. "clearall" dismisses every active
 * notification. "list" broadcasts one line per active notification, holding a running index and
 * the package name, framed by two separator broadcasts. The receiving context is cast to
 * NotificationListenerService, so this only works when that service is the context that delivers
 * the intent.
 */
package com.quadevel.prayertimes.quran.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.quadevel.prayertimes.allah.utils.LogUtils;

public class NLServiceReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.i(" NLServiceReceiver " + intent.getAction() );

        if(intent.getStringExtra("command").equals("clearall")){
            // The cast succeeds only when the receiver was registered by a
            // NotificationListenerService; any other context throws ClassCastException here.
            NotificationListenerService service = (NotificationListenerService) context;
            service.cancelAllNotifications();
        }
        else if(intent.getStringExtra("command").equals("list")){
            Intent i1 = new Intent("com.example.quran.service.NOTIFICATION_LISTENER_EXAMPLE");
            i1.putExtra("notification_event", "=====================");
            context.sendBroadcast(i1);
            NotificationListenerService service = (NotificationListenerService) context;
            StatusBarNotification[] activeNotifications = service.getActiveNotifications();
            // The index starts at 1, so the first entry reads like "1 com.example.app" followed by
            // a newline.
            int i=1;
            for (StatusBarNotification sbn : activeNotifications) {
                Intent i2 = new Intent("com.example.quran.service.NOTIFICATION_LISTENER_EXAMPLE");
                i2.putExtra("notification_event", i + " " + sbn.getPackageName() + "\n");
                context.sendBroadcast(i2);
                i++;
            }
            Intent i3 = new Intent("com.example.quran.service.NOTIFICATION_LISTENER_EXAMPLE");
            i3.putExtra("notification_event", "===== Notification List ====");
            context.sendBroadcast(i3);
        }
    }

}
