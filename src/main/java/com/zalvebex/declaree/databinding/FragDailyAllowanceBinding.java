/*
 * Gives typed access to the frag_daily_allowance layout: a RecyclerView for the allowance list, a
 * LinearLayout for the empty state and a CustomFabButtons view. It follows the same pattern as the
 * advances binding. Callers create it through inflate, with or without a parent, or attach it to
 * an inflated view with bind. The overloads with no component argument pass DataBindingUtil's
 * default component. A subclass looks up the three views and passes them to the protected
 * constructor.
 */
package com.zalvebex.declaree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.customViews.fab.CustomFabButtons;

public abstract class FragDailyAllowanceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView allowanceRecyclerview;

  @NonNull
  public final CustomFabButtons fabAllowance;

  @NonNull
  public final LinearLayout noContentAllowance;

  protected FragDailyAllowanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView allowanceRecyclerview, CustomFabButtons fabAllowance,
      LinearLayout noContentAllowance) {
    // The local field count goes to the superclass for its bookkeeping of observed fields; the
    // three view references are then fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.allowanceRecyclerview = allowanceRecyclerview;
    this.fabAllowance = fabAllowance;
    this.noContentAllowance = noContentAllowance;
  }

  @NonNull
  public static FragDailyAllowanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on DataBindingUtil's default component, which is null if none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragDailyAllowanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.frag_daily_allowance. It attaches the result to root only when
    // attachToRoot is true; otherwise root just supplies layout parameters.
    return ViewDataBinding.<FragDailyAllowanceBinding>inflateInternal(inflater, R.layout.frag_daily_allowance, root, attachToRoot, component);
  }

  @NonNull
  public static FragDailyAllowanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragDailyAllowanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must attach the returned root view
    // before it can be shown.
    return ViewDataBinding.<FragDailyAllowanceBinding>inflateInternal(inflater, R.layout.frag_daily_allowance, null, false, component);
  }

  @NonNull
  public static FragDailyAllowanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragDailyAllowanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a frag_daily_allowance inflation; the general bind call
    // returns ViewDataBinding, and the cast fails for a binding of any other type.
    return (FragDailyAllowanceBinding)bind(component, view, R.layout.frag_daily_allowance);
  }
}
