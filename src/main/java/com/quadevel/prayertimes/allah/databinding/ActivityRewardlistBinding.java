/*
 * Declares the typed view fields for the activity_rewardlist layout on top of the ViewDataBinding
 * machinery: an ImageView, a ListView, a Toolbar, a TextView and the banner block's own binding.
 * The static inflate and bind methods delegate to ViewDataBinding, which builds or wraps the views
 * and returns the concrete subclass registered for this layout. The overloads without a component
 * argument use DataBindingUtil's default component. The deprecated overloads let the caller pass
 * one.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadevel.prayertimes.allah.R;

public abstract class ActivityRewardlistBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final ActivityAdsBannerBinding llBannerAd;

  @NonNull
  public final ListView lvRewards;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses supply the looked-up views; _localFieldCount tells the base class how many
   * observable fields the subclass tracks.
   */
  protected ActivityRewardlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDone, ActivityAdsBannerBinding llBannerAd, ListView lvRewards, Toolbar toolbar,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDone = ivDone;
    this.llBannerAd = llBannerAd;
    this.lvRewards = lvRewards;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityRewardlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRewardlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_rewardlist into root, attaching only when
    // attachToRoot is true, and returns the binding created for that layout with the given
    // component.
    return ViewDataBinding.<ActivityRewardlistBinding>inflateInternal(inflater, R.layout.activity_rewardlist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRewardlistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the default component is used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRewardlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRewardlistBinding>inflateInternal(inflater, R.layout.activity_rewardlist, null, false, component);
  }

  public static ActivityRewardlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRewardlistBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for R.layout.activity_rewardlist on an existing
    // view; the cast assumes the result is of this type.
    return (ActivityRewardlistBinding)bind(component, view, R.layout.activity_rewardlist);
  }
}
