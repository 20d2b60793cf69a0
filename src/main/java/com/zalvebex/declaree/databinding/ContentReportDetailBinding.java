/*
 * Holds typed references to the identified views of content_report_detail. These include a
 * NestedScrollView, a SwipeRefreshLayout with a RecyclerView, many TextView values and labels,
 * three numbered tag rows, and floating buttons typed as the project's CustomFabButtons and
 * FabMenuButton. Static factories inflate this layout or wrap an existing view. Overloads without
 * a component use DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which
 * pass R.layout.content_report_detail to ViewDataBinding. The abstract constructor only stores
 * what it is given, so a subclass must find each view and pass it in parameter order.
 */
package com.zalvebex.declaree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.customViews.fab.CustomFabButtons;
import com.zalvebex.declaree.customViews.fab.FabMenuButton;

public abstract class ContentReportDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout amountLl;

  @NonNull
  public final ImageView calendar;

  @NonNull
  public final LinearLayout customViewsLl;

  @NonNull
  public final LinearLayout data;

  /**
   * The six fab fields use the project's CustomFabButtons type, so callers reach that class's
   * methods without casting. If a view's class changes in the layout, this type and the subclass
   * cast must change with it.
   */
  @NonNull
  public final CustomFabButtons fabAddAdvances;

  @NonNull
  public final CustomFabButtons fabAddExpensesNew;

  @NonNull
  public final CustomFabButtons fabChoosePhoto;

  @NonNull
  public final CustomFabButtons fabCompensation;

  /**
   * fabLayout is a plain FrameLayout, unlike the CustomFabButtons fields around it.
   */
  @NonNull
  public final FrameLayout fabLayout;

  @NonNull
  public final CustomFabButtons fabMileage;

  @NonNull
  public final CustomFabButtons fabTakePhoto;

  @NonNull
  public final ImageView imgAdvanceDown;

  /**
   * Each tag row numbered 1 to 3 has the same four views: an llTagNHolder LinearLayout, a
   * tvTagNTitle TextView, a tvTagN TextView and an imgTagNDown ImageView.
   */
  @NonNull
  public final ImageView imgTag1Down;

  @NonNull
  public final ImageView imgTag2Down;

  @NonNull
  public final ImageView imgTag3Down;

  @NonNull
  public final ImageView ivTotals;

  @NonNull
  public final LinearLayout llAddAdvances;

  @NonNull
  public final LinearLayout llAddExpenses;

  @NonNull
  public final LinearLayout llAdvance;

  @NonNull
  public final LinearLayout llChoosePhoto;

  @NonNull
  public final LinearLayout llCompensation;

  @NonNull
  public final LinearLayout llMenuFab;

  @NonNull
  public final LinearLayout llMileage;

  @NonNull
  public final LinearLayout llTag1Holder;

  @NonNull
  public final LinearLayout llTag2Holder;

  @NonNull
  public final LinearLayout llTag3Holder;

  @NonNull
  public final LinearLayout llTakePhoto;

  @NonNull
  public final LinearLayout llTotalBar;

  /**
   * This is the only FabMenuButton field; it comes from the same customViews.fab package as
   * CustomFabButtons.
   */
  @NonNull
  public final FabMenuButton menuExpenseFab;

  @NonNull
  public final LinearLayout noContentExpense;

  /**
   * Typed as androidx.core.widget.NestedScrollView rather than the framework ScrollView.
   */
  @NonNull
  public final NestedScrollView nsvReport;

  /**
   * The field name matches one in ContentExpenselistNewBinding, but each binding holds its own
   * reference to its own layout's view.
   */
  @NonNull
  public final RecyclerView recyclerExpenseList;

  @NonNull
  public final RelativeLayout rlBackground;

  /**
   * Typed as SwipeRefreshLayout, so setOnRefreshListener and setRefreshing are available on this
   * reference without a cast.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvAddAdvancesNew;

  @NonNull
  public final TextView tvAddExpenses;

  @NonNull
  public final TextView tvAdvanceCount;

  @NonNull
  public final TextView tvAdvanceTotal;

  @NonNull
  public final TextView tvChoosePhoto;

  @NonNull
  public final TextView tvCompensation;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReimbursable;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag1Title;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTag2Title;

  @NonNull
  public final TextView tvTag3;

  @NonNull
  public final TextView tvTag3Title;

  @NonNull
  public final TextView tvTakePhoto;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvValue;

  /**
   * The constructor takes 56 view parameters after _localFieldCount, in the same order as the
   * field declarations. Many share the TextView or LinearLayout type, so two swapped arguments of
   * one type still compile and silently bind the wrong views.
   */
  protected ContentReportDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout amountLl, ImageView calendar, LinearLayout customViewsLl,
      LinearLayout data, CustomFabButtons fabAddAdvances, CustomFabButtons fabAddExpensesNew,
      CustomFabButtons fabChoosePhoto, CustomFabButtons fabCompensation, FrameLayout fabLayout,
      CustomFabButtons fabMileage, CustomFabButtons fabTakePhoto, ImageView imgAdvanceDown,
      ImageView imgTag1Down, ImageView imgTag2Down, ImageView imgTag3Down, ImageView ivTotals,
      LinearLayout llAddAdvances, LinearLayout llAddExpenses, LinearLayout llAdvance,
      LinearLayout llChoosePhoto, LinearLayout llCompensation, LinearLayout llMenuFab,
      LinearLayout llMileage, LinearLayout llTag1Holder, LinearLayout llTag2Holder,
      LinearLayout llTag3Holder, LinearLayout llTakePhoto, LinearLayout llTotalBar,
      FabMenuButton menuExpenseFab, LinearLayout noContentExpense, NestedScrollView nsvReport,
      RecyclerView recyclerExpenseList, RelativeLayout rlBackground,
      SwipeRefreshLayout swipeRefreshLayout, TextView tvAddAdvancesNew, TextView tvAddExpenses,
      TextView tvAdvanceCount, TextView tvAdvanceTotal, TextView tvChoosePhoto,
      TextView tvCompensation, TextView tvDate, TextView tvDateTitle, TextView tvMileage,
      TextView tvName, TextView tvReimbursable, TextView tvState, TextView tvTag1,
      TextView tvTag1Title, TextView tvTag2, TextView tvTag2Title, TextView tvTag3,
      TextView tvTag3Title, TextView tvTakePhoto, TextView tvTitle, TextView tvTotal,
      TextView tvValue) {
    // The parent receives the component, root and local field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountLl = amountLl;
    this.calendar = calendar;
    this.customViewsLl = customViewsLl;
    this.data = data;
    this.fabAddAdvances = fabAddAdvances;
    this.fabAddExpensesNew = fabAddExpensesNew;
    this.fabChoosePhoto = fabChoosePhoto;
    this.fabCompensation = fabCompensation;
    this.fabLayout = fabLayout;
    this.fabMileage = fabMileage;
    this.fabTakePhoto = fabTakePhoto;
    this.imgAdvanceDown = imgAdvanceDown;
    this.imgTag1Down = imgTag1Down;
    this.imgTag2Down = imgTag2Down;
    this.imgTag3Down = imgTag3Down;
    this.ivTotals = ivTotals;
    this.llAddAdvances = llAddAdvances;
    this.llAddExpenses = llAddExpenses;
    this.llAdvance = llAdvance;
    this.llChoosePhoto = llChoosePhoto;
    this.llCompensation = llCompensation;
    this.llMenuFab = llMenuFab;
    this.llMileage = llMileage;
    this.llTag1Holder = llTag1Holder;
    this.llTag2Holder = llTag2Holder;
    this.llTag3Holder = llTag3Holder;
    this.llTakePhoto = llTakePhoto;
    this.llTotalBar = llTotalBar;
    this.menuExpenseFab = menuExpenseFab;
    this.noContentExpense = noContentExpense;
    this.nsvReport = nsvReport;
    this.recyclerExpenseList = recyclerExpenseList;
    this.rlBackground = rlBackground;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAddAdvancesNew = tvAddAdvancesNew;
    this.tvAddExpenses = tvAddExpenses;
    this.tvAdvanceCount = tvAdvanceCount;
    this.tvAdvanceTotal = tvAdvanceTotal;
    this.tvChoosePhoto = tvChoosePhoto;
    this.tvCompensation = tvCompensation;
    this.tvDate = tvDate;
    this.tvDateTitle = tvDateTitle;
    this.tvMileage = tvMileage;
    this.tvName = tvName;
    this.tvReimbursable = tvReimbursable;
    this.tvState = tvState;
    this.tvTag1 = tvTag1;
    this.tvTag1Title = tvTag1Title;
    this.tvTag2 = tvTag2;
    this.tvTag2Title = tvTag2Title;
    this.tvTag3 = tvTag3;
    this.tvTag3Title = tvTag3Title;
    this.tvTakePhoto = tvTakePhoto;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvValue = tvValue;
  }

  @NonNull
  public static ContentReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree joins root. With false, root, which may be null, only
    // provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates content_report_detail through the given component and returns the
    // binding typed as this class.
    return ViewDataBinding.<ContentReportDetailBinding>inflateInternal(inflater, R.layout.content_report_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ContentReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and leaves the tree
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves adding the returned root view to the caller.
    return ViewDataBinding.<ContentReportDetailBinding>inflateInternal(inflater, R.layout.content_report_detail, null, false, component);
  }

  @NonNull
  public static ContentReportDetailBinding bind(@NonNull View view) {
    // Uses the default component, so it is equivalent to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentReportDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from content_report_detail. The layout id selects the
    // binding the library builds, and the cast narrows it to this type.
    return (ContentReportDetailBinding)bind(component, view, R.layout.content_report_detail);
  }
}
