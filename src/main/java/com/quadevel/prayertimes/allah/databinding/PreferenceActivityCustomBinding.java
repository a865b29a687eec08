/*
 * Binds the preference_activity_custom layout into a holder for its content frame and two nested
 * bindings, one for the banner-ad include and one for the toolbar include. inflate creates the
 * layout detached and optionally adds it to the parent. bind then resolves the three children in
 * order, wrapping each included subtree by passing its found view to that subtree's own bind. A
 * missing view at this level stops construction with a NullPointerException naming its id.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadevel.prayertimes.allah.R;

public final class PreferenceActivityCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * A binding object rather than a view; it wraps the child found under id llBannerAd.
   */
  @NonNull
  public final ActivityAdsBannerBinding llBannerAd;

  @NonNull
  public final ToolBarBinding toolbar;

  private PreferenceActivityCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull ActivityAdsBannerBinding llBannerAd,
      @NonNull ToolBarBinding toolbar) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.llBannerAd = llBannerAd;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceActivityCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceActivityCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preference_activity_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceActivityCustomBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.llBannerAd;
      // Looked up as a plain View since its concrete type belongs to the included layout.
      View llBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (llBannerAd == null) {
        break missingId;
      }
      // Runs before the toolbar lookup, so anything this nested bind throws escapes before toolbar
      // is checked.
      ActivityAdsBannerBinding binding_llBannerAd = ActivityAdsBannerBinding.bind(llBannerAd);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

      // The unchecked cast requires the layout root to be a RelativeLayout.
      return new PreferenceActivityCustomBinding((RelativeLayout) rootView, contentFrame,
          binding_llBannerAd, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
