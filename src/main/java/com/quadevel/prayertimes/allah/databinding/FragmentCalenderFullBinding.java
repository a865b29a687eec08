/*
 * Binds the fragment_calender_full layout, whose root must be a LinearLayout. inflate goes through
 * bind, which looks up only calendar1 and throws a NullPointerException naming that id if it is
 * absent.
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

public final class FragmentCalenderFullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout calendar1;

  @NonNull
  public final LinearLayout layoutAllah;

  private FragmentCalenderFullBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout calendar1, @NonNull LinearLayout layoutAllah) {
    this.rootView = rootView;
    this.calendar1 = calendar1;
    this.layoutAllah = layoutAllah;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalenderFullBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalenderFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the explicit addView below attaches, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_calender_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalenderFullBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calendar1;
      LinearLayout calendar1 = ViewBindings.findChildViewById(rootView, id);
      if (calendar1 == null) {
        break missingId;
      }

      // layoutAllah is the root itself, so it needs no lookup and cannot be missing; it and
      // rootView refer to the same object.
      LinearLayout layoutAllah = (LinearLayout) rootView;

      return new FragmentCalenderFullBinding((LinearLayout) rootView, calendar1, layoutAllah);
    }
    // Reached only when calendar1 is missing, since that is the one lookup that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
