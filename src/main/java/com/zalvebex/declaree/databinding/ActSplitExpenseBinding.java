/*
 * Declares typed fields for the act_split_expense layout, which has a toolbar include, a total
 * TextView, a RecyclerView and an add button, along with the static ways to obtain its binding.
 * inflate builds the tree from R.layout.act_split_expense, and bind wraps a view already inflated
 * from it. The constructor is run by the concrete subclass once every view is located; it stores
 * the views and registers the toolbar as a child binding.
 */
package com.zalvebex.declaree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvebex.declaree.R;

/**
 * The class is abstract because the subclass supplies the slot mapping and bind logic.
 */
public abstract class ActSplitExpenseBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddSplit;

  @NonNull
  public final RecyclerView rvSplit;

  /**
   * This holds the binding of the included custom_toolbar layout, not a View.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  @NonNull
  public final TextView tvTotal;

  protected ActSplitExpenseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddSplit, RecyclerView rvSplit, CustomToolbarBinding toolbar, TextView tvTotal) {
    // The subclass passes 1 here, for the toolbar as the only observed field.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddSplit = btnAddSplit;
    this.rvSplit = rvSplit;
    this.toolbar = toolbar;
    // Makes this binding the parent of the toolbar binding, so the toolbar's rebind requests flow
    // through this one.
    setContainedBinding(this.toolbar);
    this.tvTotal = tvTotal;
  }

  @NonNull
  public static ActSplitExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the component set through DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSplitExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only provides layout
    // parameters.
    return ViewDataBinding.<ActSplitExpenseBinding>inflateInternal(inflater, R.layout.act_split_expense, root, attachToRoot, component);
  }

  @NonNull
  public static ActSplitExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSplitExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout parameters.
    return ViewDataBinding.<ActSplitExpenseBinding>inflateInternal(inflater, R.layout.act_split_expense, null, false, component);
  }

  @NonNull
  public static ActSplitExpenseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActSplitExpenseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class to create for the view, and the cast assumes it
    // matches this type.
    return (ActSplitExpenseBinding)bind(component, view, R.layout.act_split_expense);
  }
}
