/*
 * Exposes the four views of the no_content_expense_view layout as final fields: the LinearLayout
 * root, an ImageView and two TextViews. It also offers static factories that inflate that layout
 * or bind an inflated one. Every inflate and bind path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.no_content_expense_view, and a concrete subclass passes the
 * views to the protected constructor.
 */
package com.zalvebex.declaree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvebex.declaree.R;

/**
 * Abstract so a concrete subclass can perform the view lookup; callers use inflate or bind.
 */
public abstract class NoContentExpenseViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView noContentIv;

  @NonNull
  public final TextView noContentTvLine1;

  @NonNull
  public final TextView noContentTvLine2;

  /**
   * The layout's root view, which the concrete subclass takes from binding slot 0.
   */
  @NonNull
  public final LinearLayout noContentView;

  /**
   * Views arrive in alphabetical field order; the two TextViews share a type, so swapping them
   * would pass the casts and swap the lines.
   */
  protected NoContentExpenseViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView noContentIv, TextView noContentTvLine1, TextView noContentTvLine2,
      LinearLayout noContentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noContentIv = noContentIv;
    this.noContentTvLine1 = noContentTvLine1;
    this.noContentTvLine2 = noContentTvLine2;
    this.noContentView = noContentView;
  }

  @NonNull
  public static NoContentExpenseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoContentExpenseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root.
    return ViewDataBinding.<NoContentExpenseViewBinding>inflateInternal(inflater, R.layout.no_content_expense_view, root, attachToRoot, component);
  }

  @NonNull
  public static NoContentExpenseViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach noContentView itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoContentExpenseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates a detached tree.
    return ViewDataBinding.<NoContentExpenseViewBinding>inflateInternal(inflater, R.layout.no_content_expense_view, null, false, component);
  }

  @NonNull
  public static NoContentExpenseViewBinding bind(@NonNull View view) {
    // The view must be the root of an inflated no_content_expense_view layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoContentExpenseViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes ViewDataBinding.bind returns a binding built for this layout id.
    return (NoContentExpenseViewBinding)bind(component, view, R.layout.no_content_expense_view);
  }
}
