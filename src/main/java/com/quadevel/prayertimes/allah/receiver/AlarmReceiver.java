package com.quadevel.prayertimes.allah.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quadevel.prayertimes.allah.ActivityAlarm;
import com.quadevel.prayertimes.allah.utils.LogUtils;

/**
 * The prayer alarm. The screens (FragmentPrayer, FragmentHome, PrayerTimesActivity,
 * ActivityPrayerAlarm) schedule this broadcast with the extras "type" (the prayer, as
 * ActivityAlarm compares it: "Fajar", "Maghrib", "IMSAK", ...) and "time" (the prayer time text);
 * it opens ActivityAlarm as a new task with the same two extras, and ActivityAlarm plays the
 * alarm, posts its notification and arms tomorrow's alarm again through this receiver.
 */
public class AlarmReceiver extends BroadcastReceiver {

    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_TIME = "time";

    @Override
    public void onReceive(Context context, Intent intent) {
        // FragmentPrayer puts the time as the TextView's CharSequence, the other screens as a
        // String; ActivityAlarm reads both with getString, so they are passed on as Strings.
        String type = text(intent.getCharSequenceExtra(EXTRA_TYPE));
        String time = text(intent.getCharSequenceExtra(EXTRA_TIME));
        LogUtils.i("AlarmReceiver onReceive type " + type + " time " + time);

        Intent alarmIntent = new Intent(context, ActivityAlarm.class);
        alarmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        alarmIntent.putExtra(EXTRA_TYPE, type);
        alarmIntent.putExtra(EXTRA_TIME, time);
        context.startActivity(alarmIntent);
    }

    private static String text(CharSequence value) {
        return value == null ? null : value.toString();
    }
}
