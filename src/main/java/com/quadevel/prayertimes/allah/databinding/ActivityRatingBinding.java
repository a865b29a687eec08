/*
 * Gives typed fields for every view in the activity_rating layout, so callers reach its buttons,
 * rating bar, texts, close image and banner block without searching by id. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each required child in a fixed
 * order and hands them all to the private constructor. If any lookup comes back null, bind throws
 * instead, naming the first id it could not find.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadevel.prayertimes.allah.R;

public final class ActivityRatingBinding implements ViewBinding {
  @NonNull public final RelativeLayout Relratinlg;

  /**
   * Holds the root view itself: bind takes it by casting the root rather than by a lookup, so this
   * field and getRoot return one object.
   */
  @NonNull public final RelativeLayout activityMyIp;

  @NonNull public final Button btnCancel;

  @NonNull public final Button btnLater;

  @NonNull public final Button btnRate;

  @NonNull public final ImageView imgclose;

  /**
   * Wraps the child with id llBannerAd in its own binding, giving typed access to the views inside
   * that block.
   */
  @NonNull public final ActivityAdsBannerBinding llBannerAd;

  @NonNull public final RatingBar ratingBar;

  @NonNull public final TextView txtSupport;

  @NonNull public final TextView txtVpn;

  @NonNull public final TextView txtratespeed;

  /**
   * Called only from bind, after every lookup has succeeded, so each field is set once here and
   * never reassigned.
   */
  private ActivityRatingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout Relratinlg, @NonNull RelativeLayout activityMyIp,
      @NonNull Button btnCancel, @NonNull Button btnLater, @NonNull Button btnRate,
      @NonNull ImageView imgclose, @NonNull ActivityAdsBannerBinding llBannerAd,
      @NonNull RatingBar ratingBar, @NonNull TextView txtSupport, @NonNull TextView txtVpn,
      @NonNull TextView txtratespeed) {
    this.rootView = rootView;
    this.Relratinlg = Relratinlg;
    this.activityMyIp = activityMyIp;
    this.btnCancel = btnCancel;
    this.btnLater = btnLater;
    this.btnRate = btnRate;
    this.imgclose = imgclose;
    this.llBannerAd = llBannerAd;
    this.ratingBar = ratingBar;
    this.txtSupport = txtSupport;
    this.txtVpn = txtVpn;
    this.txtratespeed = txtratespeed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public static ActivityRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so the inflater builds no parent-based layout
    // parameters for it, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout parameters from
    // the parent without adding the view; the add happens below, so a true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRatingBinding bind(@NonNull View rootView) {
    // id always holds the id last tried, so when a lookup fails the message after the block names
    // exactly that view.
    int id;
    // The labelled block works as an early exit: any missing view breaks out to the throw, and
    // only a full pass reaches the return. Lookups run in field order, so if both btnLater and
    // ratingBar are absent, the error names btnLater.
    missingId: {
      id = R.id.Relratinlg;
      RelativeLayout Relratinlg = ViewBindings.findChildViewById(rootView, id);
      if (Relratinlg == null) {
        break missingId;
      }

      // Taken by cast with no lookup; a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout activityMyIp = (RelativeLayout) rootView;

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnLater;
      Button btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.btnRate;
      Button btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.imgclose;
      ImageView imgclose = ViewBindings.findChildViewById(rootView, id);
      if (imgclose == null) {
        break missingId;
      }

      id = R.id.llBannerAd;
      View llBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (llBannerAd == null) {
        break missingId;
      }
      // The banner child is bound only after its null check, so it is never passed null from here;
      // any exception its bind raises leaves this method unchanged.
      ActivityAdsBannerBinding binding_llBannerAd = ActivityAdsBannerBinding.bind(llBannerAd);

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.txtSupport;
      TextView txtSupport = ViewBindings.findChildViewById(rootView, id);
      if (txtSupport == null) {
        break missingId;
      }

      id = R.id.txtVpn;
      TextView txtVpn = ViewBindings.findChildViewById(rootView, id);
      if (txtVpn == null) {
        break missingId;
      }

      id = R.id.txtratespeed;
      TextView txtratespeed = ViewBindings.findChildViewById(rootView, id);
      if (txtratespeed == null) {
        break missingId;
      }

      return new ActivityRatingBinding((RelativeLayout) rootView, Relratinlg, activityMyIp,
          btnCancel, btnLater, btnRate, imgclose, binding_llBannerAd, ratingBar, txtSupport, txtVpn,
          txtratespeed);
    }
    // Turns the numeric id into its resource name for the message, for example the name of
    // R.id.txtVpn when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
