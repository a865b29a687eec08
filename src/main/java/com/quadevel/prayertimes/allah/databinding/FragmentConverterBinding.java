/*
 * Locates the views of fragment_converter and keeps them in typed fields: six WheelView pickers
 * from the kankan.wheel library, two TextViews, two inner LinearLayouts and an included banner-ad
 * layout. inflate always inflates detached, adds the root to the parent only when asked, and then
 * calls bind. bind looks up each required id in order; the first one absent ends the labeled block
 * and raises a NullPointerException carrying its resource name. The root must be a LinearLayout
 * and is exposed both by getRoot and as layoutconverter.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadevel.prayertimes.allah.R;

import kankan.wheel.widget.WheelView;

public final class FragmentConverterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView day;

  @NonNull
  public final TextView gregorianc;

  @NonNull
  public final WheelView hday;

  @NonNull
  public final TextView hijric;

  @NonNull
  public final WheelView hmonth;

  @NonNull
  public final WheelView hyear;

  @NonNull
  public final LinearLayout layoutconverter;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ActivityAdsBannerBinding llBannerAd;

  @NonNull
  public final WheelView month;

  @NonNull
  public final WheelView year;

  /**
   * Arguments arrive in the alphabetical order of their field names, as bind passes them, and each
   * is stored unchanged.
   */
  private FragmentConverterBinding(@NonNull LinearLayout rootView, @NonNull WheelView day,
      @NonNull TextView gregorianc, @NonNull WheelView hday, @NonNull TextView hijric,
      @NonNull WheelView hmonth, @NonNull WheelView hyear, @NonNull LinearLayout layoutconverter,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull ActivityAdsBannerBinding llBannerAd, @NonNull WheelView month,
      @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.gregorianc = gregorianc;
    this.hday = hday;
    this.hijric = hijric;
    this.hmonth = hmonth;
    this.hyear = hyear;
    this.layoutconverter = layoutconverter;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.llBannerAd = llBannerAd;
    this.month = month;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConverterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the view is inflated detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConverterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested; the explicit addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_converter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConverterBinding bind(@NonNull View rootView) {
    // id records each lookup before it runs, so the error path can name the view that failed.
    int id;
    missingId: {
      id = R.id.day;
      WheelView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.gregorianc;
      TextView gregorianc = ViewBindings.findChildViewById(rootView, id);
      if (gregorianc == null) {
        break missingId;
      }

      id = R.id.hday;
      WheelView hday = ViewBindings.findChildViewById(rootView, id);
      if (hday == null) {
        break missingId;
      }

      id = R.id.hijric;
      TextView hijric = ViewBindings.findChildViewById(rootView, id);
      if (hijric == null) {
        break missingId;
      }

      id = R.id.hmonth;
      WheelView hmonth = ViewBindings.findChildViewById(rootView, id);
      if (hmonth == null) {
        break missingId;
      }

      id = R.id.hyear;
      WheelView hyear = ViewBindings.findChildViewById(rootView, id);
      if (hyear == null) {
        break missingId;
      }

      // The root itself becomes layoutconverter, so there is no lookup to fail here; a root of
      // another type throws ClassCastException instead.
      LinearLayout layoutconverter = (LinearLayout) rootView;

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.llBannerAd;
      View llBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (llBannerAd == null) {
        break missingId;
      }
      // Wraps the included banner container in its own binding class.
      ActivityAdsBannerBinding binding_llBannerAd = ActivityAdsBannerBinding.bind(llBannerAd);

      id = R.id.month;
      WheelView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed.
      return new FragmentConverterBinding((LinearLayout) rootView, day, gregorianc, hday, hijric,
          hmonth, hyear, layoutconverter, linearLayout1, linearLayout2, binding_llBannerAd, month,
          year);
    }
    // Converts the id that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
