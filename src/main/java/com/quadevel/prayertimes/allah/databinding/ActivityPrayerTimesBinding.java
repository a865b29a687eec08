/*
 * Gives typed access to the views of the activity_prayer_times layout, whose root is a
 * RelativeLayout. An instance comes either from inflate, which builds the tree from the layout
 * resource, optionally attaches it to a parent and then calls bind, or from bind called directly
 * on a tree built elsewhere. bind resolves eleven required children by id, wraps the included
 * banner in an ActivityAdsBannerBinding and passes everything to the private constructor. The
 * first missing id aborts the whole bind with an exception naming it. The only state is the final
 * fields, which are fixed once bind returns.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadevel.prayertimes.allah.R;

public final class ActivityPrayerTimesBinding implements ViewBinding {
  /**
   * The tree's top view, kept private and exposed through getRoot() as the ViewBinding contract
   * requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ImageView imgSliderNext;

  @NonNull
  public final ImageView imgSliderPrevious;

  @NonNull
  public final ActivityAdsBannerBinding llBannerAd;

  @NonNull
  public final ListView lvGridview;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtPlace;

  @NonNull
  public final TextView txtPrayerName;

  @NonNull
  public final TextView txtPrayerTime;

  @NonNull
  public final TextView txtTimeLeft;

  /**
   * Private so that instances come only from bind, after every view has been checked.
   */
  private ActivityPrayerTimesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull ImageView imgSliderNext,
      @NonNull ImageView imgSliderPrevious, @NonNull ActivityAdsBannerBinding llBannerAd,
      @NonNull ListView lvGridview, @NonNull LinearLayout timeLayout, @NonNull TextView txtDate,
      @NonNull TextView txtPlace, @NonNull TextView txtPrayerName, @NonNull TextView txtPrayerTime,
      @NonNull TextView txtTimeLeft) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.imgSliderNext = imgSliderNext;
    this.imgSliderPrevious = imgSliderPrevious;
    this.llBannerAd = llBannerAd;
    this.lvGridview = lvGridview;
    this.timeLayout = timeLayout;
    this.txtDate = txtDate;
    this.txtPlace = txtPlace;
    this.txtPrayerName = txtPrayerName;
    this.txtPrayerTime = txtPrayerTime;
    this.txtTimeLeft = txtTimeLeft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrayerTimesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrayerTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given; the parent only supplies
    // layout params here, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_prayer_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrayerTimesBinding bind(@NonNull View rootView) {
    // Doubles as the error report: each step stores its id before the lookup, so the missing one
    // is known after a break.
    int id;
    // The labeled block stands in for eleven separate throws: any null result breaks out to the
    // single exception after it.
    missingId: {
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.img_slider_next;
      ImageView imgSliderNext = ViewBindings.findChildViewById(rootView, id);
      if (imgSliderNext == null) {
        break missingId;
      }

      id = R.id.img_slider_previous;
      ImageView imgSliderPrevious = ViewBindings.findChildViewById(rootView, id);
      if (imgSliderPrevious == null) {
        break missingId;
      }

      id = R.id.llBannerAd;
      View llBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (llBannerAd == null) {
        break missingId;
      }
      // The found view is the root of the included banner layout; its inner views are resolved by
      // the banner binding, not here.
      ActivityAdsBannerBinding binding_llBannerAd = ActivityAdsBannerBinding.bind(llBannerAd);

      id = R.id.lv_gridview;
      ListView lvGridview = ViewBindings.findChildViewById(rootView, id);
      if (lvGridview == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_place;
      TextView txtPlace = ViewBindings.findChildViewById(rootView, id);
      if (txtPlace == null) {
        break missingId;
      }

      id = R.id.txt_prayer_name;
      TextView txtPrayerName = ViewBindings.findChildViewById(rootView, id);
      if (txtPrayerName == null) {
        break missingId;
      }

      id = R.id.txt_prayer_time;
      TextView txtPrayerTime = ViewBindings.findChildViewById(rootView, id);
      if (txtPrayerTime == null) {
        break missingId;
      }

      id = R.id.txt_time_left;
      TextView txtTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeLeft == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityPrayerTimesBinding((RelativeLayout) rootView, bottomLayout,
          imgSliderNext, imgSliderPrevious, binding_llBannerAd, lvGridview, timeLayout, txtDate,
          txtPlace, txtPrayerName, txtPrayerTime, txtTimeLeft);
    }
    // If txt_time_left were removed from the layout, for example, id still holds
    // R.id.txt_time_left here and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
