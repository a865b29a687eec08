/*
 * Binds the native_ad_news_list layout, whose root is a NativeAdView, to eight typed child
 * references. inflate builds the tree and defers to bind. bind checks each child in a fixed order
 * and constructs the holder only when every one is present, so a caller that receives an instance
 * can use any field without a null check.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.textview.MaterialTextView;
import com.quadevel.prayertimes.allah.R;

public final class NativeAdNewsListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a NativeAdView rather than
   * a plain View.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final AppCompatImageView adAppIcon;

  @NonNull
  public final MaterialTextView adBody;

  @NonNull
  public final AppCompatButton adCallToAction;

  @NonNull
  public final MaterialTextView adHeadline;

  @NonNull
  public final AppCompatImageView adImage;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final MaterialTextView adPrice;

  @NonNull
  public final MaterialTextView adStore;

  private NativeAdNewsListBinding(@NonNull NativeAdView rootView,
      @NonNull AppCompatImageView adAppIcon, @NonNull MaterialTextView adBody,
      @NonNull AppCompatButton adCallToAction, @NonNull MaterialTextView adHeadline,
      @NonNull AppCompatImageView adImage, @NonNull MediaView adMedia,
      @NonNull MaterialTextView adPrice, @NonNull MaterialTextView adStore) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adImage = adImage;
    this.adMedia = adMedia;
    this.adPrice = adPrice;
    this.adStore = adStore;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs the root's layout parameters here; attaching is left to
    // the flag below. Passing true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.native_ad_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdNewsListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the only route to the throw: each failed lookup breaks out with id
    // still set to the view being sought, while success returns from inside the block. With
    // ad_image absent, for instance, the first four lookups pass, id becomes R.id.ad_image, and
    // the message carries that id's resource name.
    missingId: {
      id = R.id.ad_app_icon;
      AppCompatImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      MaterialTextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      AppCompatButton adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      MaterialTextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_image;
      AppCompatImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_price;
      MaterialTextView adPrice = ViewBindings.findChildViewById(rootView, id);
      if (adPrice == null) {
        break missingId;
      }

      id = R.id.ad_store;
      MaterialTextView adStore = ViewBindings.findChildViewById(rootView, id);
      if (adStore == null) {
        break missingId;
      }

      // The cast to NativeAdView throws ClassCastException if bind is handed a root of another
      // type, even after all eight children were found.
      return new NativeAdNewsListBinding((NativeAdView) rootView, adAppIcon, adBody,
          adCallToAction, adHeadline, adImage, adMedia, adPrice, adStore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
