package com.quadevel.prayertimes.allah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadevel.prayertimes.allah.R;

/**
 * A view binding class for the layout file {@code activity_songlist.xml}.
 */
@SuppressWarnings("unused")
public final class ActivitySonglistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSpeaker;

  @NonNull
  public final LinearLayout quranchapterlist;

  @NonNull
  public final TextView tvChapterCount;

  @NonNull
  public final TextView tvSongname;

  private ActivitySonglistBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView imgSpeaker, @NonNull final LinearLayout quranchapterlist,
      @NonNull final TextView tvChapterCount, @NonNull final TextView tvSongname) {
    this.rootView = rootView;
    this.imgSpeaker = imgSpeaker;
    this.quranchapterlist = quranchapterlist;
    this.tvChapterCount = tvChapterCount;
    this.tvSongname = tvSongname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@code activity_songlist.xml} without a parent.
   */
  @NonNull
  public static ActivitySonglistBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@code activity_songlist.xml} and binds the result.
   *
   * @param inflater LayoutInflater
   * @param root     optional parent passed to the inflater
   * @param attachToRoot whether to add the inflated view to {@code root}
   * @return ViewBinding for {@code activity_songlist.xml}
   */
  @NonNull
  public static ActivitySonglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.activity_songlist, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds the given {@code View}, throwing if a required child view is missing.
   */
  @NonNull
  public static ActivitySonglistBinding bind(@NonNull View view) {
    // Holds the id being looked up so a missing view can be named.
    int id;
    missingId: {
      id = R.id.img_speaker;
      ImageView imgSpeaker = ViewBindings.findChildViewById(view, id);
      if (imgSpeaker == null) {
        break missingId;
      }

      LinearLayout quranchapterlist = (LinearLayout) view;

      id = R.id.tv_chapter_count;
      TextView tvChapterCount = ViewBindings.findChildViewById(view, id);
      if (tvChapterCount == null) {
        break missingId;
      }

      id = R.id.tv_songname;
      TextView tvSongname = ViewBindings.findChildViewById(view, id);
      if (tvSongname == null) {
        break missingId;
      }

      return new ActivitySonglistBinding((LinearLayout) view, imgSpeaker, quranchapterlist,
          tvChapterCount, tvSongname);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
