/*
 * Binds the prayer_alarm layout, a RelativeLayout root, to nine direct view references plus two
 * nested bindings for the llBannerAd and toolbar children. Those two children are bound by
 * ActivityAdsBannerBinding and ToolBarBinding. Callers inflate through the overloads or call bind
 * on an existing root. bind checks the eleven ids in a fixed order and binds each included child
 * as soon as it is found, then either returns the complete holder or throws, naming the first
 * missing id.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadevel.prayertimes.allah.R;

public final class PrayerAlarmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnPause;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etAlarm;

  @NonNull
  public final EditText etDaylight;

  /**
   * Holds a binding object rather than a view; its getRoot gives the banner view itself. toolbar
   * works the same way.
   */
  @NonNull
  public final ActivityAdsBannerBinding llBannerAd;

  @NonNull
  public final Spinner spinAlarm;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final LinearLayout topLayout;

  private PrayerAlarmBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnPause,
      @NonNull ImageView btnPlay, @NonNull Button btnReset, @NonNull Button btnSave,
      @NonNull EditText etAlarm, @NonNull EditText etDaylight,
      @NonNull ActivityAdsBannerBinding llBannerAd, @NonNull Spinner spinAlarm,
      @NonNull LinearLayout textLayout, @NonNull ToolBarBinding toolbar,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.btnPause = btnPause;
    this.btnPlay = btnPlay;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.etAlarm = etAlarm;
    this.etDaylight = etDaylight;
    this.llBannerAd = llBannerAd;
    this.spinAlarm = spinAlarm;
    this.textLayout = textLayout;
    this.toolbar = toolbar;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrayerAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrayerAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned root is the new RelativeLayout. A
    // true flag then requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.prayer_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrayerAlarmBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup, including those for the two nested children, breaks here with id set to
    // the id sought, so the exception names the first missing view in lookup order.
    missingId: {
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

      id = R.id.et_alarm;
      EditText etAlarm = ViewBindings.findChildViewById(rootView, id);
      if (etAlarm == null) {
        break missingId;
      }

      id = R.id.et_daylight;
      EditText etDaylight = ViewBindings.findChildViewById(rootView, id);
      if (etDaylight == null) {
        break missingId;
      }

      id = R.id.llBannerAd;
      View llBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (llBannerAd == null) {
        break missingId;
      }
      // The found view is passed to ActivityAdsBannerBinding.bind without any try, so an exception
      // from that call propagates unchanged rather than going through the labeled block. If a
      // later lookup such as spin_alarm then fails, this nested binding is discarded.
      ActivityAdsBannerBinding binding_llBannerAd = ActivityAdsBannerBinding.bind(llBannerAd);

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

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Same pattern as the banner: the toolbar view is wrapped by ToolBarBinding.bind before the
      // last lookup, and any exception from it propagates directly.
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the RelativeLayout cast still throws
      // ClassCastException for a root of another type.
      return new PrayerAlarmBinding((RelativeLayout) rootView, btnPause, btnPlay, btnReset, btnSave,
          etAlarm, etDaylight, binding_llBannerAd, spinAlarm, textLayout, binding_toolbar,
          topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
