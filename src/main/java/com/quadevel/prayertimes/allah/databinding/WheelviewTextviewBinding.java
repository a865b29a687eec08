/*
 * Binds the wheelview_textview layout: its LinearLayout root and the one TextView it must contain.
 * Both inflate overloads end in bind, which returns a binding or throws if that TextView is
 * missing.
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

public final class WheelviewTextviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView wheelviewDate;

  /**
   * Private, so instances come only from bind, which passes only views it has found; the fields
   * are therefore never null.
   */
  private WheelviewTextviewBinding(@NonNull LinearLayout rootView, @NonNull TextView wheelviewDate) {
    this.rootView = rootView;
    this.wheelviewDate = wheelviewDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WheelviewTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WheelviewTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent supply layout params without adding the view.
    // The addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.wheelview_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WheelviewTextviewBinding bind(@NonNull View rootView) {
    int id;
    // Exits early when the TextView is missing so its ID can become a readable name for the
    // exception. A root that is not a LinearLayout fails the cast below instead.
    missingId: {
      TextView wheelviewDate = ViewBindings.findChildViewById(rootView, R.id.wheelview_date);
      if (wheelviewDate == null) {
        id = R.id.wheelview_date;
        break missingId;
      }

      return new WheelviewTextviewBinding((LinearLayout) rootView, wheelviewDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
