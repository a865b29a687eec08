/*
 * Gives typed access to the activity_reset layout: two buttons, two text views, a top
 * LinearLayout, and the banner and toolbar blocks, each wrapped in its own binding. inflate builds
 * the tree and hands the root to bind. bind fills each field in turn, taking llayout1 from the
 * root itself. If any required child is missing, bind throws with that child's resource name.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadevel.prayertimes.allah.R;

public final class ActivityResetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnclearCount;

  @NonNull
  public final Button btnresetCount;

  @NonNull
  public final ActivityAdsBannerBinding llBannerAd;

  /**
   * Refers to the same object as rootView: bind assigns the cast root here instead of looking up a
   * child.
   */
  @NonNull
  public final RelativeLayout llayout1;

  @NonNull
  public final ToolBarBinding toolbar;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView txtcount;

  @NonNull
  public final TextView txttitle;

  private ActivityResetBinding(@NonNull RelativeLayout rootView, @NonNull Button btnclearCount,
      @NonNull Button btnresetCount, @NonNull ActivityAdsBannerBinding llBannerAd,
      @NonNull RelativeLayout llayout1, @NonNull ToolBarBinding toolbar,
      @NonNull LinearLayout topLayout, @NonNull TextView txtcount, @NonNull TextView txttitle) {
    this.rootView = rootView;
    this.btnclearCount = btnclearCount;
    this.btnresetCount = btnresetCount;
    this.llBannerAd = llBannerAd;
    this.llayout1 = llayout1;
    this.toolbar = toolbar;
    this.topLayout = topLayout;
    this.txtcount = txtcount;
    this.txttitle = txttitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root's layout parameters come from no
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed false so that adding is done only by the check below; a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in field order, and each sets id before searching, so a break leaves id naming
    // the missing view. For example, a layout without btnreset_count stops at the second lookup,
    // before the banner block is bound.
    missingId: {
      id = R.id.btnclear_count;
      Button btnclearCount = ViewBindings.findChildViewById(rootView, id);
      if (btnclearCount == null) {
        break missingId;
      }

      id = R.id.btnreset_count;
      Button btnresetCount = ViewBindings.findChildViewById(rootView, id);
      if (btnresetCount == null) {
        break missingId;
      }

      id = R.id.llBannerAd;
      View llBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (llBannerAd == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the nested binding is built from the view actually
      // found under llBannerAd.
      ActivityAdsBannerBinding binding_llBannerAd = ActivityAdsBannerBinding.bind(llBannerAd);

      // No lookup or null check for this field; the cast throws ClassCastException when the root
      // is not a RelativeLayout.
      RelativeLayout llayout1 = (RelativeLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolBarBinding binding_toolbar = ToolBarBinding.bind(toolbar);

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.txtcount;
      TextView txtcount = ViewBindings.findChildViewById(rootView, id);
      if (txtcount == null) {
        break missingId;
      }

      id = R.id.txttitle;
      TextView txttitle = ViewBindings.findChildViewById(rootView, id);
      if (txttitle == null) {
        break missingId;
      }

      // Reached only when every lookup has passed; llayout1 and the first constructor argument are
      // the same root object.
      return new ActivityResetBinding((RelativeLayout) rootView, btnclearCount, btnresetCount,
          binding_llBannerAd, llayout1, binding_toolbar, topLayout, txtcount, txttitle);
    }
    // getResourceName maps the failing id back to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
