/*
 * Holds typed references to every view of the prayer_list layout so list code can read and update
 * them without its own lookups. Callers either inflate the layout through one of the inflate
 * overloads, both of which end in bind, or hand an already inflated view to bind directly. bind
 * resolves nine required children by id in a fixed order and builds the immutable holder only when
 * all of them are found; otherwise it throws, naming the first id that is absent.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadevel.prayertimes.allah.R;

public final class PrayerListBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alarmDetail;

  @NonNull
  public final ImageView btnAlarm;

  @NonNull
  public final TextView daylightDetail;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout lytListview;

  @NonNull
  public final TextView name;

  @NonNull
  public final CheckBox notifyButton;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView toneDetail;

  /**
   * Private, so instances come only from bind, which has already proved every argument non-null.
   */
  private PrayerListBinding(@NonNull LinearLayout rootView, @NonNull TextView alarmDetail,
      @NonNull ImageView btnAlarm, @NonNull TextView daylightDetail, @NonNull ImageView ivEdit,
      @NonNull LinearLayout lytListview, @NonNull TextView name, @NonNull CheckBox notifyButton,
      @NonNull TextView time, @NonNull TextView toneDetail) {
    this.rootView = rootView;
    this.alarmDetail = alarmDetail;
    this.btnAlarm = btnAlarm;
    this.daylightDetail = daylightDetail;
    this.ivEdit = ivEdit;
    this.lytListview = lytListview;
    this.name = name;
    this.notifyButton = notifyButton;
    this.time = time;
    this.toneDetail = toneDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrayerListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from, so the root's
    // own layout attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrayerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and attaches by hand below, because inflating with attach
    // true would return the parent rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.prayer_list, parent, false);
    // parent is dereferenced here, so a caller passing attachToParent true must also pass a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrayerListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.alarm_detail;
      TextView alarmDetail = ViewBindings.findChildViewById(rootView, id);
      if (alarmDetail == null) {
        break missingId;
      }

      id = R.id.btn_alarm;
      ImageView btnAlarm = ViewBindings.findChildViewById(rootView, id);
      if (btnAlarm == null) {
        break missingId;
      }

      id = R.id.daylight_detail;
      TextView daylightDetail = ViewBindings.findChildViewById(rootView, id);
      if (daylightDetail == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.lyt_listview;
      LinearLayout lytListview = ViewBindings.findChildViewById(rootView, id);
      if (lytListview == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.notify_button;
      CheckBox notifyButton = ViewBindings.findChildViewById(rootView, id);
      if (notifyButton == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tone_detail;
      TextView toneDetail = ViewBindings.findChildViewById(rootView, id);
      if (toneDetail == null) {
        break missingId;
      }

      return new PrayerListBinding((LinearLayout) rootView, alarmDetail, btnAlarm, daylightDetail,
          ivEdit, lytListview, name, notifyButton, time, toneDetail);
    }
    // For example, if alarm_detail is found but btn_alarm is not, id still holds R.id.btn_alarm
    // and the message ends with its full resource name in package:id/btn_alarm form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
