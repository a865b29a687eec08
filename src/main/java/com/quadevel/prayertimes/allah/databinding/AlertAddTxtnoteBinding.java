/*
 * Typed handle for the alert_add_txtnote layout: it exposes the app-name and add-note labels, the
 * note EditText and the cancel and OK buttons as final fields, with no variables. Overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones, which
 * inflate or bind R.layout.alert_add_txtnote.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quadevel.prayertimes.allah.R;

public abstract class AlertAddTxtnoteBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etTxtNote;

  @NonNull
  public final TextView tvAddNote;

  @NonNull
  public final TextView tvAppName;

  /**
   * The views arrive already found and cast by the implementation and are assigned once, so
   * holders of this binding can keep references to them.
   */
  protected AlertAddTxtnoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnOk, EditText etTxtNote, TextView tvAddNote, TextView tvAppName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.etTxtNote = etTxtNote;
    this.tvAddNote = tvAddNote;
    this.tvAppName = tvAppName;
  }

  @NonNull
  public static AlertAddTxtnoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlertAddTxtnoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; when false, root still supplies
    // layout params if non-null.
    return ViewDataBinding.<AlertAddTxtnoteBinding>inflateInternal(inflater, R.layout.alert_add_txtnote, root, attachToRoot, component);
  }

  @NonNull
  public static AlertAddTxtnoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlertAddTxtnoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root detached.
    return ViewDataBinding.<AlertAddTxtnoteBinding>inflateInternal(inflater, R.layout.alert_add_txtnote, null, false, component);
  }

  public static AlertAddTxtnoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertAddTxtnoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root; the cast relies on the layout id resolving to this
    // binding type.
    return (AlertAddTxtnoteBinding)bind(component, view, R.layout.alert_add_txtnote);
  }
}
