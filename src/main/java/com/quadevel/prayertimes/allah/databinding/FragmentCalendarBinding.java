/*
 * Holds typed references to the ten views of the fragment_calendar layout and provides static
 * entry points that create a binding for it through the data-binding runtime. The inflate
 * overloads that take no component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that do take one. Those overloads call inflateInternal with
 * R.layout.fragment_calendar, and bind follows the same pattern through ViewDataBinding's bind
 * helper. A concrete subclass finds the views and hands them to the protected constructor, which
 * stores each one once in a final field.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadevel.prayertimes.allah.R;

public abstract class FragmentCalendarBinding extends ViewDataBinding {
  @NonNull
  public final EditText etTxtNote;

  @NonNull
  public final GridView gvRewards;

  @NonNull
  public final LinearLayout lyCalendar;

  @NonNull
  public final LinearLayout lyLoading;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RelativeLayout rlFeedMain;

  @NonNull
  public final TextView tvEmptyRewards;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvSelectedDate;

  @NonNull
  public final TextView tvTxtNote;

  /**
   * Each view argument is stored unchanged in the field of the same name, so a subclass must pass
   * the views in exactly this order. The first three arguments go straight to ViewDataBinding.
   */
  protected FragmentCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etTxtNote, GridView gvRewards, LinearLayout lyCalendar, LinearLayout lyLoading,
      ProgressBar pbLoading, RelativeLayout rlFeedMain, TextView tvEmptyRewards,
      TextView tvLoading, TextView tvSelectedDate, TextView tvTxtNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etTxtNote = etTxtNote;
    this.gvRewards = gvRewards;
    this.lyCalendar = lyCalendar;
    this.lyLoading = lyLoading;
    this.pbLoading = pbLoading;
    this.rlFeedMain = rlFeedMain;
    this.tvEmptyRewards = tvEmptyRewards;
    this.tvLoading = tvLoading;
    this.tvSelectedDate = tvSelectedDate;
    this.tvTxtNote = tvTxtNote;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so this overload and the four-argument overload end in
    // the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCalendarBinding>inflateInternal(inflater, R.layout.fragment_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must place getRoot() into a view
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCalendarBinding>inflateInternal(inflater, R.layout.fragment_calendar, null, false, component);
  }

  public static FragmentCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_calendar; the cast relies on the runtime
    // returning this binding type for that layout id.
    return (FragmentCalendarBinding)bind(component, view, R.layout.fragment_calendar);
  }
}
