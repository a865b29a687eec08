/*
 * Binds the normal_date_cell layout, whose root view is a CellView. The root is also the only
 * exposed view, so calendarTv and getRoot return the same object.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvenia.roomorama.caldroid.CellView;
import com.quadevel.prayertimes.allah.R;

public final class NormalDateCellBinding implements ViewBinding {
  @NonNull
  private final CellView rootView;

  @NonNull
  public final CellView calendarTv;

  private NormalDateCellBinding(@NonNull CellView rootView, @NonNull CellView calendarTv) {
    this.rootView = rootView;
    this.calendarTv = calendarTv;
  }

  @Override
  @NonNull
  public CellView getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalDateCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalDateCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the flag, so the returned binding wraps the new CellView and not the
    // parent.
    View root = inflater.inflate(R.layout.normal_date_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalDateCellBinding bind(@NonNull View rootView) {
    // Guards the casts with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search happens: the root itself is cast, and any other view type raises
    // ClassCastException.
    CellView calendarTv = (CellView) rootView;

    return new NormalDateCellBinding((CellView) rootView, calendarTv);
  }
}
