/*
 * Holds the views of the ringtonelist_layout layout: a LinearLayout root containing one ListView.
 * inflate passes the new root to bind. bind looks up the list by id and, when it is absent, throws
 * a NullPointerException naming that id.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadevel.prayertimes.allah.R;

public final class RingtonelistLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView ringtoneList;

  private RingtonelistLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView ringtoneList) {
    this.rootView = rootView;
    this.ringtoneList = ringtoneList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RingtonelistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RingtonelistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. Attaching happens next, and only when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ringtonelist_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RingtonelistLayoutBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    missingId: {
      // The assignment inside the call records the id before the lookup, so the failure path below
      // can name it.
      ListView ringtoneList = ViewBindings.findChildViewById(rootView, id = R.id.ringtoneList);
      if (ringtoneList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new RingtonelistLayoutBinding((LinearLayout) rootView, ringtoneList);
    }
    // Converts the missing id to its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
