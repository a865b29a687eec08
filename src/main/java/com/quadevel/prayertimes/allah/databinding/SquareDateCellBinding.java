/*
 * Holds the square_date_cell layout, whose root is itself a SquareTextView. No child lookup is
 * done, so rootView and calendarTv are the same object. inflate passes the new root to bind.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvenia.roomorama.caldroid.SquareTextView;
import com.quadevel.prayertimes.allah.R;

public final class SquareDateCellBinding implements ViewBinding {
  @NonNull
  private final SquareTextView rootView;

  @NonNull
  public final SquareTextView calendarTv;

  private SquareDateCellBinding(@NonNull SquareTextView rootView,
      @NonNull SquareTextView calendarTv) {
    this.rootView = rootView;
    this.calendarTv = calendarTv;
  }

  @Override
  @NonNull
  public SquareTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SquareDateCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SquareDateCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. The view is added to it next, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.square_date_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareDateCellBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so without this check a null root would yield a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws a ClassCastException here.
    SquareTextView calendarTv = (SquareTextView) rootView;

    return new SquareDateCellBinding((SquareTextView) rootView, calendarTv);
  }
}
