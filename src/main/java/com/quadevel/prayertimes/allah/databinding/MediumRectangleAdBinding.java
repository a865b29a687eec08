/*
 * Gives typed access to the views of the medium_rectangle_ad layout. Either inflate overload
 * builds the view tree and passes it to bind, or a caller can call bind on a view it already
 * holds. bind looks up the single required child and builds an immutable holder, or throws if that
 * child is absent.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadevel.prayertimes.allah.R;

public final class MediumRectangleAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mediumRectangleView;

  private MediumRectangleAdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mediumRectangleView) {
    this.rootView = rootView;
    this.mediumRectangleView = mediumRectangleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediumRectangleAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediumRectangleAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout parameters for the
    // root. Attaching is done by hand below, so the value returned is the new view rather than the
    // parent. A true flag with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.medium_rectangle_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediumRectangleAdBinding bind(@NonNull View rootView) {
    LinearLayout mediumRectangleView = ViewBindings.findChildViewById(rootView, R.id.medium_rectangle_view);
    if (mediumRectangleView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.medium_rectangle_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the bound root is not a LinearLayout.
    return new MediumRectangleAdBinding((LinearLayout) rootView, mediumRectangleView);
  }
}
