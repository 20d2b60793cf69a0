/*
 * Fills the report list binding from a 13-slot array: the root CoordinatorLayout at 0 also holds
 * the included layout at slot 1, and eleven id-tagged views take slots 2 to 12. The included
 * binding is the only observed field; a change in it sets dirty bit 0x1, and invalidateAll sets
 * 0x2. Invalidation, pending checks, the lifecycle owner and execution are each forwarded to the
 * included binding, so parent and child rebind together.
 */
package com.zalvebex.declaree.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvebex.declaree.R;

public class FragmentReportListBindingImpl extends FragmentReportListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 13 matches the size of the binding array that mapBindings uses.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The include sits directly in the root view at index 0 and lands in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"no_content_report_view"},
            new int[] {1},
            new int[] {R.layout.no_content_report_view});
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 2, after the root and the include.
        sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.recycler_reportList, 3);
        sViewsWithIds.put(R.id.fab_layout, 4);
        sViewsWithIds.put(R.id.ll_add_report, 5);
        sViewsWithIds.put(R.id.tv_add_report, 6);
        sViewsWithIds.put(R.id.fab_add_report, 7);
        sViewsWithIds.put(R.id.ll_trip, 8);
        sViewsWithIds.put(R.id.tv_trip, 9);
        sViewsWithIds.put(R.id.fab_trip, 10);
        sViewsWithIds.put(R.id.ll_menu_fab, 11);
        sViewsWithIds.put(R.id.menu_report_fab, 12);
    }

    public FragmentReportListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentReportListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the included binding, which matches the single case in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.zalvebex.declaree.customViews.fab.CustomFabButtons) bindings[7]
            , (android.widget.FrameLayout) bindings[4]
            , (com.zalvebex.declaree.customViews.fab.CustomFabButtons) bindings[10]
            , (com.zalvebex.declaree.databinding.NoContentReportViewBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (com.zalvebex.declaree.customViews.fab.FabMenuButton) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        this.coordinatorLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 lies above the child bit 0x1 and marks a full rebind; after this, the
                // flags are 0x2 and the child is asked to rebind too.
                mDirtyFlags = 0x2L;
        }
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
        // A pending child makes the whole binding pending, even when its own flags are 0.
        if (includeNocontent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding follows the same lifecycle.
        includeNocontent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists; any other id returns false, meaning no rebind is
                // needed.
                return onChangeIncludeNocontent((com.zalvebex.declaree.databinding.NoContentReportViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeNocontent(com.zalvebex.declaree.databinding.NoContentReportViewBinding IncludeNocontent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // For example, flags of 0x2 become 0x3 after a child change and stay nonzero
                    // until executeBindings runs.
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
            // The flags are cleared before the child runs, so a change during that run sets a
            // fresh bit instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeNocontent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeNocontent
    flag mapping end*/
}
