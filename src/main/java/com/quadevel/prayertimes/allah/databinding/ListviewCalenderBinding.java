/*
 * View binding for listview_calender: a LinearLayout root with seven TextView labels, three for
 * dates and four for named times. inflate builds the layout and passes it to bind. bind finds the
 * labels in a fixed order and throws a NullPointerException with the resource name of the first
 * one missing. lytListview is not looked up, because it is the root itself. When all labels are
 * found, the constructor stores them, and getRoot and lytListview both return the same
 * LinearLayout.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadevel.prayertimes.allah.R;

public final class ListviewCalenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblDate;

  @NonNull
  public final TextView lblEndDate;

  @NonNull
  public final TextView lblStartDate;

  @NonNull
  public final TextView lblasr;

  @NonNull
  public final TextView lbldhur;

  @NonNull
  public final TextView lblfajar;

  @NonNull
  public final TextView lblmaghrib;

  /**
   * This is the same object as rootView, so changes made through it also affect the view that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout lytListview;

  private ListviewCalenderBinding(@NonNull LinearLayout rootView, @NonNull TextView lblDate,
      @NonNull TextView lblEndDate, @NonNull TextView lblStartDate, @NonNull TextView lblasr,
      @NonNull TextView lbldhur, @NonNull TextView lblfajar, @NonNull TextView lblmaghrib,
      @NonNull LinearLayout lytListview) {
    this.rootView = rootView;
    this.lblDate = lblDate;
    this.lblEndDate = lblEndDate;
    this.lblStartDate = lblStartDate;
    this.lblasr = lblasr;
    this.lbldhur = lbldhur;
    this.lblfajar = lblfajar;
    this.lblmaghrib = lblmaghrib;
    this.lytListview = lytListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching is done by hand and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listview_calender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewCalenderBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it names the missing label. For example, if
    // the three date labels and lblasr exist but lbldhur does not, the message names lbldhur, and
    // lblfajar and lblmaghrib are not searched.
    missingId: {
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

      // The four time labels are required the same way as the date labels, and any one of them
      // missing aborts the whole bind.
      id = R.id.lblasr;
      TextView lblasr = ViewBindings.findChildViewById(rootView, id);
      if (lblasr == null) {
        break missingId;
      }

      id = R.id.lbldhur;
      TextView lbldhur = ViewBindings.findChildViewById(rootView, id);
      if (lbldhur == null) {
        break missingId;
      }

      id = R.id.lblfajar;
      TextView lblfajar = ViewBindings.findChildViewById(rootView, id);
      if (lblfajar == null) {
        break missingId;
      }

      id = R.id.lblmaghrib;
      TextView lblmaghrib = ViewBindings.findChildViewById(rootView, id);
      if (lblmaghrib == null) {
        break missingId;
      }

      // The root layout itself is the list view container.
      LinearLayout lytListview = (LinearLayout) rootView;

      // The root must be a LinearLayout for this cast, and the constructor parameters keep the
      // same order as the lookups, because all seven labels share one type.
      return new ListviewCalenderBinding((LinearLayout) rootView, lblDate, lblEndDate, lblStartDate,
          lblasr, lbldhur, lblfajar, lblmaghrib, lytListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
