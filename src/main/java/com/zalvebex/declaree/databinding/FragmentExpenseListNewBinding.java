/*
 * Declares the typed view holder for the fragment_expense_list_new layout. Its public final fields
 * reference the swipe-refresh container, the floating button menu with its four labelled action
 * rows, and two included layouts, each exposed as its own binding. The protected constructor only
 * stores the views it receives and links the included bindings as children, so a subclass must
 * find and pass every view. All static inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or bind with this layout id. They use DataBindingUtil's default
 * component when the caller gives none.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.customViews.fab.CustomFabButtons;
import com.zalvebex.declaree.customViews.fab.FabMenuButton;

public abstract class FragmentExpenseListNewBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout2;

  @NonNull
  public final CustomFabButtons fabChoosePhoto;

  @NonNull
  public final CustomFabButtons fabCompensation;

  @NonNull
  public final FrameLayout fabLayout;

  @NonNull
  public final CustomFabButtons fabMileage;

  @NonNull
  public final CustomFabButtons fabTakePhoto;

  @NonNull
  public final LinearLayout llChoosePhoto;

  @NonNull
  public final LinearLayout llCompensation;

  @NonNull
  public final LinearLayout llMenuFab;

  @NonNull
  public final LinearLayout llMileage;

  @NonNull
  public final LinearLayout llTakePhoto;

  @NonNull
  public final FabMenuButton menuExpenseFab;

  /**
   * Holds the binding of an included layout rather than a plain view; the constructor registers it
   * as a child of this binding.
   */
  @NonNull
  public final NoContentExpenseViewBinding includeNocontent;

  @NonNull
  public final ContentExpenselistNewBinding includeRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvChoosePhoto;

  @NonNull
  public final TextView tvCompensation;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvTakePhoto;

  /**
   * The parameters after _localFieldCount follow the alphabetical order of the field names, not
   * the declaration order above, so a subclass must pass the views in exactly this sequence.
   */
  protected FragmentExpenseListNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout coordinatorLayout2,
      CustomFabButtons fabChoosePhoto, CustomFabButtons fabCompensation, FrameLayout fabLayout,
      CustomFabButtons fabMileage, CustomFabButtons fabTakePhoto,
      NoContentExpenseViewBinding includeNocontent, ContentExpenselistNewBinding includeRecycler,
      LinearLayout llChoosePhoto, LinearLayout llCompensation, LinearLayout llMenuFab,
      LinearLayout llMileage, LinearLayout llTakePhoto, FabMenuButton menuExpenseFab,
      SwipeRefreshLayout swipeRefreshLayout, TextView tvChoosePhoto, TextView tvCompensation,
      TextView tvMileage, TextView tvTakePhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout2 = coordinatorLayout2;
    this.fabChoosePhoto = fabChoosePhoto;
    this.fabCompensation = fabCompensation;
    this.fabLayout = fabLayout;
    this.fabMileage = fabMileage;
    this.fabTakePhoto = fabTakePhoto;
    this.includeNocontent = includeNocontent;
    // Registers the included binding as contained in this one, so its rebind requests go through
    // this parent instead of running on their own.
    setContainedBinding(this.includeNocontent);
    this.includeRecycler = includeRecycler;
    setContainedBinding(this.includeRecycler);
    this.llChoosePhoto = llChoosePhoto;
    this.llCompensation = llCompensation;
    this.llMenuFab = llMenuFab;
    this.llMileage = llMileage;
    this.llTakePhoto = llTakePhoto;
    this.menuExpenseFab = menuExpenseFab;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvChoosePhoto = tvChoosePhoto;
    this.tvCompensation = tvCompensation;
    this.tvMileage = tvMileage;
    this.tvTakePhoto = tvTakePhoto;
  }

  @NonNull
  public static FragmentExpenseListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExpenseListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; otherwise a non-null root
    // only supplies layout parameters.
    return ViewDataBinding.<FragmentExpenseListNewBinding>inflateInternal(inflater, R.layout.fragment_expense_list_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExpenseListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExpenseListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container until
    // the caller adds it to one.
    return ViewDataBinding.<FragmentExpenseListNewBinding>inflateInternal(inflater, R.layout.fragment_expense_list_new, null, false, component);
  }

  public static FragmentExpenseListNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExpenseListNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view that is already inflated; the cast holds only for
    // views built from this layout.
    return (FragmentExpenseListNewBinding)bind(component, view, R.layout.fragment_expense_list_new);
  }
}
