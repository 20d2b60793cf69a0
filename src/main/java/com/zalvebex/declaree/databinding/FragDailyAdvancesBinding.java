/*
 * Gives typed access to the frag_daily_advances layout: a RecyclerView for the list, a
 * LinearLayout for the empty state and a CustomFabButtons view. Callers create the binding with an
 * inflate method or attach it to an inflated view with bind. The deprecated overloads take an
 * explicit component, and the others pass DataBindingUtil's default component. The class is
 * abstract, so a subclass supplies the three views.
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

public abstract class FragDailyAdvancesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView advanceRecyclerview;

  @NonNull
  public final CustomFabButtons fabAdvance;

  @NonNull
  public final LinearLayout noContentAdvance;

  protected FragDailyAdvancesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView advanceRecyclerview, CustomFabButtons fabAdvance,
      LinearLayout noContentAdvance) {
    // The views are stored once in final fields, so one binding instance always refers to the same
    // view tree.
    super(_bindingComponent, _root, _localFieldCount);
    this.advanceRecyclerview = advanceRecyclerview;
    this.fabAdvance = fabAdvance;
    this.noContentAdvance = noContentAdvance;
  }

  @NonNull
  public static FragDailyAdvancesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragDailyAdvancesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.frag_daily_advances and adds it to root only when attachToRoot is true.
    return ViewDataBinding.<FragDailyAdvancesBinding>inflateInternal(inflater, R.layout.frag_daily_advances, root, attachToRoot, component);
  }

  @NonNull
  public static FragDailyAdvancesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragDailyAdvancesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned view is detached and carries no parent layout
    // parameters.
    return ViewDataBinding.<FragDailyAdvancesBinding>inflateInternal(inflater, R.layout.frag_daily_advances, null, false, component);
  }

  @NonNull
  public static FragDailyAdvancesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragDailyAdvancesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from frag_daily_advances; the shared bind returns
    // the general type.
    return (FragDailyAdvancesBinding)bind(component, view, R.layout.frag_daily_advances);
  }
}
