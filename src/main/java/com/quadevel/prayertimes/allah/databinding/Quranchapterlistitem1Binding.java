/*
 * Binds the quranchapterlistitem1 layout: a LinearLayout root holding four text views. The root is
 * exposed twice, through getRoot and through the quranchapterlist field, because bind reuses it
 * rather than searching for it. bind checks the four text children in order and throws on the
 * first absent id, and inflate always routes through bind after an optional manual attach.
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

public final class Quranchapterlistitem1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; not looked up by id.
   */
  @NonNull
  public final LinearLayout quranchapterlist;

  @NonNull
  public final TextView tvChapterCount;

  @NonNull
  public final TextView tvChapterDesc;

  @NonNull
  public final TextView tvChapterTitle;

  @NonNull
  public final TextView tvChapterTitleArabic;

  private Quranchapterlistitem1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout quranchapterlist, @NonNull TextView tvChapterCount,
      @NonNull TextView tvChapterDesc, @NonNull TextView tvChapterTitle,
      @NonNull TextView tvChapterTitleArabic) {
    this.rootView = rootView;
    this.quranchapterlist = quranchapterlist;
    this.tvChapterCount = tvChapterCount;
    this.tvChapterDesc = tvChapterDesc;
    this.tvChapterTitle = tvChapterTitle;
    this.tvChapterTitleArabic = tvChapterTitleArabic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Quranchapterlistitem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Quranchapterlistitem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is the layout root, not the parent; attaching happens in the
    // next step.
    View root = inflater.inflate(R.layout.quranchapterlistitem1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Quranchapterlistitem1Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // The root is cast and reused directly, so it needs no null check; a root that is not a
      // LinearLayout fails here with ClassCastException before any child is searched.
      LinearLayout quranchapterlist = (LinearLayout) rootView;

      id = R.id.tv_chapter_count;
      TextView tvChapterCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterCount == null) {
        break missingId;
      }

      id = R.id.tv_chapter_desc;
      TextView tvChapterDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterDesc == null) {
        break missingId;
      }

      id = R.id.tv_chapter_title;
      TextView tvChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterTitle == null) {
        break missingId;
      }

      id = R.id.tv_chapter_title_arabic;
      TextView tvChapterTitleArabic = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterTitleArabic == null) {
        break missingId;
      }

      // rootView is cast a second time and passed as both the root and quranchapterlist, so both
      // fields point at one view.
      return new Quranchapterlistitem1Binding((LinearLayout) rootView, quranchapterlist,
          tvChapterCount, tvChapterDesc, tvChapterTitle, tvChapterTitleArabic);
    }
    // For example, a row missing tv_chapter_desc reports package:id/tv_chapter_desc, since id was
    // set just before that failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
