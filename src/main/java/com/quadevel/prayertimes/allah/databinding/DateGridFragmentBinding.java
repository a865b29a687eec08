/*
 * Wraps the date_grid_fragment layout, whose root is a GridView exposed both through getRoot and
 * as calendarGridview. inflate builds the view and calls bind, which checks only for a null root
 * and then casts it.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadevel.prayertimes.allah.R;

public final class DateGridFragmentBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  @NonNull
  public final GridView calendarGridview;

  private DateGridFragmentBinding(@NonNull GridView rootView,
      @NonNull GridView calendarGridview) {
    this.rootView = rootView;
    this.calendarGridview = calendarGridview;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static DateGridFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateGridFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.date_grid_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateGridFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // calendarGridview is the root itself rather than a child found by id, so both fields name the
    // same GridView, and a root of any other type throws ClassCastException.
    GridView calendarGridview = (GridView) rootView;

    return new DateGridFragmentBinding((GridView) rootView, calendarGridview);
  }
}
