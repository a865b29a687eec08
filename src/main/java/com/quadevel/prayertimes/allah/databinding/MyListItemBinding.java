/*
 * Wraps the my_list_item layout, whose root is itself a TextView, so the binding has no children
 * to search and both of its references point at that one view.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quadevel.prayertimes.allah.R;

public final class MyListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView myTextview;

  private MyListItemBinding(@NonNull TextView rootView, @NonNull TextView myTextview) {
    this.rootView = rootView;
    this.myTextview = myTextview;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyListItemBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException with the message rootView before either
    // cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields come from this same object; a root that is not a TextView makes the cast throw
    // ClassCastException.
    TextView myTextview = (TextView) rootView;

    return new MyListItemBinding((TextView) rootView, myTextview);
  }
}
