/*
 * Runs a qibla screen that combines a map, a live compass and a bubble level. Once the map is
 * ready it requests location updates; the first fix centres the camera and places markers for the
 * user, north, south and the fixed target point. From then on, camera moves drive the working
 * position, and with it the footer text (bearing, coordinates, distance, address). The compass
 * button switches a mode that adds the accelerometer to the always-on magnetometer, so azimuth
 * readings can rotate the camera. Separately, an orientation provider feeds the level view and an
 * optional beep when the device is level.
 */
package com.quadevel.prayertimes.allah.level;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.quadevel.prayertimes.allah.R;
import com.quadevel.prayertimes.allah.admob.AppAdmob;
import com.quadevel.prayertimes.allah.firebase.FBAnalytics;
import com.quadevel.prayertimes.allah.level.orientation.Orientation;
import com.quadevel.prayertimes.allah.level.orientation.OrientationListener;
import com.quadevel.prayertimes.allah.level.orientation.OrientationProvider;
import com.quadevel.prayertimes.allah.level.view.LevelView;
import com.quadevel.prayertimes.allah.prefs.MySharedPreferences;
import com.quadevel.prayertimes.allah.utils.Utils;
import com.yayandroid.locationmanager.LocationBaseActivity;
import com.yayandroid.locationmanager.LocationConfiguration;
import com.yayandroid.locationmanager.LocationManager;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Activity that receives location callbacks from its base class, raw sensor events, map readiness,
 * clicks, and permission results. It also acts as the orientation listener for the level. Many
 * fields are shared between these callbacks, so the order in which they fire matters.
 */
public class Level extends LocationBaseActivity implements OrientationListener, SensorEventListener, OnMapReadyCallback, View.OnClickListener, EasyPermissions.PermissionCallbacks {

    private static final int DIALOG_CALIBRATE_ID = 1;
    private static final int TOAST_DURATION = 10000;

    private LevelView view;
    /**
     * Static handle to the most recently created instance, set in onCreate and read by getContext
     * and getProvider.
     */
    private static Level CONTEXT;
    private SoundPool soundPool;
    /**
     * bipRate is the minimum number of milliseconds between two level beeps, read from resources
     * in onCreate.
     */
    private int bipSoundID, bipRate;
    private boolean soundEnabled;
    private OrientationProvider provider;
    /**
     * Time in epoch milliseconds of the last beep, compared with bipRate in onOrientationChanged.
     */
    private long lastBip;
    Sensor accelerometer, magnetometer;
    private TextView tv_magnetometer, tv_latlng,tv_kabah_distance, tv_latlng_location, tv_qibla_degree, tv_qibla_compass_degree;
    ImageView btn_compass, btn_map_type, iv_zoomin,iv_zoomout,level_notif, iv_gps, iv_compass, magnetometer_notif ;

    /**
     * angle keeps the previous azimuth in degrees, so onSensorChanged can tell whether the heading
     * moved enough to rotate the camera.
     */
    public double magnetometer_val, x, y, z, angle;
    /**
     * Last computed compass-to-qibla difference, used to skip text updates for changes of 0.5
     * degrees or less.
     */
    float prev_degree;
    private  float mDeclination;
    private float currentDegree = 0f;
    /**
     * Qibla bearing from the working position, formatted with df. updateMarker and the compass
     * button write it; the sensor handler and updateFooter parse or display it.
     */
    String angleFormated = "0";
    DecimalFormat df;
    private SensorManager mSensorManager;
    private GoogleMap mMap;
    private Location mLocation;
    RelativeLayout lyt_compass, lyt_magnetometer;


    Marker marker_mecca, marker_mylocation, marker_north, marker_south;
    Polyline polyline;
    LatLngBounds bounds;

    int sensorValue = 0;
    private float[] geomag = new float[3];
    private SensorManager sensorManager = null;
    private float[] mRotationMatrix = new float[16];
    /**
     * True while the live compass mode is on. It disables map zooming, hides the north and south
     * markers, and lets azimuth readings rotate the camera.
     */
    private boolean mStateBtnCompass = false;
    /**
     * Target coordinates, assigned in onMapReady. They stay zero until the map is ready.
     */
    double lat_qibla, lon_qibla;
    /**
     * Working position, taken from the first fix and afterwards from the camera target. A latitude
     * of exactly 0 is treated as "no fix yet" in onLocationChanged.
     */
    double latitude = 0, longitude = 0;
    float defaultZoom = 18f;
    private float mapBearing;

    float[] mGravity = null;
    float[] mGeomagnetic = null;
    Typeface tf, tf1;
    double azimut;

    /**
     * Button icons for the map types, indexed by mtype. mtype cycles 0, 1, 2 and is reset to -1
     * after 2, so the next increment lands on 0 again.
     */
    int[] map_type = {R.drawable.map_type_1, R.drawable.map_type_2, R.drawable.map_type_3};
    int mtype = 0;

    @Override
    protected void onCreate(final Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.main);
        // Keeps the display on while the screen is open, so the compass and level stay visible
        // without touching the device.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        CONTEXT = this;
        FBAnalytics.onFirebaseEventLog(this, "qibla_compass_live_page_visit");

        // The result is ignored; only the call's side effects, if any, take place here.
        Utils.getInstance(this).isOnline();

        final Toolbar tb = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(tb);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#ffffff\">" + getString(R.string.tlt_qibla) + "</font>"));

        // When the stored remove-ads flag is set, the whole banner row is hidden instead of
        // loading an ad.
        boolean adRemoveStatus = MySharedPreferences.Companion.getInstance(this).getBoolean("Ad_Remove_Count");
        LinearLayout llBannerAd = findViewById(R.id.llBannerAd);
        LinearLayout adContainer = findViewById(R.id.adContainerView);

        if (!adRemoveStatus) {
            AppAdmob.Companion.loadBannerAds(this, adContainer);
        } else {
            llBannerAd.setVisibility(View.GONE);
        }

        tf = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf");
        tf1 = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");
        lyt_compass = (RelativeLayout) findViewById(R.id.lyt_compass);
        // The pattern "##.##" gives at most two decimals, e.g. 45.678 becomes "45.68". It uses the
        // default locale, which decides the decimal separator that later df.parse calls read
        // back.
        df = new DecimalFormat("##.##");
        lyt_magnetometer = (RelativeLayout) findViewById(R.id.lyt_magnetometer);
        view = (LevelView) findViewById(R.id.level);
        tv_magnetometer = (TextView) findViewById(R.id.tv_magnetometer);
        tv_latlng = (TextView) findViewById(R.id.tv_latlng);
        tv_kabah_distance = (TextView) findViewById(R.id.tv_kabah_distance);
        btn_compass = (ImageView) findViewById(R.id.btn_compass);
        btn_map_type = (ImageView) findViewById(R.id.btn_map_type);
        tv_latlng_location = (TextView) findViewById(R.id.tv_latlng_location);
        iv_zoomin = (ImageView) findViewById(R.id.iv_zoomin);
        iv_zoomout = (ImageView) findViewById(R.id.iv_zoomout);
        level_notif = (ImageView) findViewById(R.id.level_notif);
        magnetometer_notif = (ImageView) findViewById(R.id.magnetometer_notif);
        iv_gps = (ImageView) findViewById(R.id.iv_gps);
        iv_compass = (ImageView) findViewById(R.id.iv_compass);
        tv_qibla_degree = (TextView) findViewById(R.id.tv_qibla_degree);
        tv_qibla_compass_degree = (TextView) findViewById(R.id.tv_qibla_compass_degree);

        tv_qibla_compass_degree.setTypeface(tf1);
        tv_qibla_degree.setTypeface(tf1);

        tv_latlng_location.setTypeface(tf1);
        tv_latlng.setTypeface(tf1);
        tv_magnetometer.setTypeface(tf1);

        btn_compass.setOnClickListener(this);
        iv_zoomin.setOnClickListener(this);
        iv_zoomout.setOnClickListener(this);
        btn_map_type.setOnClickListener(this);
        iv_gps.setOnClickListener(this);
        iv_compass.setOnClickListener(this);
        lyt_compass.setOnClickListener(this);

        // Draws the level's surface above the map, with a transparent pixel format so the map
        // still shows through around the level graphics.
        view.setZOrderOnTop(true);
        view.getHolder().setFormat(PixelFormat.TRANSPARENT);

        // A pool with a single stream on the ring channel, so a new beep replaces one still
        // playing. Its volume is scaled against the ring stream in onOrientationChanged.
        soundPool = new SoundPool(1, AudioManager.STREAM_RING, 0);
        bipSoundID = soundPool.load(this, R.raw.bip, 1);
        bipRate = getResources().getInteger(R.integer.bip_rate);

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);


        final SupportMapFragment fm = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // Map setup continues asynchronously in onMapReady, which is also where location requests
        // start. No location callback can therefore reach mMap before the map exists.
        fm.getMapAsync(this);

        LocationManager.setLogType(Log.VERBOSE);
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        accelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        mStateBtnCompass = false;
        // Without a magnetometer, the field-strength readout is hidden. The compass button later
        // refuses to start with a toast.
        if (magnetometer == null) {
            tv_magnetometer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Current camera zoom rounded to a whole level, falling back to defaultZoom (18) before
        // the map is ready. The zoom buttons compare it against the limits 2 and 18.
        int zoom = Math.round(defaultZoom);

        if (mMap != null) {
            zoom = Math.round(mMap.getCameraPosition().zoom);
        }

        switch (v.getId()) {
            case R.id.btn_compass:
                if (magnetometer == null) {
                    Toast.makeText(this, getString(R.string.no_sensor), Toast.LENGTH_SHORT).show();
                    return;
                }

                if (mMap != null && mLocation != null) {
                    // Entering compass mode. This needs mLocation from an earlier
                    // onLocationChanged, because the camera is centred on the device fix rather
                    // than the camera target.
                    if (!mStateBtnCompass) {
                        // The north and south markers are created lazily in updateMarker, so
                        // hiding them may fail if no marker exists yet. The exception is only
                        // logged.
                        try {
                            marker_north.setVisible(false);
                            marker_south.setVisible(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        CameraUpdate center = CameraUpdateFactory.newLatLng(new LatLng(mLocation.getLatitude(), mLocation.getLongitude()));
                        CameraUpdate zoom1 = CameraUpdateFactory.zoomTo(defaultZoom);
                        mMap.moveCamera(center);
                        mMap.animateCamera(zoom1, 2000, null);
                        btn_compass.setImageResource(R.drawable.ic_pause);
                        iv_compass.setVisibility(View.GONE);
                        tv_magnetometer.setVisibility(View.VISIBLE);
                        lyt_magnetometer.setVisibility(View.VISIBLE);
                        view.setVisibility(View.VISIBLE);

                        updateMarker(mLocation.getLatitude(), mLocation.getLongitude());
                        iv_zoomin.setBackground(ContextCompat.getDrawable(this, R.drawable.zoomin_disable));
                        iv_zoomout.setBackground(ContextCompat.getDrawable(this, R.drawable.zoomout_disable));
                        mMap.getUiSettings().setZoomGesturesEnabled(false);
                        mStateBtnCompass = true;
                        // The accelerometer is registered half a second later, after the camera
                        // has started moving. Markers are then refreshed again, now with
                        // mStateBtnCompass true, so the north and south markers stay hidden.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                registerCompass();
                                updateMarker(mLocation.getLatitude(), mLocation.getLongitude());
                            }
                        }, 500);
                    } else {
                        // Leaving compass mode: restores markers, icons and zoom gestures. Half a
                        // second later it drops back to magnetometer-only sensing.
                        marker_north.setVisible(true);
                        marker_south.setVisible(true);
                        iv_zoomout.setBackground(ContextCompat.getDrawable(this, R.drawable.zoomout));
                        btn_compass.setImageResource(R.drawable.ic_play);
                        iv_compass.setVisibility(View.VISIBLE);
                        tv_magnetometer.setVisibility(View.GONE);
                        lyt_magnetometer.setVisibility(View.GONE);
                        view.setVisibility(View.GONE);
                        mMap.getUiSettings().setZoomGesturesEnabled(true);
                        mStateBtnCompass = false;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                unregisterCompass();
                            }
                        }, 500);
                    }
                }
                break;

            case R.id.btn_map_type:
                // The index is incremented before use. Starting from 0, the first tap gives 1
                // (hybrid), then 2 (satellite), then after the reset to -1 it gives 0 (normal).
                mtype++;
                btn_map_type.setImageResource(map_type[mtype]);
                if (mtype == 0) {
                    mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                } else if (mtype == 1) {
                    mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                } else if (mtype == 2) {
                    mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                }
                if (mtype == 2) {
                    mtype = -1;
                }
            break;

            case R.id.iv_gps:
                zoomMap(2);
                break;
            // Re-derives the qibla bearing and turns the map back to north-up by setting the
            // camera bearing to 0. Any failure, such as the map not being ready, is silently
            // ignored.
            case R.id.iv_compass:
                try {
                    final Double angle = bearing(latitude, longitude, lat_qibla, lon_qibla);
                    angleFormated = df.format(angle);
                    CameraPosition cameraPosition = CameraPosition.builder(mMap.getCameraPosition()).bearing(0).build();
                    mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                } catch (Exception e) {
                }
                break;


            case R.id.iv_zoomin:
                // Zooming in stops at level 18 and zooming out at level 2. At a limit, the button
                // only shows its disabled image, and in compass mode the buttons never zoom.
                if (zoom < 18) {
                    if (!mStateBtnCompass) {
                        zoomMap(0);
                    }
                } else {
                    iv_zoomin.setBackground(ContextCompat.getDrawable(this, R.drawable.zoomin_disable));
                }
                break;
            case R.id.iv_zoomout:
                if (zoom > 2) {
                    if (!mStateBtnCompass)
                        zoomMap(1);
                } else {
                    iv_zoomout.setBackground(ContextCompat.getDrawable(this, R.drawable.zoomout_disable));
                }
                break;
        }

    }

    /**
     * Changes the map zoom: type 0 zooms in by one level, 1 zooms out by one, 2 recentres on the
     * device fix at zoom 18. Does nothing until mMap exists.
     */
    public void zoomMap(int type) {
        float zoom = 0;
        if (mMap != null) {
            zoom = mMap.getCameraPosition().zoom;

            switch (type) {
                case 0:
                    zoom = zoom + 1;
                    break;
                case 1:
                    zoom = zoom - 1;
                    break;
                // Copies the device fix into the working position. If no fix is available yet, it
                // falls back to latitude and longitude 0. That value also counts as "no fix yet"
                // in onLocationChanged.
                case 2:
                    try {
                        latitude = mLocation.getLatitude();
                        longitude = mLocation.getLongitude();
                    } catch (Exception e) {
                        latitude = 0;
                        longitude = 0;
                    }
                    zoom = 18;
                    break;
            }

            CameraUpdate center = CameraUpdateFactory.newLatLng(new LatLng(latitude, longitude));
            CameraUpdate zoom1 = CameraUpdateFactory.zoomTo(zoom);
            // Recentring jumps to the position at once and animates the zoom over five seconds.
            // Markers are refreshed after one second, when the camera has partly settled and the
            // visible bounds used by updateMarker are closer to final.
            if (type == 2) {
                mMap.moveCamera(center);
                mMap.animateCamera(zoom1, 5000, null);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            updateMarker(mLocation.getLatitude(), mLocation.getLongitude());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 1000);
            } else {
                mMap.animateCamera(zoom1, 1000, null);
            }
            // Re-enables whichever zoom icons still have room. For example, a target zoom of 10
            // restores both icons, while 18 restores only zoom-out.
            if (zoom > 2) {
                iv_zoomout.setBackground(ContextCompat.getDrawable(this, R.drawable.zoomout));
            }
            if (zoom < 18) {
                iv_zoomin.setBackground(ContextCompat.getDrawable(this, R.drawable.zoom));
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        float zoom;
        // In compass mode the zoom is held at defaultZoom. Otherwise the user's current zoom is
        // kept. A first fix always uses defaultZoom.
        if (mStateBtnCompass) {
            zoom = defaultZoom;
        } else {
            zoom = mMap.getCameraPosition().zoom;
        }
        mLocation = location;

        if (latitude == 0) {
            zoom = defaultZoom;
            latitude = location.getLatitude();
            longitude = location.getLongitude();

            updateMarker(latitude, longitude);
            onCameraChange();
        }

        // After the first fix, latitude and longitude hold the camera target written by the camera
        // listener, not this fix. The map is therefore re-centred where the user left it.
        CameraUpdate center = CameraUpdateFactory.newLatLng(new LatLng(latitude, longitude));
        CameraUpdate zoomnow = CameraUpdateFactory.zoomTo(zoom);
        mMap.moveCamera(center);
        mMap.animateCamera(zoomnow);

        if (marker_mylocation == null) {
            marker_mylocation = mMap.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude)).title(getString(R.string.my_location)));
        } else {
            marker_mylocation.setPosition(new LatLng(latitude, longitude));
        }

    }

    /**
     * Replaces any previous line with a new blue geodesic line, drawn as a great-circle path from
     * the given point to the target coordinates.
     */
    public void addPolyline(double latitude, double longitude) {
        PolylineOptions rectOptions = new PolylineOptions().color(Color.BLUE).width(4.0f);
        rectOptions.add(new LatLng(latitude, longitude));
        rectOptions.add(new LatLng(lat_qibla, lon_qibla));
        if (polyline != null) {
            polyline.remove();
        }
        polyline = mMap.addPolyline(rectOptions);
        polyline.setGeodesic(true);
    }

    /**
     * Centres the map on the working position at defaultZoom and installs a listener that makes
     * each new camera target the working position. It is called once, on the first location fix.
     */
    public void onCameraChange() {
        if (mMap != null) {
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), defaultZoom));
            mMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
                private float currentZoom = -1;

                @Override
                public void onCameraChange(CameraPosition pos) {
                    // Camera moves are followed only while the stored "mMapIsTouched" flag is
                    // false and compass mode is off. In compass mode the camera turns with the
                    // heading, and the position must not drift.
                    if (!Utils.getInstance(Level.this).loadBoolean("mMapIsTouched") && !mStateBtnCompass) {
                        currentZoom = Math.round(pos.zoom);
                        latitude = pos.target.latitude;
                        longitude = pos.target.longitude;
                        updateFooter();

                        updateMarker(latitude, longitude);

                    }
                }
            });
        }
    }

    /**
     * Refreshes the footer from the working position and the last computed bearing. The distance
     * comes from distFrom in kilometres. The address lookup runs last.
     */
    public void updateFooter() {

        tv_qibla_degree.setText(getString(R.string.qibla_degree, angleFormated));
        tv_latlng.setText(getString(R.string.latlng_current, df.format(latitude), df.format(longitude)));
        tv_kabah_distance.setText(getString(R.string.kabah_distance, df.format(distFrom(latitude, longitude, lat_qibla, lon_qibla))));
        getAddress();

    }

    /**
     * Recomputes the qibla bearing for the given point, redraws the line to the target, and lays
     * out the markers relative to the map's currently visible region. It needs mMap to be ready.
     */
    public void updateMarker(double lati, double longi) {

        Double angle = bearing(lati, longi, lat_qibla, lon_qibla);
        angleFormated = df.format(angle);
        // The visible region is read before the markers move. The north, south and target markers
        // are placed at half the distance from the point to the region's edges, so they stay on
        // screen at any zoom.
        LatLngBounds bounds = mMap.getProjection().getVisibleRegion().latLngBounds;
        addPolyline(lati, longi);

        if (marker_mylocation == null) {
            marker_mylocation = mMap.addMarker(new MarkerOptions().position(new LatLng(lati, longi)).title("Marker"));
        } else {
            marker_mylocation.setPosition(new LatLng(lati, longi));
        }

        // On first creation, both north and south markers start at the region's southern latitude.
        // Later calls move them to their proper places.
        if (marker_north == null) {
            marker_north = mMap.addMarker(new MarkerOptions().position(new LatLng(bounds.southwest.latitude, longi)).anchor(0.5f, 0.5f).flat(false).icon(BitmapDescriptorFactory.fromResource(R.drawable.north_marker)));
        } else if (!mStateBtnCompass) {
            marker_north.setVisible(true);
            // Placed due north (bearing 0) at half the distance to the northern edge. The rotation
            // 360 minus the camera bearing keeps the arrow pointing to true north when the map is
            // rotated.
            Location loc = GetDestinationPoint(new LatLng(lati, longi), 0, getDistance(new LatLng(lati, longi), new LatLng(bounds.northeast.latitude, longi)) / 2);
            marker_north.setPosition(new LatLng(loc.getLatitude(), loc.getLongitude()));
            marker_north.setRotation(360 - mMap.getCameraPosition().bearing);
        } else {
            marker_north.setVisible(false);
        }

        if (marker_south == null) {
            marker_south = mMap.addMarker(new MarkerOptions().position(new LatLng(bounds.southwest.latitude, longi)).anchor(0.5f, 0.5f).flat(false).rotation((180)).icon(BitmapDescriptorFactory.fromResource(R.drawable.south_marker)));
        } else if (!mStateBtnCompass) {
            marker_south.setVisible(true);
            // The negated distance with bearing 0 moves the point south instead of north, half the
            // distance to the southern edge.
            Location loc = GetDestinationPoint(new LatLng(lati, longi), 0, -getDistance(new LatLng(lati, longi), new LatLng(bounds.southwest.latitude, longi)) / 2);
            marker_south.setPosition(new LatLng(loc.getLatitude(), loc.getLongitude()));
            marker_south.setRotation(180 - mMap.getCameraPosition().bearing);
        } else {
            marker_south.setVisible(false);
        }

        // Created once at the true target coordinates. Afterwards it is drawn at a screen-friendly
        // spot: along the qibla bearing, half the distance to the western visible edge.
        if (marker_mecca == null) {
            marker_mecca = mMap.addMarker(new MarkerOptions().position(new LatLng(lat_qibla, lon_qibla)).anchor(0.5f, 0.5f).flat(false).title(getString(R.string.lbl_mecca)).icon(BitmapDescriptorFactory.fromResource(R.drawable.mecca_marker)));
        } else {
            float angles = 0;
            try {
                // Reads the bearing back from its formatted text. If parsing fails, the marker is
                // placed along bearing 0.
                angles = df.parse(angleFormated).floatValue();
            } catch (Exception e) {
                angles = 0;
            }

            Location loc = GetDestinationPoint(new LatLng(lati, longi), angles, getDistance(new LatLng(lati, longi), new LatLng(lati, bounds.southwest.longitude)) / 2);
            marker_mecca.setPosition(new LatLng(loc.getLatitude(), loc.getLongitude()));

        }
    }

    /**
     * Returns the great-circle distance in kilometres between two points, using
     * Location.distanceTo (metres) divided by 1000. This matches the kilometre units that
     * GetDestinationPoint expects.
     */
    public static float getDistance(LatLng p1, LatLng p2) {
        Location location = new Location("newLocation");
        Location location2 = new Location("center");
        location2.setLatitude(p1.latitude);
        location2.setLongitude(p1.longitude);
        location.setLatitude(p2.latitude);
        location.setLongitude(p2.longitude);
        float distance = (location2.distanceTo(location)) / (float) 1000;
        return distance;
    }

    /**
     * Finds the point reached by travelling dDistance kilometres from source on the initial
     * bearing dBearing degrees, over a sphere of radius 6371 km. For example, from (0, 10) with
     * bearing 0 and 111.19 km, the angular distance is about 0.01745 rad, giving latitude 1 and
     * longitude 10.
     */
    public static Location GetDestinationPoint(LatLng source, float dBearing, float dDistance) {
        Location location = new Location("newLocation");
        double lat1 = Math.toRadians(source.latitude);
        double lng1 = Math.toRadians(source.longitude);
        double bearing = Math.toRadians(dBearing);
        double distRatio = dDistance / 6371d;
        double disRatioSine = Math.sin(distRatio);
        double disRatioCosine = Math.cos(distRatio);
        double lat2 = Math.asin(Math.sin(lat1) * disRatioCosine + Math.cos(lat1) * disRatioSine * Math.cos(bearing));
        double lon2 = lng1 + Math.atan2(Math.sin(bearing) * disRatioSine * Math.cos(lat1), disRatioCosine - Math.sin(lat1) * Math.sin(lat2));
        // Wraps the longitude around by adding pi, reducing modulo 2 pi and subtracting pi. For
        // example, 3.5 rad becomes about -2.78 rad.
        lon2 = (lon2 + Math.PI) % (2 * Math.PI) - Math.PI;
        // Whenever either result is exactly 0 radians, both coordinates are set to 0 rather than
        // the computed values.
        if (lat2 == 0 || lon2 == 0) {
            location.setLatitude(0);
            location.setLongitude(0);
        } else {
            location.setLatitude(Math.toDegrees(lat2));
            location.setLongitude(Math.toDegrees(lon2));
        }
        return location;
    }

    /**
     * Looks up the first address for the working position and shows its first two lines. Geocoder
     * errors are only logged, and in that case the previous text stays.
     */
    public void getAddress() {
        Geocoder geocoder = new Geocoder(this, Locale.ENGLISH);
        try {
            List<Address> addressList = geocoder.getFromLocation(latitude, longitude, 1);
            if (addressList.size() > 0) {
                String address;
                address  = addressList.get(0).getAddressLine(0) + " " +  String.valueOf(addressList.get(0).getAddressLine(1)).replace("null","");
                tv_latlng_location.setText(address);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Initial great-circle bearing from the first point to the second, in degrees clockwise from
     * true north. For example, due east along the equator gives atan2(1, 0) = 90.
     */
    public static double bearing(double lat1, double lon1, double lat2, double lon2) {
        double longDiff = Math.toRadians(lon2 - lon1);
        double la2 = Math.toRadians(lat2);
        double la1 = Math.toRadians(lat1);
        double y = Math.sin(longDiff) * Math.cos(la2);
        double x = Math.cos(la1) * Math.sin(la2) - Math.sin(la1) * Math.cos(la2) * Math.cos(longDiff);
        return radToBearing(Math.atan2(y, x));
    }

    /**
     * Converts radians to a bearing in [0, 360). For example, -pi/2 gives (-90 + 360) % 360 = 270,
     * and pi/2 gives 450 % 360 = 90.
     */
    public static double radToBearing(double rad) {
        return (Math.toDegrees(rad) + 360) % 360;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes this screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return false;
    }

    @Override
    public void onSensorChanged(final SensorEvent event) {
        // Sensor fields are read and written as one step under the activity's lock.
        synchronized (this) {
            Sensor mSensor = event.sensor;
            if (mSensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                mGravity = event.values;
            }
            // Magnetometer branch. It updates the compass-to-qibla text, the field-strength
            // readout and the stored geomagnetic vector.
            if (mSensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                x = event.values[0];
                float direction = 0;
                try {
                    direction = df.parse(angleFormated).floatValue();
                } catch (Exception e) {
                    direction = 0;
                }
                // Subtracts the true heading (azimuth plus declination) from the qibla bearing. For
                // example, bearing "45.5" with a heading of 20 gives 25.5. A bearing of 0 or an
                // unparseable one skips the text update, and the text changes only when the result
                // moved by more than 0.5 since the last shown value.
                if (direction > 0) {
                    direction = direction - (float) (azimut + mDeclination);
                    String strDr = df.format(direction);
                    if (Math.abs(direction - prev_degree) > 0.5) {
                        tv_qibla_compass_degree.setText(getString(R.string.qibla_compass_degree,strDr));
                        prev_degree = direction;
                    }
                }
                y = event.values[1];
                z = event.values[2];
                mGeomagnetic = event.values;

                //Magnetometer vector length
                magnetometer_val = Math.sqrt(x * x + y * y + z * z);
                int magnetometerValue = new Double(magnetometer_val).intValue();
                tv_magnetometer.setText(getString(R.string.magenetometer_val, magnetometerValue));
                if (magnetometerValue > 68) {
                    magnetometer_notif.setVisibility(View.VISIBLE);
                } else {
                    magnetometer_notif.setVisibility(View.GONE);
                }
            }
            // A heading is computed only once both an accelerometer and a magnetometer sample
            // exist. unregisterCompass clears mGravity, which pauses this step until compass mode
            // restarts the accelerometer.
            if (mGravity != null && mGeomagnetic != null) {
                float rotation[] = new float[9];
                float identity[] = new float[9];
                boolean success = SensorManager.getRotationMatrix(rotation, identity, mGravity, mGeomagnetic);
                if (success) {
                    float orientation[] = new float[3];
                    SensorManager.getOrientation(rotation, orientation);
                    azimut = Math.toDegrees(orientation[0]);
                    // The camera is rotated only in compass mode, and only when the azimuth moved
                    // more than 0.8 degrees since the previous reading. This limits camera updates
                    // from sensor noise.
                    if (Math.abs(Math.toDegrees(orientation[0]) - angle) > 0.8 && mStateBtnCompass) {
                        updateCamera((float) azimut);
                    }
                    angle = Math.toDegrees(orientation[0]);
                }
            }

            if (mLocation != null) {
                // Declination is computed for the latest fix at the current time, using the
                // platform's built-in geomagnetic model.
                GeomagneticField geomagneticField = new GeomagneticField(
                        (float) mLocation.getLatitude(),
                        (float) mLocation.getLongitude(),
                        (float) mLocation.getAltitude(),
                        System.currentTimeMillis());
                mDeclination = geomagneticField.getDeclination();
            }
        }
    }

    /**
     * Haversine distance on a 6371 km sphere, returned in kilometres. For example, (0, 0) to (0,
     * 1) gives about 111.19.
     */
    public static float distFrom(double lat1, double lng1, double lat2, double lng2) {
        double earthRadius = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return (float) (earthRadius * c) / 1000;
    }


    /**
     * Keeps the target, zoom and tilt, and only replaces the bearing, so the map turns to match
     * the device heading.
     */
    private void updateCamera(float bearing) {
        if (mMap != null) {
            CameraPosition oldPos = mMap.getCameraPosition();
            CameraPosition pos = CameraPosition.builder(oldPos).bearing(bearing).build();
            mMap.moveCamera(CameraUpdateFactory.newCameraPosition(pos));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        final SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        // provider is first assigned here, so getProvider returns null until the first resume.
        provider = OrientationProvider.getInstance();
        soundEnabled = settings.getBoolean("preference_sound", false);
        if (provider.isSupported()) {
            provider.startListening(this);
        } else {
            Toast.makeText(this, getText(R.string.not_supported), Toast.LENGTH_SHORT).show();
        }

        sensorManager.registerListener(this,
                magnetometer,
                SensorManager.SENSOR_DELAY_GAME);
        if (mStateBtnCompass) {
            sensorManager.registerListener(this,
                    accelerometer,
                    SensorManager.SENSOR_DELAY_GAME);
        }
    }

    /**
     * Back to magnetometer-only sensing. mGravity is cleared first, so no stale accelerometer
     * sample feeds the heading calculation.
     */
    public void unregisterCompass() {
        mGravity = null;
        sensorManager.unregisterListener(this);
        sensorManager.registerListener(this,
                magnetometer,
                SensorManager.SENSOR_DELAY_GAME);
    }

    /**
     * Clears every registration before adding the accelerometer and the magnetometer, so the
     * compass starts from a known listener set.
     */
    public void registerCompass() {
        sensorManager.unregisterListener(this);
        sensorManager.registerListener(this,
                accelerometer,
                SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(this,
                magnetometer,
                SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // All raw sensor listeners are released while the screen is not visible. onResume
        // registers them again.
        sensorManager.unregisterListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onResume always assigns provider before any pause, so it is set here.
        if (provider.isListening()) {
            provider.stopListening();
        }
    }

    @Override
    public void onDestroy() {
        if (soundPool != null) soundPool.release();
        if (CONTEXT == this) CONTEXT = null;
        super.onDestroy();
    }

    @Override
    public void onOrientationChanged(Orientation orientation, float pitch, float roll, float balance) {
        if (soundEnabled) {
            if (orientation.isLevel(pitch, roll, balance, provider.getSensibility())) {
                long now = System.currentTimeMillis();
                if ((now - lastBip) > bipRate) {
                    AudioManager mgr = (AudioManager) getSystemService(AUDIO_SERVICE);
                    float streamVolumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_RING);
                    float streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_RING);
                    float volume = streamVolumeCurrent / streamVolumeMax;
                    lastBip = now;
                    soundPool.play(bipSoundID, volume, volume, 1, 0, 1f);
                }
            }
        }
        view.onOrientationChanged(orientation, pitch, roll, balance);
    }

    @Override
    public void onCalibrationReset(boolean success) {
        Toast.makeText(this,
                success ? R.string.calibrate_restored : R.string.calibrate_failed,
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCalibrationSaved(boolean success) {
        Toast.makeText(this,
                success ? R.string.calibrate_saved : R.string.calibrate_failed,
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns the instance stored in onCreate, or null when no instance is alive.
     */
    public static Level getContext() {
        return CONTEXT;
    }

    public static OrientationProvider getProvider() {
        return getContext().provider;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Target coordinates are set before location requests start, so the first bearing,
        // distance and line have a fixed end point.
        lat_qibla = 21.42251;
        lon_qibla = 39.826168;
        mMap = googleMap;
        mMap.getUiSettings().setZoomControlsEnabled(false);
        mMap.getUiSettings().setMyLocationButtonEnabled(false);
        // Six density-independent pixels converted to whole pixels with rounding. For example,
        // density 2.0 gives 12.5, truncated to 12.
        final int padding = (int) (6 * getResources().getDisplayMetrics().density + 0.5f);
        mMap.setPadding(padding, padding, padding, padding);

        // Starts location requests only now, so onLocationChanged can always use mMap.
        getLocation();
    }

    @Override
    public LocationConfiguration getLocationConfiguration() {
        // keepTracking keeps onLocationChanged firing after the first fix. Fixes less accurate
        // than 1000 metres are filtered out, and the wait periods are given in milliseconds (5000,
        // 10000 and 5000).
        return new LocationConfiguration()
                .keepTracking(true)
                .askForGooglePlayServices(true)
                .setMinAccuracy(1000.0f)
                .setWaitPeriod(1, 1000 * 5)
                .setWaitPeriod(2, 1000 * 10)
                .setWaitPeriod(3, 1000 * 5)
                .setGPSMessage("Please turn GPS on?")
                .setRationalMessage("Give the permission!");

    }

    @Override
    public void onLocationFailed(int type) {
        // Shows each failure code as a message in the distance text view. Code 1 additionally asks
        // for fine and coarse location permissions, using Utils.RC_LOCATION.
        switch (type) {
            case 5:
                tv_kabah_distance.setText(getString(R.string.loc_timeout));
                break;
            case 1:
                tv_kabah_distance.setText(getString(R.string.permission_denied));

                ActivityCompat.requestPermissions(this,
                        new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION,
                                android.Manifest.permission.ACCESS_COARSE_LOCATION},
                        Utils.RC_LOCATION);

                break;
            case 4:
                tv_kabah_distance.setText(getString(R.string.ntwrk_access));
                break;
            case 2:
            case 3:
                tv_kabah_distance.setText(getString(R.string.play_service));
                break;
            case 6:
                tv_kabah_distance.setText(getString(R.string.api_dialog));
                break;
            case 7:
                tv_kabah_distance.setText(getString(R.string.provider_alert));
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passed on, so the base class learns of a grant and starts location.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
