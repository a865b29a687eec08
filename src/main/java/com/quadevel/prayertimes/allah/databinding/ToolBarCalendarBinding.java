/*
 * Holds the views of the tool_bar_calendar layout: a Toolbar root with next and previous
 * ImageViews and title and year TextViews. inflate hands the new root to bind. bind checks
 * ic_next, ic_previous, title and year in that order and throws a NullPointerException naming the
 * first one not found.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadevel.prayertimes.allah.R;

public final class ToolBarCalendarBinding implements ViewBinding {
  /**
   * The root is the Toolbar itself, so getRoot returns a Toolbar rather than a layout container.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView icNext;

  @NonNull
  public final ImageView icPrevious;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView year;

  private ToolBarCalendarBinding(@NonNull Toolbar rootView, @NonNull ImageView icNext,
      @NonNull ImageView icPrevious, @NonNull TextView title, @NonNull TextView year) {
    this.rootView = rootView;
    this.icNext = icNext;
    this.icPrevious = icPrevious;
    this.title = title;
    this.year = year;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBarCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolBarCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. The next step attaches the view, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.tool_bar_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolBarCalendarBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    missingId: {
      // The assignment inside the call leaves id pointing at the lookup that fails. For example,
      // if only the year is missing, the error names R.id.year.
      ImageView icNext = ViewBindings.findChildViewById(rootView, id = R.id.ic_next);
      if (icNext == null) {
        break missingId;
      }

      ImageView icPrevious = ViewBindings.findChildViewById(rootView, id = R.id.ic_previous);
      if (icPrevious == null) {
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, id = R.id.title);
      if (title == null) {
        break missingId;
      }

      TextView year = ViewBindings.findChildViewById(rootView, id = R.id.year);
      if (year == null) {
        break missingId;
      }

      // The root must be a Toolbar, or this cast throws a ClassCastException.
      return new ToolBarCalendarBinding((Toolbar) rootView, icNext, icPrevious, title, year);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
