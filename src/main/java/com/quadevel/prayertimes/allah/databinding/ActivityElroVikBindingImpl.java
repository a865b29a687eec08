/*
 * Concrete binding for activity_ramadan_greetings: the constructor collects the layout's views
 * into a five-slot array, hands them to ActivityElroVikBinding's fields and registers the included
 * toolbar binding as a child. Change tracking is a bit mask, mDirtyFlags, guarded by synchronizing
 * on this. invalidateAll and field changes set bits, hasPendingBindings reads them, and
 * executeBindings clears them. A rebind only forwards to the toolbar binding, so lifecycle and
 * invalidation calls are passed down to it as well.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quadevel.prayertimes.allah.BR;

public class ActivityElroVikBindingImpl extends ActivityElroVikBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot plan for mapBindings: the view in slot 1 contains the included tool_bar layout, and
        // that layout's binding is stored in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"tool_bar"},
            new int[] {3},
            new int[] {com.quadevel.prayertimes.allah.R.layout.tool_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 4 are plain id lookups, while slot 0 is the root and slot 1 the include
        // container.
        sViewsWithIds.put(com.quadevel.prayertimes.allah.R.id.llBannerAd, 2);
        sViewsWithIds.put(com.quadevel.prayertimes.allah.R.id.greet_layout, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    // It will be used to invalidate the bindings.
    private long mDirtyFlags = -1L;
    public ActivityElroVikBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityElroVikBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked, the toolbar as field 0; the banner slot is bound here and
        // stays null if mapBindings found no view for it.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (bindings[2] != null) ? ActivityAdsBannerBinding.bind((android.view.View) bindings[2]) : null
            , (com.quadevel.prayertimes.allah.databinding.ToolBarBinding) bindings[3]
            );
        // Registers the toolbar binding as contained in this one, so rebind requests from it are
        // routed through this binding.
        setContainedBinding(this.lyToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the binding tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1 (0x2); bit 0 is set only by the toolbar change path.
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
        // Own flags are checked first; when they are clear, the answer depends on whether the
        // toolbar has work queued.
        if (lyToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        lyToolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Stores nothing and reports every variable id as handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLyToolbar((com.quadevel.prayertimes.allah.databinding.ToolBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLyToolbar(com.quadevel.prayertimes.allah.databinding.ToolBarBinding LyToolbar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0; narrower property changes are ignored.
        if (fieldId == BR._all) {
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
            // Flags are cleared under the lock before the toolbar runs, so an invalidation
            // arriving during the pass sets fresh bits and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(lyToolbar);
    }
    /* flag mapping
        flag 0 (0x1L): lyToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
