/*
 * Holds the views of the quransinglechapterlistitem layout: a LinearLayout with ten TextViews for
 * one ayah, covering the Arabic text, a transliteration and several translations. Both inflate
 * overloads inflate without attaching, add the view to the parent themselves only when asked, and
 * then hand the root to bind. bind looks up each TextView by id in a fixed order and builds the
 * holder only when all ten are found. The root doubles as the quransinglechapterlist field, so
 * that field and getRoot return the same object.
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

public final class QuransinglechapterlistitemBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is the same object stored in quransinglechapterlist.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout quransinglechapterlist;

  @NonNull
  public final TextView tvAyahArabic;

  @NonNull
  public final TextView tvAyahEnglish;

  @NonNull
  public final TextView tvAyahFrench;

  @NonNull
  public final TextView tvAyahGerman;

  @NonNull
  public final TextView tvAyahIndonesian;

  @NonNull
  public final TextView tvAyahMalay;

  @NonNull
  public final TextView tvAyahSpanish;

  @NonNull
  public final TextView tvAyahTransliteration;

  @NonNull
  public final TextView tvAyahTurkish;

  @NonNull
  public final TextView tvAyahUrdu;

  /**
   * Private, so instances come only from bind, which guarantees that every field is non-null.
   */
  private QuransinglechapterlistitemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout quransinglechapterlist, @NonNull TextView tvAyahArabic,
      @NonNull TextView tvAyahEnglish, @NonNull TextView tvAyahFrench,
      @NonNull TextView tvAyahGerman, @NonNull TextView tvAyahIndonesian,
      @NonNull TextView tvAyahMalay, @NonNull TextView tvAyahSpanish,
      @NonNull TextView tvAyahTransliteration, @NonNull TextView tvAyahTurkish,
      @NonNull TextView tvAyahUrdu) {
    this.rootView = rootView;
    this.quransinglechapterlist = quransinglechapterlist;
    this.tvAyahArabic = tvAyahArabic;
    this.tvAyahEnglish = tvAyahEnglish;
    this.tvAyahFrench = tvAyahFrench;
    this.tvAyahGerman = tvAyahGerman;
    this.tvAyahIndonesian = tvAyahIndonesian;
    this.tvAyahMalay = tvAyahMalay;
    this.tvAyahSpanish = tvAyahSpanish;
    this.tvAyahTransliteration = tvAyahTransliteration;
    this.tvAyahTurkish = tvAyahTurkish;
    this.tvAyahUrdu = tvAyahUrdu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuransinglechapterlistitemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuransinglechapterlistitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params. Attaching is done separately below and
    // only on request.
    View root = inflater.inflate(R.layout.quransinglechapterlistitem, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView fails with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuransinglechapterlistitemBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    missingId: {
      // The root is this list itself, so no lookup is needed. A root that is not a LinearLayout
      // throws a ClassCastException here.
      LinearLayout quransinglechapterlist = (LinearLayout) rootView;

      // The order of these checks decides which id gets reported. If both the Arabic and English
      // views are missing, the error names tv_ayah_arabic.
      id = R.id.tv_ayah_arabic;
      // findChildViewById searches the root's descendants and returns null when no view has this
      // id.
      TextView tvAyahArabic = ViewBindings.findChildViewById(rootView, id);
      if (tvAyahArabic == null) {
        break missingId;
      }

      id = R.id.tv_ayah_english;
      TextView tvAyahEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvAyahEnglish == null) {
        break missingId;
      }

      id = R.id.tv_ayah_french;
      TextView tvAyahFrench = ViewBindings.findChildViewById(rootView, id);
      if (tvAyahFrench == null) {
        break missingId;
      }

      id = R.id.tv_ayah_german;
      TextView tvAyahGerman = ViewBindings.findChildViewById(rootView, id);
      if (tvAyahGerman == null) {
        break missingId;
      }

      id = R.id.tv_ayah_indonesian;
      TextView tvAyahIndonesian = ViewBindings.findChildViewById(rootView, id);
      if (tvAyahIndonesian == null) {
        break missingId;
      }

      id = R.id.tv_ayah_malay;
      TextView tvAyahMalay = ViewBindings.findChildViewById(rootView, id);
      if (tvAyahMalay == null) {
        break missingId;
      }

      id = R.id.tv_ayah_spanish;
      TextView tvAyahSpanish = ViewBindings.findChildViewById(rootView, id);
      if (tvAyahSpanish == null) {
        break missingId;
      }

      id = R.id.tv_ayah_transliteration;
      TextView tvAyahTransliteration = ViewBindings.findChildViewById(rootView, id);
      if (tvAyahTransliteration == null) {
        break missingId;
      }

      id = R.id.tv_ayah_turkish;
      TextView tvAyahTurkish = ViewBindings.findChildViewById(rootView, id);
      if (tvAyahTurkish == null) {
        break missingId;
      }

      id = R.id.tv_ayah_urdu;
      TextView tvAyahUrdu = ViewBindings.findChildViewById(rootView, id);
      if (tvAyahUrdu == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed, so the holder never contains a null view.
      return new QuransinglechapterlistitemBinding((LinearLayout) rootView, quransinglechapterlist,
          tvAyahArabic, tvAyahEnglish, tvAyahFrench, tvAyahGerman, tvAyahIndonesian, tvAyahMalay,
          tvAyahSpanish, tvAyahTransliteration, tvAyahTurkish, tvAyahUrdu);
    }
    // id still holds the lookup that failed. getResourceName turns it into the "package:id/name"
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails loudly instead of returning null, so a layout lacking any of these views is caught at
    // bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
