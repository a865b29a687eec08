/*
 * Binds the fragment_quran layout: a RelativeLayout root holding a chapter ListView, a top
 * LinearLayout, a nested RelativeLayout, and two included layouts whose views are wrapped in their
 * own binding classes. Inflating and binding an existing root both end in bind. bind resolves each
 * ID in alphabetical order and throws on the first one not found, so a returned binding always has
 * every field set.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadevel.prayertimes.allah.R;

public final class FragmentQuranBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike in FragmentNamesBinding, layoutAllah here is a RelativeLayout found under the root, not
   * the root itself, so getRoot and this field are separate views.
   */
  @NonNull
  public final RelativeLayout layoutAllah;

  /**
   * llBannerAd and toolbar hold nested bindings, not views; each wraps a view found under this
   * layout's root.
   */
  @NonNull
  public final ActivityAdsBannerBinding llBannerAd;

  @NonNull
  public final ListView lvQuranChapters;

  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final LinearLayout topLayout;

  private FragmentQuranBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutAllah, @NonNull ActivityAdsBannerBinding llBannerAd,
      @NonNull ListView lvQuranChapters, @NonNull ToolBarBinding toolbar,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.layoutAllah = layoutAllah;
    this.llBannerAd = llBannerAd;
    this.lvQuranChapters = lvQuranChapters;
    this.toolbar = toolbar;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuranBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attachment happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_quran, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuranBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break reports the first missing view and skips the rest.
    missingId: {
      id = R.id.layout_allah;
      RelativeLayout layoutAllah = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllah == null) {
        break missingId;
      }

      id = R.id.llBannerAd;
      View llBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (llBannerAd == null) {
        break missingId;
      }
      // The banner view is wrapped as soon as it is found, before lv_quran_chapters and the later
      // IDs are looked up.
      ActivityAdsBannerBinding binding_llBannerAd = ActivityAdsBannerBinding.bind(llBannerAd);

      id = R.id.lv_quran_chapters;
      ListView lvQuranChapters = ViewBindings.findChildViewById(rootView, id);
      if (lvQuranChapters == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and then wrapped, so the field exposes the toolbar
      // layout's own bound views.
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      return new FragmentQuranBinding((RelativeLayout) rootView, layoutAllah, binding_llBannerAd,
          lvQuranChapters, binding_toolbar, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
