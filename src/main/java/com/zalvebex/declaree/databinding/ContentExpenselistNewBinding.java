/*
 * Holds typed references to the three identified views of content_expenselist_new: the root
 * RelativeLayout, a RecyclerView and a TextView. Static factories inflate that layout or wrap an
 * existing view. Overloads without a component supply DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated overloads, which hand the layout id to ViewDataBinding.
 */
package com.zalvebex.declaree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvebex.declaree.R;

public abstract class ContentExpenselistNewBinding extends ViewDataBinding {
  /**
   * This is the layout's root view itself rather than a child; the subclass fills it from slot 0.
   */
  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final RecyclerView recyclerExpenseList;

  @NonNull
  public final TextView tvFilter;

  /**
   * The view arguments are positional and must arrive in this order after the local field count.
   */
  protected ContentExpenselistNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentView, RecyclerView recyclerExpenseList, TextView tvFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.recyclerExpenseList = recyclerExpenseList;
    this.tvFilter = tvFilter;
  }

  @NonNull
  public static ContentExpenselistNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. With attachToRoot false it only supplies layout parameters; with true the
    // new tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentExpenselistNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentExpenselistNewBinding>inflateInternal(inflater, R.layout.content_expenselist_new, root, attachToRoot, component);
  }

  @NonNull
  public static ContentExpenselistNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentExpenselistNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return ViewDataBinding.<ContentExpenselistNewBinding>inflateInternal(inflater, R.layout.content_expenselist_new, null, false, component);
  }

  @NonNull
  public static ContentExpenselistNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentExpenselistNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from content_expenselist_new; the cast narrows the library's result
    // to this type.
    return (ContentExpenselistNewBinding)bind(component, view, R.layout.content_expenselist_new);
  }
}
