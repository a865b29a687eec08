/*
 * Shows the splash layout, seeds default preferences and one database record on the first launch,
 * then after 1.5 seconds opens either the location screen or the home screen. onCreate does the
 * setup and schedules OpenActivity on a Handler, and onDestroy clears that Handler so the routing
 * does not fire after the activity is gone. SugarContext.init runs before the first-run record is
 * saved.
 */
package com.quadevel.prayertimes.allah;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.lorvenia.appsourcehub.lorvenia.model.LorveNia;
import com.lorvenia.orm.SugarContext;
import com.lorvenia.orm.SugarRecord;
import com.quadevel.prayertimes.allah.firebase.FBAnalytics;
import com.quadevel.prayertimes.allah.utils.LogUtils;
import com.quadevel.prayertimes.allah.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ActivitySplash extends Activity {

    final Context ctx = this;
    Calendar calendar;
    SimpleDateFormat ramadan_format;
    /**
     * Holds the delayed routing task; it is a field so onDestroy can cancel it.
     */
    Handler mHandler;

    /**
     * Chooses the next screen from the saved coordinates. ActivityLocation (type main, with the
     * menu shown) opens only when both user_lat and user_lng are empty strings; otherwise
     * ActivityHome opens. Either way the splash finishes, so Back does not return to it.
     */
    private void OpenActivity() {
        if (Utils.getInstance(ActivitySplash.this).loadString("user_lat").equals("") && Utils.getInstance(ActivitySplash.this).loadString("user_lng").equals("")) {
            Intent intent = new Intent(ActivitySplash.this, ActivityLocation.class).putExtra("type", "main");
            intent.putExtra("menu_show", true);
            startActivity(intent);
            finish();

        } else {
            startActivity(new Intent(ActivitySplash.this, ActivityHome.class));
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_splash);

        FBAnalytics.onFirebaseEventLog(this, "splash_page_visit");
        SugarContext.init(ActivitySplash.this);
        ramadan_format = new SimpleDateFormat("yyyy-MM-dd");
        calendar = Calendar.getInstance();
        LogUtils.i("ActivitySplash onCreate FIRSTRUN " + Utils.getInstance(ActivitySplash.this).loadBoolean("firstRun"));
        // This block runs only while the stored flag is false, and the flag is set true at once,
        // so later launches skip the default seeding.
        if (!Utils.getInstance(ActivitySplash.this).loadBoolean("firstRun")) {
            LogUtils.i("ActivitySplash onCreate if(!Utils.getInstance(ActivitySplash.this).loadBoolean(Utils.FIRSTRUN)) ");
            Utils.getInstance(ActivitySplash.this).saveBoolean("firstRun", true);


            // Default azan choice for both the alarm and the regular setting: spinner index 1, id
            // 1 and the file azan1.mp3.
            Utils.getInstance(ActivitySplash.this).savePreferences("alarm_azan_pos_spin", 1);
            Utils.getInstance(ActivitySplash.this).saveString("alarm_azan", "1");
            Utils.getInstance(ActivitySplash.this).saveString("alarm_azan_pos", "azan1.mp3");
            Utils.getInstance(ActivitySplash.this).savePreferences("azan_pos_spin", 1);
            Utils.getInstance(ActivitySplash.this).saveString("azan", "1");
            Utils.getInstance(ActivitySplash.this).saveString("azan_pos", "azan1.mp3");

            Utils.getInstance(ActivitySplash.this).savePreferences("tag_notification_tone_type", 1);
            Utils.getInstance(ActivitySplash.this).savePreferences("tag_alarm_tone_type", 1);

            LogUtils.i("ActivitySplash ");

            // Seeds a fixed Ramadan start and end date in yyyy-MM-dd form, the same pattern that
            // ramadan_format uses.
            Utils.getInstance(ActivitySplash.this).setString("ramadan_start_date", "2022-04-01");
            Utils.getInstance(ActivitySplash.this).setString("ramadan_end_date", "2022-05-02");

            LorveNia lorveNia = new LorveNia();
            lorveNia.setTxt_note("");

            // The reward date is today's date formatted by ramadan_format as yyyy-MM-dd.
            lorveNia.setReward_date(ramadan_format.format(calendar.getTime()));

            // The record is saved in a transaction on a background thread so the database write
            // does not block onCreate; the logs before and after mark its start and end.
            new AsyncTask<Void, Void, Void>() {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    LogUtils.i("ActivitySplash onCreate sugar db before save ");
                }

                @Override
                protected Void doInBackground(Void... voids) {
                    SugarRecord.saveInTx(lorveNia);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    LogUtils.i("ActivitySplash onCreate sugar db after save ");
                }
            }.execute();


        }

        // The Handler is created on the main thread, so OpenActivity runs there once the 1500 ms
        // delay has passed.
        mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                OpenActivity();
                mHandler.removeCallbacks(this);
            }
        }, 1500);

    }

    @Override
    protected void onDestroy() {
        // Dropping every pending callback stops OpenActivity from opening a screen when the splash
        // is closed within the 1.5 second delay.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }


}
