/*
 * Locates the views of fragment_compass (three TextViews, two ImageViews and an included banner-ad
 * layout) and keeps them in typed fields. inflate always inflates detached, adds the root to the
 * parent only when asked, and then calls bind. bind checks each required id in order and throws a
 * NullPointerException with the resource name of the first one missing. The root must be a
 * RelativeLayout, and it is also exposed as layoutcompass.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadevel.prayertimes.allah.R;

public final class FragmentCompassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView CityCountryName;

  @NonNull
  public final TextView DirectionQibla;

  @NonNull
  public final TextView QiblaDistance;

  @NonNull
  public final RelativeLayout layoutcompass;

  @NonNull
  public final ActivityAdsBannerBinding llBannerAd;

  @NonNull
  public final ImageView mainImageArrow;

  @NonNull
  public final ImageView mainImageCompass;

  /**
   * Private; only bind builds instances, after every lookup has succeeded.
   */
  private FragmentCompassBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView CityCountryName, @NonNull TextView DirectionQibla,
      @NonNull TextView QiblaDistance, @NonNull RelativeLayout layoutcompass,
      @NonNull ActivityAdsBannerBinding llBannerAd, @NonNull ImageView mainImageArrow,
      @NonNull ImageView mainImageCompass) {
    this.rootView = rootView;
    this.CityCountryName = CityCountryName;
    this.DirectionQibla = DirectionQibla;
    this.QiblaDistance = QiblaDistance;
    this.layoutcompass = layoutcompass;
    this.llBannerAd = llBannerAd;
    this.mainImageArrow = mainImageArrow;
    this.mainImageCompass = mainImageCompass;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompassBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.fragment_compass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompassBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so the error path can report it.
    int id;
    missingId: {
      id = R.id.CityCountryName;
      TextView CityCountryName = ViewBindings.findChildViewById(rootView, id);
      if (CityCountryName == null) {
        break missingId;
      }

      // Resource ids keep their underscores while the fields drop them; for example,
      // R.id.Direction_Qibla fills DirectionQibla.
      id = R.id.Direction_Qibla;
      TextView DirectionQibla = ViewBindings.findChildViewById(rootView, id);
      if (DirectionQibla == null) {
        break missingId;
      }

      id = R.id.Qibla_Distance;
      TextView QiblaDistance = ViewBindings.findChildViewById(rootView, id);
      if (QiblaDistance == null) {
        break missingId;
      }

      // The root doubles as layoutcompass. This cast runs before the later lookups, so a root of
      // another type fails with ClassCastException rather than the missing-view error.
      RelativeLayout layoutcompass = (RelativeLayout) rootView;

      id = R.id.llBannerAd;
      View llBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (llBannerAd == null) {
        break missingId;
      }
      // The banner container is wrapped in its own binding instead of being stored as a raw View.
      ActivityAdsBannerBinding binding_llBannerAd = ActivityAdsBannerBinding.bind(llBannerAd);

      id = R.id.main_image_arrow;
      ImageView mainImageArrow = ViewBindings.findChildViewById(rootView, id);
      if (mainImageArrow == null) {
        break missingId;
      }

      id = R.id.main_image_compass;
      ImageView mainImageCompass = ViewBindings.findChildViewById(rootView, id);
      if (mainImageCompass == null) {
        break missingId;
      }

      // Reached only when all six lookups return a view.
      return new FragmentCompassBinding((RelativeLayout) rootView, CityCountryName,
          DirectionQibla, QiblaDistance, layoutcompass, binding_llBannerAd, mainImageArrow,
          mainImageCompass);
    }
    // Only reached through a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
