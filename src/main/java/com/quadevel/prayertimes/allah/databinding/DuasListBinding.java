/*
 * Gives typed access to the duas_list layout, a LinearLayout root holding one view with id
 * btn_duas, typed as TextView. inflate builds the tree and passes it to bind, which returns a
 * binding when btn_duas is found and otherwise throws a NullPointerException naming it.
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

public final class DuasListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDuas;

  private DuasListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDuas) {
    this.rootView = rootView;
    this.btnDuas = btnDuas;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DuasListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent; adding it to a container is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DuasListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.duas_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuasListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btn_duas;
      TextView btnDuas = ViewBindings.findChildViewById(rootView, id);
      if (btnDuas == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; any other root type fails this cast.
      return new DuasListBinding((LinearLayout) rootView, btnDuas);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
