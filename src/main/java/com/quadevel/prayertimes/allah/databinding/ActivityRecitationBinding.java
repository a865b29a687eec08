/*
 * Gives typed access to the activity_recitation layout: an ad LinearLayout, a ListView, a top
 * LinearLayout, and the banner and toolbar blocks, each wrapped in its own binding. inflate builds
 * the tree from the layout and passes the root to bind. bind checks each child in a fixed order
 * and either returns a binding holding all of them or throws, naming the first one that is
 * missing.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadevel.prayertimes.allah.R;

public final class ActivityRecitationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The child with id ad_layout, a separate view from the llBannerAd block, which is reached
   * through its own binding.
   */
  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final ActivityAdsBannerBinding llBannerAd;

  @NonNull
  public final ListView recitationList;

  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final LinearLayout topLayout;

  private ActivityRecitationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adLayout, @NonNull ActivityAdsBannerBinding llBannerAd,
      @NonNull ListView recitationList, @NonNull ToolBarBinding toolbar,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.llBannerAd = llBannerAd;
    this.recitationList = recitationList;
    this.toolbar = toolbar;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecitationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root receives no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters; the manual addView below attaches it,
    // and a null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_recitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecitationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found. With
    // ad_layout present but recitation_list absent, control passes the banner step and stops at
    // the list, and the message names recitation_list.
    missingId: {
      id = R.id.ad_layout;
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.llBannerAd;
      View llBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (llBannerAd == null) {
        break missingId;
      }
      // The banner view is wrapped only once it is known to exist; that nested bind runs before
      // the later lookups, so it also runs when a later child turns out to be missing.
      ActivityAdsBannerBinding binding_llBannerAd = ActivityAdsBannerBinding.bind(llBannerAd);

      id = R.id.recitation_list;
      ListView recitationList = ViewBindings.findChildViewById(rootView, id);
      if (recitationList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      return new ActivityRecitationBinding((RelativeLayout) rootView, adLayout, binding_llBannerAd,
          recitationList, binding_toolbar, topLayout);
    }
    // Converts the failing id to its resource name so the exception shows a readable identifier
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
