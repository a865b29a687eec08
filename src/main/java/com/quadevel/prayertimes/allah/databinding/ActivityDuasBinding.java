/*
 * Gives typed access to the activity_duas layout. Every inflate path reaches
 * ViewDataBinding.inflateInternal and every bind path the library's bind, both with
 * R.layout.activity_duas. The class has no view fields, so only the root is wrapped.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadevel.prayertimes.allah.R;

public abstract class ActivityDuasBinding extends ViewDataBinding {
  /**
   * _localFieldCount counts observable fields a subclass tracks; ActivityDuasBindingImpl passes 0.
   */
  protected ActivityDuasBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityDuasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDuasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDuasBinding>inflateInternal(inflater, R.layout.activity_duas, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDuasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDuasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return ViewDataBinding.<ActivityDuasBinding>inflateInternal(inflater, R.layout.activity_duas, null, false, component);
  }

  public static ActivityDuasBinding bind(@NonNull View view) {
    // The view should be the root of an inflated activity_duas layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDuasBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's result is cast to this type.
    return (ActivityDuasBinding)bind(component, view, R.layout.activity_duas);
  }
}
