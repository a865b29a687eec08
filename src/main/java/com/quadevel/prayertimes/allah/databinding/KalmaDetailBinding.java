/*
 * Provides a data-binding handle for the kalma_detail layout. It exposes four ImageViews, a
 * content LinearLayout, a title TextView, a nested toolbar binding and an optional banner-ad
 * binding. The inflate overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and then call ViewDataBinding.inflateInternal with
 * R.layout.kalma_detail. bind maps an already inflated view the same way. The fields are final and
 * set once by the subclass constructor, so callers read views from them rather than by lookup.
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

public abstract class KalmaDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgKalma;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgSliderNext;

  @NonNull
  public final ImageView imgSliderPrevious;

  /**
   * Unlike the other fields this may be null, because the subclass wraps the llBannerAd view only
   * when it was found in the inflated tree.
   */
  @Nullable
  public final ActivityAdsBannerBinding llBannerAd;

  @NonNull
  public final LinearLayout lytContent;

  /**
   * toolbar is the binding of the included tool_bar layout, and the subclass registers it as a
   * child binding so rebinds reach it.
   */
  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final TextView txtKalmatitle;

  /**
   * _localFieldCount sets how many observed fields the base class tracks, and the subclass passes
   * 1 for the toolbar.
   */
  protected KalmaDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgKalma, ImageView imgPlay, ImageView imgSliderNext, ImageView imgSliderPrevious,
      ActivityAdsBannerBinding llBannerAd, LinearLayout lytContent, ToolBarBinding toolbar,
      TextView txtKalmatitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgKalma = imgKalma;
    this.imgPlay = imgPlay;
    this.imgSliderNext = imgSliderNext;
    this.imgSliderPrevious = imgSliderPrevious;
    this.llBannerAd = llBannerAd;
    this.lytContent = lytContent;
    this.toolbar = toolbar;
    this.txtKalmatitle = txtKalmatitle;
  }

  @NonNull
  public static KalmaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KalmaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<KalmaDetailBinding>inflateInternal(inflater, R.layout.kalma_detail, root, attachToRoot, component);
  }

  @NonNull
  public static KalmaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KalmaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view that has no parent layout
    // params.
    return ViewDataBinding.<KalmaDetailBinding>inflateInternal(inflater, R.layout.kalma_detail, null, false, component);
  }

  public static KalmaDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KalmaDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime builds whichever binding class is registered for R.layout.kalma_detail, and the
    // cast expects that class to extend KalmaDetailBinding.
    return (KalmaDetailBinding)bind(component, view, R.layout.kalma_detail);
  }
}
