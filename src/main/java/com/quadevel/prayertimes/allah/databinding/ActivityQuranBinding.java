/*
 * Binds the activity_quran layout to typed fields: image buttons, a seek bar, several text views,
 * a chapter list, a toolbar and two ad containers. inflate creates the tree from the layout and
 * delegates to bind. bind walks fifteen required ids in a fixed order, wraps the included banner
 * layout in ActivityAdsBannerBinding and passes all views to the private constructor. A null from
 * any lookup ends the walk at once and the method throws with that view's resource name, so a
 * partly filled binding is never returned.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadevel.prayertimes.allah.R;

public final class ActivityQuranBinding implements ViewBinding {
  /**
   * Returned from getRoot(); must be a RelativeLayout, as the cast in bind assumes.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPause;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnPrev;

  @NonNull
  public final ActivityAdsBannerBinding llBannerAd;

  @NonNull
  public final ListView lvQuranChapters;

  @NonNull
  public final SeekBar seekBar1;

  /**
   * In this layout the toolbar id maps to a plain Toolbar view, not to an included layout, so no
   * nested binding is created for it.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView txtArtname;

  @NonNull
  public final TextView txtCurenttime;

  @NonNull
  public final TextView txtSongname;

  @NonNull
  public final TextView txtTotaltime;

  /**
   * Only bind calls this, after all fifteen lookups have succeeded, so every argument is non-null.
   */
  private ActivityQuranBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adLayout,
      @NonNull ImageView btnNext, @NonNull ImageView btnPause, @NonNull ImageView btnPlay,
      @NonNull ImageView btnPrev, @NonNull ActivityAdsBannerBinding llBannerAd,
      @NonNull ListView lvQuranChapters, @NonNull SeekBar seekBar1, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull LinearLayout topLayout, @NonNull TextView txtArtname,
      @NonNull TextView txtCurenttime, @NonNull TextView txtSongname,
      @NonNull TextView txtTotaltime) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.btnNext = btnNext;
    this.btnPause = btnPause;
    this.btnPlay = btnPlay;
    this.btnPrev = btnPrev;
    this.llBannerAd = llBannerAd;
    this.lvQuranChapters = lvQuranChapters;
    this.seekBar1 = seekBar1;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.topLayout = topLayout;
    this.txtArtname = txtArtname;
    this.txtCurenttime = txtCurenttime;
    this.txtSongname = txtSongname;
    this.txtTotaltime = txtTotaltime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuranBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params; the inflater does not attach the
    // tree to it.
    View root = inflater.inflate(R.layout.activity_quran, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuranBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches the descendants of rootView; a null result breaks to the throw below
    // while id still holds the id that was searched for.
    missingId: {
      id = R.id.ad_layout;
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_pause;
      ImageView btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_prev;
      ImageView btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.llBannerAd;
      View llBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (llBannerAd == null) {
        break missingId;
      }
      // Delegates the banner's inner views to ActivityAdsBannerBinding; ad_layout above is a
      // separate container found directly.
      ActivityAdsBannerBinding binding_llBannerAd = ActivityAdsBannerBinding.bind(llBannerAd);

      id = R.id.lv_quran_chapters;
      ListView lvQuranChapters = ViewBindings.findChildViewById(rootView, id);
      if (lvQuranChapters == null) {
        break missingId;
      }

      id = R.id.seekBar1;
      SeekBar seekBar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar1 == null) {
        break missingId;
      }

      // Typed as the androidx Toolbar, so a view of another class at this id makes the assignment
      // fail with a ClassCastException.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.txt_artname;
      TextView txtArtname = ViewBindings.findChildViewById(rootView, id);
      if (txtArtname == null) {
        break missingId;
      }

      id = R.id.txt_curenttime;
      TextView txtCurenttime = ViewBindings.findChildViewById(rootView, id);
      if (txtCurenttime == null) {
        break missingId;
      }

      id = R.id.txt_songname;
      TextView txtSongname = ViewBindings.findChildViewById(rootView, id);
      if (txtSongname == null) {
        break missingId;
      }

      id = R.id.txt_totaltime;
      TextView txtTotaltime = ViewBindings.findChildViewById(rootView, id);
      if (txtTotaltime == null) {
        break missingId;
      }

      // Many arguments share a type (four ImageViews, five TextViews), so a swapped position here
      // would still compile; the order must match the constructor's parameters.
      return new ActivityQuranBinding((RelativeLayout) rootView, adLayout, btnNext, btnPause,
          btnPlay, btnPrev, binding_llBannerAd, lvQuranChapters, seekBar1, toolbar, toolbarTitle,
          topLayout, txtArtname, txtCurenttime, txtSongname, txtTotaltime);
    }
    // Removing seekBar1 from the layout, for example, makes the walk stop at that lookup, and the
    // message names seekBar1's resource instead of its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
