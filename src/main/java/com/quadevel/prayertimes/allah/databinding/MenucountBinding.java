/*
 * Holds typed references to the three EditText children of the menucount layout and to its
 * LinearLayout root. The inflate overloads build the view tree and pass its root to bind. bind
 * looks the children up in a fixed order and either returns a holder with all of them or throws,
 * naming the first one it could not find.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadevel.prayertimes.allah.R;

public final class MenucountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText Describtion;

    @NonNull
    public final EditText countno;

    @NonNull
    public final EditText title;

    private MenucountBinding(@NonNull LinearLayout rootView, @NonNull EditText Describtion,
                             @NonNull EditText countno, @NonNull EditText title) {
        this.rootView = rootView;
        this.Describtion = Describtion;
        this.countno = countno;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenucountBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates with no parent, so the root gets no layout parameters
        // from a container and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenucountBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.menucount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenucountBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so a break out of this labeled block
        // leaves id naming the missing view. For example, if Describtion and countno are found but
        // title is not, id is R.id.title and the message ends with that id's full resource name in
        // package:type/entry form.
        missingId:
        {
            id = R.id.Describtion;
            EditText Describtion = ViewBindings.findChildViewById(rootView, id);
            if (Describtion == null) {
                break missingId;
            }

            id = R.id.countno;
            EditText countno = ViewBindings.findChildViewById(rootView, id);
            if (countno == null) {
                break missingId;
            }

            id = R.id.title;
            EditText title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; a root that is not a LinearLayout
            // still fails here with ClassCastException.
            return new MenucountBinding((LinearLayout) rootView, Describtion, countno, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
