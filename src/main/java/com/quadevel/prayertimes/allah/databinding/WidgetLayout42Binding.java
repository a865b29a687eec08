/*
 * Binds the widget_layout_4_2 layout to typed fields: a status ImageView, a LinearLayout, a name
 * TextView and a time TextView for each of Fajr, Dhuhr, Asr, Maghrib and Isha, plus an inner
 * LinearLayout. It has no Sunrise views, date, month, location or icon, unlike the 2x2 binding.
 * inflate always ends in bind, which looks up the 21 child views in a fixed order. It builds the
 * binding only when all are found, and otherwise throws naming the first missing ID.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadevel.prayertimes.allah.R;

public final class WidgetLayout42Binding implements ViewBinding {
  /**
   * The root is a LinearLayout in this layout, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Status images for the five times only. These share IDs with the 2x2 layout but are looked up
   * in this layout's own tree.
   */
  @NonNull
  public final ImageView imgAsrStatus;

  @NonNull
  public final ImageView imgDhuhrStatus;

  @NonNull
  public final ImageView imgFajrStatus;

  @NonNull
  public final ImageView imgIshaStatus;

  @NonNull
  public final ImageView imgMaghribStatus;

  /**
   * One LinearLayout per time, each found by its own ID beneath the root.
   */
  @NonNull
  public final LinearLayout llAsr;

  @NonNull
  public final LinearLayout llDhuhr;

  @NonNull
  public final LinearLayout llFajr;

  @NonNull
  public final LinearLayout llIsha;

  @NonNull
  public final LinearLayout llMaghrib;

  /**
   * Name and time TextViews come in pairs, e.g. txtFajr with txtFajrTime.
   */
  @NonNull
  public final TextView txtAsr;

  @NonNull
  public final TextView txtAsrTime;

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
  public final TextView txtMaghrib;

  @NonNull
  public final TextView txtMaghribTime;

  /**
   * A LinearLayout inside the root, distinct from rootView even though both have the same type.
   */
  @NonNull
  public final LinearLayout widgetLayout42;

  /**
   * Private, so bind is the only caller and every field is a found, non-null view. Parameter order
   * must match the call in bind.
   */
  private WidgetLayout42Binding(@NonNull LinearLayout rootView, @NonNull ImageView imgAsrStatus,
      @NonNull ImageView imgDhuhrStatus, @NonNull ImageView imgFajrStatus,
      @NonNull ImageView imgIshaStatus, @NonNull ImageView imgMaghribStatus,
      @NonNull LinearLayout llAsr, @NonNull LinearLayout llDhuhr, @NonNull LinearLayout llFajr,
      @NonNull LinearLayout llIsha, @NonNull LinearLayout llMaghrib, @NonNull TextView txtAsr,
      @NonNull TextView txtAsrTime, @NonNull TextView txtDhuhr, @NonNull TextView txtDhuhrTime,
      @NonNull TextView txtFajr, @NonNull TextView txtFajrTime, @NonNull TextView txtIsha,
      @NonNull TextView txtIshaTime, @NonNull TextView txtMaghrib, @NonNull TextView txtMaghribTime,
      @NonNull LinearLayout widgetLayout42) {
    this.rootView = rootView;
    this.imgAsrStatus = imgAsrStatus;
    this.imgDhuhrStatus = imgDhuhrStatus;
    this.imgFajrStatus = imgFajrStatus;
    this.imgIshaStatus = imgIshaStatus;
    this.imgMaghribStatus = imgMaghribStatus;
    this.llAsr = llAsr;
    this.llDhuhr = llDhuhr;
    this.llFajr = llFajr;
    this.llIsha = llIsha;
    this.llMaghrib = llMaghrib;
    this.txtAsr = txtAsr;
    this.txtAsrTime = txtAsrTime;
    this.txtDhuhr = txtDhuhr;
    this.txtDhuhrTime = txtDhuhrTime;
    this.txtFajr = txtFajr;
    this.txtFajrTime = txtFajrTime;
    this.txtIsha = txtIsha;
    this.txtIshaTime = txtIshaTime;
    this.txtMaghrib = txtMaghrib;
    this.txtMaghribTime = txtMaghribTime;
    this.widgetLayout42 = widgetLayout42;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLayout42Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLayout42Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here. Parent only shapes layout params, and the addView below attaches
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_layout_4_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLayout42Binding bind(@NonNull View rootView) {
    // Written only on the path that breaks out, so it always holds the ID of the first view not
    // found.
    int id;
    // A null lookup stores its ID and exits the block, so the later lookups never run. For
    // example, with ll_asr absent, the five status images are found and then id becomes the ll_asr
    // ID.
    missingId: {
      // The order sets which missing view is reported: status images, then LinearLayouts, then
      // TextViews, then the inner layout.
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

      LinearLayout llAsr = ViewBindings.findChildViewById(rootView, R.id.ll_asr);
      if (llAsr == null) {
        id = R.id.ll_asr;
        break missingId;
      }

      LinearLayout llDhuhr = ViewBindings.findChildViewById(rootView, R.id.ll_dhuhr);
      if (llDhuhr == null) {
        id = R.id.ll_dhuhr;
        break missingId;
      }

      LinearLayout llFajr = ViewBindings.findChildViewById(rootView, R.id.ll_fajr);
      if (llFajr == null) {
        id = R.id.ll_fajr;
        break missingId;
      }

      LinearLayout llIsha = ViewBindings.findChildViewById(rootView, R.id.ll_isha);
      if (llIsha == null) {
        id = R.id.ll_isha;
        break missingId;
      }

      LinearLayout llMaghrib = ViewBindings.findChildViewById(rootView, R.id.ll_maghrib);
      if (llMaghrib == null) {
        id = R.id.ll_maghrib;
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

      // The last lookup. Passing it means all 21 views are present.
      LinearLayout widgetLayout42 = ViewBindings.findChildViewById(rootView, R.id.widget_layout4_2);
      if (widgetLayout42 == null) {
        id = R.id.widget_layout4_2;
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a LinearLayout, whatever its
      // children.
      return new WidgetLayout42Binding((LinearLayout) rootView, imgAsrStatus, imgDhuhrStatus,
          imgFajrStatus, imgIshaStatus, imgMaghribStatus, llAsr, llDhuhr, llFajr, llIsha, llMaghrib,
          txtAsr, txtAsrTime, txtDhuhr, txtDhuhrTime, txtFajr, txtFajrTime, txtIsha, txtIshaTime,
          txtMaghrib, txtMaghribTime, widgetLayout42);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException with a readable ID, not as a null field
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
