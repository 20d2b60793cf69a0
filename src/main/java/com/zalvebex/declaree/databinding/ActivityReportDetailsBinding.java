/*
 * Typed handle for the report-details layout, which consists of a toolbar include and a content
 * include. Static factories inflate the layout or attach to an existing view. The subclass
 * supplies both nested bindings to the protected constructor, which registers each as a child, so
 * their changes propagate upward.
 */
package com.zalvebex.declaree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvebex.declaree.R;

public abstract class ActivityReportDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ContentReportDetailBinding includeContent;

  @NonNull
  public final CustomToolbarBinding toolbar;

  protected ActivityReportDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentReportDetailBinding includeContent, CustomToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeContent = includeContent;
    // Registering the content include lets its whole-binding changes reach this binding's
    // onFieldChange. It runs right after assignment, so the field is set when registered.
    setContainedBinding(this.includeContent);
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
  }

  /**
   * Uses the default binding component. attachToRoot decides whether the inflated root is added to
   * root.
   */
  @NonNull
  public static ActivityReportDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReportDetailsBinding>inflateInternal(inflater, R.layout.activity_report_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: no container layout params are applied, so the caller places the root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReportDetailsBinding>inflateInternal(inflater, R.layout.activity_report_details, null, false, component);
  }

  @NonNull
  public static ActivityReportDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReportDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_report_details, and the result is cast to this type.
    return (ActivityReportDetailsBinding)bind(component, view, R.layout.activity_report_details);
  }
}
