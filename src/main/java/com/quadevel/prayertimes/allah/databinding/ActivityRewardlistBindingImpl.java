/*
 * Concrete binding for the activity_rewardlist layout. mapBindings collects the root and the
 * tagged children into one array, and the private constructor passes the children to the parent
 * class as typed fields. The layout declares no variables and no observable fields. Dirty flags
 * track only whether a rebind is pending, and executeBindings just clears them.
 */
package com.quadevel.prayertimes.allah.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quadevel.prayertimes.allah.R;

public class ActivityRewardlistBindingImpl extends ActivityRewardlistBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each child id to its slot in the array from mapBindings; slot 0 is the root, so the 6
    // passed below covers slots 0 to 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llBannerAd, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.iv_done, 4);
    sViewsWithIds.put(R.id.lv_rewards, 5);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ActivityRewardlistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityRewardlistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields are tracked. Slot 1 is wrapped by
    // ActivityAdsBannerBinding.bind only when mapBindings filled it; otherwise null is passed.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (bindings[1] != null) ? com.quadevel.prayertimes.allah.databinding.ActivityAdsBannerBinding.bind((android.view.View) bindings[1]) : null
        , (android.widget.ListView) bindings[5]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's tag, then setRootTag stores this binding on the root view so a later
    // lookup on that view can return it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting any nonzero flag marks a rebind as pending; requestRebind then schedules
        // executeBindings, which clears it.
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
    // Accepts every variable id and stores nothing, since the layout declares no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts with every bit set, so hasPendingBindings reports true until the first executeBindings
   * clears it.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
