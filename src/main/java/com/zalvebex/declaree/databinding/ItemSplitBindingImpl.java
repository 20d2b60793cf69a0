/*
 * Maps the views of a LinearLayout-rooted item layout onto ItemSplitBinding and tracks pending
 * rebinds through mDirtyFlags. mapBindings fills a nine-slot array: the root goes in slot 0 and
 * the eight ids in sViewsWithIds take slots 1 to 8. The private constructor casts each slot into
 * the superclass, including the root, which the superclass stores as itemSplit. No variables are
 * bound, so executeBindings only clears the flag.
 */
package com.zalvebex.declaree.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvebex.declaree.R;

public class ItemSplitBindingImpl extends ItemSplitBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; mapBindings relies on the id table alone.
        sIncludes = null;
        // Slot numbers must match the casts in the private constructor; for example R.id.SE_amount
        // goes to slot 6, which is cast to EditText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.SE_count, 1);
        sViewsWithIds.put(R.id.SE_delete, 2);
        sViewsWithIds.put(R.id.SE_ll_category, 3);
        sViewsWithIds.put(R.id.SE_category, 4);
        sViewsWithIds.put(R.id.SE_currency, 5);
        sViewsWithIds.put(R.id.SE_amount, 6);
        sViewsWithIds.put(R.id.SE_vat, 7);
        sViewsWithIds.put(R.id.SE_expenseDescription, 8);
    }

    public ItemSplitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is root slot 0 plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemSplitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root LinearLayout from slot 0 is passed as the last argument, so this class keeps no
        // separate root field and reaches it through itemSplit.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the root's tag so that setRootTag can store this binding there.
        this.itemSplit.setTag(null);
        setRootTag(root);
        // Runs after the fields are set and lowers the flag from all ones to 1, which schedules
        // the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes to mDirtyFlags take this object's lock, like the reads in
                // hasPendingBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind has been requested and has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting to 0 ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
