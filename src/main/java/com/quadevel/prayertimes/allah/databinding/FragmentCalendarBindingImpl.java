/*
 * Concrete binding for fragment_calendar that fills the parent's view fields and tracks whether a
 * rebind is pending. A static table maps ten view ids to slots 1 to 10. mapBindings fills an
 * eleven-slot array from the inflated tree, with the root RelativeLayout in slot 0, and the
 * private constructor casts each slot into place. The layout has no variables or observed fields,
 * so executeBindings only clears mDirtyFlags. The three methods that touch that field all do so
 * while synchronized on this.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quadevel.prayertimes.allah.R;

public class FragmentCalendarBindingImpl extends FragmentCalendarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped.
        sIncludes = null;
        // Slot numbers must match the indices read in the private constructor. For example,
        // R.id.et_txt_note maps to 7, which becomes bindings[7] and then etTxtNote.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ly_calendar, 1);
        sViewsWithIds.put(R.id.ly_loading, 2);
        sViewsWithIds.put(R.id.tv_loading, 3);
        sViewsWithIds.put(R.id.rl_feed_main, 4);
        sViewsWithIds.put(R.id.tv_selected_date, 5);
        sViewsWithIds.put(R.id.tv_txt_note, 6);
        sViewsWithIds.put(R.id.et_txt_note, 7);
        sViewsWithIds.put(R.id.gv_rewards, 8);
        sViewsWithIds.put(R.id.tv_empty_rewards, 9);
        sViewsWithIds.put(R.id.pb_loading, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: slot 0 for the root plus the ten ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed, so no observable is registered for change tracking.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[7]
            , (android.widget.GridView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared, then setRootTag associates this binding with root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs at least once
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means an invalidation has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, nothing here ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
