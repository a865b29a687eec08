/*
 * Data-binding implementation for the rewards layout. The public constructor maps the inflated
 * tree into a six-slot array using sIncludes and sViewsWithIds, and the private constructor pulls
 * typed views and the included toolbar binding out of that array. mDirtyFlags, guarded by
 * synchronized(this), records pending work: invalidateAll and the toolbar change callback set
 * bits, hasPendingBindings reads them, and executeBindings clears them. Each of these calls is
 * also forwarded to the toolbar binding.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityRewardsBindingImpl extends ActivityRewardsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The six slots hold the root (0), a container (1), the banner (2), the included toolbar
        // (3), content_home (4) and pb_loading (5); slot 3 is a tool_bar layout included inside
        // the view at slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"tool_bar"},
            new int[] {3},
            new int[] {com.quadevel.prayertimes.allah.R.layout.tool_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.quadevel.prayertimes.allah.R.id.llBannerAd, 2);
        sViewsWithIds.put(com.quadevel.prayertimes.allah.R.id.content_home, 4);
        sViewsWithIds.put(com.quadevel.prayertimes.allah.R.id.pb_loading, 5);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.RelativeLayout mboundView1;

    public ActivityRewardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityRewardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, here the toolbar binding as field 0;
        // bindings[2] is a raw banner view, so it is wrapped by ActivityAdsBannerBinding.bind, and
        // the field stays null when that view is absent.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[4]
            , (bindings[2] != null) ? com.quadevel.prayertimes.allah.databinding.ActivityAdsBannerBinding.bind((View) bindings[2]) : null
            , (com.quadevel.prayertimes.allah.databinding.ToolBarBinding) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            );
        // Registers the toolbar as a child binding so that its changes reach onFieldChange as
        // local field 0.
        setContainedBinding(this.lyToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any toolbar bit set earlier is replaced by flag 0x2
                // before a full rebind is requested.
                mDirtyFlags = 0x2L;
        }
        lyToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lyToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        lyToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLyToolbar((com.quadevel.prayertimes.allah.databinding.ToolBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLyToolbar(com.quadevel.prayertimes.allah.databinding.ToolBarBinding LyToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before forwarding, so a change raised during the toolbar's rebind
            // sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(lyToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lyToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
