/*
 * Gives typed access to the custom_popuplayout views, where the LinearLayout root is itself
 * exposed as layExpand and one text view, txt_playlist, is looked up beneath it. Inflation goes
 * through bind, which fails with a NullPointerException naming txt_playlist when that child is
 * absent.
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

public final class CustomPopuplayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layExpand;

  @NonNull
  public final TextView txtPlaylist;

  private CustomPopuplayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layExpand, @NonNull TextView txtPlaylist) {
    this.rootView = rootView;
    this.layExpand = layExpand;
    this.txtPlaylist = txtPlaylist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPopuplayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPopuplayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_popuplayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPopuplayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // No lookup is made for layExpand: it is the root cast to LinearLayout, so layExpand and
      // getRoot return the same object, and a root of another type throws ClassCastException here.
      LinearLayout layExpand = (LinearLayout) rootView;
      id = R.id.txt_playlist;
      TextView txtPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (txtPlaylist == null) {
        break missingId;
      }

      return new CustomPopuplayoutBinding((LinearLayout) rootView, layExpand, txtPlaylist);
    }
    // Only txt_playlist can reach this point, since it is the sole id searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
