/*
 * Binds the main qibla-compass screen, a RelativeLayout root holding map controls, compass and
 * level images, a LevelView, text labels and two included layouts. inflate loads the layout and
 * passes the root to bind. bind resolves each child by id in a fixed order and returns a holder
 * only when every one exists. The banner and toolbar includes are wrapped in their own binding
 * classes, so the holder exposes nested bindings for them rather than raw views. Any missing child
 * stops the lookup and raises an exception that names its id.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadevel.prayertimes.allah.R;
import com.quadevel.prayertimes.allah.level.view.LevelView;

public final class MainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addrLayout;

  @NonNull
  public final ImageView btnCompass;

  @NonNull
  public final ImageView btnMapType;

  @NonNull
  public final ImageView ivCompass;

  @NonNull
  public final ImageView ivGps;

  @NonNull
  public final ImageView ivZoomin;

  @NonNull
  public final ImageView ivZoomout;

  /**
   * A custom view type, found by id and then cast to LevelView, so the layout's view with this id
   * must be of that class.
   */
  @NonNull
  public final LevelView level;

  @NonNull
  public final ImageView levelNotif;

  /**
   * Holds the included banner layout's binding, not a View; its root is reached through that
   * binding's getRoot.
   */
  @NonNull
  public final ActivityAdsBannerBinding llBannerAd;

  @NonNull
  public final RelativeLayout lytCompass;

  @NonNull
  public final RelativeLayout lytFooter;

  @NonNull
  public final LinearLayout lytHeader;

  @NonNull
  public final RelativeLayout lytMagnetometer;

  @NonNull
  public final ImageView magnetometerNotif;

  /**
   * Holds the binding for the included toolbar layout, so toolbar views are reached through this
   * object.
   */
  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final TextView tvKabahDistance;

  @NonNull
  public final TextView tvLatlng;

  @NonNull
  public final TextView tvLatlngLocation;

  @NonNull
  public final TextView tvMagnetometer;

  @NonNull
  public final TextView tvQiblaCompassDegree;

  @NonNull
  public final TextView tvQiblaDegree;

  @NonNull
  public final TextView tvQiblaTitle;

  private MainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout addrLayout,
      @NonNull ImageView btnCompass, @NonNull ImageView btnMapType, @NonNull ImageView ivCompass,
      @NonNull ImageView ivGps, @NonNull ImageView ivZoomin, @NonNull ImageView ivZoomout,
      @NonNull LevelView level, @NonNull ImageView levelNotif,
      @NonNull ActivityAdsBannerBinding llBannerAd, @NonNull RelativeLayout lytCompass,
      @NonNull RelativeLayout lytFooter, @NonNull LinearLayout lytHeader,
      @NonNull RelativeLayout lytMagnetometer, @NonNull ImageView magnetometerNotif,
      @NonNull ToolBarBinding toolbar, @NonNull TextView tvKabahDistance,
      @NonNull TextView tvLatlng, @NonNull TextView tvLatlngLocation,
      @NonNull TextView tvMagnetometer, @NonNull TextView tvQiblaCompassDegree,
      @NonNull TextView tvQiblaDegree, @NonNull TextView tvQiblaTitle) {
    this.rootView = rootView;
    this.addrLayout = addrLayout;
    this.btnCompass = btnCompass;
    this.btnMapType = btnMapType;
    this.ivCompass = ivCompass;
    this.ivGps = ivGps;
    this.ivZoomin = ivZoomin;
    this.ivZoomout = ivZoomout;
    this.level = level;
    this.levelNotif = levelNotif;
    this.llBannerAd = llBannerAd;
    this.lytCompass = lytCompass;
    this.lytFooter = lytFooter;
    this.lytHeader = lytHeader;
    this.lytMagnetometer = lytMagnetometer;
    this.magnetometerNotif = magnetometerNotif;
    this.toolbar = toolbar;
    this.tvKabahDistance = tvKabahDistance;
    this.tvLatlng = tvLatlng;
    this.tvLatlngLocation = tvLatlngLocation;
    this.tvMagnetometer = tvMagnetometer;
    this.tvQiblaCompassDegree = tvQiblaCompassDegree;
    this.tvQiblaDegree = tvQiblaDegree;
    this.tvQiblaTitle = tvQiblaTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view; addView does so only when attachToParent is true, and
    // a null parent then throws.
    View root = inflater.inflate(R.layout.main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Twenty-two ids are checked in declaration order, and id always holds the one being tried; if
    // iv_gps is missing, for example, the four ids before it pass and the exception names iv_gps.
    missingId: {
      id = R.id.addr_layout;
      RelativeLayout addrLayout = ViewBindings.findChildViewById(rootView, id);
      if (addrLayout == null) {
        break missingId;
      }

      id = R.id.btn_compass;
      ImageView btnCompass = ViewBindings.findChildViewById(rootView, id);
      if (btnCompass == null) {
        break missingId;
      }

      id = R.id.btn_map_type;
      ImageView btnMapType = ViewBindings.findChildViewById(rootView, id);
      if (btnMapType == null) {
        break missingId;
      }

      id = R.id.iv_compass;
      ImageView ivCompass = ViewBindings.findChildViewById(rootView, id);
      if (ivCompass == null) {
        break missingId;
      }

      id = R.id.iv_gps;
      ImageView ivGps = ViewBindings.findChildViewById(rootView, id);
      if (ivGps == null) {
        break missingId;
      }

      id = R.id.iv_zoomin;
      ImageView ivZoomin = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomin == null) {
        break missingId;
      }

      id = R.id.iv_zoomout;
      ImageView ivZoomout = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomout == null) {
        break missingId;
      }

      id = R.id.level;
      // findChildViewById returns a typed result, so a view with this id that is not a LevelView
      // would fail with a ClassCastException rather than a missing-view error.
      LevelView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.level_notif;
      ImageView levelNotif = ViewBindings.findChildViewById(rootView, id);
      if (levelNotif == null) {
        break missingId;
      }

      id = R.id.llBannerAd;
      // The include is first found as a plain View, so a missing include is reported through the
      // same break as any other child.
      View llBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (llBannerAd == null) {
        break missingId;
      }
      // The view from the include is handed to that layout's own bind, which resolves the banner's
      // children.
      ActivityAdsBannerBinding binding_llBannerAd = ActivityAdsBannerBinding.bind(llBannerAd);

      id = R.id.lyt_compass;
      RelativeLayout lytCompass = ViewBindings.findChildViewById(rootView, id);
      if (lytCompass == null) {
        break missingId;
      }

      id = R.id.lyt_footer;
      RelativeLayout lytFooter = ViewBindings.findChildViewById(rootView, id);
      if (lytFooter == null) {
        break missingId;
      }

      id = R.id.lyt_header;
      LinearLayout lytHeader = ViewBindings.findChildViewById(rootView, id);
      if (lytHeader == null) {
        break missingId;
      }

      id = R.id.lyt_magnetometer;
      RelativeLayout lytMagnetometer = ViewBindings.findChildViewById(rootView, id);
      if (lytMagnetometer == null) {
        break missingId;
      }

      id = R.id.magnetometer_notif;
      ImageView magnetometerNotif = ViewBindings.findChildViewById(rootView, id);
      if (magnetometerNotif == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Like the banner, the toolbar include is looked up as a plain View before its own binding
      // wraps it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only once the toolbar view is known to be non-null, so its bind never receives null.
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

      id = R.id.tv_kabah_distance;
      TextView tvKabahDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvKabahDistance == null) {
        break missingId;
      }

      id = R.id.tv_latlng;
      TextView tvLatlng = ViewBindings.findChildViewById(rootView, id);
      if (tvLatlng == null) {
        break missingId;
      }

      id = R.id.tv_latlng_location;
      TextView tvLatlngLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLatlngLocation == null) {
        break missingId;
      }

      id = R.id.tv_magnetometer;
      TextView tvMagnetometer = ViewBindings.findChildViewById(rootView, id);
      if (tvMagnetometer == null) {
        break missingId;
      }

      id = R.id.tv_qibla_compass_degree;
      TextView tvQiblaCompassDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvQiblaCompassDegree == null) {
        break missingId;
      }

      id = R.id.tv_qibla_degree;
      TextView tvQiblaDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvQiblaDegree == null) {
        break missingId;
      }

      id = R.id.tv_qibla_title;
      TextView tvQiblaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQiblaTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the two included layouts are
      // passed as their bindings, not as the raw views.
      return new MainBinding((RelativeLayout) rootView, addrLayout, btnCompass, btnMapType,
          ivCompass, ivGps, ivZoomin, ivZoomout, level, levelNotif, binding_llBannerAd, lytCompass,
          lytFooter, lytHeader, lytMagnetometer, magnetometerNotif, binding_toolbar,
          tvKabahDistance, tvLatlng, tvLatlngLocation, tvMagnetometer, tvQiblaCompassDegree,
          tvQiblaDegree, tvQiblaTitle);
    }
    // Reached only after a break, so id names the first child that was not found; getResourceName
    // makes that readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
