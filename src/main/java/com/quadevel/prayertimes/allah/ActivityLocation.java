/*
 * Finds the user's position through AppFusedLocation and saves it with its place names and time
 * zone: user_lat, user_lng, user_city, user_country, USER_STATE, USER_STREET and TIME_ZONE.
 * Extra "type": "main" (first run) goes on to ActivitySettings with "menu_show", whose OK item
 * opens Home; "loc" (from the prayer list) finishes. A refused permission, location turned off or
 * an error leaves the screen with its message.
 */
package com.quadevel.prayertimes.allah;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.ResolvableApiException;
import com.quadevel.prayertimes.allah.location.AppFusedLocation;
import com.quadevel.prayertimes.allah.location.AppLocationIListener;
import com.quadevel.prayertimes.allah.utils.LogUtils;
import com.quadevel.prayertimes.allah.utils.Utils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Starts fused-location detection in onCreate when fine location is already granted, and otherwise
 * asks for permission and starts it from onRequestPermissionsResult. AppFusedLocation answers
 * through one of three callbacks. onGetLocation saves coordinates and zone first, then geocodes,
 * then stops updates, then leaves. onGetLocationDismissed and onGetLocationError only show a
 * message on the screen, and nothing retries.
 */
public class ActivityLocation extends AppCompatActivity implements AppLocationIListener {

    /**
     * The "type" extra; only "main" leads to settings, and any other value or null just returns
     * RESULT_OK.
     */
    String type;
    /**
     * Not used here except to forward it unchanged to ActivitySettings.
     */
    boolean menu_show;
    ProgressBar pb_location;
    TextView txt_location_status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.my_location);

        type = getIntent().getStringExtra("type");
        menu_show = getIntent().getBooleanExtra("menu_show", false);
        pb_location = findViewById(R.id.pb_location);
        txt_location_status = findViewById(R.id.txt_location_status);
        txt_location_status.setText(R.string.finding_location);

        // Only fine location is checked. With coarse access alone the permission request is shown.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            AppFusedLocation.Companion.startLastLocationDetection(this, this, this);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{
                    android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION}, Utils.RC_LOCATION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != Utils.RC_LOCATION) {
            return;
        }
        // Only the first result, fine location, decides. An empty array, as when the request is
        // cancelled, counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            AppFusedLocation.Companion.startLastLocationDetection(this, this, this);
        } else {
            onGetLocationError(getString(R.string.permission_denied));
        }
    }

    @Override
    public void onGetLocation(@NonNull Location location) {
        Utils utils = Utils.getInstance(this);
        utils.saveString("user_lat", String.valueOf(location.getLatitude()));
        utils.saveString("user_lng", String.valueOf(location.getLongitude()));
        // The device's default zone is saved, not one derived from the found position.
        utils.saveString(Utils.TIME_ZONE, TimeZone.getDefault().getID());
        try {
            // One address at most, with English names. Its fields can be null and are saved as
            // they are.
            List<Address> addresses = new Geocoder(this, Locale.ENGLISH)
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address a = addresses.get(0);
                utils.saveString("user_city", a.getLocality());
                utils.saveString("user_country", a.getCountryName());
                utils.saveString(Utils.USER_STATE, a.getAdminArea());
                utils.saveString(Utils.USER_STREET, a.getSubLocality());
            }
        } catch (IOException e) {
            LogUtils.e("ActivityLocation geocoder " + e);
        }
        // Updates stop before leaving, so the location client does not keep reporting to a
        // finished activity.
        AppFusedLocation.Companion.removeLocationUpdates();

        if ("main".equals(type)) {
            startActivity(new Intent(this, ActivitySettings.class).putExtra("menu_show", menu_show));
        } else {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public void onGetLocationDismissed(@NonNull ResolvableApiException error) {
        // The user declined the location-settings dialog, so the message asks for the provider to
        // be turned on.
        onGetLocationError(getString(R.string.provider_alert));
    }

    @Override
    public void onGetLocationError(@NonNull String error) {
        // The screen stays open showing the error; leaving it is up to the user.
        pb_location.setVisibility(View.GONE);
        txt_location_status.setText(error);
    }
}
