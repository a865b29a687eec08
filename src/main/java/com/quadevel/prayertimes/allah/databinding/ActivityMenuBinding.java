/*
 * Typed view holder for the activity_menu layout: it finds the ad container, three buttons and the
 * included banner by id and keeps them in final fields. inflate creates the tree and delegates to
 * bind. bind checks the ids in a fixed order and throws on the first one that is absent, so any
 * returned instance has every field set.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadevel.prayertimes.allah.R;

public final class ActivityMenuBinding implements ViewBinding {
  /**
   * Returned by getRoot(); the cast in bind makes a LinearLayout root a requirement of this
   * layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final Button btnReadQuran;

  @NonNull
  public final Button btnRecitation;

  @NonNull
  public final Button btnTranslation;

  @NonNull
  public final ActivityAdsBannerBinding llBannerAd;

  private ActivityMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull Button btnReadQuran, @NonNull Button btnRecitation, @NonNull Button btnTranslation,
      @NonNull ActivityAdsBannerBinding llBannerAd) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.btnReadQuran = btnReadQuran;
    this.btnRecitation = btnRecitation;
    this.btnTranslation = btnTranslation;
    this.llBannerAd = llBannerAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches afterwards on request, so a null parent is allowed
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    // Updated before each lookup; when a lookup returns null, the labeled block is left with id
    // still naming that view.
    int id;
    missingId: {
      id = R.id.ad_layout;
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.btn_read_quran;
      Button btnReadQuran = ViewBindings.findChildViewById(rootView, id);
      if (btnReadQuran == null) {
        break missingId;
      }

      id = R.id.btn_recitation;
      Button btnRecitation = ViewBindings.findChildViewById(rootView, id);
      if (btnRecitation == null) {
        break missingId;
      }

      id = R.id.btn_translation;
      Button btnTranslation = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslation == null) {
        break missingId;
      }

      id = R.id.llBannerAd;
      View llBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (llBannerAd == null) {
        break missingId;
      }
      // The banner is the only included layout here, so it is the only child that gets its own
      // binding object.
      ActivityAdsBannerBinding binding_llBannerAd = ActivityAdsBannerBinding.bind(llBannerAd);

      return new ActivityMenuBinding((LinearLayout) rootView, adLayout, btnReadQuran, btnRecitation,
          btnTranslation, binding_llBannerAd);
    }
    // Reached only through a break; the message carries the resource name for id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
