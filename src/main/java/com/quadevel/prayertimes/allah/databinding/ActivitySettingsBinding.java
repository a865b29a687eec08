package com.quadevel.prayertimes.allah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadevel.prayertimes.allah.R;

/**
 * A view binding class for the layout file {@code activity_settings.xml}.
 */
@SuppressWarnings("unused")
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView list;

  @NonNull
  public final ToolBarBinding toolbar;

  private ActivitySettingsBinding(@NonNull final RelativeLayout rootView,
      @NonNull final ListView list, @NonNull final ToolBarBinding toolbar) {
    this.rootView = rootView;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@code activity_settings.xml} without a parent.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@code activity_settings.xml} and binds the result.
   *
   * @param inflater LayoutInflater
   * @param root     optional parent passed to the inflater
   * @param attachToRoot whether to add the inflated view to {@code root}
   * @return ViewBinding for {@code activity_settings.xml}
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.activity_settings, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the given {@code View}, throwing if a required child view is missing.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View view) {
    // Holds the id being looked up so a missing view can be named.
    int id;
    missingId: {
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(view, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

      return new ActivitySettingsBinding((RelativeLayout) view, list, binding_toolbar);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
