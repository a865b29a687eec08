package com.quadevel.prayertimes.quran.service;

import android.content.Context;
import android.content.IntentFilter;
import android.service.notification.NotificationListenerService;

/**
 * The notification listener: while it lives it registers NLServiceReceiver, which answers the
 * "command" broadcasts ("clearall", "list") of ACTION_COMMAND.
 */
public class NotificationService extends NotificationListenerService {

    /** The broadcast NLServiceReceiver listens to (extra "command"). */
    public static final String ACTION_COMMAND = "com.example.quran.service.NOTIFICATION_LISTENER_SERVICE_EXAMPLE";

    private NLServiceReceiver receiver;

    @Override
    public void onCreate() {
        super.onCreate();
        receiver = new NLServiceReceiver();
        IntentFilter filter = new IntentFilter(ACTION_COMMAND);
        if (android.os.Build.VERSION.SDK_INT >= 33) registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
