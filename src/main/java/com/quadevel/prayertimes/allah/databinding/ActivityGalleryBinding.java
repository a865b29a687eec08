/*
 * Exposes the views of activity_gallery: a GridView, a loading ProgressBar, a nested toolbar
 * binding and an optional banner binding. The constructor assigns each one once to a final field.
 * The inflate and bind overloads all go through ViewDataBinding with R.layout.activity_gallery,
 * using DataBindingUtil's default component unless a caller supplies one.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadevel.prayertimes.allah.R;

public abstract class ActivityGalleryBinding extends ViewDataBinding {
  @NonNull
  public final GridView gallList;

  /**
   * May be null, so callers must check it before touching the banner.
   */
  @Nullable
  public final ActivityAdsBannerBinding llBannerAd;

  @NonNull
  public final ProgressBar loadingBar;

  /**
   * Nested data binding for the included toolbar layout, exposed so callers can reach its views.
   */
  @NonNull
  public final ToolBarBinding toolbar;

  /**
   * A subclass must pass the views in this order; arguments of the same type are not checked
   * against the layout ids.
   */
  protected ActivityGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridView gallList, ActivityAdsBannerBinding llBannerAd, ProgressBar loadingBar,
      ToolBarBinding toolbar) {
    // _localFieldCount is the number of observable fields the subclass tracks, passed straight to
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.gallList = gallList;
    this.llBannerAd = llBannerAd;
    this.loadingBar = loadingBar;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one has been set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGalleryBinding>inflateInternal(inflater, R.layout.activity_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return ViewDataBinding.<ActivityGalleryBinding>inflateInternal(inflater, R.layout.activity_gallery, null, false, component);
  }

  public static ActivityGalleryBinding bind(@NonNull View view) {
    // The view is expected to be the root of an inflated activity_gallery layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's ViewDataBinding result for R.layout.activity_gallery to this type.
    return (ActivityGalleryBinding)bind(component, view, R.layout.activity_gallery);
  }
}
