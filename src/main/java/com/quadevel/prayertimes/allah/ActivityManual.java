/*
 * Lets the user type a place, shows matching suggestions fetched from a web service, and on a pick
 * turns it into coordinates, a city/state/country and a time zone id, saving each through Utils
 * and returning lat/lng to the caller. Typing drives getPlaces through the TextWatcher. A list tap
 * starts getLocation, whose success calls Location(), which starts getTimeZone, whose completion
 * sets the result and finishes the activity. The watcher and getPlaces share check, placecheck,
 * place and str_placecheck so that at most one suggestion request runs at a time and results
 * arriving after the field was emptied are discarded.
 */
package com.quadevel.prayertimes.allah;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.quadevel.prayertimes.allah.adapter.PickupLocationAdapter;
import com.quadevel.prayertimes.allah.admob.AppAdmob;
import com.quadevel.prayertimes.allah.prefs.MySharedPreferences;
import com.quadevel.prayertimes.allah.utils.LogUtils;
import com.quadevel.prayertimes.allah.utils.Utils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles its own close button and suggestion-list taps; all network work runs in the inner
 * AsyncTasks, whose pre/post callbacks run on the main thread and so can touch these fields
 * without locking.
 */
public class ActivityManual extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    Activity activity;
    EditText pl_address;
    ProgressBar pl_loader;
    ImageView pl_search, pl_close;
    ListView pl_searchlist;
    /**
     * Suggestion texts from the last response: getPlaces fills it, the list adapter is built from
     * it and onItemClick reads it by position, so it is only changed on the main thread.
     */
    ArrayList<String> arr_description = new ArrayList<>();
    PickupLocationAdapter adapter;
    /**
     * check is true once the field has been emptied, telling a late getPlaces result to discard
     * itself; placecheck is true while a suggestion request is in flight; networkCheck is sampled
     * once in onCreate.
     */
    boolean check = false, bn_value = false, bn_hint = false, placecheck = false, networkCheck = false;
    Intent returnIntent;
    /**
     * place holds the latest URL-encoded query and str_placecheck the query last answered; drop is
     * the part of the picked suggestion before its first comma.
     */
    String request = "", drop, value = "", vehicleType = "", place, str_placecheck;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_manual);

        drop = "";
        str_placecheck = "";
        place = "";
        vehicleType = "";
        value = "";

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#ffffff\">" + getString(R.string.enter_location) + "</font>"));
        activity = this;
        // Connectivity is read only here, so losing or regaining the network later does not change
        // whether requests are attempted.
        networkCheck = Utils.getInstance(activity).isOnline();
        pl_address = findViewById(R.id.pl_address);
        pl_close = findViewById(R.id.pl_close);
        pl_search = findViewById(R.id.pl_search);
        pl_loader = findViewById(R.id.pl_loader);
        pl_searchlist = findViewById(R.id.pl_searchlist);


        boolean isAdRemove = MySharedPreferences.Companion.getInstance(ActivityManual.this).getBoolean("Ad_Remove_Count");

        LinearLayout adContainerView = findViewById(R.id.adContainerView);
        LinearLayout llBannerAd = findViewById(R.id.llBannerAd);

        // The banner loads unless the saved "Ad_Remove_Count" flag is true, in which case its
        // wrapper is set GONE so it takes no space.
        if (!isAdRemove) {
            AppAdmob.Companion.loadBannerAds(ActivityManual.this, adContainerView);

        } else {
            llBannerAd.setVisibility(View.GONE);
        }



        pl_close.setOnClickListener(this);

        pl_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Non-empty text is encoded and, if no request is running, sent; while one runs
                // only place is updated, and the finishing task re-queries with it.
                if (s.length() > 0) {
                    check = false;
                    try {
                        // The text goes into a URL, so it is form-encoded first, e.g. "new york"
                        // becomes "new+york".
                        place = URLEncoder.encode(s.toString(), "UTF-8");
                        Log.d("placecheck", placecheck + " networkCheck: " + networkCheck);
                        if (!placecheck) {
                            if (networkCheck) {
                                new getPlaces().execute(place);
                            } else {
                                Utils.getInstance(activity).Toast(activity, getString(R.string.lbl_no_connection));
                            }
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    pl_close.setVisibility(View.VISIBLE);
                } else {
                    // Setting check makes a request still in flight throw its result away instead
                    // of refilling the list.
                    check = true;
                    arr_description.clear();
                    try {
                        // adapter stays null until the first response arrives, so the exception
                        // from notifying it is swallowed here.
                        adapter.notifyDataSetChanged();
                    } catch (Exception ignored) {

                    }
                    pl_close.setVisibility(View.INVISIBLE);
                }
            }
        });
        pl_searchlist.setOnItemClickListener(this);

        pl_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inputMethodManager =
                        (InputMethodManager) activity.getSystemService(
                                Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(pl_address, 1);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.pl_close) {
            // setText fires the watcher's empty branch as well, which sets check; the clears below
            // repeat that work with a null check on the adapter.
            pl_address.setText("");
            pl_close.setVisibility(View.INVISIBLE);
            arr_description.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String value = arr_description.get(position);

        try {
            String place;
            // The whole suggestion text, encoded, is the query for getLocation.
            place = URLEncoder.encode(arr_description.get(position), "UTF-8");
            if (networkCheck) {
                // getLocation's onPostExecute runs on the main thread after this method returns,
                // so drop, set below, is already in place when it is read.
                new getLocation().execute(place);
            } else {
                Utils.getInstance(activity).Toast(activity, getString(R.string.lbl_no_connection));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        value = arr_description.get(position);

        try {
            // Keeps the text before the first comma, e.g. "Lahore, Pakistan" gives "Lahore"; with
            // no comma indexOf returns -1, substring throws and the whole text is used.
            drop = value.substring(0, value.indexOf(","));
        } catch (Exception e) {
            drop = value;
        }

    }

    /**
     * Fetches suggestions for one encoded query: onPreExecute swaps the search icon for the
     * spinner and marks a request in flight, doInBackground reads the whole response body as text,
     * and onPostExecute fills arr_description and decides whether to query again.
     */
    public class getPlaces extends AsyncTask<String, Void, String> {
        StringBuilder result = new StringBuilder();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pl_loader.setVisibility(View.VISIBLE);
            pl_search.setVisibility(View.INVISIBLE);
            placecheck = true;
        }

        @Override
        protected String doInBackground(String... params) {
            HttpURLConnection conn = null;
            try {
                // The place_url resource is a format string filled with the encoded query and
                // Utils.SERVER_KEY, in that order.
                URL url = new URL(getString(R.string.place_url, params[0], Utils.SERVER_KEY));
                conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                InputStream in = new BufferedInputStream(conn.getInputStream());
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                String line;
                while ((line = reader.readLine()) != null) {
                    result.append(line);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return result.toString();
        }

        @Override
        protected void onPostExecute(String res) {
            super.onPostExecute(res);
            pl_loader.setVisibility(View.INVISIBLE);
            pl_search.setVisibility(View.VISIBLE);
            if (res != null) {
                arr_description.clear();
                try {
                    // The body is expected to hold a predictions array whose items each carry a
                    // description; an item without one adds an empty string.
                    JSONObject object = new JSONObject(res);
                    JSONArray array1 = new JSONArray(object.optString("predictions"));
                    for (int i = 0; i < array1.length(); i++) {
                        JSONObject object2 = array1.getJSONObject(i);

                        String description = object2.optString("description");
                        arr_description.add(description);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // check means the field was emptied while this request ran, so the fresh results
                // are dropped instead of shown.
                if (!check) {
                    // A new adapter is built for every response rather than notifying the old one.
                    adapter = new PickupLocationAdapter(ActivityManual.this, arr_description);
                    pl_searchlist.setAdapter(adapter);
                } else {
                    arr_description.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                // Query again if the text changed while this request was running
                if (!str_placecheck.equals(place)) {
                    // E.g. typing "a" then "b": the request for "a" starts, "b" only sets place to
                    // "ab"; when "a" is answered str_placecheck differs from "ab", so "ab" is
                    // requested; when that answers, both match and placecheck is cleared. On the
                    // first answer str_placecheck is still empty, so the same query is sent once
                    // more.
                    new getPlaces().execute(place);
                } else {
                    placecheck = false;
                }
                str_placecheck = place;
            }

        }
    }


    /**
     * Resolves a picked suggestion to coordinates: the body is read off the main thread, then
     * onPostExecute hides the keyboard, takes the first result's geometry location, builds
     * returnIntent and saves the coordinates before calling Location().
     */
    public class getLocation extends AsyncTask<String, Void, String> {
        StringBuilder result = new StringBuilder();

        @Override
        protected String doInBackground(String... params) {
            HttpURLConnection conn = null;
            try {
                // The locationurl format takes only the encoded query.
                URL url = new URL(getString(R.string.locationurl, params[0]));
                conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                InputStream in = new BufferedInputStream(conn.getInputStream());
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                String line;
                while ((line = reader.readLine()) != null) {
                    result.append(line);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return result.toString();
        }

        @Override
        protected void onPostExecute(String res) {
            super.onPostExecute(res);
            if (res != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(pl_address.getWindowToken(), 0);
                try {
                    JSONObject object = new JSONObject(res);
                    JSONArray array = new JSONArray(object.optString("results"));
                    // Only the first result is used; an empty results array makes getJSONObject
                    // throw, the exception is caught and the screen stays open without a result.
                    JSONObject object1 = array.getJSONObject(0);
                    JSONObject object2 = new JSONObject(object1.optString("geometry"));
                    JSONObject object3 = new JSONObject(object2.optString("location"));
                    LogUtils.i("object2 " + object3);
                    returnIntent = new Intent();

                    // Both branches return and save lat and lng as strings; only the second also
                    // passes drop back to the caller.
                    if (request.equals("one")) {

                        returnIntent.putExtra("lat", object3.optString("lat"));
                        returnIntent.putExtra("lng", object3.optString("lng"));

                        // Location() and getTimeZone read these saved values back, so they must be
                        // stored before Location() is called.
                        Utils.getInstance(activity).saveString("user_lat", object3.optString("lat"));
                        Utils.getInstance(activity).saveString("user_lng", object3.optString("lng"));

                    } else {
                        returnIntent.putExtra("lat", object3.optString("lat"));
                        returnIntent.putExtra("lng", object3.optString("lng"));
                        returnIntent.putExtra("drop", drop);

                        Utils.getInstance(activity).saveString("user_lat", object3.optString("lat"));
                        Utils.getInstance(activity).saveString("user_lng", object3.optString("lng"));
                    }

                    // The geocoder blocks on the network, so Location() runs off the main thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Location();
                        }
                    }).start();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Reverse-geocodes the saved coordinates to one English-locale address, saves its city, state,
     * country and sub-locality, then starts getTimeZone on the main thread. It runs on a background
     * thread that getLocation's onPostExecute starts.
     */
    public void Location() {

        try {

            Geocoder gcd = new Geocoder(this, Locale.ENGLISH);
            // The coordinates come back from Utils as strings and are parsed; at most one address
            // is requested, and an empty list leaves the saved address fields unchanged.
            List<Address> addresses = gcd.getFromLocation(Double.parseDouble(Utils.getInstance(activity).loadString("user_lat")), Double.parseDouble(Utils.getInstance(activity).loadString("user_lng")), 1);
            for (Address address : addresses) {
                LogUtils.i(address.getLocality() + " city " + address.getAdminArea() + " state " + address.getCountryName());
                if (address != null) {
                    String city = address.getLocality();
                    String country = address.getCountryName();
                    String state = address.getAdminArea();
                    String locality = address.getSubLocality();

                    Utils.getInstance(activity).saveString("user_city", city);
                    Utils.getInstance(activity).saveString(Utils.USER_STATE, state);
                    Utils.getInstance(activity).saveString("user_country", country);
                    Utils.getInstance(activity).saveString(Utils.USER_STREET, locality);

                }
            }

        } catch (IOException e) {
            // On an IOException from the geocoder the four fields are reset to empty strings, so
            // values from an earlier pick are not kept.
            e.printStackTrace();
            Utils.getInstance(activity).saveString("user_city", "");
            Utils.getInstance(activity).saveString(Utils.USER_STATE, "");
            Utils.getInstance(activity).saveString(Utils.USER_STREET, "");
            Utils.getInstance(activity).saveString("user_country", "");
        }

        // Runs whether or not geocoding succeeded, because the time zone task is what finishes the
        // activity.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new getTimeZone().execute();
            }
        });
    }

    /**
     * Looks up a time zone id for the saved coordinates, saves it, then ends the screen returning
     * returnIntent.
     */
    public class getTimeZone extends AsyncTask<String, Void, String> {
        StringBuilder result = new StringBuilder();
        double lat = 0, lng = 0;

        @Override
        protected void onPreExecute() {
            // The coordinates are read on the main thread before the background work starts, so
            // doInBackground uses fixed values.
            lat = Double.parseDouble(Utils.getInstance(activity).loadString("user_lat"));
            lng = Double.parseDouble(Utils.getInstance(activity).loadString("user_lng"));
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            HttpURLConnection conn = null;
            try {
                // The URL takes seconds, so milliseconds are divided by 1000, e.g. 12,345 ms gives
                // 12.
                Long timestamp = System.currentTimeMillis() / 1000;
                // The format arguments are latitude, longitude, the timestamp and
                // Utils.TIMEZONE_URL, in that order.
                URL url = new URL(getString(R.string.timezone_url, lat, lng, timestamp, Utils.TIMEZONE_URL));
                LogUtils.i("url " + url);
                conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                InputStream in = new BufferedInputStream(conn.getInputStream());
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                String line;
                while ((line = reader.readLine()) != null) {
                    result.append(line);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return result.toString();
        }

        @Override
        protected void onPostExecute(String res) {
            if (res != null) {
                try {
                    JSONObject object = new JSONObject(res);

                    // A missing timeZoneId saves an empty string, and an empty or unparsable body
                    // is caught, so a bad response still reaches the lines below.
                    String timezone = object.optString("timeZoneId");
                    LogUtils.i("timeZoneId " + timezone);
                    Utils.getInstance(activity).saveString("timezone", timezone);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onPostExecute(res);
            }

            // The result is set and the activity finished whether or not the time zone was saved.
            setResult(Activity.RESULT_OK, returnIntent);
            finish();

        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar back arrow closes the screen without setResult, so the caller gets the
        // default cancelled result.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
