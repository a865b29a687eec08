/*
 * Declares the data-binding holder for the reward list item: a card, an image, an inner
 * LinearLayout and a title label. Every inflate and bind overload funnels into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the listview_items_reward layout
 * id. The overloads without a component fill it in from DataBindingUtil.getDefaultComponent. Each
 * result is cast to this abstract type, so the concrete ListviewItemsRewardBindingImpl stays
 * hidden behind it.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadevel.prayertimes.allah.R;

/**
 * Abstract, so instances come only from the library's inflate and bind paths, which build the
 * concrete subclass.
 */
public abstract class ListviewItemsRewardBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvReward;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final LinearLayout lyRewardsItem;

  @NonNull
  public final TextView tvRewardTitle;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes 0
   * because the layout declares no variables.
   */
  protected ListviewItemsRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvReward, ImageView ivReward, LinearLayout lyRewardsItem, TextView tvRewardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvReward = cvReward;
    this.ivReward = ivReward;
    this.lyRewardsItem = lyRewardsItem;
    this.tvRewardTitle = tvRewardTitle;
  }

  @NonNull
  public static ListviewItemsRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * minSdk checking purposes inside itself and therefore this annotation is appropriate.
   */
  @NonNull
  @Deprecated
  public static ListviewItemsRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding in one step; the cast relies on
    // that binding being this type's subclass.
    return (ListviewItemsRewardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.listview_items_reward, root, attachToRoot, component);
  }

  @NonNull
  public static ListviewItemsRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * minSdk checking purposes inside itself and therefore this annotation is appropriate.
   */
  @NonNull
  @Deprecated
  public static ListviewItemsRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached with no parent, so the caller must add getRoot() to a container.
    return (ListviewItemsRewardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.listview_items_reward, null, false, component);
  }

  public static ListviewItemsRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * minSdk checking purposes inside itself and therefore this annotation is appropriate.
   */
  @Deprecated
  public static ListviewItemsRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data-binding library which binding class to create for a view that
    // is already inflated.
    return (ListviewItemsRewardBinding)bind(component, view, R.layout.listview_items_reward);
  }
}
