/*
 * Binds the views of the fragment_dua layout to typed fields: a LinearLayout root, image views,
 * three radio buttons inside a radio group, text views and an included banner. The inflate methods
 * inflate the layout and pass its root to bind, and bind checks each required id in order,
 * throwing with the resource name of the first one that is missing. The root is exposed twice,
 * once as the private rootView behind getRoot and once as the public layoutdua field.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadevel.prayertimes.allah.R;

public final class FragmentDuaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSliderNext;

  @NonNull
  public final ImageView imgSliderPrevious;

  @NonNull
  public final ImageView imgStop;

  @NonNull
  public final ImageView imgTone;

  /**
   * This field is not looked up by id. bind assigns the root view itself here, so layoutdua and
   * rootView hold the same object, and it can never be reported as missing.
   */
  @NonNull
  public final LinearLayout layoutdua;

  /**
   * Nested binding for the included banner. bind wraps the llBannerAd view it finds with
   * ActivityAdsBannerBinding.bind.
   */
  @NonNull
  public final ActivityAdsBannerBinding llBannerAd;

  @NonNull
  public final LinearLayout lytContent;

  @NonNull
  public final RadioButton menuArabic;

  @NonNull
  public final RadioButton menuPronun;

  @NonNull
  public final RadioButton menuTranslation;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView txtCounter;

  @NonNull
  public final TextView txtNameAll;

  @NonNull
  public final TextView txtNameEn;

  /**
   * The constructor is private, so instances come only from bind, after every argument has passed
   * its null check.
   */
  private FragmentDuaBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSliderNext,
      @NonNull ImageView imgSliderPrevious, @NonNull ImageView imgStop, @NonNull ImageView imgTone,
      @NonNull LinearLayout layoutdua, @NonNull ActivityAdsBannerBinding llBannerAd,
      @NonNull LinearLayout lytContent, @NonNull RadioButton menuArabic,
      @NonNull RadioButton menuPronun, @NonNull RadioButton menuTranslation,
      @NonNull RadioGroup radioGroup, @NonNull TextView txtCounter, @NonNull TextView txtNameAll,
      @NonNull TextView txtNameEn) {
    this.rootView = rootView;
    this.imgSliderNext = imgSliderNext;
    this.imgSliderPrevious = imgSliderPrevious;
    this.imgStop = imgStop;
    this.imgTone = imgTone;
    this.layoutdua = layoutdua;
    this.llBannerAd = llBannerAd;
    this.lytContent = lytContent;
    this.menuArabic = menuArabic;
    this.menuPronun = menuPronun;
    this.menuTranslation = menuTranslation;
    this.radioGroup = radioGroup;
    this.txtCounter = txtCounter;
    this.txtNameAll = txtNameAll;
    this.txtNameEn = txtNameEn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDuaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDuaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching even when attachToParent is true, since the parent
    // only supplies layout parameters here. Attaching happens in the addView call below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dua, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDuaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup returns null and breaks out, id still holds
    // that lookup's id. For example, if img_stop is absent, the error names img_stop and nothing
    // after it is checked.
    missingId: {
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

      id = R.id.img_stop;
      ImageView imgStop = ViewBindings.findChildViewById(rootView, id);
      if (imgStop == null) {
        break missingId;
      }

      id = R.id.img_tone;
      ImageView imgTone = ViewBindings.findChildViewById(rootView, id);
      if (imgTone == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws a ClassCastException instead of the
      // missing-view error, and it does so before any of the lookups that follow.
      LinearLayout layoutdua = (LinearLayout) rootView;

      id = R.id.llBannerAd;
      View llBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (llBannerAd == null) {
        break missingId;
      }
      ActivityAdsBannerBinding binding_llBannerAd = ActivityAdsBannerBinding.bind(llBannerAd);

      id = R.id.lyt_content;
      LinearLayout lytContent = ViewBindings.findChildViewById(rootView, id);
      if (lytContent == null) {
        break missingId;
      }

      id = R.id.menu_arabic;
      RadioButton menuArabic = ViewBindings.findChildViewById(rootView, id);
      if (menuArabic == null) {
        break missingId;
      }

      id = R.id.menu_pronun;
      RadioButton menuPronun = ViewBindings.findChildViewById(rootView, id);
      if (menuPronun == null) {
        break missingId;
      }

      id = R.id.menu_translation;
      RadioButton menuTranslation = ViewBindings.findChildViewById(rootView, id);
      if (menuTranslation == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.txt_counter;
      TextView txtCounter = ViewBindings.findChildViewById(rootView, id);
      if (txtCounter == null) {
        break missingId;
      }

      id = R.id.txt_name_all;
      TextView txtNameAll = ViewBindings.findChildViewById(rootView, id);
      if (txtNameAll == null) {
        break missingId;
      }

      id = R.id.txt_name_en;
      TextView txtNameEn = ViewBindings.findChildViewById(rootView, id);
      if (txtNameEn == null) {
        break missingId;
      }

      // This line is reached only when every lookup succeeded. rootView is cast again here and
      // passed both as the root and, through layoutdua, as a second field.
      return new FragmentDuaBinding((LinearLayout) rootView, imgSliderNext, imgSliderPrevious,
          imgStop, imgTone, layoutdua, binding_llBannerAd, lytContent, menuArabic, menuPronun,
          menuTranslation, radioGroup, txtCounter, txtNameAll, txtNameEn);
    }
    // Converts the numeric id held at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
