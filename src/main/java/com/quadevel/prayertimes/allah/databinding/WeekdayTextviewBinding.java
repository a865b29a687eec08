/*
 * Holds the weekday_textview layout, whose root is a single TextView with no bound children, so
 * getRoot is the only way to reach the view. inflate hands the new root to bind.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadevel.prayertimes.allah.R;

public final class WeekdayTextviewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private WeekdayTextviewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekdayTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the TextView gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekdayTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. The view is added to it next, and only on request,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.weekday_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekdayTextviewBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check keeps a null root from producing a binding with
    // a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws a ClassCastException here.
    return new WeekdayTextviewBinding((TextView) rootView);
  }
}
