/*
 * Wraps the inflated fragment_names layout in one object whose public final fields give typed
 * access to its image views, text views, containers and the included banner layout. Both inflate
 * overloads end in bind, as does handing bind an already inflated root. bind looks up each
 * required view under the root and builds the instance only when every one is found. Otherwise it
 * throws, naming the first missing ID.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadevel.prayertimes.allah.R;

public final class FragmentNamesBinding implements ViewBinding {
  /**
   * Private, so callers reach it only through getRoot; bind also stores this same object in
   * layoutAllah, so the two fields refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAllah;

  @NonNull
  public final ImageView imgSliderNext;

  @NonNull
  public final ImageView imgSliderPrevious;

  @NonNull
  public final ImageView imgTone;

  @NonNull
  public final LinearLayout layoutAllah;

  /**
   * Holds the binding of the included banner layout rather than its raw view, so the banner's own
   * children are reached through this object.
   */
  @NonNull
  public final ActivityAdsBannerBinding llBannerAd;

  @NonNull
  public final LinearLayout lytContent;

  @NonNull
  public final TextView txtCounter;

  @NonNull
  public final TextView txtNameAr;

  @NonNull
  public final TextView txtNameEn;

  /**
   * Private so instances come only from bind, which passes a found, non-null view for every
   * parameter; each field is assigned once here and never changes.
   */
  private FragmentNamesBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAllah,
      @NonNull ImageView imgSliderNext, @NonNull ImageView imgSliderPrevious,
      @NonNull ImageView imgTone, @NonNull LinearLayout layoutAllah,
      @NonNull ActivityAdsBannerBinding llBannerAd, @NonNull LinearLayout lytContent,
      @NonNull TextView txtCounter, @NonNull TextView txtNameAr, @NonNull TextView txtNameEn) {
    this.rootView = rootView;
    this.imgAllah = imgAllah;
    this.imgSliderNext = imgSliderNext;
    this.imgSliderPrevious = imgSliderPrevious;
    this.imgTone = imgTone;
    this.layoutAllah = layoutAllah;
    this.llBannerAd = llBannerAd;
    this.lytContent = lytContent;
    this.txtCounter = txtCounter;
    this.txtNameAr = txtNameAr;
    this.txtNameEn = txtNameEn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout parameters from parent without being
    // attached; attachment is done separately below. With a null parent, as in the one-argument
    // overload, no parent layout parameters apply.
    View root = inflater.inflate(R.layout.fragment_names, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNamesBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so breaking out of this block leaves id set to
    // the first required view that was not found. Lookups run in field-name order, which decides
    // which ID is reported when several are missing.
    missingId: {
      id = R.id.img_allah;
      ImageView imgAllah = ViewBindings.findChildViewById(rootView, id);
      if (imgAllah == null) {
        break missingId;
      }

      id = R.id.img_slider_next;
      ImageView imgSliderNext = ViewBindings.findChildViewById(rootView, id);
      if (imgSliderNext == null) {
        break missingId;
      }

      id = R.id.img_slider_previous;
      ImageView imgSliderPrevious = ViewBindings.findChildViewById(rootView, id);
      if (imgSliderPrevious == null) {
        break missingId;
      }

      id = R.id.img_tone;
      ImageView imgTone = ViewBindings.findChildViewById(rootView, id);
      if (imgTone == null) {
        break missingId;
      }

      // No lookup here: the root itself becomes layoutAllah, so a root that is not a LinearLayout
      // fails with a ClassCastException instead of the missing-ID exception.
      LinearLayout layoutAllah = (LinearLayout) rootView;

      id = R.id.llBannerAd;
      View llBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (llBannerAd == null) {
        break missingId;
      }
      // The found view is handed to the nested binding class for the banner layout, and that
      // binding, not the view, becomes the field.
      ActivityAdsBannerBinding binding_llBannerAd = ActivityAdsBannerBinding.bind(llBannerAd);

      id = R.id.lyt_content;
      LinearLayout lytContent = ViewBindings.findChildViewById(rootView, id);
      if (lytContent == null) {
        break missingId;
      }

      id = R.id.txt_counter;
      TextView txtCounter = ViewBindings.findChildViewById(rootView, id);
      if (txtCounter == null) {
        break missingId;
      }

      id = R.id.txt_name_ar;
      TextView txtNameAr = ViewBindings.findChildViewById(rootView, id);
      if (txtNameAr == null) {
        break missingId;
      }

      id = R.id.txt_name_en;
      TextView txtNameEn = ViewBindings.findChildViewById(rootView, id);
      if (txtNameEn == null) {
        break missingId;
      }

      return new FragmentNamesBinding((LinearLayout) rootView, imgAllah, imgSliderNext,
          imgSliderPrevious, imgTone, layoutAllah, binding_llBannerAd, lytContent, txtCounter,
          txtNameAr, txtNameEn);
    }
    // Reached only through a break. For example, if txt_counter is absent after the image views,
    // banner and lyt_content were found, id is R.id.txt_counter and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
