/*
 * Binds the quranchapterlistitem2 layout: a LinearLayout row with two image views, several nested
 * LinearLayouts and four text views. bind reuses the root as the quranchapterlist field and looks
 * up the other nine children by id in a fixed order, building the holder only when all are
 * present. inflate inflates detached, attaches to the parent by hand when asked and then hands the
 * root to bind, so both entry points share the same checks and failure message.
 */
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

public final class Quranchapterlistitem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout arabicLayout;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final ImageView imgSpeaker;

  /**
   * Not a separate view: bind sets it to the root itself, so it equals rootView.
   */
  @NonNull
  public final LinearLayout quranchapterlist;

  @NonNull
  public final LinearLayout spkLayout;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView tvChapterCount;

  @NonNull
  public final TextView tvChapterDesc;

  @NonNull
  public final TextView tvChapterTitle;

  @NonNull
  public final TextView tvChapterTitleArabic;

  private Quranchapterlistitem2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout arabicLayout, @NonNull ImageView imgMenu,
      @NonNull ImageView imgSpeaker, @NonNull LinearLayout quranchapterlist,
      @NonNull LinearLayout spkLayout, @NonNull LinearLayout textLayout,
      @NonNull TextView tvChapterCount, @NonNull TextView tvChapterDesc,
      @NonNull TextView tvChapterTitle, @NonNull TextView tvChapterTitleArabic) {
    this.rootView = rootView;
    this.arabicLayout = arabicLayout;
    this.imgMenu = imgMenu;
    this.imgSpeaker = imgSpeaker;
    this.quranchapterlist = quranchapterlist;
    this.spkLayout = spkLayout;
    this.textLayout = textLayout;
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
  public static Quranchapterlistitem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Quranchapterlistitem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root; with true the inflater would return
    // parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.quranchapterlistitem2, parent, false);
    if (attachToParent) {
      // Callers asking to attach must supply a non-null parent, since it is used unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Quranchapterlistitem2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.arabic_layout;
      // findChildViewById searches below rootView; a null result means no child of rootView
      // carries this id.
      LinearLayout arabicLayout = ViewBindings.findChildViewById(rootView, id);
      if (arabicLayout == null) {
        break missingId;
      }

      id = R.id.img_menu;
      ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.img_speaker;
      ImageView imgSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (imgSpeaker == null) {
        break missingId;
      }

      // The root is cast here, mid-sequence. A root that is not a LinearLayout but has
      // arabic_layout, img_menu and img_speaker fails with ClassCastException, while one missing
      // any of those three fails earlier with the NullPointerException below.
      LinearLayout quranchapterlist = (LinearLayout) rootView;

      id = R.id.spk_layout;
      LinearLayout spkLayout = ViewBindings.findChildViewById(rootView, id);
      if (spkLayout == null) {
        break missingId;
      }

      id = R.id.text_layout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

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

      // The holder stores the root twice, as rootView and as quranchapterlist.
      return new Quranchapterlistitem2Binding((LinearLayout) rootView, arabicLayout, imgMenu,
          imgSpeaker, quranchapterlist, spkLayout, textLayout, tvChapterCount, tvChapterDesc,
          tvChapterTitle, tvChapterTitleArabic);
    }
    // Example: if every lookup passes until text_layout, id holds R.id.text_layout and the message
    // ends package:id/text_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
