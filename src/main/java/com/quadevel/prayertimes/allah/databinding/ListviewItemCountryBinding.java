/*
 * Binds the country list row, whose RelativeLayout root holds a single TextView. inflate loads the
 * layout and passes the root to bind, which fails with the resource name if the country label is
 * absent.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadevel.prayertimes.allah.R;

public final class ListviewItemCountryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView country;

  private ListviewItemCountryBinding(@NonNull RelativeLayout rootView, @NonNull TextView country) {
    this.rootView = rootView;
    this.country = country;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed to the inflater, the caller decides attachment; addView runs only
    // when attachToParent is true, so parent must not be null then.
    View root = inflater.inflate(R.layout.listview_item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemCountryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // With only one child, the labeled block has one exit: either the label is found and returned,
    // or the break leads to the exception.
    missingId: {
      id = R.id.country;
      TextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ListviewItemCountryBinding((RelativeLayout) rootView, country);
    }
    // The name comes from the app's resources, so the message reads package:id/country rather than
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
