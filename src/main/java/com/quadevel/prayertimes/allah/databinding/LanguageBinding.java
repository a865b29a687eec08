/*
 * View binding for the language layout: a LinearLayout root holding eight CheckBoxes, each kept in
 * a public final field. inflate creates the layout and passes it to bind. bind looks up the boxes
 * one after another in the order English, French, German, Indonesian-id, Malay-id, Spanish,
 * Turkish, Urdu, by their ch_ ids, and stops at the first one not found. That id's resource name
 * goes into a NullPointerException. When all eight are present, the constructor stores them with
 * the root, and getRoot returns that LinearLayout.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadevel.prayertimes.allah.R;

public final class LanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chEng;

  @NonNull
  public final CheckBox chFren;

  @NonNull
  public final CheckBox chGerm;

  @NonNull
  public final CheckBox chIndo;

  @NonNull
  public final CheckBox chMala;

  @NonNull
  public final CheckBox chSpan;

  @NonNull
  public final CheckBox chTurk;

  @NonNull
  public final CheckBox chUrdu;

  /**
   * The parameter order must match the order of arguments in bind, since all eight are the same
   * type and a swap would not be caught at compile time.
   */
  private LanguageBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chEng,
      @NonNull CheckBox chFren, @NonNull CheckBox chGerm, @NonNull CheckBox chIndo,
      @NonNull CheckBox chMala, @NonNull CheckBox chSpan, @NonNull CheckBox chTurk,
      @NonNull CheckBox chUrdu) {
    this.rootView = rootView;
    this.chEng = chEng;
    this.chFren = chFren;
    this.chGerm = chGerm;
    this.chIndo = chIndo;
    this.chMala = chMala;
    this.chSpan = chSpan;
    this.chTurk = chTurk;
    this.chUrdu = chUrdu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true, parent must be non-null
    // for the addView call that follows.
    View root = inflater.inflate(R.layout.language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the checkbox that was missing.
    // For example, if ch_eng through ch_span exist but ch_turk does not, the error names ch_turk
    // and ch_urdu is not searched.
    missingId: {
      id = R.id.ch_eng;
      CheckBox chEng = ViewBindings.findChildViewById(rootView, id);
      if (chEng == null) {
        break missingId;
      }

      id = R.id.ch_fren;
      CheckBox chFren = ViewBindings.findChildViewById(rootView, id);
      if (chFren == null) {
        break missingId;
      }

      id = R.id.ch_germ;
      CheckBox chGerm = ViewBindings.findChildViewById(rootView, id);
      if (chGerm == null) {
        break missingId;
      }

      id = R.id.ch_indo;
      CheckBox chIndo = ViewBindings.findChildViewById(rootView, id);
      if (chIndo == null) {
        break missingId;
      }

      id = R.id.ch_mala;
      CheckBox chMala = ViewBindings.findChildViewById(rootView, id);
      if (chMala == null) {
        break missingId;
      }

      id = R.id.ch_span;
      CheckBox chSpan = ViewBindings.findChildViewById(rootView, id);
      if (chSpan == null) {
        break missingId;
      }

      id = R.id.ch_turk;
      CheckBox chTurk = ViewBindings.findChildViewById(rootView, id);
      if (chTurk == null) {
        break missingId;
      }

      id = R.id.ch_urdu;
      CheckBox chUrdu = ViewBindings.findChildViewById(rootView, id);
      if (chUrdu == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, and each box is passed to the constructor
      // in the same order as its fields.
      return new LanguageBinding((LinearLayout) rootView, chEng, chFren, chGerm, chIndo, chMala,
          chSpan, chTurk, chUrdu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
