/*
 * Binds the support screen layout by mapping its view tree once into five slots and handing the
 * typed views to the ActivitySupportBinding base. It also keeps the included custom_toolbar
 * binding in step with its own rebind cycle. The mDirtyFlags bits record what still needs
 * rebinding. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each handle
 * this binding and then forward to toolbarSupport, so the nested layout is refreshed, queried and
 * lifecycle-scoped together with its host.
 */
package com.zalvebex.declaree.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvebex.declaree.BR;
import com.zalvebex.declaree.R;

public class ActivitySupportBindingImpl extends ActivitySupportBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the AppBarLayout, hosts one include: custom_toolbar is bound into slot 2, so
        // bindings[2] arrives as a CustomToolbarBinding rather than a plain View.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[] {"custom_toolbar"}, new int[] {2}, new int[] {R.layout.custom_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_message, 3);
        sViewsWithIds.put(R.id.btn_send, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySupportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root ConstraintLayout, 1 and 2 come from the include table, and 3
        // and 4 come from the id table. The private constructor then casts each slot to its field
        // type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySupportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the included toolbar binding,
        // which onFieldChange receives as localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.zalvebex.declaree.databinding.CustomToolbarBinding) bindings[2]
            );
        this.layout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings return true until executeBindings
                // resets the flags.
                mDirtyFlags = 0x2L;
        }
        toolbarSupport.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The host still counts as pending while the included toolbar has work, even when its own
        // flags are zero.
        if (toolbarSupport.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarSupport.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarSupport((com.zalvebex.declaree.databinding.CustomToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarSupport(com.zalvebex.declaree.databinding.CustomToolbarBinding ToolbarSupport, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) of the toolbar binding sets bit 0x1 and returns
            // true; a change reported for any single field returns false and leaves the flags
            // untouched.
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
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so after the flags are reset under the lock
        // the pass consists of executing the included toolbar binding.
        executeBindingsOn(toolbarSupport);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarSupport
        flag 1 (0x2L): null
    flag mapping end*/
}
