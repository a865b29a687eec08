/*
 * Shows a full-screen splash, seeds default preferences on first launch, and then moves the user
 * on after a delay. onCreate reads the ad-removal flag and the app-open ad timer, and the timer
 * result sets the wait to 5000 or 2500 ms. After that wait, the posted callback either shows an
 * app-open ad through AppApplication or calls callMainScreen directly. callMainScreen is also the
 * exit for every ad outcome, and it sends the user to ActivityLocation or ActivityHome depending
 * on whether a location is saved. onDestroy removes pending handler work so the delayed callback
 * does not run after the activity is gone.
 */
package com.quadevel.prayertimes.allah

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.lorvenia.appsourcehub.lorvenia.model.LorveNia
import com.lorvenia.orm.SugarRecord
import com.quadevel.prayertimes.allah.admob.AppAdmob
import com.quadevel.prayertimes.allah.databinding.ActivitySplashBinding
import com.quadevel.prayertimes.allah.firebase.FBAnalytics
import com.quadevel.prayertimes.allah.main.AppApplication
import com.quadevel.prayertimes.allah.prefs.MySharedPreferences
import com.quadevel.prayertimes.allah.utils.AppLog
import com.quadevel.prayertimes.allah.utils.LogUtils
import com.quadevel.prayertimes.allah.utils.ScreenUtils
import com.quadevel.prayertimes.allah.utils.Utils
import java.text.SimpleDateFormat
import java.util.Calendar

class SplashActivity : AppCompatActivity() {
    private var _binding: ActivitySplashBinding? = null
    /**
     * Throws if read before _binding is assigned in onCreate, so it is only usable after
     * inflation.
     */
    private val binding: ActivitySplashBinding get() = _binding!!

    private var SPLASH_DISPLAY_LENGTH = 5000
    private var adRemoveFlag: Boolean = false
    /**
     * Both are set in onCreate and used there to stamp the first-run record with today's date.
     */
    var calendar: Calendar? = null
    var ramadan_format: SimpleDateFormat? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Window features must be requested before content is added, so this comes before
        // super.onCreate and setContentView.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
        _binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ScreenUtils.setStatusBarColor(this);

        FBAnalytics.onFirebaseEventLog(this@SplashActivity, "splash_page_visit")


        // When true, the delayed callback skips the app-open ad whatever the timer says.
        adRemoveFlag = MySharedPreferences.getInstance(this).getBoolean("Ad_Remove_Count")

        // Decides both the splash length and whether an ad is attempted later.
        val isOverTime = AppAdmob.checkAppOpenAdTimer(this@SplashActivity);
        Log.e("Splashscreen ", "checkAppOpenAdTimer " + isOverTime);



        ramadan_format = SimpleDateFormat("yyyy-MM-dd")
        calendar = Calendar.getInstance()

        LogUtils.i("ActivitySplash onCreate FIRSTRUN " + Utils.getInstance(this@SplashActivity).loadBoolean("firstRun"))
        // The flag is written true at once, so later launches skip this whole block.
        if (!(Utils.getInstance(this@SplashActivity).loadBoolean("firstRun"))) {
            LogUtils.i("ActivitySplash onCreate if(!Utils.getInstance(ActivitySplash.this).loadBoolean(Utils.FIRSTRUN)) ")
            Utils.getInstance(this@SplashActivity).saveBoolean("firstRun", true)
            //id init
            Utils.getInstance(this@SplashActivity).savePreferences(
                "alarm_azan_pos_spin",
                1
            )
            //sound name
            Utils.getInstance(this@SplashActivity).saveString("alarm_azan", "1")
            Utils.getInstance(this@SplashActivity).saveString(
                "alarm_azan_pos",
                "azan1.mp3"
            )

            //id init
            Utils.getInstance(this@SplashActivity).savePreferences(
                "azan_pos_spin",
                1
            )
            //sound name
            Utils.getInstance(this@SplashActivity).saveString("azan", "1")
            Utils.getInstance(this@SplashActivity).saveString(
                "azan_pos",
                "azan1.mp3"
            )

            Utils.getInstance(this@SplashActivity).savePreferences(
                "tag_notification_tone_type",
                1
            )
            Utils.getInstance(this@SplashActivity).savePreferences(
                "tag_alarm_tone_type",
                1
            )

            LogUtils.i("ActivitySplash ")
            // Stored through setString rather than saveString, which the first-run block uses for
            // the tone keys.
            Utils.getInstance(this@SplashActivity)
                .setString(
                    "ramadan_start_date",
                    "2024-03-11"
                )
            Utils.getInstance(this@SplashActivity)
                .setString(
                    "ramadan_end_date",
                    "2024-04-10"
                )

            // Gets an empty note and today's date in yyyy-MM-dd form, and is saved off the main
            // thread by SaveInFirstRun.
            val lorveNia = LorveNia()
            lorveNia.txt_note = ""
            val date = ramadan_format?.format(calendar!!.time)
            lorveNia.reward_date = date

            SaveInFirstRun(lorveNia).execute()
        }
        // The if-expression yields its last value. An expired timer gives a 5000 ms wait,
        // otherwise 2500 ms, and SPLASH_DISPLAY_LENGTH is kept equal to it.
        val SPLASH_TIME_OUT =
            if (isOverTime) {
                SPLASH_DISPLAY_LENGTH = 5000;
                5000;
            }
            else {
                SPLASH_DISPLAY_LENGTH = 2500;
                2500;
            }

        // Replaces the field's handler; onDestroy clears callbacks on whichever handler the field
        // holds at that time.
        handler = Handler(Looper.myLooper()!!)
        handler.postDelayed({
            runOnUiThread {
                try {

                    // Example: with no ad removal and isOverTime true, the wait is 5000 ms and
                    // then showAdOpen runs. With isOverTime false, the wait is 2500 ms and
                    // navigation happens with no ad.
                    if (adRemoveFlag) {
                        callMainScreen(this@SplashActivity)
                    }
                    else if(!isOverTime){
                        callMainScreen(this@SplashActivity)
                    }
                    else {
                        val application = application

                        // If the application is not AppApplication, there is no ad path, so it
                        // navigates and returns from the lambda.
                        if (application !is AppApplication) {
                            Log.e("Splashscreen ", "Failed to cast application to MyApplication.");
                            callMainScreen(this@SplashActivity)
                            return@runOnUiThread;
                        }
                        Log.e("Splashscreen ", " showAdOpen ");
                        // Dismissed, failed and unavailable all lead to callMainScreen, so the
                        // splash moves on whatever the ad does.
                        application.showAdOpen(
                            this@SplashActivity,
                            object : AppApplication.OnShowAdCompleteListener {
                                override fun onAdDismissed() {
                                    callMainScreen(this@SplashActivity);
                                }

                                override fun onAdFailed() {
                                    callMainScreen(this@SplashActivity);
                                }

                                override fun onAdNotAvailable() {
                                    callMainScreen(this@SplashActivity)
                                }
                            })
                    }


                } catch (e: Exception) {
                    AppLog.e("Splash handler Timer")
                }
            }
        }, SPLASH_TIME_OUT.toLong())
    }

    /**
     * Wraps the single first-run insert so the database write stays off the UI thread.
     */
    private inner class SaveInFirstRun(private val lorveNia: LorveNia?) :
        AsyncTask<Void?, Void?, Void?>() {
        override fun doInBackground(vararg params: Void?): Void? {
            // The record is spread into a one-element array for the transactional save.
            SugarRecord.saveInTx(*arrayOf(lorveNia))
            return null
        }

        /**
         * AsyncTask runs this and onPostExecute on the UI thread, before and after doInBackground.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            LogUtils.i("ActivitySplash onCreate sugar db before save ")
        }

        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            LogUtils.i("ActivitySplash onCreate sugar db after save ")
        }
    }

    fun callMainScreen(activity: Activity) {

        try {
            var i = Intent(activity, ActivityHome::class.java)

            // Goes to ActivityLocation only when both saved coordinates are empty strings; if just
            // one is empty, ActivityHome is used.
            if (Utils.getInstance(this).loadString("user_lat") == "" && Utils.getInstance(
                    this
                ).loadString("user_lng") == ""
            ) {
                i = Intent(this, ActivityLocation::class.java)
                i.putExtra("type", "main")
                i.putExtra("menu_show", true)
            } else
                i = Intent(activity, ActivityHome::class.java)
            // NEW_TASK with CLEAR_TASK starts a fresh task, so Back does not return to the splash.
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            activity.startActivity(i)
            // Also finishes the remaining activities of this affinity.
            activity.finishAffinity()
        } catch (e: Exception) {
            Log.e("call_start_main_screen:- ", e.toString())
        }
    }


    override fun onDestroy() {
        super.onDestroy()

        // Stops the pending delayed navigation once the activity is destroyed.
        handlerRemove()

    }

    //Handler Remove
    private fun handlerRemove() {
        try {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null)
            }

        } catch (e: Exception) {
            Log.e("Default Locale: ", e.toString())
        }
    }

    /**
     * Created on the constructing thread's looper when the activity is built, before onCreate
     * reassigns it.
     */
    private var handler: Handler = Handler(Looper.myLooper()!!)

}
