/*
 * Binds the fragment_themes layout, which carries two NonScrollListView lists, two title
 * containers and two text views, plus a LinearLayout found as layoutAllah. The included banner and
 * toolbar layouts are wrapped in their own bindings. Callers inflate through the overloads or hand
 * an inflated root to bind. bind resolves nine IDs in alphabetical order and returns only a fully
 * populated instance, throwing on the first missing ID.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadevel.prayertimes.allah.R;
import com.quadevel.prayertimes.allah.support.NonScrollListView;

public final class FragmentThemesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the project's NonScrollListView, and the lookup result is assigned straight to that
   * type. A view of another class at this ID therefore fails with a ClassCastException at the
   * assignment, not with the missing-ID exception.
   */
  @NonNull
  public final NonScrollListView compasslistview;

  @NonNull
  public final TextView compassthemename;

  /**
   * A LinearLayout found under the root, while getRoot returns the RelativeLayout root. The same
   * layout_allah ID is bound as a RelativeLayout in FragmentQuranBinding, so each binding depends
   * on its own layout file's view type.
   */
  @NonNull
  public final LinearLayout layoutAllah;

  @NonNull
  public final ActivityAdsBannerBinding llBannerAd;

  @NonNull
  public final LinearLayout lytCompassTitle;

  @NonNull
  public final LinearLayout lytTitle;

  @NonNull
  public final TextView themename;

  @NonNull
  public final NonScrollListView themeslistview;

  @NonNull
  public final ToolBarBinding toolbar;

  /**
   * Private; bind is the only caller and supplies the root plus all nine non-null values.
   */
  private FragmentThemesBinding(@NonNull RelativeLayout rootView,
      @NonNull NonScrollListView compasslistview, @NonNull TextView compassthemename,
      @NonNull LinearLayout layoutAllah, @NonNull ActivityAdsBannerBinding llBannerAd,
      @NonNull LinearLayout lytCompassTitle, @NonNull LinearLayout lytTitle,
      @NonNull TextView themename, @NonNull NonScrollListView themeslistview,
      @NonNull ToolBarBinding toolbar) {
    this.rootView = rootView;
    this.compasslistview = compasslistview;
    this.compassthemename = compassthemename;
    this.layoutAllah = layoutAllah;
    this.llBannerAd = llBannerAd;
    this.lytCompassTitle = lytCompassTitle;
    this.lytTitle = lytTitle;
    this.themename = themename;
    this.themeslistview = themeslistview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters, but attaching is deferred to the explicit addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemesBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment precedes its lookup, so on a break id names the first missing view. With
    // themeslistview absent, for instance, the seven earlier IDs resolve and id is
    // R.id.themeslistview. The toolbar is then never looked up.
    missingId: {
      id = R.id.compasslistview;
      NonScrollListView compasslistview = ViewBindings.findChildViewById(rootView, id);
      if (compasslistview == null) {
        break missingId;
      }

      id = R.id.compassthemename;
      TextView compassthemename = ViewBindings.findChildViewById(rootView, id);
      if (compassthemename == null) {
        break missingId;
      }

      id = R.id.layout_allah;
      LinearLayout layoutAllah = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllah == null) {
        break missingId;
      }

      id = R.id.llBannerAd;
      View llBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (llBannerAd == null) {
        break missingId;
      }
      ActivityAdsBannerBinding binding_llBannerAd = ActivityAdsBannerBinding.bind(llBannerAd);

      id = R.id.lyt_compass_title;
      LinearLayout lytCompassTitle = ViewBindings.findChildViewById(rootView, id);
      if (lytCompassTitle == null) {
        break missingId;
      }

      id = R.id.lyt_title;
      LinearLayout lytTitle = ViewBindings.findChildViewById(rootView, id);
      if (lytTitle == null) {
        break missingId;
      }

      id = R.id.themename;
      TextView themename = ViewBindings.findChildViewById(rootView, id);
      if (themename == null) {
        break missingId;
      }

      id = R.id.themeslistview;
      NonScrollListView themeslistview = ViewBindings.findChildViewById(rootView, id);
      if (themeslistview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is the last lookup; wrapping it in ToolBarBinding lets callers reach its
      // children through the field.
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

      return new FragmentThemesBinding((RelativeLayout) rootView, compasslistview,
          compassthemename, layoutAllah, binding_llBannerAd, lytCompassTitle, lytTitle, themename,
          themeslistview, binding_toolbar);
    }
    // Converts the saved ID into its resource name so the message identifies which required view
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
