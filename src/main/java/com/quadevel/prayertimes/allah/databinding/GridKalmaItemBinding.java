/*
 * View binding for grid_kalma_item, a RelativeLayout root holding one ImageView and two TextViews.
 * inflate builds the layout and passes it to bind. bind searches for img_item, txt_content and
 * txt_content_detail in that order and stops at the first one not found. It then throws a
 * NullPointerException that carries that id's resource name. If all three are present, it returns
 * a binding that keeps the root and the three children.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadevel.prayertimes.allah.R;

public final class GridKalmaItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtContentDetail;

  private GridKalmaItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgItem,
      @NonNull TextView txtContent, @NonNull TextView txtContentDetail) {
    this.rootView = rootView;
    this.imgItem = imgItem;
    this.txtContent = txtContent;
    this.txtContentDetail = txtContentDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridKalmaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridKalmaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.grid_kalma_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridKalmaItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so after a break id still names the view that was missing.
    // For example, if only txt_content_detail is absent, the error names txt_content_detail.
    missingId: {
      id = R.id.img_item;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_content_detail;
      TextView txtContentDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtContentDetail == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with any other root type fails here with
      // ClassCastException.
      return new GridKalmaItemBinding((RelativeLayout) rootView, imgItem, txtContent,
          txtContentDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
