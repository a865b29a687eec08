/*
 * Exposes the views of activity_details as final fields that the constructor sets once from the
 * mapped views. toolbar is a nested data binding for the tool_bar layout. llBannerAd is a view
 * binding around the banner container and may be null. The inflate and bind overloads all resolve
 * through ViewDataBinding with R.layout.activity_details, using the default component unless a
 * caller passes one.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadevel.prayertimes.allah.R;

public abstract class ActivityDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgDuas;

  @NonNull
  public final ImageView imgSliderNext;

  @NonNull
  public final ImageView imgSliderPrevious;

  /**
   * Set only when the inflated layout holds a view with id llBannerAd, otherwise null, so callers
   * must check it before use.
   */
  @Nullable
  public final ActivityAdsBannerBinding llBannerAd;

  @NonNull
  public final LinearLayout lytContent;

  /**
   * Nested binding for the included tool_bar layout; the subclass registers it as contained so its
   * changes reach this binding.
   */
  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final TextView txtDay;

  @NonNull
  public final TextView txtTranslation;

  /**
   * Argument order must match the subclass's call, which casts slots of the mapped array. Swapping
   * two same-typed arguments, such as the three ImageViews or the two TextViews, would still
   * compile but would bind the wrong views.
   */
  protected ActivityDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgDuas, ImageView imgSliderNext, ImageView imgSliderPrevious,
      ActivityAdsBannerBinding llBannerAd, LinearLayout lytContent, ToolBarBinding toolbar,
      TextView txtDay, TextView txtTranslation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDuas = imgDuas;
    this.imgSliderNext = imgSliderNext;
    this.imgSliderPrevious = imgSliderPrevious;
    this.llBannerAd = llBannerAd;
    this.lytContent = lytContent;
    this.toolbar = toolbar;
    this.txtDay = txtDay;
    this.txtTranslation = txtTranslation;
  }

  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one has been set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDetailsBinding>inflateInternal(inflater, R.layout.activity_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root receives no layout params from a container.
    return ViewDataBinding.<ActivityDetailsBinding>inflateInternal(inflater, R.layout.activity_details, null, false, component);
  }

  public static ActivityDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a ViewDataBinding for R.layout.activity_details, which is cast
    // back to this type.
    return (ActivityDetailsBinding)bind(component, view, R.layout.activity_details);
  }
}
