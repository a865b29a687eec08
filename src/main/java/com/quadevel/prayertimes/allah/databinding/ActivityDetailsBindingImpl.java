/*
 * Maps the activity_details view tree into nine numbered slots and hands them to the parent
 * constructor. Slot 0 is the root, slot 1 the banner, slot 2 the included toolbar and slots 3 to 8
 * the remaining views. The toolbar binding is the only observed field, so its dirty bit,
 * invalidation, pending state, lifecycle owner and execution are all chained to this binding.
 * mDirtyFlags holds flag 0 for toolbar changes and flag 1 for a full invalidation, both guarded by
 * the instance lock.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.quadevel.prayertimes.allah.BR;
import com.quadevel.prayertimes.allah.R;

@SuppressWarnings("unchecked")
public class ActivityDetailsBindingImpl extends ActivityDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine is the total slot count; mapBindings in the public constructor sizes its array with
        // the same number.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include tagged tool_bar inside slot 0 goes to slot 2 and is bound as an
        // R.layout.tool_bar binding, which is why bindings[2] can be cast to ToolBarBinding.
        sIncludes.setIncludes(0, 
            new String[] {"tool_bar"},
            new int[] {2},
            new int[] {R.layout.tool_bar});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot. For example, R.id.img_duas maps to 6, and the constructor passes
        // bindings[6] as imgDuas; moving a slot here means changing the matching cast.
        sViewsWithIds.put(R.id.llBannerAd, 1);
        sViewsWithIds.put(R.id.img_slider_previous, 3);
        sViewsWithIds.put(R.id.lyt_content, 4);
        sViewsWithIds.put(R.id.txt_day, 5);
        sViewsWithIds.put(R.id.img_duas, 6);
        sViewsWithIds.put(R.id.txt_translation, 7);
        sViewsWithIds.put(R.id.img_slider_next, 8);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field 0 for the toolbar binding, the id that
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (ImageView) bindings[6]
            , (ImageView) bindings[8]
            , (ImageView) bindings[3]
            , (bindings[1] != null) ? ActivityAdsBannerBinding.bind((View) bindings[1]) : null
            , (LinearLayout) bindings[4]
            , (ToolBarBinding) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the toolbar's invalidations arrive here through onFieldChange with local field 0.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, then invalidates the toolbar so both bindings hold pending
                // work.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar bindings count as pending for this binding too.
        if (toolbar.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar binding follows the same lifecycle owner as this one.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolBarBinding Toolbar, int fieldId) {
        // BR._all means the whole toolbar binding changed. The method sets flag 0 and returns true
        // so the library schedules a rebind; any other field id marks nothing and returns false.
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
            mDirtyFlags = 0;
        }
        // After its own flags are cleared, this binding runs the toolbar's pending bindings in the
        // same pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
