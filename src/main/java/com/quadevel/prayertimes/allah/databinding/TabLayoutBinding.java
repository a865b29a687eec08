/*
 * Holds the views of the tab_layout layout: a RelativeLayout root containing a TabLayout and a
 * ViewPager. inflate hands the new root to bind. bind finds the tabs first and then the pager; if
 * either is missing, it throws a NullPointerException naming the first id not found.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quadevel.prayertimes.allah.R;

public final class TabLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewpager;

  private TabLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TabLayout tabs,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params. The next step attaches the view, and only
    // on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    missingId: {
      // Setting id inside the call means the error path reports R.id.tabs if this lookup returns
      // null.
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id = R.id.tabs);
      if (tabs == null) {
        break missingId;
      }

      // Only reached once the tabs were found, so a failure here always names viewpager.
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id = R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new TabLayoutBinding((RelativeLayout) rootView, tabs, viewpager);
    }
    // The resource name of the id that failed goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
