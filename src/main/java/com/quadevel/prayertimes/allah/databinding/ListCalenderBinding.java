/*
 * View binding for list_calender, with a LinearLayout root and three date labels. inflate creates
 * the layout and passes it to bind. bind looks up lblDate, lblEndDate and lblStartDate in that
 * order. A missing one causes a NullPointerException that names its resource. lytListview needs no
 * lookup, so only the three labels can trigger that error.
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

public final class ListCalenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblDate;

  @NonNull
  public final TextView lblEndDate;

  @NonNull
  public final TextView lblStartDate;

  /**
   * This field holds the same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final LinearLayout lytListview;

  private ListCalenderBinding(@NonNull LinearLayout rootView, @NonNull TextView lblDate,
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
  public static ListCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. If attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.list_calender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCalenderBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id last searched, so the message after a break names the missing label.
    // For example, if lblDate is found but lblEndDate is not, lblEndDate is reported and
    // lblStartDate is not searched.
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

      // The root layout itself is the list view container.
      LinearLayout lytListview = (LinearLayout) rootView;

      // rootView is cast twice to LinearLayout, and the same cast is done just above for
      // lytListview. A root of another type therefore fails with ClassCastException before
      // anything is built.
      return new ListCalenderBinding((LinearLayout) rootView, lblDate, lblEndDate, lblStartDate,
          lytListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
