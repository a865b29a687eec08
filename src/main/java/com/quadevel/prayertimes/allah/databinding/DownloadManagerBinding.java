/*
 * Gives typed access to the download_manager layout: a list view, a LinearLayout container and a
 * text view under a LinearLayout root. inflate creates the tree and defers to bind, which searches
 * lstDownloads, top_layout and txtLoad in that order and builds the binding only when all three
 * are found. The first one missing ends the search with a NullPointerException whose message
 * carries that id's resource name.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadevel.prayertimes.allah.R;

public final class DownloadManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lstDownloads;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView txtLoad;

  private DownloadManagerBinding(@NonNull LinearLayout rootView, @NonNull ListView lstDownloads,
      @NonNull LinearLayout topLayout, @NonNull TextView txtLoad) {
    this.rootView = rootView;
    this.lstDownloads = lstDownloads;
    this.topLayout = topLayout;
    this.txtLoad = txtLoad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when attachToParent is true the root is added
    // with addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.download_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadManagerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.lstDownloads;
      ListView lstDownloads = ViewBindings.findChildViewById(rootView, id);
      if (lstDownloads == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.txtLoad;
      TextView txtLoad = ViewBindings.findChildViewById(rootView, id);
      if (txtLoad == null) {
        break missingId;
      }

      // Reached only after all three lookups return views, so none of the stored fields is null.
      return new DownloadManagerBinding((LinearLayout) rootView, lstDownloads, topLayout, txtLoad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
