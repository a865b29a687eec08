/*
 * Binds the widget_layout_2_2 layout to typed fields: a status ImageView, a RelativeLayout, a name
 * TextView and a time TextView for each of Fajr, Sunrise, Dhuhr, Asr, Maghrib and Isha, plus date,
 * month and location texts, an icon and an inner LinearLayout. Callers either inflate, which
 * always ends in bind, or call bind on a view they inflated themselves. bind looks up all 29 child
 * views in a fixed order. It builds the binding only when every view is found, and otherwise
 * throws naming the first ID that is missing.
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

public final class WidgetLayout22Binding implements ViewBinding {
  /**
   * The root is a RelativeLayout here, unlike the 4x2 binding, so getRoot returns that type and
   * bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * One status image per time, Sunrise included. These are found under the root by ID, like every
   * other field.
   */
  @NonNull
  public final ImageView imgAsrStatus;

  @NonNull
  public final ImageView imgDhuhrStatus;

  @NonNull
  public final ImageView imgFajrStatus;

  /**
   * The only ImageView not tied to a single time.
   */
  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgIshaStatus;

  @NonNull
  public final ImageView imgMaghribStatus;

  @NonNull
  public final ImageView imgSunriseStatus;

  /**
   * Each time has a RelativeLayout holding its views, found by its own ID and kept so callers can
   * address the whole row.
   */
  @NonNull
  public final RelativeLayout rlAsr;

  @NonNull
  public final RelativeLayout rlDhuhr;

  @NonNull
  public final RelativeLayout rlFajr;

  @NonNull
  public final RelativeLayout rlIsha;

  @NonNull
  public final RelativeLayout rlMaghrib;

  @NonNull
  public final RelativeLayout rlSunrise;

  /**
   * Each time pairs a name TextView with a matching Time TextView, e.g. txtAsr with txtAsrTime.
   */
  @NonNull
  public final TextView txtAsr;

  @NonNull
  public final TextView txtAsrTime;

  /**
   * Date, month and location texts exist only in this layout, not in the 4x2 one.
   */
  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDhuhr;

  @NonNull
  public final TextView txtDhuhrTime;

  @NonNull
  public final TextView txtFajr;

  @NonNull
  public final TextView txtFajrTime;

  @NonNull
  public final TextView txtIsha;

  @NonNull
  public final TextView txtIshaTime;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtMaghrib;

  @NonNull
  public final TextView txtMaghribTime;

  @NonNull
  public final TextView txtMonth;

  @NonNull
  public final TextView txtSunrise;

  @NonNull
  public final TextView txtSunriseTime;

  /**
   * A LinearLayout inside the root, found by ID like any child. It is a different view from
   * rootView.
   */
  @NonNull
  public final LinearLayout widgetLayout22;

  /**
   * Private, so bind is the only way to build one, and it passes a found view for every parameter.
   * The order here must match the argument order at the construction site in bind.
   */
  private WidgetLayout22Binding(@NonNull RelativeLayout rootView, @NonNull ImageView imgAsrStatus,
      @NonNull ImageView imgDhuhrStatus, @NonNull ImageView imgFajrStatus,
      @NonNull ImageView imgIcon, @NonNull ImageView imgIshaStatus,
      @NonNull ImageView imgMaghribStatus, @NonNull ImageView imgSunriseStatus,
      @NonNull RelativeLayout rlAsr, @NonNull RelativeLayout rlDhuhr, @NonNull RelativeLayout rlFajr,
      @NonNull RelativeLayout rlIsha, @NonNull RelativeLayout rlMaghrib,
      @NonNull RelativeLayout rlSunrise, @NonNull TextView txtAsr, @NonNull TextView txtAsrTime,
      @NonNull TextView txtDate, @NonNull TextView txtDhuhr, @NonNull TextView txtDhuhrTime,
      @NonNull TextView txtFajr, @NonNull TextView txtFajrTime, @NonNull TextView txtIsha,
      @NonNull TextView txtIshaTime, @NonNull TextView txtLocation, @NonNull TextView txtMaghrib,
      @NonNull TextView txtMaghribTime, @NonNull TextView txtMonth, @NonNull TextView txtSunrise,
      @NonNull TextView txtSunriseTime, @NonNull LinearLayout widgetLayout22) {
    this.rootView = rootView;
    this.imgAsrStatus = imgAsrStatus;
    this.imgDhuhrStatus = imgDhuhrStatus;
    this.imgFajrStatus = imgFajrStatus;
    this.imgIcon = imgIcon;
    this.imgIshaStatus = imgIshaStatus;
    this.imgMaghribStatus = imgMaghribStatus;
    this.imgSunriseStatus = imgSunriseStatus;
    this.rlAsr = rlAsr;
    this.rlDhuhr = rlDhuhr;
    this.rlFajr = rlFajr;
    this.rlIsha = rlIsha;
    this.rlMaghrib = rlMaghrib;
    this.rlSunrise = rlSunrise;
    this.txtAsr = txtAsr;
    this.txtAsrTime = txtAsrTime;
    this.txtDate = txtDate;
    this.txtDhuhr = txtDhuhr;
    this.txtDhuhrTime = txtDhuhrTime;
    this.txtFajr = txtFajr;
    this.txtFajrTime = txtFajrTime;
    this.txtIsha = txtIsha;
    this.txtIshaTime = txtIshaTime;
    this.txtLocation = txtLocation;
    this.txtMaghrib = txtMaghrib;
    this.txtMaghribTime = txtMaghribTime;
    this.txtMonth = txtMonth;
    this.txtSunrise = txtSunrise;
    this.txtSunriseTime = txtSunriseTime;
    this.widgetLayout22 = widgetLayout22;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLayout22Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLayout22Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false on purpose. Parent, if given, only shapes the layout params, and
    // the addView below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_layout_2_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so a layout missing any required ID fails right after
    // inflation.
    return bind(root);
  }

  @NonNull
  public static WidgetLayout22Binding bind(@NonNull View rootView) {
    // Set only on the failure path, just before the break, so it always holds the first missing ID
    // when read below.
    int id;
    // Each lookup that returns null records its ID and leaves the block, skipping the rest. With
    // img_asr_status found but img_dhuhr_status absent, id becomes the Dhuhr ID and no later view
    // is looked up.
    missingId: {
      // The lookup order is the order in which a missing view is reported: status images, then
      // RelativeLayouts, then TextViews, then the inner LinearLayout.
      ImageView imgAsrStatus = ViewBindings.findChildViewById(rootView, R.id.img_asr_status);
      if (imgAsrStatus == null) {
        id = R.id.img_asr_status;
        break missingId;
      }

      ImageView imgDhuhrStatus = ViewBindings.findChildViewById(rootView, R.id.img_dhuhr_status);
      if (imgDhuhrStatus == null) {
        id = R.id.img_dhuhr_status;
        break missingId;
      }

      ImageView imgFajrStatus = ViewBindings.findChildViewById(rootView, R.id.img_fajr_status);
      if (imgFajrStatus == null) {
        id = R.id.img_fajr_status;
        break missingId;
      }

      ImageView imgIcon = ViewBindings.findChildViewById(rootView, R.id.img_icon);
      if (imgIcon == null) {
        id = R.id.img_icon;
        break missingId;
      }

      ImageView imgIshaStatus = ViewBindings.findChildViewById(rootView, R.id.img_isha_status);
      if (imgIshaStatus == null) {
        id = R.id.img_isha_status;
        break missingId;
      }

      ImageView imgMaghribStatus = ViewBindings.findChildViewById(rootView, R.id.img_maghrib_status);
      if (imgMaghribStatus == null) {
        id = R.id.img_maghrib_status;
        break missingId;
      }

      ImageView imgSunriseStatus = ViewBindings.findChildViewById(rootView, R.id.img_sunrise_status);
      if (imgSunriseStatus == null) {
        id = R.id.img_sunrise_status;
        break missingId;
      }

      RelativeLayout rlAsr = ViewBindings.findChildViewById(rootView, R.id.rl_asr);
      if (rlAsr == null) {
        id = R.id.rl_asr;
        break missingId;
      }

      RelativeLayout rlDhuhr = ViewBindings.findChildViewById(rootView, R.id.rl_dhuhr);
      if (rlDhuhr == null) {
        id = R.id.rl_dhuhr;
        break missingId;
      }

      RelativeLayout rlFajr = ViewBindings.findChildViewById(rootView, R.id.rl_fajr);
      if (rlFajr == null) {
        id = R.id.rl_fajr;
        break missingId;
      }

      RelativeLayout rlIsha = ViewBindings.findChildViewById(rootView, R.id.rl_isha);
      if (rlIsha == null) {
        id = R.id.rl_isha;
        break missingId;
      }

      RelativeLayout rlMaghrib = ViewBindings.findChildViewById(rootView, R.id.rl_maghrib);
      if (rlMaghrib == null) {
        id = R.id.rl_maghrib;
        break missingId;
      }

      RelativeLayout rlSunrise = ViewBindings.findChildViewById(rootView, R.id.rl_sunrise);
      if (rlSunrise == null) {
        id = R.id.rl_sunrise;
        break missingId;
      }

      TextView txtAsr = ViewBindings.findChildViewById(rootView, R.id.txt_asr);
      if (txtAsr == null) {
        id = R.id.txt_asr;
        break missingId;
      }

      TextView txtAsrTime = ViewBindings.findChildViewById(rootView, R.id.txt_asr_time);
      if (txtAsrTime == null) {
        id = R.id.txt_asr_time;
        break missingId;
      }

      TextView txtDate = ViewBindings.findChildViewById(rootView, R.id.txt_date);
      if (txtDate == null) {
        id = R.id.txt_date;
        break missingId;
      }

      TextView txtDhuhr = ViewBindings.findChildViewById(rootView, R.id.txt_dhuhr);
      if (txtDhuhr == null) {
        id = R.id.txt_dhuhr;
        break missingId;
      }

      TextView txtDhuhrTime = ViewBindings.findChildViewById(rootView, R.id.txt_dhuhr_time);
      if (txtDhuhrTime == null) {
        id = R.id.txt_dhuhr_time;
        break missingId;
      }

      TextView txtFajr = ViewBindings.findChildViewById(rootView, R.id.txt_fajr);
      if (txtFajr == null) {
        id = R.id.txt_fajr;
        break missingId;
      }

      TextView txtFajrTime = ViewBindings.findChildViewById(rootView, R.id.txt_fajr_time);
      if (txtFajrTime == null) {
        id = R.id.txt_fajr_time;
        break missingId;
      }

      TextView txtIsha = ViewBindings.findChildViewById(rootView, R.id.txt_isha);
      if (txtIsha == null) {
        id = R.id.txt_isha;
        break missingId;
      }

      TextView txtIshaTime = ViewBindings.findChildViewById(rootView, R.id.txt_isha_time);
      if (txtIshaTime == null) {
        id = R.id.txt_isha_time;
        break missingId;
      }

      TextView txtLocation = ViewBindings.findChildViewById(rootView, R.id.txt_location);
      if (txtLocation == null) {
        id = R.id.txt_location;
        break missingId;
      }

      TextView txtMaghrib = ViewBindings.findChildViewById(rootView, R.id.txt_maghrib);
      if (txtMaghrib == null) {
        id = R.id.txt_maghrib;
        break missingId;
      }

      TextView txtMaghribTime = ViewBindings.findChildViewById(rootView, R.id.txt_maghrib_time);
      if (txtMaghribTime == null) {
        id = R.id.txt_maghrib_time;
        break missingId;
      }

      TextView txtMonth = ViewBindings.findChildViewById(rootView, R.id.txt_month);
      if (txtMonth == null) {
        id = R.id.txt_month;
        break missingId;
      }

      TextView txtSunrise = ViewBindings.findChildViewById(rootView, R.id.txt_sunrise);
      if (txtSunrise == null) {
        id = R.id.txt_sunrise;
        break missingId;
      }

      TextView txtSunriseTime = ViewBindings.findChildViewById(rootView, R.id.txt_sunrise_time);
      if (txtSunriseTime == null) {
        id = R.id.txt_sunrise_time;
        break missingId;
      }

      // The last required view. Once it is found, every local is non-null.
      LinearLayout widgetLayout22 = ViewBindings.findChildViewById(rootView, R.id.widget_layout2_2);
      if (widgetLayout22 == null) {
        id = R.id.widget_layout2_2;
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a RelativeLayout, even
      // when all children are present.
      return new WidgetLayout22Binding((RelativeLayout) rootView, imgAsrStatus, imgDhuhrStatus,
          imgFajrStatus, imgIcon, imgIshaStatus, imgMaghribStatus, imgSunriseStatus, rlAsr,
          rlDhuhr, rlFajr, rlIsha, rlMaghrib, rlSunrise, txtAsr, txtAsrTime, txtDate, txtDhuhr,
          txtDhuhrTime, txtFajr, txtFajrTime, txtIsha, txtIshaTime, txtLocation, txtMaghrib,
          txtMaghribTime, txtMonth, txtSunrise, txtSunriseTime, widgetLayout22);
    }
    // getResourceName gives the package:type/entry form, so the message names the exact missing
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException, so callers see a missing view as a null failure with a
    // readable ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
