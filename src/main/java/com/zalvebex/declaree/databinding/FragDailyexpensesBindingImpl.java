/*
 * Connects the CoordinatorLayout-rooted frag_dailyexpenses layout to FragDailyexpensesBinding and
 * tracks whether a rebind is pending. mapBindings fills a 21-slot array: the root goes in slot 0
 * and the twenty ids in sViewsWithIds take slots 1 to 20. The private constructor casts the slots
 * and reorders them into the superclass's alphabetical parameter order. mDirtyFlags, guarded by
 * this object's lock, links invalidateAll, hasPendingBindings and executeBindings; since no
 * variables are bound, executeBindings only clears it.
 */
package com.zalvebex.declaree.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvebex.declaree.R;

public class FragDailyexpensesBindingImpl extends FragDailyexpensesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings places views by this id table alone.
        sIncludes = null;
        // Slots 4 to 18 come in threes per action, row then label then button; for example
        // ll_mileage, tv_mileage and fab_mileage take slots 7, 8 and 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.expense_recyclerview, 1);
        sViewsWithIds.put(R.id.noContent_expense, 2);
        sViewsWithIds.put(R.id.fab_layout, 3);
        sViewsWithIds.put(R.id.ll_compensation, 4);
        sViewsWithIds.put(R.id.tv_compensation, 5);
        sViewsWithIds.put(R.id.fab_compensation, 6);
        sViewsWithIds.put(R.id.ll_mileage, 7);
        sViewsWithIds.put(R.id.tv_mileage, 8);
        sViewsWithIds.put(R.id.fab_mileage, 9);
        sViewsWithIds.put(R.id.ll_take_photo, 10);
        sViewsWithIds.put(R.id.tv_take_photo, 11);
        sViewsWithIds.put(R.id.fab_take_photo, 12);
        sViewsWithIds.put(R.id.ll_choose_photo, 13);
        sViewsWithIds.put(R.id.tv_choose_photo, 14);
        sViewsWithIds.put(R.id.fab_choose_photo, 15);
        sViewsWithIds.put(R.id.ll_add_expenses, 16);
        sViewsWithIds.put(R.id.tv_add_expenses, 17);
        sViewsWithIds.put(R.id.fab_add_expenses, 18);
        sViewsWithIds.put(R.id.ll_menu_fab, 19);
        sViewsWithIds.put(R.id.menu_daily_expense, 20);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragDailyexpensesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is root slot 0 plus the twenty ids above; adding a view means a new id entry, a
        // larger count and a new cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragDailyexpensesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the superclass parameter at its position; for example
        // fabAddExpenses, the second parameter, takes bindings[18] because R.id.fab_add_expenses
        // was mapped to slot 18.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.zalvebex.declaree.customViews.fab.CustomFabButtons) bindings[18]
            , (com.zalvebex.declaree.customViews.fab.CustomFabButtons) bindings[15]
            , (com.zalvebex.declaree.customViews.fab.CustomFabButtons) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            , (com.zalvebex.declaree.customViews.fab.CustomFabButtons) bindings[9]
            , (com.zalvebex.declaree.customViews.fab.CustomFabButtons) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (com.zalvebex.declaree.customViews.fab.FabMenuButton) bindings[20]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        // The root has no id entry and comes from slot 0; clearing its tag lets setRootTag store
        // this binding on the view.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the first scheduled rebind sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with the single used bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole rebind, since the layout binds no expressions.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
