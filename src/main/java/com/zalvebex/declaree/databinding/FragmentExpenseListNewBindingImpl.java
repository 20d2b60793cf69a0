/*
 * Fills the expense list binding from a 20-slot array: the root CoordinatorLayout is at 0, an
 * unnamed LinearLayout at 1, two included layouts at 2 and 3, and sixteen id-tagged views at 4 to
 * 19. The two included bindings are observed local fields 0 and 1; a change in them sets dirty bit
 * 0x1 or 0x2, while invalidateAll sets 0x4. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings all pass through to both included bindings, so the parent and its children
 * rebind together.
 */
package com.zalvebex.declaree.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvebex.declaree.R;

public class FragmentExpenseListNewBindingImpl extends FragmentExpenseListNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 20 slots of the binding array.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // Inside the view at index 1, content_expenselist_new becomes slot 2 and
        // no_content_expense_view becomes slot 3, each inflated from the matching layout id; the
        // three arrays are matched by position.
        sIncludes.setIncludes(1, 
            new String[] {"content_expenselist_new", "no_content_expense_view"},
            new int[] {2, 3},
            new int[] {R.layout.content_expenselist_new,
                R.layout.no_content_expense_view});
        sViewsWithIds = new SparseIntArray();
        // Id-tagged views start at 4 because the root, the holder and the two includes already
        // take slots 0 to 3.
        sViewsWithIds.put(R.id.swipeRefreshLayout, 4);
        sViewsWithIds.put(R.id.fab_layout, 5);
        sViewsWithIds.put(R.id.ll_compensation, 6);
        sViewsWithIds.put(R.id.tv_compensation, 7);
        sViewsWithIds.put(R.id.fab_compensation, 8);
        sViewsWithIds.put(R.id.ll_mileage, 9);
        sViewsWithIds.put(R.id.tv_mileage, 10);
        sViewsWithIds.put(R.id.fab_mileage, 11);
        sViewsWithIds.put(R.id.ll_take_photo, 12);
        sViewsWithIds.put(R.id.tv_take_photo, 13);
        sViewsWithIds.put(R.id.fab_take_photo, 14);
        sViewsWithIds.put(R.id.ll_choose_photo, 15);
        sViewsWithIds.put(R.id.tv_choose_photo, 16);
        sViewsWithIds.put(R.id.fab_choose_photo, 17);
        sViewsWithIds.put(R.id.ll_menu_fab, 18);
        sViewsWithIds.put(R.id.menu_expense_fab, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentExpenseListNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentExpenseListNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields, one per included binding, which matches the two
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.zalvebex.declaree.customViews.fab.CustomFabButtons) bindings[17]
            , (com.zalvebex.declaree.customViews.fab.CustomFabButtons) bindings[8]
            , (android.widget.FrameLayout) bindings[5]
            , (com.zalvebex.declaree.customViews.fab.CustomFabButtons) bindings[11]
            , (com.zalvebex.declaree.customViews.fab.CustomFabButtons) bindings[14]
            , (com.zalvebex.declaree.databinding.NoContentExpenseViewBinding) bindings[3]
            , (com.zalvebex.declaree.databinding.ContentExpenselistNewBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (com.zalvebex.declaree.customViews.fab.FabMenuButton) bindings[19]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            );
        this.coordinatorLayout2.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 sits above the two child bits, so it marks a full rebind without claiming
                // that either child changed.
                mDirtyFlags = 0x4L;
        }
        // The included bindings are invalidated as well, so the next pass refreshes them along
        // with this one.
        includeRecycler.invalidateAll();
        includeNocontent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (includeRecycler.hasPendingBindings()) {
            return true;
        }
        if (includeNocontent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both included bindings so they observe under the lifecycle of
        // this layout.
        super.setLifecycleOwner(lifecycleOwner);
        includeRecycler.setLifecycleOwner(lifecycleOwner);
        includeNocontent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is includeNocontent and field 1 is includeRecycler, as listed in the flag
        // mapping; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeNocontent((com.zalvebex.declaree.databinding.NoContentExpenseViewBinding) object, fieldId);
            case 1 :
                return onChangeIncludeRecycler((com.zalvebex.declaree.databinding.ContentExpenselistNewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeNocontent(com.zalvebex.declaree.databinding.NoContentExpenseViewBinding IncludeNocontent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // OR keeps the bits already set; for example, flags of 0x2 become 0x3 once
                    // both children have changed.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludeRecycler(com.zalvebex.declaree.databinding.ContentExpenselistNewBinding IncludeRecycler, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flags are cleared, because this layout binds no expressions of its own; the
            // children then run their own pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeRecycler);
        executeBindingsOn(includeNocontent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeNocontent
        flag 1 (0x2L): includeRecycler
    flag mapping end*/
}
