/*
 * Fills AllowanceComponentBinding from a real view tree in three steps. The static id table
 * assigns each identified view a slot, and mapBindings walks the root once into an 18-entry array.
 * The private constructor then casts those entries into the base fields. The layout declares no
 * variables or expressions, so the dirty-flag cycle tracks a single bit that invalidateAll sets
 * and executeBindings resets, and no view is written during a binding pass.
 */
package com.zalvebex.declaree.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvebex.declaree.R;

public class AllowanceComponentBindingImpl extends AllowanceComponentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so every slot other than 0 comes from the id table below.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the indices read in the private constructor. Slot 0 is
        // kept for the root, so 17 ids plus the root give the 18 slots requested.
        sViewsWithIds.put(R.id.ll_components, 1);
        sViewsWithIds.put(R.id.ll_categoryHolder, 2);
        sViewsWithIds.put(R.id.tv_category, 3);
        sViewsWithIds.put(R.id.img_category_down, 4);
        sViewsWithIds.put(R.id.ll_tag1Holder, 5);
        sViewsWithIds.put(R.id.tv_tag1_title, 6);
        sViewsWithIds.put(R.id.tv_tag1, 7);
        sViewsWithIds.put(R.id.img_tag1_down, 8);
        sViewsWithIds.put(R.id.ll_tag2Holder, 9);
        sViewsWithIds.put(R.id.tv_tag2_title, 10);
        sViewsWithIds.put(R.id.tv_tag2, 11);
        sViewsWithIds.put(R.id.img_tag2_down, 12);
        sViewsWithIds.put(R.id.ll_tag3Holder, 13);
        sViewsWithIds.put(R.id.tv_tag3_title, 14);
        sViewsWithIds.put(R.id.tv_tag3, 15);
        sViewsWithIds.put(R.id.img_tag3_down, 16);
        sViewsWithIds.put(R.id.ll_customFiledHolder_ALL, 17);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AllowanceComponentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private AllowanceComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange returns false.
        // Arguments follow the base constructor's parameter order, not slot order: for example,
        // tvTag1 takes bindings[7] while tvTag1Title takes bindings[6].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root layout's tag is cleared here, and setRootTag then tags the root with this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists. Setting it makes hasPendingBindings return true, and
                // requestRebind schedules a pass.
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
        // The layout declares no variables, so the id and value are ignored and true is returned
        // for every call.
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
            // With no expressions to evaluate, the pass only resets the flags, after which
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
