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

/**
 * A view binding class for the layout file {@code activity_tasbee_list.xml}.
 */
@SuppressWarnings("unused")
public final class ActivityTasbeeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listcontent;

  @NonNull
  public final ActivityAdsBannerBinding llBannerAd;

  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final LinearLayout topLayout;

  private ActivityTasbeeListBinding(@NonNull final RelativeLayout rootView,
      @NonNull final ListView listcontent, @NonNull final ActivityAdsBannerBinding llBannerAd,
      @NonNull final ToolBarBinding toolbar, @NonNull final LinearLayout topLayout) {
    this.rootView = rootView;
    this.listcontent = listcontent;
    this.llBannerAd = llBannerAd;
    this.toolbar = toolbar;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@code activity_tasbee_list.xml} without a parent.
   */
  @NonNull
  public static ActivityTasbeeListBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@code activity_tasbee_list.xml} and binds the result.
   *
   * @param inflater LayoutInflater
   * @param root     optional parent passed to the inflater
   * @param attachToRoot whether to add the inflated view to {@code root}
   * @return ViewBinding for {@code activity_tasbee_list.xml}
   */
  @NonNull
  public static ActivityTasbeeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.activity_tasbee_list, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the given {@code View}, throwing if a required child view is missing.
   */
  @NonNull
  public static ActivityTasbeeListBinding bind(@NonNull View view) {
    // Holds the id being looked up so a missing view can be named.
    int id;
    missingId: {
      id = R.id.listcontent;
      ListView listcontent = ViewBindings.findChildViewById(view, id);
      if (listcontent == null) {
        break missingId;
      }

      id = R.id.llBannerAd;
      View llBannerAd = ViewBindings.findChildViewById(view, id);
      if (llBannerAd == null) {
        break missingId;
      }
      ActivityAdsBannerBinding binding_llBannerAd = ActivityAdsBannerBinding.bind(llBannerAd);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(view, id);
      if (topLayout == null) {
        break missingId;
      }

      return new ActivityTasbeeListBinding((RelativeLayout) view, listcontent, binding_llBannerAd,
          binding_toolbar, topLayout);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
