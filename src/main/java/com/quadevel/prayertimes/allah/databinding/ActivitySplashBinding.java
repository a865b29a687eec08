package com.quadevel.prayertimes.allah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadevel.prayertimes.allah.R;

/**
 * A view binding class for the layout file {@code activity_splash.xml}.
 */
@SuppressWarnings("unused")
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  private ActivitySplashBinding(@NonNull final RelativeLayout rootView,
      @NonNull final ImageView imgLogo) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@code activity_splash.xml} without a parent.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@code activity_splash.xml} and binds the result.
   *
   * @param inflater LayoutInflater
   * @param root     optional parent passed to the inflater
   * @param attachToRoot whether to add the inflated view to {@code root}
   * @return ViewBinding for {@code activity_splash.xml}
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.activity_splash, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the given {@code View}, throwing if a required child view is missing.
   */
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View view) {
    // Holds the id being looked up so a missing view can be named.
    int id;
    missingId: {
      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(view, id);
      if (imgLogo == null) {
        break missingId;
      }

      return new ActivitySplashBinding((RelativeLayout) view, imgLogo);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
