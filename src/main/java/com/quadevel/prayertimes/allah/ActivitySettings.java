/*
 * Runs the app's settings screen. The activity shows a toolbar and, unless ads were removed, a
 * banner, then swaps in SettingsFragment, which builds preferences from XML and keeps their
 * summaries in step with stored values. Location comes either from a manual-entry activity or from
 * a device fix that is reverse-geocoded and followed by a background time zone lookup; each result
 * goes through Utils storage and is shown by set_data. Sounds are picked from system alarm tones
 * (ringtoneAlert1, then ringtoneAlert2) or from bundled audio (Azanalert), and every preview
 * shares the static player mp, which stop_azan halts.
 */
package com.quadevel.prayertimes.allah;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.SwitchPreference;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.prefs.MaterialEditTextPreference;
import com.quadevel.prayertimes.allah.admob.AppAdmob;
import com.quadevel.prayertimes.allah.firebase.FBAnalytics;
import com.quadevel.prayertimes.allah.fragement.FragmentHome;
import com.quadevel.prayertimes.allah.main.AppApplication;
import com.quadevel.prayertimes.allah.preference.PreferenceFragment;
import com.quadevel.prayertimes.allah.prefs.MySharedPreferences;
import com.quadevel.prayertimes.allah.support.AppLocationService;
import com.quadevel.prayertimes.allah.utils.LogUtils;
import com.quadevel.prayertimes.allah.utils.Utils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Hosts SettingsFragment in R.id.content_frame and decides where back and the OK menu item lead,
 * based on the menu_show extra.
 */
public class ActivitySettings extends AppCompatActivity {

    Toolbar toolbar;
    Handler handle;
    /**
     * Bundled preview tracks for Azanalert's play button, indexed by spinner position minus one
     * because spinner position 0 is treated as "nothing chosen"; position 3, for example, plays
     * tones_array[2], which is R.raw.azan3.
     */
    static int tones_array[] = {R.raw.azan1,
            R.raw.azan2,
            R.raw.azan3,
            R.raw.azan4,
            R.raw.azan5,
            R.raw.azan6,
            R.raw.azan7};
    String[] buildtones = {"azaan", "azan1", "azan2", "azan3", "azan4", "azan5", "azan6"};
    String[] tones = {"raw/azan1.mp3", "raw/azan2.mp3", "raw/azan3.mp3", "raw/azan4.mp3", "raw/azan5.mp3",
            "raw/azan6.mp3", "raw/azan7.mp3"};
    /**
     * Read from the launching intent. When true the OK menu item is shown and back simply
     * finishes; when false, back first reopens ActivityHome.
     */
    boolean menu_show;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preference_activity_custom);
        FBAnalytics.onFirebaseEventLog(this,"settings_page_visit");
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent i = getIntent();
        Bundle b = i.getExtras();
        // Ads are loaded only when the stored Ad_Remove_Count flag is false; otherwise the whole
        // banner row is hidden so it takes no space.
        boolean isremoveAd = MySharedPreferences.Companion.getInstance(ActivitySettings.this).getBoolean("Ad_Remove_Count");
        LinearLayout liremoveAd = findViewById(R.id.llBannerAd);
        LinearLayout adContainerView = findViewById(R.id.adContainerView);
        if (!isremoveAd) {
            AppAdmob.Companion.loadBannerAds(ActivitySettings.this, adContainerView);
        } else {
            liremoveAd.setVisibility(View.GONE);
        }
        // Without extras the flag keeps its default of false, which hides the OK item and makes
        // back route to ActivityHome.
        if (b != null) {
            menu_show = i.getBooleanExtra("menu_show", false);
        }

        // replace rather than add, so a recreated activity ends up with one settings fragment in
        // the frame, not a stacked copy.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new SettingsFragment()).commit();

    }
    @Override
    public void onBackPressed() {
        // When the screen was not opened with menu_show, ActivityHome is started with CLEAR_TOP,
        // so an existing home instance in the task has the activities above it removed before this
        // screen finishes.
        LogUtils.i("ActivitySettings onBackPressed menu_show "+menu_show);
        if (!menu_show) {
            Intent i = new Intent(this, ActivityHome.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
        finish();
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The OK item exists in the menu resource but stays hidden unless the launching intent
        // asked for it.
        getMenuInflater().inflate(R.menu.menu_settings, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_ok);
        if (!menu_show)
            menuItem.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        LogUtils.i("menu "+id+" "+R.id.menu_ok);
        // The up arrow only finishes this activity; execution still falls through to the super
        // call below.
        if (id == android.R.id.home)
            finish();

        // OK opens ActivityHome without any clearing flags and then closes this screen.
        if (id == R.id.menu_ok) {
            Intent i = new Intent(this, ActivityHome.class);
            startActivity(i);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Static so that stop_azan, which is static, and the fragment's dialogs all work on the same
     * preview player; selectRingtonePath, the Azanalert play button and the ringtone list's cancel
     * button all touch it.
     */
    private static MediaPlayer mp,mediaPlayer;

    /**
     * Acts only while something is playing; a player that is prepared but idle keeps its
     * reference, and selectRingtonePath later resets and reuses it.
     */
    public static void stop_azan() {
        if (mp != null && mp.isPlaying()) {
            mp.stop();
            mp = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops a running preview when the activity goes away, but keeps the reference.
        if (mp != null && mp.isPlaying()) {
            mp.stop();
        }
        super.onDestroy();
    }

    /**
     * Static nested fragment, so the framework can rebuild it without an outer instance. It is
     * also a shared-preference listener (registered in onResume and removed in onPause) and
     * receives EasyPermissions callbacks for the location request.
     */
    public static class SettingsFragment extends PreferenceFragment implements EasyPermissions.PermissionCallbacks, SharedPreferences.OnSharedPreferenceChangeListener {
        /**
         * Request code for the system location settings screen; a non-OK result carrying it makes
         * onActivityResult retry getLocation.
         */
        private static final int LOCATION_INTENT_CALLED = 1;
        private static final String TAG_NOTIFICATION = "notification";
        /**
         * Public keys under which Utils stores the chosen notification and alarm sounds: the *_pos
         * keys hold a tone's display name, the *_spin keys hold its list or spinner index, and
         * azan / alarm_azan hold the bundled spinner index as a string.
         */
        public static final String TAG_AZAN_POS = "azan_pos";
        public static final String TAG_AZAN = "azan";
        public static final String TAG_AZAN_POS_SPIN = "azan_pos_spin";
        public static final String TAG_AZAN_ALARM = "alarm_azan";
        public static final String TAG_AZAN_POS_ALARM = "alarm_azan_pos";
        public static final String TAG_AZAN_POS_SPIN_ALARM = "alarm_azan_pos_spin";
        /**
         * ringtoneAlert2 writes 0 here for the notification side and 1 for the alarm side.
         */
        public static final String TAG_RINGTONE_TYPE = "tag_ringtone_type";
        private static final String TAG_ACCESS = "preferences_access";
        private static final String TAG_DATA_COLLECTION = "preferences_data_collection";
        private static final String TAG_METHOD = "method";
        private static final String TAG_JURISTIC = "juristic";
        private static final String TAG_LATITUDE = "higherLatitudes";
        private static final String TAG_TIMEZONE = "timezone";
        private static final String TAG_HIJRI = "hijriday";
        private static final String TAG_CITY_AUTO = "change_city_auto";
        private static final String TAG_RAMADAN_START = "change_ramadan_start_date";
        private static final String TAG_RAMADAN_END = "change_ramadan_end_date";
        private static final String TAG_CITY_MANUAL = "change_city_manual";
        private static final String TAG_RINGTONE = "ring_tone";
        private static final String TAG_LATLNG = "latlng";
        private static final String TAG_RINGTONE_TITLE = "ringtone_title";
        private static final String TAG_DAYLIGHT = "daylight";
        SwitchPreference pref_access, pref_data_collection;
        ListPreference lpm;
        ListPreference lpj;
        ListPreference lpl;
        ListPreference lph;
        ListPreference lpt;
        Preference ln, rp;
        /**
         * Index of the highlighted system tone. ringtoneAlert1 sets it to the row whose title
         * matches the stored name, and list clicks move it; it persists between dialog openings,
         * so with no match the old value remains.
         */
        int selectedIndex = 0;
        /**
         * Three parallel arrays filled by ringtoneAlert1, one slot per row of the alarm-tone
         * cursor. Titles feed the list, URIs feed previews and names are what is saved.
         */
        private String[] alarmTones;
        private String[] alarmTonePaths;
        private String[] alarmToneNames;
        MaterialEditTextPreference ep;
        SharedPreferences sp;
        SharedPreferences.Editor editor;
        AppLocationService appLocationService;
        MediaPlayer mMediaPlayer;
        ImageView btn_play, btn_pause;
        Button btn_save, btn_cancel, btn_reset;
        ProgressDialog progressDialog;
        /**
         * Caps each system-tone preview at five seconds; it is cancelled and replaced whenever a
         * new preview starts.
         */
        private CountDownTimer alarmToneTimer;
        String selected_azan;
        private int mYear, mMonth, mDay, mHour, mMinute;
        /**
         * Captured once in onCreate, so both date pickers open on the date the screen was created,
         * not the date of the click.
         */
        Calendar c;
        /**
         * Progress dialog for the location lookup, created fresh by showProgress; progressDialog
         * above is used only while tones load.
         */
        ProgressDialog showProgressDialog;
        Spinner spin_alarm;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // Must run before any findPreference call, because every preference lookup below
            // depends on the inflated screen.
            addPreferencesFromResource(R.xml.adjust);
            // on below line we are initializing our progress dialog.
            // on below line we are setting the message for our progress dialog.
            progressDialog = new ProgressDialog(this.getActivity());
            // The message comes from the application context, so it does not depend on the
            // fragment's host at this point.
            progressDialog.setMessage(AppApplication.Companion.getGlobalContext().getString(R.string.please_wait));
            // on below line we are setting cancelable to false for our progress dialog.
            progressDialog.setCancelable(false);

            sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
            pref_access = (SwitchPreference) findPreference(TAG_ACCESS);
            pref_data_collection = (SwitchPreference) findPreference(TAG_DATA_COLLECTION);
            c = Calendar.getInstance();

            lpm = (ListPreference) findPreference(TAG_METHOD);
            lpj = (ListPreference) findPreference(TAG_JURISTIC);
            lpl = (ListPreference) findPreference(TAG_LATITUDE);
            lpl = (ListPreference) findPreference(TAG_LATITUDE);
            lpt = (ListPreference) findPreference(TAG_TIMEZONE);
            lph = (ListPreference) findPreference(TAG_HIJRI);
            ln = (Preference) findPreference(TAG_NOTIFICATION);
            ep = (MaterialEditTextPreference) findPreference(TAG_DAYLIGHT);
            rp = (Preference) findPreference(TAG_RINGTONE);
            // Each list shows its currently chosen entry as its summary; onSharedPreferenceChanged
            // repeats this after every change.
            lpm.setSummary(lpm.getEntry());
            lpj.setSummary(lpj.getEntry());
            lpl.setSummary(lpl.getEntry());
            lph.setSummary(lph.getEntry());
            // Daylight adjustment in minutes, kept as a string: "0" shows the descriptive text,
            // any other non-empty value shows, for example, "15 Minutes", and an empty value is
            // rewritten to "0" with a synchronous commit.
            String daylight = sp.getString(TAG_DAYLIGHT,
                    "0");
            if (daylight.equals("0"))
                ep.setSummary(getString(R.string.edittext_pref_desc));
            else if (!daylight.equals(""))
                ep.setSummary(daylight + " Minutes");
            else {
                editor = sp.edit();
                editor.putString(TAG_DAYLIGHT, "0");
                editor.commit();
            }

            // Every time zone ID known to Java serves as both the label and the stored value, so
            // the stored value is an ID in the same form that Calendar's time zone returns below.
            String[] ids = TimeZone.getAvailableIDs();
            lpt.setEntries(ids);
            lpt.setEntryValues(ids);


            ln.setSummary("" + Utils.getInstance(getActivity()).loadString(TAG_AZAN_POS));
            // Notification sound entry. It opens the source chooser for side 0, and the null check
            // skips the click if the fragment is no longer attached.
            ln.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    if (getActivity() != null) {
                        ringtoneType(0, 0);
                    }
                    return true;
                }
            });
            rp.setSummary("" + Utils.getInstance(getActivity()).loadString(TAG_AZAN_POS_ALARM));
            // Alarm sound entry; it passes 1 for both chooser arguments, so the alarm keys are
            // read and written.
            rp.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    if (getActivity() != null) {
                        ringtoneType(1, 1);
                    }
                    return true;
                }
            });

            String timeringtonePath = sp.getString(TAG_RINGTONE,
                    "default ringtone");
            LogUtils.i("timeringtonePath" + timeringtonePath);
            // When the key is absent, the second lookup falls back to the device's current zone
            // ID, and setValue persists it; if a zone is already stored, the same value is simply
            // set again.
            if (sp.getString(TAG_TIMEZONE, "").equals("")) {
                Date d = new Date();
                Calendar cl = Calendar.getInstance();
                cl.setTime(d);
                String tz = cl.getTimeZone().getID().toString();
                lpt.setValue(sp.getString(TAG_TIMEZONE, tz));
                LogUtils.i("timeee" + tz);
            } else
                lpt.setValue(lpt.getValue());
            lpt.setSummary(lpt.getEntry());
            String userCity = Utils.getInstance(getActivity()).loadString("user_city");
            String userCountry = Utils.getInstance(getActivity()).loadString("user_country");
            // Manual city choice cancels all alarms first, then opens ActivityManual with request
            // code 5 when online; that result leads to set_data in onActivityResult, and onResume
            // refreshes the summaries as well.
            city_manual = findPreference(TAG_CITY_MANUAL);

            city_manual.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    Utils.getInstance(getActivity()).cancel_all_alarm(getActivity());
                    if (Utils.getInstance(getActivity()).isOnline()) {
                        startActivityForResult(new Intent(getActivity(), ActivityManual.class).putExtra("request", "one").putExtra("hint", false), 5);
                    } else {
                        Utils.getInstance(getActivity());
                        Utils.Toast(getActivity(), getString(R.string.lbl_no_connection));
                    }
                    return true;
                }
            });
            ltln = (Preference) findPreference(TAG_LATLNG);
            ramadan_start = (Preference) findPreference(TAG_RAMADAN_START);
            ramadan_end = (Preference) findPreference(TAG_RAMADAN_END);
            // A stored Ramadan date replaces the summary only when non-empty; otherwise the
            // summary from the XML stays.
            String ramadan_start_date =  Utils.getInstance(getActivity()).getString("ramadan_start_date");
            if (ramadan_start_date != null && !ramadan_start_date.equals("")) {
                ramadan_start.setSummary(ramadan_start_date);
            }

            String ramadan_end_date =  Utils.getInstance(getActivity()).getString("ramadan_end_date");
            if (ramadan_end_date != null && !ramadan_end_date.equals("")) {
                ramadan_end.setSummary(ramadan_end_date);
            }

            ramadan_start.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // Get Current Date
                    mYear = c.get(Calendar.YEAR);
                    mMonth = c.get(Calendar.MONTH);
                    mDay = c.get(Calendar.DAY_OF_MONTH);
                    // The picker reports months from zero, so one is added, and single digits are
                    // zero-padded: day 5 with month index 2 becomes "05" and "03", giving the form
                    // year-mm-dd.
                    DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {

                                    String dd = String.valueOf(dayOfMonth);
                                    String mm = String.valueOf(monthOfYear+1);
                                    if (dayOfMonth < 10)
                                        dd = "0"+dayOfMonth;
                                    if ((monthOfYear+1) < 10)
                                        mm = "0"+(monthOfYear+1);

                                    String date = year+"-"+mm+"-"+dd;
                                    ramadan_start.setSummary(""+date);
                                    // Saved under ramadan_start_date, the key read back above the
                                    // next time the screen is created.
                                    Utils.getInstance(AppApplication.Companion.getGlobalContext()).setString("ramadan_start_date", date);

                                }
                            }, mYear, mMonth, mDay);
                    datePickerDialog.show();
                    return true;
                }
            });

            // Same picker flow as the start date, written to ramadan_end_date instead.
            ramadan_end.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // Get Current Date
                    mYear = c.get(Calendar.YEAR);
                    mMonth = c.get(Calendar.MONTH);
                    mDay = c.get(Calendar.DAY_OF_MONTH);
                    DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker view, int year,
                                                      int monthOfYear, int dayOfMonth) {

                                    String dd = String.valueOf(dayOfMonth);
                                    String mm = String.valueOf(monthOfYear+1);
                                    if (dayOfMonth < 10)
                                        dd = "0"+dayOfMonth;
                                    if ((monthOfYear+1) < 10)
                                        mm = "0"+(monthOfYear+1);
                                    String date = year+"-"+mm+"-"+dd;
                                    ramadan_end.setSummary(""+date);
                                    Utils.getInstance(AppApplication.Companion.getGlobalContext()).setString("ramadan_end_date", date);

                                }
                            }, mYear, mMonth, mDay);
                    datePickerDialog.show();
                    return true;
                }
            });


            String lat = Utils.getInstance(getActivity()).loadString("user_lat");
            String lng = Utils.getInstance(getActivity()).loadString("user_lng");
            // Coordinates are shown as the stored strings joined by a comma; the click listener
            // below consumes clicks without acting, so the entry only displays.
            ltln.setSummary(lat + "," + lng);
            ltln.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    return true;
                }
            });
            // Automatic city choice cancels all alarms, then runs get_location if both location
            // permissions are held; otherwise it requests them, and onRequestPermissionsResult
            // passes the answer through EasyPermissions to onPermissionsGranted, which calls
            // get_location.
            city_automatic = findPreference(TAG_CITY_AUTO);
            appLocationService = new AppLocationService(getActivity());
            city_automatic.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    Utils.getInstance(getActivity()).cancel_all_alarm(getActivity());
                    if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        get_location();
                    }else {
                        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, Utils.RC_LOCATION);
                    }
                    return true;
                }
            });

            // Shows "city, country" from the resource format unless the city is the literal
            // unknown; onResume's set_data soon replaces it with the city, state and country form.
            if (!userCity.equals("unknown")) {
                city_automatic.setSummary(getString(R.string.lblcitycountry, userCity, userCountry));
                city_manual.setSummary(getString(R.string.lblcitycountry, userCity, userCountry));
            }

            // One-shot flag in the PREFERENCE file: it is cleared at once and the switch is turned
            // on. With the switch persisting its value, the read below then sees true.
            boolean isAcceptPrivacy = getActivity().getSharedPreferences("PREFERENCE", 0).getBoolean("isAcceptPrivacy", false);
            if (isAcceptPrivacy) {
                getActivity().getSharedPreferences("PREFERENCE", 0).edit().putBoolean("isAcceptPrivacy", false).apply();
                pref_data_collection.setSummary(getActivity().getString(R.string.data_collection_disable));
                pref_data_collection.setChecked(true);
            }

            boolean isDataCollectionEnabled = PreferenceManager.getDefaultSharedPreferences(getActivity())
                    .getBoolean("preferences_data_collection", false);

            LogUtils.i("SettingsFragment isAcceptPrivacy " + isAcceptPrivacy + " isDataCollectionEnabled " + isDataCollectionEnabled);
            if (isDataCollectionEnabled) {
                pref_data_collection.setSummary(getActivity().getString(R.string.data_collection_disable));
                pref_data_collection.setChecked(true);
            } else {
                pref_data_collection.setSummary(getActivity().getString(R.string.data_collection_enable));
                pref_data_collection.setChecked(false);
            }
            // Returning false stops the framework from applying newValue. The listener flips the
            // checked state itself, and the summary names the action now available: checked shows
            // the disable text, unchecked shows the enable text.
            pref_data_collection.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    LogUtils.i("SettingsFragment pref_data_collection.isChecked() " + pref_data_collection.isChecked());
                    if (pref_data_collection.isChecked()) {
                        pref_data_collection.setSummary(getActivity().getString(R.string.data_collection_enable));
                        pref_data_collection.setChecked(false);

                    } else {
                        pref_data_collection.setSummary(getActivity().getString(R.string.data_collection_disable));
                        pref_data_collection.setChecked(true);

                    }
                    return false;
                }
            });
        }

        /**
         * Shows the progress dialog, then after 2000 ms on the thread that created the Handler
         * checks connectivity. Online it calls getLocation; offline it shows a toast and dismisses
         * the dialog.
         */
        public void get_location() {
            showProgress();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    if (Utils.getInstance(getActivity()).isOnline()) {
                        getLocation();
                    } else {
                        Utils.getInstance(getActivity());
                        Utils.Toast(getActivity(), getString(R.string.lbl_no_connection));
                        dismissProgress();
                    }
                }
            }, 2000);


        }
        Preference ramadan_start;
        Preference ramadan_end;
        /**
         * Looked up in onCreate; set_data, getLocation and the change listener all write their
         * summaries.
         */
        Preference city_automatic, city_manual, ltln;

        @Override
        public void onDestroy() {
            LogUtils.i("", "destroy fragment settings");
            // Stops updates on the AppLocationService currently held; getLocation replaces this
            // instance on each call.
            appLocationService.stopUsingGPS();
            getActivity().stopService(new Intent(getActivity(), FragmentHome.class));
            super.onDestroy();
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            String lat = Utils.getInstance(getActivity()).loadString("user_lat");
            String lng = Utils.getInstance(getActivity()).loadString("user_lng");
            ltln.setSummary(lat + "," + lng);
            Utils.getInstance(getActivity()).disableAllAlarm(getActivity());
            Utils.getInstance(getActivity()).cancel_all_alarm(getActivity());
            lpm.setSummary(lpm.getEntry());
            lpj.setSummary(lpj.getEntry());
            lpl.setSummary(lpl.getEntry());
            lpt.setSummary(lpt.getEntry());
            lph.setSummary(lph.getEntry());

            String daylight = sp.getString(TAG_DAYLIGHT,
                    "0");
            if (!daylight.equals(""))
                ep.setSummary(daylight + " Minutes");
            else {
                editor = sp.edit();
                editor.putString(TAG_DAYLIGHT, "0");
                editor.commit();
            }
            String timeringtonePath = sp.getString(TAG_RINGTONE,
                    "default ringtone");

        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            LogUtils.i(" on activity result" + resultCode + " " + data);
            if (resultCode == Activity.RESULT_OK) {
                // An OK result without a picked URI changes nothing.
                Uri uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                if (uri != null) {
                    Ringtone alarmTone = RingtoneManager.getRingtone(getActivity(), uri);
                    editor = sp.edit();
                    editor.putString(TAG_RINGTONE, uri.toString());
                    // The title is stored next to the URI, so the tone can be shown by name
                    // without querying it again.
                    editor.putString(TAG_RINGTONE_TITLE, alarmTone.getTitle(getActivity()));
                    editor.commit();
                }
            } else if (requestCode == LOCATION_INTENT_CALLED) {
                try {
                    // Returning from the location settings screen retries the lookup; failures are
                    // ignored here.
                    getLocation();
                } catch (Exception ignored) {
                }
            } else if (resultCode == 2 || resultCode == 3) {
                set_data();
            } else {
                if (requestCode == 5) {
                    set_data();
                }
            }
        }


        /**
         * Takes a fresh fix. On success it stores latitude and longitude as strings, shows them,
         * and reverse-geocodes the stored values in English with at most one address. Each address
         * saves city, state, country and street, refreshes summaries and starts getTimeZone, whose
         * onPostExecute closes the progress dialog.
         */
        public void getLocation() {
            try {

                appLocationService = new AppLocationService(getActivity());
                Location gpsLocation = appLocationService.getLocation();
                LogUtils.i("location " + gpsLocation);
                if (gpsLocation != null) {
                    double latitude = gpsLocation.getLatitude();
                    double longitude = gpsLocation.getLongitude();
                    Utils.getInstance(getActivity()).saveString("user_lat", String.valueOf(latitude));
                    Utils.getInstance(getActivity()).saveString("user_lng", String.valueOf(longitude));

                    ltln.setSummary(latitude + "," + longitude);
                    Geocoder geocoder;
                    List<Address> addresses;
                    geocoder = new Geocoder(getActivity(), Locale.ENGLISH);

                    addresses = geocoder.getFromLocation(Double.parseDouble(Utils.getInstance(getActivity()).loadString("user_lat")), Double.parseDouble(Utils.getInstance(getActivity()).loadString("user_lng")), 1);
                    // An empty geocoder result ends the wait here, because no time zone task will
                    // be started to dismiss the dialog.
                    if (addresses.isEmpty()) {
                        dismissProgress();
                    }
                    for (Address a : addresses) {
                        LogUtils.i(a.getLocality() + " city " + a.getAdminArea() + " state " + a.getCountryName());
                        if (a != null) {
                            String city = a.getLocality();
                            String country = a.getCountryName();
                            String state = a.getAdminArea();
                            String street = a.getSubLocality();
                            Utils.getInstance(getActivity()).saveString("user_city", city);
                            Utils.getInstance(getActivity()).saveString(Utils.USER_STATE, state);
                            Utils.getInstance(getActivity()).saveString("user_country", country);
                            Utils.getInstance(getActivity()).saveString(Utils.USER_STREET, street);
                            set_data();
                            new getTimeZone().execute();

                        }
                    }
                } else {
                    // Without a fix, the dialog is closed, the user is offered the location
                    // settings, and the stored place names are blanked; latitude and longitude
                    // keep their previous values.
                    dismissProgress();
                    showSettingsAlert();
                    Utils.getInstance(getActivity()).saveString("user_city", "");
                    Utils.getInstance(getActivity()).saveString(Utils.USER_STATE, "");
                    Utils.getInstance(getActivity()).saveString(Utils.USER_STREET, "");
                    Utils.getInstance(getActivity()).saveString("user_country", "");
                }
            } catch (
                    IOException e) {
                // A geocoder I/O failure also closes the dialog and blanks the place names,
                // leaving the coordinates just saved.
                e.printStackTrace();
                dismissProgress();
                Utils.getInstance(getActivity()).saveString("user_city", "");
                Utils.getInstance(getActivity()).saveString(Utils.USER_STATE, "");
                Utils.getInstance(getActivity()).saveString(Utils.USER_STREET, "");
                Utils.getInstance(getActivity()).saveString("user_country", "");
            }


            String timeringtonePath = sp.getString(TAG_RINGTONE,
                    "default ringtone");

        }

        @Override
        public void onResume() {
            super.onResume();

            LogUtils.i("resume");
            getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
            set_data();
        }

        @Override
        public void onPause() {
            super.onPause();
            LogUtils.i("pause");
            getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
            set_data();
        }

        /**
         * Summaries join city, state and country with single spaces, so a blank part leaves an
         * extra space; the coordinates are shown again as "lat,lng".
         */
        public void set_data() {
            String userCity = Utils.getInstance(getActivity()).loadString("user_city");
            String userCountry = Utils.getInstance(getActivity()).loadString("user_country");
            String userState = Utils.getInstance(getActivity()).loadString(Utils.USER_STATE);
            city_automatic.setSummary(userCity + " " + userState + " " + userCountry);
            city_manual.setSummary(userCity + " " + userState + " " + userCountry);
            ltln.setSummary(Utils.getInstance(getActivity()).loadString("user_lat") + "," + Utils.getInstance(getActivity()).loadString("user_lng"));
        }

        /**
         * The positive button opens the system location source settings with
         * LOCATION_INTENT_CALLED, so the return leads back into getLocation; cancel just closes
         * the dialog.
         */
        public void showSettingsAlert() {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
            alertDialog.setTitle("SETTINGS");
            alertDialog.setMessage("Enable Location Provider! Go to settings menu?");
            alertDialog.setPositiveButton("Settings",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, LOCATION_INTENT_CALLED);
                        }
                    });
            alertDialog.setNegativeButton("Cancel",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
            alertDialog.show();
        }

        /**
         * Looks up the time zone ID for the stored coordinates over HTTP and applies it to the
         * time zone list. It must run after getLocation has stored numeric coordinates, because
         * onPreExecute parses them and would throw on anything else.
         */
        public class getTimeZone extends AsyncTask<String, Void, String> {
            /**
             * Accumulates the response body; one instance per execution, so reuse would append to
             * old text.
             */
            StringBuilder result = new StringBuilder();
            double lat = 0.0, lng = 0.0;

            @Override
            protected void onPreExecute() {
                lat = Double.parseDouble(Utils.getInstance(getActivity()).loadString("user_lat"));
                lng = Double.parseDouble(Utils.getInstance(getActivity()).loadString("user_lng"));
                super.onPreExecute();
            }

            @Override
            protected String doInBackground(String... params) {
                HttpURLConnection connection = null;
                try {
                    // Current Unix time in seconds, passed as the third format argument of the URL
                    // resource.
                    Long tsLong = System.currentTimeMillis() / 1000;

                    // The URL comes from a string resource filled with latitude, longitude, the
                    // timestamp and Utils.TIMEZONE_URL, in that order.
                    String urlString = getString(R.string.timezone_url, (Double) lat, (Double) lng, (Long) tsLong, Utils.TIMEZONE_URL);
                    URL url = new URL(urlString);
                    LogUtils.i("url " + url);
                    connection = (HttpURLConnection) url.openConnection();
                    InputStream in = new BufferedInputStream(connection.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        result.append(line);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                return result.toString();
            }

            @Override
            protected void onPostExecute(String result) {
                // result is never null here because doInBackground returns toString(); an empty or
                // malformed body makes the JSON parse throw, which is caught and logged.
                if (result != null) {
                    try {
                        JSONObject responseObject = new JSONObject(result);
                        // optString yields an empty string when timeZoneId is missing.
                        String timezone = responseObject.optString("timeZoneId");
                        LogUtils.i("timeZoneId " + timezone);
                        Utils.getInstance(getActivity()).saveString(TAG_TIMEZONE, timezone);

                        // The list takes the value already held under timezone in the default
                        // preferences when one exists, and otherwise the ID just fetched.
                        lpt.setValue(sp.getString(TAG_TIMEZONE, timezone));


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    super.onPostExecute(result);

                }
                // Runs on every path, so the dialog opened by get_location closes once the lookup
                // has finished or failed.
                dismissProgress();
            }
        }


        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Hands the raw permission result to EasyPermissions, which calls onPermissionsGranted
            // or onPermissionsDenied on this fragment.
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }

        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            // Only the location request code restarts the lookup.
            if (requestCode == Utils.RC_LOCATION) {
                get_location();
            }
        }

        /**
         * A denial leaves the screen and stored location unchanged.
         */
        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {
        }

        /**
         * Dismisses the dialog made by the most recent showProgress call.
         */
        public void dismissProgress() {
            LogUtils.i(" on log", "  dismiss");
            showProgressDialog.dismiss();
        }

        public void showProgress() {
            // A new dialog is built on each call and replaces the reference, so dismissProgress
            // closes only the newest one.
            showProgressDialog = new ProgressDialog(getActivity());
            showProgressDialog.setTitle(R.string.progress_dialog);
            showProgressDialog.setMessage(getString(R.string.please_wait));
            showProgressDialog.show();
        }

        /**
         * Lets the user choose a sound source: item 0 loads system alarm tones through
         * ringtoneAlert1; any other item opens the bundled-audio dialog. Callers pass 0 for both
         * arguments for the notification sound and 1 for both for the alarm sound.
         */
        public void ringtoneType(int pos, int type) {
            new MaterialDialog.Builder(getActivity())
                    .title(R.string.rt)
                    .items(R.array.types)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            if (which == 0) {
                                if (type == 0) {
                                    ringtoneAlert1(0, 0);
                                } else if (type == 1) {
                                    ringtoneAlert1(1, 1);
                                }

                            } else {
                                if (pos == 0) {
                                    Azanalert(0);
                                } else if (pos == 1) {
                                    Azanalert(1);
                                }
                            }
                        }
                    })
                    .build()
                    .show();
        }

        /**
         * Shows the tone titles loaded by ringtoneAlert1, so it relies on those arrays being
         * filled first. The dialog cannot be dismissed by tapping outside; only OK saves, and
         * cancel stops the preview.
         */
        public void ringtoneAlert2(int pos, int type) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setCancelable(false);
            builder.setTitle(R.string.ringtone);

            LayoutInflater inflater = getActivity().getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.ringtonelist_layout, null);
            builder.setView(dialogView);
            ListView ringtoneList = (ListView) dialogView.findViewById(R.id.ringtoneList);

            ringtoneList.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, alarmTones));
            // Only the notification side checks and scrolls to the matched row; the alarm side
            // opens with nothing checked.
            if (pos == 0) {
                ringtoneList.setItemChecked(selectedIndex, true);
                ringtoneList.setSelection(selectedIndex);
            }
            ringtoneList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A tap both records the index and previews the tone, so OK saves whichever
                    // row was last tapped or matched.
                    selectedIndex = position;
                    selectRingtonePath(getAlarmTonePaths()[selectedIndex]);
                    LogUtils.i("", "path " + getAlarmTonePaths()[selectedIndex]);
                }
            });
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                    // On OK the preview stops, and the chosen index and title go under the side's
                    // keys. The type flags are set to 0, marking a system tone, while Azanalert
                    // writes 1 for bundled audio.
                    stop_azan();
                    if (type == 0) {
                        LogUtils.i(" btn_save if" + selectedIndex);
                        Utils.getInstance(getActivity()).savePreferences(TAG_AZAN_POS_SPIN, selectedIndex);
                        Utils.getInstance(getActivity()).saveString(TAG_AZAN_POS, alarmToneNames[selectedIndex]);
                        Utils.getInstance(getActivity()).savePreferences(TAG_RINGTONE_TYPE, type);
                        Utils.getInstance(getActivity()).savePreferences("tag_notify_type", 0);
                        Utils.getInstance(getActivity()).savePreferences("tag_notification_tone_type", 0);
                        LogUtils.i("Build Tones ok click TAG_NOTIFY_TYPE " + Utils.getInstance(getActivity()).loadPreferences("tag_notify_type"));
                        LogUtils.i("Build Tones ok click Ringtone name " + alarmToneNames[selectedIndex]);
                        LogUtils.i(Utils.getInstance(getActivity()).loadString(TAG_AZAN) + " btn_save " + Utils.getInstance(getActivity()).loadString(TAG_AZAN_POS) + " value " + selectedIndex);
                        ln.setSummary("" + Utils.getInstance(getActivity()).loadString(TAG_AZAN_POS));
                    } else if (type == 1) {
                        LogUtils.i(" btn_save if" + selectedIndex);
                        Utils.getInstance(getActivity()).savePreferences(TAG_AZAN_POS_SPIN_ALARM, selectedIndex);
                        Utils.getInstance(getActivity()).saveString(TAG_AZAN_POS_ALARM, alarmToneNames[selectedIndex]);
                        Utils.getInstance(getActivity()).savePreferences(TAG_RINGTONE_TYPE, type);
                        Utils.getInstance(getActivity()).savePreferences("tag_notify_type", 0);
                        Utils.getInstance(getActivity()).savePreferences("tag_alarm_tone_type", 0);
                        LogUtils.i("Build Tones ok click TAG_NOTIFY_TYPE " + Utils.getInstance(getActivity()).loadPreferences("tag_notify_type"));
                        LogUtils.i("Build Tones ok click Ringtone name " + alarmToneNames[selectedIndex]);
                        LogUtils.i(Utils.getInstance(getActivity()).loadString(TAG_AZAN) + " btn_save " + Utils.getInstance(getActivity()).loadString(TAG_AZAN_POS) + " value " + selectedIndex);
                        rp.setSummary("" + Utils.getInstance(getActivity()).loadString(TAG_AZAN_POS_ALARM));
                    }
                    LogUtils.i(" build tone path " + getAlarmTonePaths()[selectedIndex]);

                }
            });
            builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Cancel resets the shared player so the next selectRingtonePath can set a new
                    // data source without reset errors.
                    if (mp != null) {
                        try {
                            mp.stop();
                            mp.reset();
                        } catch (Exception e) {
                        }
                    }
                }
            });
            AlertDialog alertDialog2 = builder.create();
            alertDialog2.show();
        }

        /**
         * Remembers the stored tone name for the chosen side, then loads alarm-type tones off the
         * main thread behind the non-cancelable progress dialog, fills the parallel arrays on the
         * main thread and opens ringtoneAlert2.
         */
        public void ringtoneAlert1(int pos, int type) {
            ringtone = Utils.getInstance(getActivity()).loadString(type == 0 ? TAG_AZAN_POS : TAG_AZAN_POS_ALARM);

            new AsyncTask<Void, Void, Void>() {
                Cursor alarmsCursor;
                RingtoneManager ringtoneMgr;

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    progressDialog.show();
                }

                @Override
                protected Void doInBackground(Void... Void) {
                    LogUtils.i("AlarmPreferenceListAdapterLoading Ringtones...");
                    // Select alarm sounds
                    ringtoneMgr = new RingtoneManager(getActivity());
                    ringtoneMgr.setType(RingtoneManager.TYPE_ALARM);
                    alarmsCursor = ringtoneMgr.getCursor();
                    return null;
                }

                @Override
                protected void onPostExecute(Void Void) {
                    super.onPostExecute(Void);
                    try {
                        // Arrays are sized to the cursor's row count and filled by cursor
                        // position, so all three stay aligned index by index.
                        if (alarmsCursor != null && !alarmsCursor.isClosed()) {
                            alarmTones = new String[alarmsCursor.getCount()];
                            alarmTonePaths = new String[alarmsCursor.getCount()];
                            alarmToneNames = new String[alarmsCursor.getCount()];
                            if (alarmsCursor.moveToFirst()) {
                                do {
                                    // alarmTones and alarmToneNames receive the same title; the
                                    // first feeds the list adapter and the second is what
                                    // ringtoneAlert2 saves.
                                    alarmTones[alarmsCursor.getPosition()] = ringtoneMgr.getRingtone(alarmsCursor.getPosition()).getTitle(AppApplication.Companion.getGlobalContext());
                                    alarmTonePaths[alarmsCursor.getPosition()] = ringtoneMgr.getRingtoneUri(alarmsCursor.getPosition()).toString();
                                    alarmToneNames[alarmsCursor.getPosition()] = ringtoneMgr.getRingtone(alarmsCursor.getPosition()).getTitle(AppApplication.Companion.getGlobalContext());
                                    LogUtils.i("build tone title" + ringtoneMgr.getRingtone(alarmsCursor.getPosition()).getTitle(AppApplication.Companion.getGlobalContext()) + " Ringtone: " + ringtone);
                                    // The last row whose title equals the stored name wins; if the
                                    // stored name equals the title at position 3, selectedIndex
                                    // becomes 3, and with no match the earlier index is kept.
                                    if (ringtoneMgr.getRingtone(alarmsCursor.getPosition()).getTitle(AppApplication.Companion.getGlobalContext()).equals(ringtone))
                                        selectedIndex = alarmsCursor.getPosition();
                                } while (alarmsCursor != null && alarmsCursor.moveToNext());
                            }
                            LogUtils.i("AlarmPreferenceListAdapterFinished Loading " + alarmTones.length + " Ringtones.");
                        }
                        // The list opens only after loading finishes; any exception skips it, and
                        // the progress dialog is dismissed either way.
                        ringtoneAlert2(pos, type);
                    } catch (Exception e) {
                        LogUtils.i("ActivitySettingslistRingtones onPostExecute err msg " + e.getMessage());
                        e.printStackTrace();
                    }
                    progressDialog.dismiss();
                }
            }.execute();

        }

        public class listRingtones extends AsyncTask<Void, Void, Void> {
            Cursor alarmsCursor;
            RingtoneManager ringtoneMgr;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Void doInBackground(Void... Void) {
                LogUtils.i("AlarmPreferenceListAdapterLoading Ringtones...");
                // Select alarm sounds
                ringtoneMgr = new RingtoneManager(getActivity());
                ringtoneMgr.setType(RingtoneManager.TYPE_ALARM);
                alarmsCursor = ringtoneMgr.getCursor();
                return null;
            }

            @Override
            protected void onPostExecute(Void Void) {
                super.onPostExecute(Void);
                try {
                    if (alarmsCursor != null && !alarmsCursor.isClosed()) {
                        alarmTones = new String[alarmsCursor.getCount()];
                        alarmTonePaths = new String[alarmsCursor.getCount()];
                        alarmToneNames = new String[alarmsCursor.getCount()];
                        if (alarmsCursor.moveToFirst()) {
                            do {
                                alarmTones[alarmsCursor.getPosition()] = ringtoneMgr.getRingtone(alarmsCursor.getPosition()).getTitle(AppApplication.Companion.getGlobalContext());
                                alarmTonePaths[alarmsCursor.getPosition()] = ringtoneMgr.getRingtoneUri(alarmsCursor.getPosition()).toString();
                                alarmToneNames[alarmsCursor.getPosition()] = ringtoneMgr.getRingtone(alarmsCursor.getPosition()).getTitle(AppApplication.Companion.getGlobalContext());
                                LogUtils.i("build tone title" + ringtoneMgr.getRingtone(alarmsCursor.getPosition()).getTitle(AppApplication.Companion.getGlobalContext()) + " Ringtone: " + ringtone);
                                if (ringtoneMgr.getRingtone(alarmsCursor.getPosition()).getTitle(AppApplication.Companion.getGlobalContext()).equals(ringtone))
                                    selectedIndex = alarmsCursor.getPosition();
                            } while (alarmsCursor != null && alarmsCursor.moveToNext());
                        }
                        LogUtils.i("AlarmPreferenceListAdapterFinished Loading " + alarmTones.length + " Ringtones.");
                    }
                } catch (Exception e) {
                    LogUtils.i("ActivitySettingslistRingtones onPostExecute err msg " + e.getMessage());
                    e.printStackTrace();
                }
            }


        }

        /**
         * Stored tone name that ringtoneAlert1 matches against each title.
         */
        String ringtone = "";

        /**
         * Plays a system tone through the shared player. A new player is created when none exists;
         * otherwise it is stopped if playing and reset, which setDataSource needs on a used
         * player. Playback is on the alarm stream, without looping, after a synchronous prepare.
         */
        public void selectRingtonePath(String alarmTonePath) {
            if (mp == null) {
                mp = new MediaPlayer();
            } else {
                if (mp.isPlaying()) {
                    mp.stop();
                }
                mp.reset();
            }
            try {
                mp.setDataSource(getActivity(), Uri.parse(alarmTonePath));
                mp.setAudioStreamType(AudioManager.STREAM_ALARM);
                mp.setLooping(false);
                mp.prepare();
                mp.start();

                // Cancelling the previous timer keeps an earlier preview's countdown from stopping
                // this new one early.
                if (alarmToneTimer != null) {
                    alarmToneTimer.cancel();
                }

                // Interval equals the total, so nothing happens on ticks; onFinish stops playback
                // after 5000 ms.
                alarmToneTimer = new CountDownTimer(5000, 5000) {
                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        try {
                            if (mp.isPlaying()) {
                                mp.stop();
                            }
                        } catch (Exception stopException) {

                        }
                    }
                };

                alarmToneTimer.start();

            } catch (Exception e) {
                // On any setup failure the player is stopped if it is playing; errors while
                // stopping are ignored.
                try {
                    if (mp.isPlaying()) {
                        mp.stop();
                    }

                } catch (Exception stopException) {

                }
            }

        }

        /**
         * Paths filled by ringtoneAlert1, used for previews at the index a list click chose.
         */
        public String[] getAlarmTonePaths() {
            return alarmTonePaths;
        }

        /**
         * Dialog for bundled audio. The spinner lists R.array.raw_audio, where position 0 is a
         * placeholder that save and play refuse. tone_type 0 reads and writes the notification
         * keys; any other value uses the alarm keys.
         */
        public void Azanalert(int tone_type) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.prayer_alarm_alert, null);
            dialogBuilder.setView(dialogView);
            final AlertDialog alertDialog = dialogBuilder.create();
            dialogBuilder.setPositiveButton(getString(R.string.lbl_ok),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton(getString(R.string.lbl_cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    });
            btn_save = (Button) dialogView.findViewById(R.id.btn_save);
            btn_reset = (Button) dialogView.findViewById(R.id.btn_reset);
            btn_play = (ImageView) dialogView.findViewById(R.id.btn_play);
            btn_pause = (ImageView) dialogView.findViewById(R.id.btn_pause);
            spin_alarm = (Spinner) dialogView.findViewById(R.id.spin_alarm);
            btn_cancel = (Button) dialogView.findViewById(R.id.btn_cancel);

            String[] res = getActivity().getResources().getStringArray(R.array.raw_audio);

            ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, res);
            spin_alarm.setAdapter(arrayAdapter);

            if (tone_type == 0) {
                dialogBuilder.setMessage(getString(R.string.notify_sound));
                // Preselects the index saved earlier for this side.
                spin_alarm.setSelection(Utils.getInstance(getActivity()).loadPreferences(TAG_AZAN_POS_SPIN));
            } else {
                dialogBuilder.setMessage(getString(R.string.azan_sound));
                spin_alarm.setSelection(Utils.getInstance(getActivity()).loadPreferences(TAG_AZAN_POS_SPIN_ALARM));
            }
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    stop_azan();
                    alertDialog.dismiss();
                }
            });
            btn_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Saving needs a real tone; position 0 only shows the error toast and keeps
                    // the dialog open.
                    if (spin_alarm.getSelectedItemPosition() != 0) {
                        stop_azan();
                        if (tone_type == 0) {
                            LogUtils.i(spin_alarm.getSelectedItemPosition() + " btn_save if" + spin_alarm.getSelectedItem().toString().trim() + " value " + String.valueOf(spin_alarm.getSelectedItemPosition()));
                            // Stores the spinner index as an int and as a string, plus the trimmed
                            // label as the display name, and sets the type flags to 1 to mark
                            // bundled audio.
                            Utils.getInstance(getActivity()).savePreferences(TAG_AZAN_POS_SPIN, spin_alarm.getSelectedItemPosition());
                            Utils.getInstance(getActivity()).saveString(TAG_AZAN, "" + String.valueOf(spin_alarm.getSelectedItemPosition()));
                            Utils.getInstance(getActivity()).saveString(TAG_AZAN_POS, spin_alarm.getSelectedItem().toString().trim());
                            LogUtils.i(Utils.getInstance(getActivity()).loadString(TAG_AZAN) + " btn_save " + Utils.getInstance(getActivity()).loadString(TAG_AZAN_POS) + " value " + String.valueOf(spin_alarm.getSelectedItemPosition()));
                            Utils.getInstance(getActivity()).savePreferences("tag_notify_type", 1);
                            Utils.getInstance(getActivity()).savePreferences("tag_notification_tone_type", 1);
                            ln.setSummary("" + Utils.getInstance(getActivity()).loadString(TAG_AZAN_POS));

                        } else {


                            LogUtils.i(spin_alarm.getSelectedItemPosition() + " btn_save " + spin_alarm.getSelectedItem().toString().trim() + " value " + String.valueOf(spin_alarm.getSelectedItemPosition()));
                            Utils.getInstance(getActivity()).savePreferences(TAG_AZAN_POS_SPIN_ALARM, spin_alarm.getSelectedItemPosition());
                            Utils.getInstance(getActivity()).saveString(TAG_AZAN_ALARM, "" + String.valueOf(spin_alarm.getSelectedItemPosition()));
                            Utils.getInstance(getActivity()).saveString(TAG_AZAN_POS_ALARM, spin_alarm.getSelectedItem().toString().trim());
                            LogUtils.i(Utils.getInstance(getActivity()).loadString(TAG_AZAN_ALARM) + " btn_save " + Utils.getInstance(getActivity()).loadString(TAG_AZAN_POS_ALARM) + " value " + String.valueOf(spin_alarm.getSelectedItemPosition()));
                            Utils.getInstance(getActivity()).savePreferences("tag_notify_type", 1);
                            Utils.getInstance(getActivity()).savePreferences("tag_alarm_tone_type", 1);
                            rp.setSummary("" + Utils.getInstance(getActivity()).loadString(TAG_AZAN_POS_ALARM));
                        }
                        alertDialog.dismiss();
                    } else {
                        Toast.makeText(getActivity(), getActivity().getString(R.string.err_select_alarm_tone), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Any selection change stops a running preview and puts the play button back, so a
            // preview never belongs to a tone other than the one shown.
            spin_alarm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    btn_pause.setVisibility(View.GONE);
                    btn_play.setVisibility(View.VISIBLE);
                    stop_azan();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            btn_reset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    stop_azan();
                    LogUtils.i(" btn_reset ");
                    // Reset jumps to position 1, the first real tone; nothing is saved until save
                    // is pressed.
                    spin_alarm.setSelection(1);
                }
            });
            btn_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (spin_alarm.getSelectedItemPosition() != 0) {

                            btn_play.setVisibility(View.GONE);
                            btn_pause.setVisibility(View.VISIBLE);
                            // The previous player is released before a new one is created from the
                            // raw resource at spinner position minus one.
                            if (mp != null) {
                                mp.release();
                                mp = null;
                            }
                            mp = MediaPlayer.create(getActivity(), tones_array[spin_alarm.getSelectedItemPosition() - 1]);
                            AudioManager am = (AudioManager) getActivity().getSystemService(getActivity().AUDIO_SERVICE);
                            int volume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
                            // Plays on the music stream only when its volume is above zero; at
                            // zero the new player is released at once, though the pause button is
                            // already showing.
                            if (volume != 0) {
                                mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                mp.start();
                            } else if (mp != null) {
                                mp.release();
                                mp = null;
                            }

                        } else {
                            Toast.makeText(getActivity(), getString(R.string.select_audio), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            });
            btn_pause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Pause actually stops and drops the player through stop_azan, so play starts
                    // the tone again from the beginning.
                    btn_pause.setVisibility(View.GONE);
                    btn_play.setVisibility(View.VISIBLE);
                    stop_azan();

                }
            });

            alertDialog.show();
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
        }

        private class GeocoderHandler extends Handler {
            @Override
            public void handleMessage(Message message) {
                message.getData();
                if (message.what == 1) {
                    String userCity = Utils.getInstance(getActivity()).loadString("user_city");
                    String userCountry = Utils.getInstance(getActivity()).loadString("user_country");
                    city_automatic.setSummary(getString(R.string.lblcitycountry, userCity, userCountry));
                }
            }
        }
    }
}
