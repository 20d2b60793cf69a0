/*
 * Holds the views of the frag_dailyexpenses layout as final fields and provides static factories
 * to inflate or bind that layout. The layout pairs five actions, add expenses, choose photo,
 * compensation, mileage and take photo, each with a LinearLayout, a TextView and a
 * CustomFabButtons. Beside these it has the FabMenuButton, the frame and menu containers, the
 * expense RecyclerView and the empty-state layout. All factories end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.frag_dailyexpenses. The
 * concrete subclass supplies the views through the protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.customViews.fab.CustomFabButtons;
import com.zalvebex.declaree.customViews.fab.FabMenuButton;

/**
 * Abstract so that a concrete subclass does the view lookup; users reach it through the static
 * inflate and bind methods.
 */
public abstract class FragDailyexpensesBinding extends ViewDataBinding {
  /**
   * List of expenses; noContentExpense is the separate empty-state view.
   */
  @NonNull
  public final RecyclerView expenseRecyclerview;

  /**
   * Each action has three fields sharing one suffix: ll for its row, tv for its label and fab for
   * its button.
   */
  @NonNull
  public final CustomFabButtons fabAddExpenses;

  @NonNull
  public final CustomFabButtons fabChoosePhoto;

  @NonNull
  public final CustomFabButtons fabCompensation;

  /**
   * FrameLayout holding the FAB group, looked up by R.id.fab_layout.
   */
  @NonNull
  public final FrameLayout fabLayout;

  @NonNull
  public final CustomFabButtons fabMileage;

  @NonNull
  public final CustomFabButtons fabTakePhoto;

  @NonNull
  public final LinearLayout llAddExpenses;

  @NonNull
  public final LinearLayout llChoosePhoto;

  @NonNull
  public final LinearLayout llCompensation;

  /**
   * Row holding menuDailyExpense, looked up by R.id.ll_menu_fab.
   */
  @NonNull
  public final LinearLayout llMenuFab;

  @NonNull
  public final LinearLayout llMileage;

  @NonNull
  public final LinearLayout llTakePhoto;

  /**
   * The only FabMenuButton here; all other buttons are CustomFabButtons.
   */
  @NonNull
  public final FabMenuButton menuDailyExpense;

  @NonNull
  public final LinearLayout noContentExpense;

  @NonNull
  public final TextView tvAddExpenses;

  @NonNull
  public final TextView tvChoosePhoto;

  @NonNull
  public final TextView tvCompensation;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvTakePhoto;

  /**
   * All twenty views arrive in alphabetical field order, not layout order, so a subclass must map
   * its slots to this exact sequence; several parameters share a type, so a swap there would not
   * fail a cast and would silently bind the wrong view.
   */
  protected FragDailyexpensesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView expenseRecyclerview, CustomFabButtons fabAddExpenses,
      CustomFabButtons fabChoosePhoto, CustomFabButtons fabCompensation, FrameLayout fabLayout,
      CustomFabButtons fabMileage, CustomFabButtons fabTakePhoto, LinearLayout llAddExpenses,
      LinearLayout llChoosePhoto, LinearLayout llCompensation, LinearLayout llMenuFab,
      LinearLayout llMileage, LinearLayout llTakePhoto, FabMenuButton menuDailyExpense,
      LinearLayout noContentExpense, TextView tvAddExpenses, TextView tvChoosePhoto,
      TextView tvCompensation, TextView tvMileage, TextView tvTakePhoto) {
    // The local field count goes straight to ViewDataBinding and sets how many observable fields
    // it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.expenseRecyclerview = expenseRecyclerview;
    this.fabAddExpenses = fabAddExpenses;
    this.fabChoosePhoto = fabChoosePhoto;
    this.fabCompensation = fabCompensation;
    this.fabLayout = fabLayout;
    this.fabMileage = fabMileage;
    this.fabTakePhoto = fabTakePhoto;
    this.llAddExpenses = llAddExpenses;
    this.llChoosePhoto = llChoosePhoto;
    this.llCompensation = llCompensation;
    this.llMenuFab = llMenuFab;
    this.llMileage = llMileage;
    this.llTakePhoto = llTakePhoto;
    this.menuDailyExpense = menuDailyExpense;
    this.noContentExpense = noContentExpense;
    this.tvAddExpenses = tvAddExpenses;
    this.tvChoosePhoto = tvChoosePhoto;
    this.tvCompensation = tvCompensation;
    this.tvMileage = tvMileage;
    this.tvTakePhoto = tvTakePhoto;
  }

  @NonNull
  public static FragDailyexpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component for the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragDailyexpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root.
    return ViewDataBinding.<FragDailyexpensesBinding>inflateInternal(inflater, R.layout.frag_dailyexpenses, root, attachToRoot, component);
  }

  @NonNull
  public static FragDailyexpensesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragDailyexpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false for attachToRoot yields a detached view tree.
    return ViewDataBinding.<FragDailyexpensesBinding>inflateInternal(inflater, R.layout.frag_dailyexpenses, null, false, component);
  }

  @NonNull
  public static FragDailyexpensesBinding bind(@NonNull View view) {
    // The view must already be the root of an inflated frag_dailyexpenses layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragDailyexpensesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes ViewDataBinding.bind returns a binding built for this layout id.
    return (FragDailyexpensesBinding)bind(component, view, R.layout.frag_dailyexpenses);
  }
}
