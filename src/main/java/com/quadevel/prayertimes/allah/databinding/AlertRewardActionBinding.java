/*
 * Typed handle for the alert_reward_action layout: a sad and a happy CardView with their
 * ImageViews, plus app-name and reward-name labels, held as final fields with no variables.
 * Overloads without a component forward DataBindingUtil's default component to the deprecated
 * overloads, which inflate or bind R.layout.alert_reward_action.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadevel.prayertimes.allah.R;

public abstract class AlertRewardActionBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvHappy;

  @NonNull
  public final CardView cvSad;

  @NonNull
  public final ImageView ivHappy;

  @NonNull
  public final ImageView ivSad;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvRewardName;

  /**
   * Fields are set once from views the implementation found by id; parameters run in field-name
   * order, and the implementation must pass its slots in that same order.
   */
  protected AlertRewardActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvHappy, CardView cvSad, ImageView ivHappy, ImageView ivSad, TextView tvAppName,
      TextView tvRewardName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvHappy = cvHappy;
    this.cvSad = cvSad;
    this.ivHappy = ivHappy;
    this.ivSad = ivSad;
    this.tvAppName = tvAppName;
    this.tvRewardName = tvRewardName;
  }

  @NonNull
  public static AlertRewardActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, as does the one-argument inflate below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlertRewardActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlertRewardActionBinding>inflateInternal(inflater, R.layout.alert_reward_action, root, attachToRoot, component);
  }

  @NonNull
  public static AlertRewardActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlertRewardActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root with no parent layout params.
    return ViewDataBinding.<AlertRewardActionBinding>inflateInternal(inflater, R.layout.alert_reward_action, null, false, component);
  }

  public static AlertRewardActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertRewardActionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is this layout's root, so the lookup by layout id yields this
    // type.
    return (AlertRewardActionBinding)bind(component, view, R.layout.alert_reward_action);
  }
}
