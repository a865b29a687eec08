/*
 * Gives typed access to the custom_popuplist1 layout, a LinearLayout root that holds one
 * NonScrollListView with id list_playlist. The inflate overloads build the tree and delegate to
 * bind, which returns a binding only when that list is found and otherwise throws a
 * NullPointerException naming the id. CustomPopuplistBinding has the same shape but inflates
 * custom_popuplist.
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
import com.quadevel.prayertimes.allah.support.NonScrollListView;

public final class CustomPopuplist1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NonScrollListView listPlaylist;

  private CustomPopuplist1Binding(@NonNull LinearLayout rootView,
      @NonNull NonScrollListView listPlaylist) {
    this.rootView = rootView;
    this.listPlaylist = listPlaylist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPopuplist1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPopuplist1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; a true attachToParent adds the root with addView
    // and so requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_popuplist1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPopuplist1Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.list_playlist;
      NonScrollListView listPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (listPlaylist == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new CustomPopuplist1Binding((LinearLayout) rootView, listPlaylist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
