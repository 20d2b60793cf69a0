/*
 * Binds the content_report_detail layout, which has 55 views with ids plus a RelativeLayout at the
 * root, and declares no variables or observed fields. At construction, mapBindings walks the view
 * tree once and puts each view in a slot of an array. Each slot is cast and handed to the
 * superclass constructor. After that, the only live state is mDirtyFlags: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it. executeBindings writes nothing to the
 * views, so every update to them happens in the code that holds this binding.
 */
package com.zalvebex.declaree.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvebex.declaree.R;

public class ContentReportDetailBindingImpl extends ContentReportDetailBinding  {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no included
     * layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // numbers run from 1 to 55 with no gaps.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with id swipeRefreshLayout is stored in bindings[1], and the
        // constructor later casts bindings[1] to SwipeRefreshLayout.
        sViewsWithIds.put(R.id.swipeRefreshLayout, 1);
        sViewsWithIds.put(R.id.nsv_report, 2);
        sViewsWithIds.put(R.id.data, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_value, 6);
        sViewsWithIds.put(R.id.tv_state, 7);
        sViewsWithIds.put(R.id.calendar, 8);
        sViewsWithIds.put(R.id.tv_date_title, 9);
        sViewsWithIds.put(R.id.tv_date, 10);
        sViewsWithIds.put(R.id.ll_tag1Holder, 11);
        sViewsWithIds.put(R.id.tv_tag1_title, 12);
        sViewsWithIds.put(R.id.tv_tag1, 13);
        sViewsWithIds.put(R.id.img_tag1_down, 14);
        sViewsWithIds.put(R.id.ll_tag2Holder, 15);
        sViewsWithIds.put(R.id.tv_tag2_title, 16);
        sViewsWithIds.put(R.id.tv_tag2, 17);
        sViewsWithIds.put(R.id.img_tag2_down, 18);
        sViewsWithIds.put(R.id.ll_tag3Holder, 19);
        sViewsWithIds.put(R.id.tv_tag3_title, 20);
        sViewsWithIds.put(R.id.tv_tag3, 21);
        sViewsWithIds.put(R.id.img_tag3_down, 22);
        sViewsWithIds.put(R.id.custom_views_ll, 23);
        sViewsWithIds.put(R.id.ll_advance, 24);
        sViewsWithIds.put(R.id.tv_advance_count, 25);
        sViewsWithIds.put(R.id.tv_advance_total, 26);
        sViewsWithIds.put(R.id.img_advance_down, 27);
        sViewsWithIds.put(R.id.amount_ll, 28);
        sViewsWithIds.put(R.id.tv_reimbursable, 29);
        sViewsWithIds.put(R.id.recycler_expenseList, 30);
        sViewsWithIds.put(R.id.noContent_expense, 31);
        sViewsWithIds.put(R.id.ll_total_bar, 32);
        sViewsWithIds.put(R.id.iv_totals, 33);
        sViewsWithIds.put(R.id.tv_total, 34);
        sViewsWithIds.put(R.id.fab_layout, 35);
        sViewsWithIds.put(R.id.ll_compensation, 36);
        sViewsWithIds.put(R.id.tv_compensation, 37);
        sViewsWithIds.put(R.id.fab_compensation, 38);
        sViewsWithIds.put(R.id.ll_mileage, 39);
        sViewsWithIds.put(R.id.tv_mileage, 40);
        sViewsWithIds.put(R.id.fab_mileage, 41);
        sViewsWithIds.put(R.id.ll_take_photo, 42);
        sViewsWithIds.put(R.id.tv_take_photo, 43);
        sViewsWithIds.put(R.id.fab_take_photo, 44);
        sViewsWithIds.put(R.id.ll_choose_photo, 45);
        sViewsWithIds.put(R.id.tv_choose_photo, 46);
        sViewsWithIds.put(R.id.fab_choose_photo, 47);
        sViewsWithIds.put(R.id.ll_add_expenses, 48);
        sViewsWithIds.put(R.id.tv_add_expenses, 49);
        sViewsWithIds.put(R.id.fab_add_expenses_new, 50);
        sViewsWithIds.put(R.id.ll_add_advances, 51);
        sViewsWithIds.put(R.id.tv_add_advances_new, 52);
        sViewsWithIds.put(R.id.fab_add_advances, 53);
        sViewsWithIds.put(R.id.ll_menu_fab, 54);
        // The highest slot is 55, so the array must hold 56 entries, which is the count passed to
        // mapBindings.
        sViewsWithIds.put(R.id.menu_expense_fab, 55);
    }

    public ContentReportDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 56 counts slot 0 for the root plus the 55 mapped ids; a smaller count would leave
        // the higher slot numbers without room in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    private ContentReportDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not the slot order.
        // The first is bindings[28], the view with id amount_ll, and the root bindings[0] comes
        // partway through the list. Each cast must match the widget class used in the layout, or
        // construction throws ClassCastException. The 0 is the local field count, since nothing
        // here is observed.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[3]
            , (com.zalvebex.declaree.customViews.fab.CustomFabButtons) bindings[53]
            , (com.zalvebex.declaree.customViews.fab.CustomFabButtons) bindings[50]
            , (com.zalvebex.declaree.customViews.fab.CustomFabButtons) bindings[47]
            , (com.zalvebex.declaree.customViews.fab.CustomFabButtons) bindings[38]
            , (android.widget.FrameLayout) bindings[35]
            , (com.zalvebex.declaree.customViews.fab.CustomFabButtons) bindings[41]
            , (com.zalvebex.declaree.customViews.fab.CustomFabButtons) bindings[44]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[32]
            , (com.zalvebex.declaree.customViews.fab.FabMenuButton) bindings[55]
            , (android.widget.LinearLayout) bindings[31]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[6]
            );
        // rlBackground is the root held in bindings[0]. Its tag is cleared after mapBindings has
        // used it to locate the view, which frees the tag for other code.
        this.rlBackground.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding on that view returns
        // this object.
        setRootTag(root);
        // Must run last, after all fields are set, because it schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer runs after the superclass constructor and sets every bit.
                // This call then replaces that value with 0x1, which still counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is still due. That holds from construction until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, so no variable set through this call
        // reaches the views.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change report never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the pending state; no view is written, so hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
