/*
 * Wraps the ramadan_rewards_settings layout as a data binding. It exposes the toolbar, the title,
 * a card, label and value view for each of the Ramadan start and end, and the binding of the
 * included banner layout, all as final fields set once in the constructor. Every static inflate
 * and bind overload ends in ViewDataBinding's inflateInternal or bind with the same layout id, so
 * the data-binding framework picks and builds the concrete subclass. Overloads that take no
 * component pass DataBindingUtil's default component.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadevel.prayertimes.allah.R;

public abstract class LorveNiaSettingsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvRamadanEnd;

  @NonNull
  public final CardView cvRamadanStart;

  @NonNull
  public final TextView lblRamadanEnd;

  @NonNull
  public final TextView lblRamadanStart;

  /**
   * Holds the binding object of the included banner layout, not a plain view, so its own views are
   * reached through this field.
   */
  @NonNull
  public final ActivityAdsBannerBinding llBannerAd;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvRamadanEnd;

  @NonNull
  public final TextView tvRamadanStart;

  @NonNull
  public final TextView tvTitle;

  protected LorveNiaSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvRamadanEnd, CardView cvRamadanStart, TextView lblRamadanEnd,
      TextView lblRamadanStart, ActivityAdsBannerBinding llBannerAd, Toolbar toolbar,
      TextView tvRamadanEnd, TextView tvRamadanStart, TextView tvTitle) {
    // The local field count goes to ViewDataBinding, which uses it to size its table of observed
    // fields. The subclass passes 0 because this layout observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvRamadanEnd = cvRamadanEnd;
    this.cvRamadanStart = cvRamadanStart;
    this.lblRamadanEnd = lblRamadanEnd;
    this.lblRamadanStart = lblRamadanStart;
    this.llBannerAd = llBannerAd;
    this.toolbar = toolbar;
    this.tvRamadanEnd = tvRamadanEnd;
    this.tvRamadanStart = tvRamadanStart;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LorveNiaSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LorveNiaSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given parent and attach flag, then returns the
    // binding the framework created for it. The type argument fixes the return type.
    return ViewDataBinding.<LorveNiaSettingsBinding>inflateInternal(inflater, R.layout.ramadan_rewards_settings, root, attachToRoot, component);
  }

  @NonNull
  public static LorveNiaSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LorveNiaSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag mean the new view is not attached anywhere and gets no layout
    // params from a parent.
    return ViewDataBinding.<LorveNiaSettingsBinding>inflateInternal(inflater, R.layout.ramadan_rewards_settings, null, false, component);
  }

  public static LorveNiaSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LorveNiaSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base class's static bind with this layout id. The cast only holds if the
    // view was inflated from ramadan_rewards_settings.
    return (LorveNiaSettingsBinding)bind(component, view, R.layout.ramadan_rewards_settings);
  }
}
