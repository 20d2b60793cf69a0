/*
 * Concrete binding for the submit layout: mapBindings fills three slots (root, toolbar include,
 * content include), and the constructor passes both includes up. A dirty mask records 0x1 for
 * contentSubmit, 0x2 for the toolbar and 0x4 for full invalidation. invalidateAll,
 * hasPendingBindings and setLifecycleOwner forward to both includes. executeBindings clears the
 * mask, then rebinds them.
 */
package com.zalvebex.declaree.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvebex.declaree.BR;
import com.zalvebex.declaree.R;

public class ActivitySubmitBindingImpl extends ActivitySubmitBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // Both includes live directly in root view 0. Slot 1 is the toolbar binding and slot 2 the
        // content binding.
        sIncludes.setIncludes(0, new String[] {"custom_toolbar", "content_submit"}, new int[] {1, 2}, new int[] {R.layout.custom_toolbar, R.layout.content_submit});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySubmitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 root, 1 toolbar and 2 content. All are resolved from sIncludes, since the
        // id map is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySubmitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Count 2 maps observable slot 0 to contentSubmit and slot 1 to toolbar. The parent takes
        // content first, hence bindings[2] before bindings[1].
        super(bindingComponent, root, 2
            , (com.zalvebex.declaree.databinding.ContentSubmitBinding) bindings[2]
            , (com.zalvebex.declaree.databinding.CustomToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag on the root container once it is resolved.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, when both includes are assigned, because invalidateAll calls into them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: after a toolbar change the mask is 0x2, and this call makes it 0x4, not
                // 0x6.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        contentSubmit.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (contentSubmit.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is set on this binding first, then on each include, so all three share the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        contentSubmit.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by observable slot. An unknown slot leaves the mask unchanged and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeContentSubmit((com.zalvebex.declaree.databinding.ContentSubmitBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.zalvebex.declaree.databinding.CustomToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentSubmit(com.zalvebex.declaree.databinding.ContentSubmitBinding ContentSubmit, int fieldId) {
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
            // Clearing first lets changes raised while the includes bind mark this binding dirty
            // again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(contentSubmit);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
