/*
 * Maps a five-slot layout onto ActTripBinding, where the toolbar include sits inside the app bar
 * rather than directly under the root. mapBindings fills the slots, the private constructor passes
 * them on and clears tags on the two views held without ids, and then invalidateAll schedules the
 * first bind. mDirtyFlags, guarded by the object lock, uses bit 0x1 for a toolbar change and 0x2
 * for full invalidation. Every operation is forwarded to the toolbar binding.
 */
package com.zalvebex.declaree.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvebex.declaree.BR;
import com.zalvebex.declaree.R;

public class ActTripBindingImpl extends ActTripBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 5 slots: 0 is the root LinearLayout, 1 the app bar, 2 the toolbar include,
        // and 3 and 4 the tab layout and pager.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The first argument is 1 because the include's parent is the app bar in slot 1, not the
        // root; its binding fills slot 2.
        sIncludes.setIncludes(1, new String[] {"custom_toolbar"}, new int[] {2}, new int[] {R.layout.custom_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActTripBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActTripBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the toolbar, as the only observed local field (localFieldId 0).
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (com.zalvebex.declaree.databinding.CustomToolbarBinding) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        // appBar is found through the include mapping instead of sViewsWithIds, so like the root
        // its tag is cleared once mapped.
        this.appBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the view can lead back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation.
                mDirtyFlags = 0x2L;
        }
        // The toolbar keeps its own dirty state, so it is invalidated separately.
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
        // A toolbar with pending work counts as pending work here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding observes with the same owner as this one.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This binding has no variable fields, so nothing is stored and every id reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.zalvebex.declaree.databinding.CustomToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all sets bit 0x1 and returns true to request a rebind; other field ids return
     * false.
     */
    private boolean onChangeToolbar(com.zalvebex.declaree.databinding.CustomToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the toolbar runs, so changes raised during that run set
            // new bits.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
