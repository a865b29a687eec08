/*
 * Gives typed access to the fragment_all_calendar layout: a RelativeLayout root holding seven text
 * views, a list view, three layout containers and two included sections. inflate builds the tree
 * and hands it to bind, which resolves thirteen ids in a fixed order. The two included sections,
 * llBannerAd and toolbar, are found as plain views and then wrapped by their own bind methods, so
 * their inner views are reached through nested bindings. The binding is created only when every
 * lookup succeeds; otherwise a NullPointerException names the first id not found.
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

public final class FragmentAllCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutAllah;

  @NonNull
  public final TextView lblAsar;

  @NonNull
  public final TextView lblDate;

  @NonNull
  public final TextView lblEndDate;

  @NonNull
  public final TextView lblIsha;

  @NonNull
  public final TextView lblMaghrib;

  @NonNull
  public final TextView lblStartDate;

  @NonNull
  public final TextView lblZuher;

  @NonNull
  public final ListView listview;

  /**
   * Holds the nested binding produced from the llBannerAd view, not the view itself.
   */
  @NonNull
  public final ActivityAdsBannerBinding llBannerAd;

  @NonNull
  public final LinearLayout lytTitle;

  @NonNull
  public final ToolBarCalendarBinding toolbar;

  @NonNull
  public final LinearLayout topLayout;

  private FragmentAllCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutAllah, @NonNull TextView lblAsar, @NonNull TextView lblDate,
      @NonNull TextView lblEndDate, @NonNull TextView lblIsha, @NonNull TextView lblMaghrib,
      @NonNull TextView lblStartDate, @NonNull TextView lblZuher, @NonNull ListView listview,
      @NonNull ActivityAdsBannerBinding llBannerAd, @NonNull LinearLayout lytTitle,
      @NonNull ToolBarCalendarBinding toolbar, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.layoutAllah = layoutAllah;
    this.lblAsar = lblAsar;
    this.lblDate = lblDate;
    this.lblEndDate = lblEndDate;
    this.lblIsha = lblIsha;
    this.lblMaghrib = lblMaghrib;
    this.lblStartDate = lblStartDate;
    this.lblZuher = lblZuher;
    this.listview = listview;
    this.llBannerAd = llBannerAd;
    this.lytTitle = lytTitle;
    this.toolbar = toolbar;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters for the RelativeLayout root; attaching is
    // done afterwards with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_all_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllCalendarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.layout_allah;
      RelativeLayout layoutAllah = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllah == null) {
        break missingId;
      }

      id = R.id.lblAsar;
      TextView lblAsar = ViewBindings.findChildViewById(rootView, id);
      if (lblAsar == null) {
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

      id = R.id.lblIsha;
      TextView lblIsha = ViewBindings.findChildViewById(rootView, id);
      if (lblIsha == null) {
        break missingId;
      }

      id = R.id.lblMaghrib;
      TextView lblMaghrib = ViewBindings.findChildViewById(rootView, id);
      if (lblMaghrib == null) {
        break missingId;
      }

      id = R.id.lblStartDate;
      TextView lblStartDate = ViewBindings.findChildViewById(rootView, id);
      if (lblStartDate == null) {
        break missingId;
      }

      id = R.id.lblZuher;
      TextView lblZuher = ViewBindings.findChildViewById(rootView, id);
      if (lblZuher == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.llBannerAd;
      // Looked up as a plain View because only the included layout fixes its type; it is then
      // wrapped as ActivityAdsBannerBinding.
      View llBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (llBannerAd == null) {
        break missingId;
      }
      // The nested bind runs before lyt_title, toolbar and top_layout are searched, so anything it
      // throws surfaces before a missing later id would be reported.
      ActivityAdsBannerBinding binding_llBannerAd = ActivityAdsBannerBinding.bind(llBannerAd);

      id = R.id.lyt_title;
      LinearLayout lytTitle = ViewBindings.findChildViewById(rootView, id);
      if (lytTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Same pattern as the banner: the toolbar view is wrapped as ToolBarCalendarBinding and the
      // wrapper is stored, not the raw view.
      ToolBarCalendarBinding binding_toolbar = ToolBarCalendarBinding.bind(toolbar);

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; views found before a failing lookup are
      // simply dropped, because no binding is built.
      return new FragmentAllCalendarBinding((RelativeLayout) rootView, layoutAllah, lblAsar,
          lblDate, lblEndDate, lblIsha, lblMaghrib, lblStartDate, lblZuher, listview,
          binding_llBannerAd, lytTitle, binding_toolbar, topLayout);
    }
    // For example, if lblIsha is absent, layout_allah through lblEndDate are found, id is then set
    // to lblIsha, the break fires, and the message names lblIsha.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
