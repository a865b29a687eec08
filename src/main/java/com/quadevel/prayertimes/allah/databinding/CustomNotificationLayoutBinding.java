/*
 * Gives typed access to the custom_notification_layout views: an image, a progress bar and three
 * text views under a LinearLayout root. inflate builds the tree and delegates to bind, which looks
 * up imageView1, pgDownload, txtName, txtProgress and txtSpeed in that order. An instance is
 * created only when every lookup succeeds, so all public fields are non-null; the first failed
 * lookup ends the search with a NullPointerException that names that id.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadevel.prayertimes.allah.R;

public final class CustomNotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ProgressBar pgDownload;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtProgress;

  @NonNull
  public final TextView txtSpeed;

  private CustomNotificationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView1, @NonNull ProgressBar pgDownload, @NonNull TextView txtName,
      @NonNull TextView txtProgress, @NonNull TextView txtSpeed) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.pgDownload = pgDownload;
    this.txtName = txtName;
    this.txtProgress = txtProgress;
    this.txtSpeed = txtSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is returned
    // unattached, ready for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by addView below rather than by the inflater, and bind runs on the root
    // either way; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotificationLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.pgDownload;
      ProgressBar pgDownload = ViewBindings.findChildViewById(rootView, id);
      if (pgDownload == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtProgress;
      TextView txtProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtProgress == null) {
        break missingId;
      }

      id = R.id.txtSpeed;
      TextView txtSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeed == null) {
        break missingId;
      }

      return new CustomNotificationLayoutBinding((LinearLayout) rootView, imageView1, pgDownload,
          txtName, txtProgress, txtSpeed);
    }
    // Reached only through a break, when id holds the failed lookup; for example, txtName if
    // imageView1 and pgDownload were found and txtName was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
