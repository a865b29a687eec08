/*
 * Declares the data-binding view holder for the activity_ramadan_greetings layout, exposing an
 * image view and child bindings for the banner and the toolbar. Each factory ends in a
 * ViewDataBinding call that builds the concrete subclass for that layout: the inflate overloads go
 * through inflateInternal and the bind overloads through bind. The overloads without a component
 * argument forward DataBindingUtil.getDefaultComponent(). The fields are final and set once,
 * through a constructor only a subclass can call.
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

public abstract class ActivityElroVikBinding extends ViewDataBinding {
  @NonNull
  public final ImageView greetLayout;

  @NonNull
  public final ActivityAdsBannerBinding llBannerAd;

  @NonNull
  public final ToolBarBinding lyToolbar;

  /**
   * Called by the concrete subclass with views it has already resolved; _localFieldCount tells the
   * superclass how many observed fields to track for change events.
   */
  protected ActivityElroVikBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView greetLayout,
      @NonNull ActivityAdsBannerBinding llBannerAd, @NonNull ToolBarBinding lyToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.greetLayout = greetLayout;
    this.llBannerAd = llBannerAd;
    this.lyToolbar = lyToolbar;
  }

  @NonNull
  public static ActivityElroVikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityElroVikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets the library pick and construct the matching implementation class, so the
    // result can be typed as this abstract class.
    return ViewDataBinding.<ActivityElroVikBinding>inflateInternal(inflater, R.layout.activity_ramadan_greetings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityElroVikBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityElroVikBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the root to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityElroVikBinding>inflateInternal(inflater, R.layout.activity_ramadan_greetings, null, false, component);
  }

  @NonNull
  public static ActivityElroVikBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityElroVikBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the superclass helper returns a general ViewDataBinding; the
    // layout id tells it which binding class to build.
    return (ActivityElroVikBinding)bind(component, view, R.layout.activity_ramadan_greetings);
  }
}
