/*
 * Binds the activity_manual layout to typed view fields: inflate builds the view tree and hands it
 * to bind, which resolves each required child by id and returns a holder whose fields are all
 * non-null. The two included layouts, the banner and the toolbar, are wrapped in their own
 * bindings built from their root views. If a required id is absent, bind stops at the first one
 * and throws a NullPointerException naming that resource. A layout edit that drops or renames a
 * view therefore fails at bind time, not on first use.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadevel.prayertimes.allah.R;

public final class ActivityManualBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomGoogle;

  @NonNull
  public final ActivityAdsBannerBinding llBannerAd;

  @NonNull
  public final EditText plAddress;

  @NonNull
  public final ImageView plClose;

  @NonNull
  public final ProgressBar plLoader;

  @NonNull
  public final ImageView plSearch;

  @NonNull
  public final ListView plSearchlist;

  @NonNull
  public final ToolBarBinding toolbar;

  private ActivityManualBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomGoogle,
      @NonNull ActivityAdsBannerBinding llBannerAd, @NonNull EditText plAddress,
      @NonNull ImageView plClose, @NonNull ProgressBar plLoader, @NonNull ImageView plSearch,
      @NonNull ListView plSearchlist, @NonNull ToolBarBinding toolbar) {
    this.rootView = rootView;
    this.bottomGoogle = bottomGoogle;
    this.llBannerAd = llBannerAd;
    this.plAddress = plAddress;
    this.plClose = plClose;
    this.plLoader = plLoader;
    this.plSearch = plSearch;
    this.plSearchlist = plSearchlist;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManualBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater derive layout params from
    // it, and leaves attaching to the next step.
    View root = inflater.inflate(R.layout.activity_manual, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManualBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.bottom_google;
      LinearLayout bottomGoogle = ViewBindings.findChildViewById(rootView, id);
      if (bottomGoogle == null) {
        break missingId;
      }

      id = R.id.llBannerAd;
      View llBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (llBannerAd == null) {
        break missingId;
      }
      // The banner root is found in this layout; its own children are then resolved by
      // ActivityAdsBannerBinding.bind.
      ActivityAdsBannerBinding binding_llBannerAd = ActivityAdsBannerBinding.bind(llBannerAd);

      id = R.id.pl_address;
      EditText plAddress = ViewBindings.findChildViewById(rootView, id);
      if (plAddress == null) {
        break missingId;
      }

      id = R.id.pl_close;
      ImageView plClose = ViewBindings.findChildViewById(rootView, id);
      if (plClose == null) {
        break missingId;
      }

      id = R.id.pl_loader;
      ProgressBar plLoader = ViewBindings.findChildViewById(rootView, id);
      if (plLoader == null) {
        break missingId;
      }

      id = R.id.pl_search;
      ImageView plSearch = ViewBindings.findChildViewById(rootView, id);
      if (plSearch == null) {
        break missingId;
      }

      id = R.id.pl_searchlist;
      ListView plSearchlist = ViewBindings.findChildViewById(rootView, id);
      if (plSearchlist == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityManualBinding((LinearLayout) rootView, bottomGoogle, binding_llBannerAd,
          plAddress, plClose, plLoader, plSearch, plSearchlist, binding_toolbar);
    }
    // Resolves the full resource name of the failed id for the message; a missing pl_search view,
    // for example, is reported by name and not as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
