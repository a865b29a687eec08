/*
 * Binds the quranchapterlistitem layout, whose LinearLayout root holds four text views, into a
 * holder with one field per view. The root does double duty as the quranchapterlist field, since
 * bind takes it directly instead of searching for it. bind resolves the four text views in a fixed
 * order and throws on the first absent id, while both inflate overloads end in bind after an
 * optional manual attach.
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

public final class QuranchapterlistitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points at the same view as rootView.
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

  private QuranchapterlistitemBinding(@NonNull LinearLayout rootView,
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
  public static QuranchapterlistitemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not applied until the view is added to
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuranchapterlistitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quranchapterlistitem, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuranchapterlistitemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Cast rather than looked up: the root is always present, and a root of another type fails
      // with ClassCastException before any child is checked.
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

      return new QuranchapterlistitemBinding((LinearLayout) rootView, quranchapterlist,
          tvChapterCount, tvChapterDesc, tvChapterTitle, tvChapterTitleArabic);
    }
    // For instance, if only tv_chapter_title_arabic is absent, the three earlier lookups succeed
    // and the message names package:id/tv_chapter_title_arabic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
