/*
 * Exposes the single root LinearLayout of the no_content_report_view layout as noContentView. It
 * offers static factories that inflate that layout or bind an inflated one. All of them end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.no_content_report_view,
 * and a concrete subclass passes the root into the protected constructor.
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

import com.zalvebex.declaree.R;

/**
 * Abstract so a concrete subclass can perform the view lookup; callers use inflate or bind.
 */
public abstract class NoContentReportViewBinding extends ViewDataBinding {
  /**
   * The only field; the concrete subclass fills it from binding slot 0.
   */
  @NonNull
  public final LinearLayout noContentView;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected NoContentReportViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout noContentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noContentView = noContentView;
  }

  @NonNull
  public static NoContentReportViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoContentReportViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; otherwise it stays detached.
    return ViewDataBinding.<NoContentReportViewBinding>inflateInternal(inflater, R.layout.no_content_report_view, root, attachToRoot, component);
  }

  @NonNull
  public static NoContentReportViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add noContentView to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoContentReportViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false give a detached view.
    return ViewDataBinding.<NoContentReportViewBinding>inflateInternal(inflater, R.layout.no_content_report_view, null, false, component);
  }

  @NonNull
  public static NoContentReportViewBinding bind(@NonNull View view) {
    // The view must be the root of an inflated no_content_report_view layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoContentReportViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes ViewDataBinding.bind returns a binding for this layout id.
    return (NoContentReportViewBinding)bind(component, view, R.layout.no_content_report_view);
  }
}
