/*
 * Binds the prayer_alarm_alert layout, a RelativeLayout root with three Buttons, two ImageViews, a
 * Spinner and a LinearLayout, to final typed fields. The inflate overloads create the tree and
 * feed it to bind. bind resolves the seven children one after another and returns a holder only if
 * all of them resolve; otherwise it throws an exception that names the first absent id. All fields
 * are final, so a binding refers to one view tree for its whole life.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadevel.prayertimes.allah.R;

public final class PrayerAlarmAlertBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot with its RelativeLayout type so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView btnPause;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Spinner spinAlarm;

  @NonNull
  public final LinearLayout textLayout;

  private PrayerAlarmAlertBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull ImageView btnPause, @NonNull ImageView btnPlay, @NonNull Button btnReset,
      @NonNull Button btnSave, @NonNull Spinner spinAlarm, @NonNull LinearLayout textLayout) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPause = btnPause;
    this.btnPlay = btnPlay;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.spinAlarm = spinAlarm;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrayerAlarmAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container applies the root's layout parameters, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrayerAlarmAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.prayer_alarm_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrayerAlarmAlertBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it names the failing view. For
    // example, a layout lacking btn_reset passes btn_cancel, btn_pause and btn_play, sets id to
    // R.id.btn_reset, and the exception reports that name.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_pause;
      ImageView btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.spin_alarm;
      Spinner spinAlarm = ViewBindings.findChildViewById(rootView, id);
      if (spinAlarm == null) {
        break missingId;
      }

      id = R.id.text_layout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; a root that is not a RelativeLayout still
      // fails here with ClassCastException.
      return new PrayerAlarmAlertBinding((RelativeLayout) rootView, btnCancel, btnPause, btnPlay,
          btnReset, btnSave, spinAlarm, textLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
