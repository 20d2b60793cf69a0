/*
 * Holds a typed reference to the single labelled view in the custom_sync_error_dlg layout. Callers
 * get an instance either by inflating that layout through inflate, with or without a parent, or by
 * wrapping an already inflated view with bind. A subclass supplies the view through the protected
 * constructor.
 */
package com.zalvebex.declaree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvebex.declaree.R;

public abstract class CustomSyncErrorDlgBinding extends ViewDataBinding {
  @NonNull
  public final TextView etErrorMessage;

  protected CustomSyncErrorDlgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView etErrorMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etErrorMessage = etErrorMessage;
  }

  @NonNull
  public static CustomSyncErrorDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSyncErrorDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.custom_sync_error_dlg with the given component and returns its binding.
    // When attachToRoot is false, root only provides layout parameters.
    return ViewDataBinding.<CustomSyncErrorDlgBinding>inflateInternal(inflater, R.layout.custom_sync_error_dlg, root, attachToRoot, component);
  }

  @NonNull
  public static CustomSyncErrorDlgBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to DataBindingUtil's default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomSyncErrorDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned view is detached and has no parent layout parameters.
    return ViewDataBinding.<CustomSyncErrorDlgBinding>inflateInternal(inflater, R.layout.custom_sync_error_dlg, null, false, component);
  }

  @NonNull
  public static CustomSyncErrorDlgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomSyncErrorDlgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view from custom_sync_error_dlg, since the underlying bind
    // returns the general type.
    return (CustomSyncErrorDlgBinding)bind(component, view, R.layout.custom_sync_error_dlg);
  }
}
