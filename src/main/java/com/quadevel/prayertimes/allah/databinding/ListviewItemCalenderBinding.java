/*
 * Wraps the calendar list-row layout in typed view references so callers need no id lookups. Both
 * inflate overloads load the layout and pass its root to bind. bind finds the three date labels
 * under that root and builds the holder, or throws an exception that names the first label it
 * could not find.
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

public final class ListviewItemCalenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblDate;

  @NonNull
  public final TextView lblEndDate;

  @NonNull
  public final TextView lblStartDate;

  @NonNull
  public final LinearLayout lytListview;

  private ListviewItemCalenderBinding(@NonNull LinearLayout rootView, @NonNull TextView lblDate,
      @NonNull TextView lblEndDate, @NonNull TextView lblStartDate,
      @NonNull LinearLayout lytListview) {
    this.rootView = rootView;
    this.lblDate = lblDate;
    this.lblEndDate = lblEndDate;
    this.lblStartDate = lblStartDate;
    this.lytListview = lytListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; when
    // attachToParent is true the row is added with addView, so parent must then be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.listview_item_calender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemCalenderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The labels are searched in the order lblDate, lblEndDate, lblStartDate; id always holds the
    // last one tried, so a break leaves it pointing at the missing view.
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

      // The outer LinearLayout is the root itself, so no lookup is done and rootView and
      // lytListview end up as the same object.
      LinearLayout lytListview = (LinearLayout) rootView;

      return new ListviewItemCalenderBinding((LinearLayout) rootView, lblDate, lblEndDate,
          lblStartDate, lytListview);
    }
    // getResourceName turns the int id into a readable name of the form package:id/lblEndDate for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
