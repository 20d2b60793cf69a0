/*
 * Concrete binding for the allowance-default layout: it resolves 19 tagged views and includes into
 * an array, hands them to the abstract parent, then keeps a three-bit dirty mask. Bit 0x1 marks
 * the allowance include, 0x2 the toolbar include and 0x4 a full invalidation. invalidateAll sets
 * 0x4 and schedules a rebind, onFieldChange ORs in the include bits, and executeBindings clears
 * the mask and rebinds both includes. It binds no values of its own. Its work is limited to
 * forwarding invalidation, pending checks and lifecycle owners to the two nested bindings.
 */
package com.zalvebex.declaree.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvebex.declaree.BR;
import com.zalvebex.declaree.R;

public class ActivityAllowanceDefaultBindingImpl extends ActivityAllowanceDefaultBinding  {

    /**
     * Describes which layouts are included inside which views. It is shared by every instance and
     * read during mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Capacity 19 matches the binding array: index 0 is the root, 1 the inner layout, 2 and 3
        // the included bindings, and 4 to 18 the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        // The custom_toolbar include sits inside view 0, and its binding is stored at index 2,
        // which the constructor casts to CustomToolbarBinding.
        sIncludes.setIncludes(0, new String[] {"custom_toolbar"}, new int[] {2}, new int[] {R.layout.custom_toolbar});
        // The allowance_component include sits inside view 1, and its binding lands at index 3.
        sIncludes.setIncludes(1, new String[] {"allowance_component"}, new int[] {3}, new int[] {R.layout.allowance_component});
        // Maps each view id to its array slot. The constructor's casts rely on these exact
        // indexes, so a reordered layout needs matching changes in both places.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sv_background, 4);
        sViewsWithIds.put(R.id.show_msg, 5);
        sViewsWithIds.put(R.id.msg_proof_req, 6);
        sViewsWithIds.put(R.id.msg_comment, 7);
        sViewsWithIds.put(R.id.ll_date_holder, 8);
        sViewsWithIds.put(R.id.tv_date, 9);
        sViewsWithIds.put(R.id.img_date_down, 10);
        sViewsWithIds.put(R.id.ll_regionHolder, 11);
        sViewsWithIds.put(R.id.tv_region, 12);
        sViewsWithIds.put(R.id.img_region_down, 13);
        sViewsWithIds.put(R.id.ll_compensationHolder, 14);
        sViewsWithIds.put(R.id.tv_compensation, 15);
        sViewsWithIds.put(R.id.img_compensation_down, 16);
        sViewsWithIds.put(R.id.et_number, 17);
        sViewsWithIds.put(R.id.tv_amount, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityAllowanceDefaultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills a 19-element array using sIncludes and
        // sViewsWithIds, before the private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityAllowanceDefaultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: slot 0 observes includeAllowance and slot 1 the toolbar,
        // matching the switch in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (com.zalvebex.declaree.databinding.AllowanceComponentBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ScrollView) bindings[4]
            , (com.zalvebex.declaree.databinding.CustomToolbarBinding) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            );
        // The two container layouts carry no id, so they are reached only through array slots 0
        // and 1 and are kept privately.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that was used to locate this view during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so later bind calls on that view return this
        // instance instead of building a new one.
        setRootTag(root);
        // Comes last, because invalidateAll calls into toolbar and includeAllowance, which must
        // already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 replaces any include bits, because the children are
                // invalidated directly on the next lines.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        includeAllowance.invalidateAll();
        // Schedules a later executeBindings instead of binding synchronously.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Its own flags are checked under the lock and the children outside it, so a child
            // with pending work still yields true when this mask is 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (includeAllowance.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to both includes, so whatever they observe follows this screen's
        // lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
        includeAllowance.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing: every id and value is reported as set and then dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot from the constructor count: 0 for includeAllowance and 1 for
        // toolbar. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeAllowance((com.zalvebex.declaree.databinding.AllowanceComponentBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.zalvebex.declaree.databinding.CustomToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeAllowance(com.zalvebex.declaree.databinding.AllowanceComponentBinding IncludeAllowance, int fieldId) {
        switch (fieldId) {
            // Only a whole-binding change (BR._all) is tracked. Any narrower field id returns
            // false and leaves the mask unchanged.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeToolbar(com.zalvebex.declaree.databinding.CustomToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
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
            // Clears the mask before the children run, so a change reported while they bind sets a
            // fresh bit and stays pending.
            mDirtyFlags = 0;
        }
        // Rebinds each include in turn. These two calls are the only binding work this class
        // performs.
        executeBindingsOn(toolbar);
        executeBindingsOn(includeAllowance);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
