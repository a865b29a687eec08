/*
 * Locates the views of fragment_calender and holds them in typed fields, with nested bindings for
 * the included banner-ad and toolbar layouts. inflate always inflates with attachToRoot false,
 * adds the root to the parent itself when asked, and then hands the view to bind. bind looks up
 * each required id in turn, and the first one missing raises a NullPointerException naming that
 * resource. The root view must be a RelativeLayout, since bind casts it when building the
 * instance.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadevel.prayertimes.allah.R;

public final class FragmentCalenderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutcalendar;

  @NonNull
  public final TextView lblDate;

  @NonNull
  public final TextView lblEndDate;

  @NonNull
  public final TextView lblStartDate;

  @NonNull
  public final ListView listview;

  @NonNull
  public final ActivityAdsBannerBinding llBannerAd;

  @NonNull
  public final LinearLayout lytTitle;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ToolBarCalendarBinding toolbar;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every view exists.
   */
  private FragmentCalenderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutcalendar, @NonNull TextView lblDate,
      @NonNull TextView lblEndDate, @NonNull TextView lblStartDate, @NonNull ListView listview,
      @NonNull ActivityAdsBannerBinding llBannerAd, @NonNull LinearLayout lytTitle,
      @NonNull RelativeLayout relativeLayout, @NonNull ToolBarCalendarBinding toolbar,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.layoutcalendar = layoutcalendar;
    this.lblDate = lblDate;
    this.lblEndDate = lblEndDate;
    this.lblStartDate = lblStartDate;
    this.listview = listview;
    this.llBannerAd = llBannerAd;
    this.lytTitle = lytTitle;
    this.relativeLayout = relativeLayout;
    this.toolbar = toolbar;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout's root is inflated without parent layout parameters and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters; attaching happens separately below. When
    // attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_calender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalenderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Any break out of this labeled block skips the return and lands in the error path below.
    missingId: {
      id = R.id.layoutcalendar;
      RelativeLayout layoutcalendar = ViewBindings.findChildViewById(rootView, id);
      if (layoutcalendar == null) {
        break missingId;
      }

      id = R.id.lblDate;
      TextView lblDate = ViewBindings.findChildViewById(rootView, id);
      if (lblDate == null) {
        break missingId;
      }

      id = R.id.lblEndDate;
      TextView lblEndDate = ViewBindings.findChildViewById(rootView, id);
      if (lblEndDate == null) {
        break missingId;
      }

      id = R.id.lblStartDate;
      TextView lblStartDate = ViewBindings.findChildViewById(rootView, id);
      if (lblStartDate == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.llBannerAd;
      View llBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (llBannerAd == null) {
        break missingId;
      }
      // The included layout is found as a plain View and wrapped in its own binding class rather
      // than stored raw.
      ActivityAdsBannerBinding binding_llBannerAd = ActivityAdsBannerBinding.bind(llBannerAd);

      id = R.id.lyt_title;
      LinearLayout lytTitle = ViewBindings.findChildViewById(rootView, id);
      if (lytTitle == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include is handled the same way as the banner: found as a View, then wrapped
      // in its binding.
      ToolBarCalendarBinding binding_toolbar = ToolBarCalendarBinding.bind(toolbar);

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // rootView is cast here, so a root that is not a RelativeLayout throws ClassCastException
      // after all lookups pass.
      return new FragmentCalenderBinding((RelativeLayout) rootView, layoutcalendar, lblDate,
          lblEndDate, lblStartDate, listview, binding_llBannerAd, lytTitle, relativeLayout,
          binding_toolbar, topLayout);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
