/*
 * Binds frag_daily_advances: its CoordinatorLayout root goes into slot 0, and three id-bearing
 * views go into slots 1 to 3. The constructor maps the view tree once, passes the cast slots to
 * the superclass, keeps the root privately and schedules a rebind. That rebind only clears
 * mDirtyFlags, so showing the list or the empty state is left to the code that holds the binding.
 */
package com.zalvebex.declaree.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvebex.declaree.R;

public class FragDailyAdvancesBindingImpl extends FragDailyAdvancesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // advance_recyclerview goes into slot 1, noContent_advance into slot 2 and fab_advance
        // into slot 3, because slot 0 is kept for the root.
        sViewsWithIds.put(R.id.advance_recyclerview, 1);
        sViewsWithIds.put(R.id.noContent_advance, 2);
        sViewsWithIds.put(R.id.fab_advance, 3);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragDailyAdvancesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 = 3 mapped ids + the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragDailyAdvancesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order differs from the slot order: slot 1 (RecyclerView), then slot 3
        // (fab), then slot 2 (LinearLayout).
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.zalvebex.declaree.customViews.fab.CustomFabButtons) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        // The root has no id, so it is held here from slot 0, and its mapping tag is cleared once
        // it has been found.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, once every field has its final value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones value from the field initializer with 0x1, which still
                // counts as pending.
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
        // Stores nothing and returns true for any id.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, so hasPendingBindings returns false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
