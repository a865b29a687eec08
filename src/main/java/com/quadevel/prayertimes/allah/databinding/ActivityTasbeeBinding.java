/*
 * Wraps the views of the activity_tasbee layout in one object. inflate builds the view tree and
 * hands it to bind, which looks up each required child by id in a fixed order and passes the
 * results to the private constructor. Two children, llBannerAd and toolbar, are included layouts,
 * so bind wraps each one in its own binding type. If a lookup returns null, bind stops and throws
 * a NullPointerException that names the missing id, so a caller gets either a fully populated
 * binding or none.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadevel.prayertimes.allah.R;

/**
 * A view binding class for the layout file {@code activity_tasbee.xml}.
 */
@SuppressWarnings("unused")
public final class ActivityTasbeeBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView countMinus;

  @NonNull
  public final ImageView countbtn;

  @NonNull
  public final RelativeLayout counterLayout;

  @NonNull
  public final ImageView four;

  /**
   * This holds a nested binding built from the included banner layout, not the raw view, and that
   * layout's children are reached through it.
   */
  @NonNull
  public final ActivityAdsBannerBinding llBannerAd;

  @NonNull
  public final ImageView one;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView t3;

  @NonNull
  public final TextView t4;

  @NonNull
  public final TextView t5;

  @NonNull
  public final TextView tastitle;

  @NonNull
  public final ImageView three;

  /**
   * This holds a nested binding for the included toolbar layout, built the same way as llBannerAd.
   */
  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final ImageView two;

  /**
   * Inside bind this is named view_, because the parameter there is already called view.
   */
  @NonNull
  public final View view;

  private ActivityTasbeeBinding(@NonNull final RelativeLayout rootView,
      @NonNull final LinearLayout bottomLayout, @NonNull final ImageView countMinus,
      @NonNull final ImageView countbtn, @NonNull final RelativeLayout counterLayout,
      @NonNull final ImageView four, @NonNull final ActivityAdsBannerBinding llBannerAd,
      @NonNull final ImageView one, @NonNull final TextView t1, @NonNull final TextView t2,
      @NonNull final TextView t3, @NonNull final TextView t4, @NonNull final TextView t5,
      @NonNull final TextView tastitle, @NonNull final ImageView three,
      @NonNull final ToolBarBinding toolbar, @NonNull final LinearLayout topLayout,
      @NonNull final ImageView two, @NonNull final View view) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.countMinus = countMinus;
    this.countbtn = countbtn;
    this.counterLayout = counterLayout;
    this.four = four;
    this.llBannerAd = llBannerAd;
    this.one = one;
    this.t1 = t1;
    this.t2 = t2;
    this.t3 = t3;
    this.t4 = t4;
    this.t5 = t5;
    this.tastitle = tastitle;
    this.three = three;
    this.toolbar = toolbar;
    this.topLayout = topLayout;
    this.two = two;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@code activity_tasbee.xml} without a parent.
   */
  @NonNull
  public static ActivityTasbeeBinding inflate(@NonNull final LayoutInflater inflater) {
    // With a null parent, the layout params on the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@code activity_tasbee.xml} and binds the result.
   *
   * @param inflater LayoutInflater
   * @param root     optional parent passed to the inflater
   * @param attachToRoot whether to add the inflated view to {@code root}
   * @return ViewBinding for {@code activity_tasbee.xml}
   */
  @NonNull
  public static ActivityTasbeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This always inflates with attachToRoot false, because passing true would make inflate return
    // root instead of the new layout, and bind needs the layout itself; root is still passed so
    // the XML root's layout params are generated for it.
    View view = inflater.inflate(R.layout.activity_tasbee, root, false);
    if (attachToRoot) {
      // root is @Nullable, but passing attachToRoot true with a null root throws
      // NullPointerException here.
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the given {@code View}, throwing if a required child view is missing.
   */
  @NonNull
  public static ActivityTasbeeBinding bind(@NonNull View view) {
    // Holds the id being looked up so a missing view can be named.
    int id;
    // Each lookup sets id before searching, and a break jumps past the return to the throw below
    // with id still naming the view that was not found. For example, if countbtn is absent,
    // bottom_layout and countMinus succeed, id holds R.id.countbtn at the break, and the message
    // names that resource.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(view, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.countMinus;
      ImageView countMinus = ViewBindings.findChildViewById(view, id);
      if (countMinus == null) {
        break missingId;
      }

      id = R.id.countbtn;
      ImageView countbtn = ViewBindings.findChildViewById(view, id);
      if (countbtn == null) {
        break missingId;
      }

      id = R.id.counter_layout;
      RelativeLayout counterLayout = ViewBindings.findChildViewById(view, id);
      if (counterLayout == null) {
        break missingId;
      }

      id = R.id.four;
      ImageView four = ViewBindings.findChildViewById(view, id);
      if (four == null) {
        break missingId;
      }

      id = R.id.llBannerAd;
      View llBannerAd = ViewBindings.findChildViewById(view, id);
      if (llBannerAd == null) {
        break missingId;
      }
      // ActivityAdsBannerBinding.bind runs its own checks on the included layout's children, so it
      // can throw before the remaining ids here are looked up.
      ActivityAdsBannerBinding binding_llBannerAd = ActivityAdsBannerBinding.bind(llBannerAd);

      id = R.id.one;
      ImageView one = ViewBindings.findChildViewById(view, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(view, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = ViewBindings.findChildViewById(view, id);
      if (t2 == null) {
        break missingId;
      }

      id = R.id.t3;
      TextView t3 = ViewBindings.findChildViewById(view, id);
      if (t3 == null) {
        break missingId;
      }

      id = R.id.t4;
      TextView t4 = ViewBindings.findChildViewById(view, id);
      if (t4 == null) {
        break missingId;
      }

      id = R.id.t5;
      TextView t5 = ViewBindings.findChildViewById(view, id);
      if (t5 == null) {
        break missingId;
      }

      id = R.id.tastitle;
      TextView tastitle = ViewBindings.findChildViewById(view, id);
      if (tastitle == null) {
        break missingId;
      }

      id = R.id.three;
      ImageView three = ViewBindings.findChildViewById(view, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }
      // As with the banner, a failure inside ToolBarBinding.bind surfaces before top_layout, two
      // and view are checked.
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(view, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.two;
      ImageView two = ViewBindings.findChildViewById(view, id);
      if (two == null) {
        break missingId;
      }

      id = R.id.view;
      View view_ = ViewBindings.findChildViewById(view, id);
      if (view_ == null) {
        break missingId;
      }

      // This is reached only after all 18 lookups return non-null. The arguments must follow the
      // constructor's parameter order exactly, because neighbouring parameters often share a type
      // and a swap would still compile.
      return new ActivityTasbeeBinding((RelativeLayout) view, bottomLayout, countMinus, countbtn,
          counterLayout, four, binding_llBannerAd, one, t1, t2, t3, t4, t5, tastitle, three,
          binding_toolbar, topLayout, two, view_);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and it
    // throws Resources.NotFoundException if the id has no name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
