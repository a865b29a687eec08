/*
 * Provides a data-binding handle for the gallery_image layout, whose only exposed view is galImg.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with R.layout.gallery_image, and
 * the overloads without a component pass DataBindingUtil.getDefaultComponent(). bind does the same
 * for a view that has already been inflated. The class is abstract, so the object returned is a
 * concrete subclass that the data-binding runtime picks.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadevel.prayertimes.allah.R;

public abstract class GalleryImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView galImg;

  /**
   * _localFieldCount is passed to the base class, which sizes its table of observed fields from
   * it.
   */
  protected GalleryImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView galImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.galImg = galImg;
  }

  @NonNull
  public static GalleryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GalleryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GalleryImageBinding>inflateInternal(inflater, R.layout.gallery_image, root, attachToRoot, component);
  }

  @NonNull
  public static GalleryImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GalleryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view gets no parent layout params
    // and stays detached.
    return ViewDataBinding.<GalleryImageBinding>inflateInternal(inflater, R.layout.gallery_image, null, false, component);
  }

  public static GalleryImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GalleryImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime finds the binding class registered for R.layout.gallery_image and builds it over
    // view, and the cast expects that class to extend GalleryImageBinding.
    return (GalleryImageBinding)bind(component, view, R.layout.gallery_image);
  }
}
