/*
 * Declares the typed view holder for the fragment_report_list layout. Its fields reference the
 * refresh container, a RecyclerView, the floating button menu with two labelled action rows, and
 * one included layout exposed as its own binding. The protected constructor stores the views it is
 * given and registers the included binding as a child. Every static inflate and bind overload
 * resolves to this layout id and uses DataBindingUtil's default component when none is passed.
 */
package com.zalvebex.declaree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.customViews.fab.CustomFabButtons;
import com.zalvebex.declaree.customViews.fab.FabMenuButton;

public abstract class FragmentReportListBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout2;

  @NonNull
  public final CustomFabButtons fabAddReport;

  @NonNull
  public final FrameLayout fabLayout;

  @NonNull
  public final CustomFabButtons fabTrip;

  @NonNull
  public final LinearLayout llAddReport;

  @NonNull
  public final LinearLayout llMenuFab;

  @NonNull
  public final LinearLayout llTrip;

  @NonNull
  public final FabMenuButton menuReportFab;

  /**
   * Holds the binding of an included layout, not a plain view; the constructor registers it as a
   * child.
   */
  @NonNull
  public final NoContentReportViewBinding includeNocontent;

  @NonNull
  public final RecyclerView recyclerReportList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvAddReport;

  @NonNull
  public final TextView tvTrip;

  /**
   * The view parameters follow the alphabetical order of the field names, so recyclerReportList
   * comes after menuReportFab; a subclass must pass them in this sequence.
   */
  protected FragmentReportListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout2, CustomFabButtons fabAddReport, FrameLayout fabLayout,
      CustomFabButtons fabTrip, NoContentReportViewBinding includeNocontent,
      LinearLayout llAddReport, LinearLayout llMenuFab, LinearLayout llTrip,
      FabMenuButton menuReportFab, RecyclerView recyclerReportList,
      SwipeRefreshLayout swipeRefreshLayout, TextView tvAddReport, TextView tvTrip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout2 = coordinatorLayout2;
    this.fabAddReport = fabAddReport;
    this.fabLayout = fabLayout;
    this.fabTrip = fabTrip;
    this.includeNocontent = includeNocontent;
    // Links the included binding to this one so that this parent coordinates its rebinds.
    setContainedBinding(this.includeNocontent);
    this.llAddReport = llAddReport;
    this.llMenuFab = llMenuFab;
    this.llTrip = llTrip;
    this.menuReportFab = menuReportFab;
    this.recyclerReportList = recyclerReportList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAddReport = tvAddReport;
    this.tvTrip = tvTrip;
  }

  @NonNull
  public static FragmentReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root still supplies layout parameters but the
    // view is not added to it.
    return ViewDataBinding.<FragmentReportListBinding>inflateInternal(inflater, R.layout.fragment_report_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentReportListBinding>inflateInternal(inflater, R.layout.fragment_report_list, null, false, component);
  }

  public static FragmentReportListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReportListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from fragment_report_list.
    return (FragmentReportListBinding)bind(component, view, R.layout.fragment_report_list);
  }
}
