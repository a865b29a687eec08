/*
 * Declares the typed view fields for the activity_rewards layout: a RelativeLayout, a ProgressBar,
 * and the banner and toolbar blocks, each held as its own binding. Its static inflate and bind
 * methods delegate to ViewDataBinding, which inflates or wraps the views and returns the concrete
 * class registered for this layout. The overloads without a component use DataBindingUtil's
 * default component, and the deprecated overloads take one from the caller.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadevel.prayertimes.allah.R;

public abstract class ActivityRewardsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentHome;

  @NonNull
  public final ActivityAdsBannerBinding llBannerAd;

  @NonNull
  public final ToolBarBinding lyToolbar;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Subclasses pass the looked-up views and the count of observable fields they track; the fields
   * are set once here.
   */
  protected ActivityRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentHome, ActivityAdsBannerBinding llBannerAd, ToolBarBinding lyToolbar,
      ProgressBar pbLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentHome = contentHome;
    this.llBannerAd = llBannerAd;
    this.lyToolbar = lyToolbar;
    this.pbLoading = pbLoading;
  }

  @NonNull
  public static ActivityRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_rewards into root, attaching only when attachToRoot is true, and
    // returns the binding that ViewDataBinding creates for that layout.
    return ViewDataBinding.<ActivityRewardsBinding>inflateInternal(inflater, R.layout.activity_rewards, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view tree itself.
    return ViewDataBinding.<ActivityRewardsBinding>inflateInternal(inflater, R.layout.activity_rewards, null, false, component);
  }

  public static ActivityRewardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRewardsBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding registered for R.layout.activity_rewards on an existing view; the cast
    // assumes the layout's binding is of this type.
    return (ActivityRewardsBinding)bind(component, view, R.layout.activity_rewards);
  }
}
