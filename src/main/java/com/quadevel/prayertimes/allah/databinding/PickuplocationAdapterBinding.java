/*
 * Gives typed access to the pickuplocation_adapter layout: a RelativeLayout root holding two
 * TextViews and one ImageView. Inflating goes through the three-argument inflate, which hands the
 * fresh root to bind. bind can also be called on a view inflated elsewhere, as long as that view
 * carries all three ids.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadevel.prayertimes.allah.R;

public final class PickuplocationAdapterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView pladapterAddress1;

    @NonNull
    public final TextView pladapterAddress2;

    @NonNull
    public final ImageView pladapterPlace;

    private PickuplocationAdapterBinding(@NonNull RelativeLayout rootView,
                                         @NonNull TextView pladapterAddress1, @NonNull TextView pladapterAddress2,
                                         @NonNull ImageView pladapterPlace) {
        this.rootView = rootView;
        this.pladapterAddress1 = pladapterAddress1;
        this.pladapterAddress2 = pladapterAddress2;
        this.pladapterPlace = pladapterPlace;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PickuplocationAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller must add getRoot to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PickuplocationAdapterBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets it shape the root's layout parameters without adding
        // the root to it. The add happens only when attachToParent is true, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.pickuplocation_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PickuplocationAdapterBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in the order address1, address2, place and stop at the first miss,
        // leaving id set to that miss. If only pladapter_place is absent, the message reports
        // pladapter_place and the two address views found earlier are dropped.
        missingId:
        {
            id = R.id.pladapter_address1;
            TextView pladapterAddress1 = ViewBindings.findChildViewById(rootView, id);
            if (pladapterAddress1 == null) {
                break missingId;
            }

            id = R.id.pladapter_address2;
            TextView pladapterAddress2 = ViewBindings.findChildViewById(rootView, id);
            if (pladapterAddress2 == null) {
                break missingId;
            }

            id = R.id.pladapter_place;
            ImageView pladapterPlace = ViewBindings.findChildViewById(rootView, id);
            if (pladapterPlace == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; the RelativeLayout cast still throws
            // ClassCastException for a root of another type.
            return new PickuplocationAdapterBinding((RelativeLayout) rootView, pladapterAddress1, pladapterAddress2,
                    pladapterPlace);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
