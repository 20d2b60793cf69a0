/*
 * Gives typed access to the single RecyclerView of the view_resources_holder layout through a
 * final field that the protected constructor sets once. Every static factory reaches
 * ViewDataBinding.inflateInternal or the inherited bind with R.layout.view_resources_holder. The
 * short overloads supply DataBindingUtil.getDefaultComponent(). The concrete subclass locates the
 * view, so callers receive a ready instance.
 */
package com.zalvebex.declaree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvebex.declaree.R;

public abstract class ViewResourcesHolderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvImageHolder;

  /**
   * rvImageHolder must be the RecyclerView from an inflated view_resources_holder tree, and the
   * first three arguments pass unchanged to ViewDataBinding.
   */
  protected ViewResourcesHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvImageHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvImageHolder = rvImageHolder;
  }

  @NonNull
  public static ViewResourcesHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewResourcesHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewResourcesHolderBinding>inflateInternal(inflater, R.layout.view_resources_holder, root, attachToRoot, component);
  }

  @NonNull
  public static ViewResourcesHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the caller attaches the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewResourcesHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewResourcesHolderBinding>inflateInternal(inflater, R.layout.view_resources_holder, null, false, component);
  }

  @NonNull
  public static ViewResourcesHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewResourcesHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from view_resources_holder for this cast to hold.
    return (ViewResourcesHolderBinding)bind(component, view, R.layout.view_resources_holder);
  }
}
