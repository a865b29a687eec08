/*
 * Concrete binding for alert_reward_action with no expressions: it finds six views with ids, casts
 * them into the base fields and keeps a one-bit dirty flag. invalidateAll sets 0x1 and requests a
 * rebind; executeBindings just clears it, as no view value depends on data.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quadevel.prayertimes.allah.R;

@SuppressWarnings("unchecked")
public class AlertRewardActionBindingImpl extends AlertRewardActionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots: app name 1, reward name 2, sad card 3, sad icon 4, happy card 5, happy icon 6;
        // the root is slot 0.
        sViewsWithIds.put(R.id.tv_app_name, 1);
        sViewsWithIds.put(R.id.tv_reward_name, 2);
        sViewsWithIds.put(R.id.cv_sad, 3);
        sViewsWithIds.put(R.id.iv_sad, 4);
        sViewsWithIds.put(R.id.cv_happy, 5);
        sViewsWithIds.put(R.id.iv_happy, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public AlertRewardActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AlertRewardActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the base constructor's order: happy card 5, sad card 3, happy icon 6, sad
        // icon 4, then labels 1 and 2. Happy and sad views share types, so a swapped index still
        // runs but binds the opposite view.
        super(bindingComponent, root, 0
            , (CardView) bindings[5]
            , (CardView) bindings[3]
            , (ImageView) bindings[6]
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value with 0x1 and schedules a first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // No observed fields, so no change ever requests a rebind.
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
