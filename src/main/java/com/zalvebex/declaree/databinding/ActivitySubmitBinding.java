/*
 * Typed handle for the submit layout, made of a toolbar include and a submit-content include, plus
 * static factories to inflate activity_submit or bind an existing view. The subclass builds both
 * nested bindings and passes them in. The constructor registers each one as a child, so their
 * changes and rebinds propagate to this binding.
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

public abstract class ActivitySubmitBinding extends ViewDataBinding {
  @NonNull
  public final ContentSubmitBinding contentSubmit;

  @NonNull
  public final CustomToolbarBinding toolbar;

  protected ActivitySubmitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentSubmitBinding contentSubmit, CustomToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentSubmit = contentSubmit;
    // Registered right after assignment, so the child's whole-binding changes reach onFieldChange.
    // Without it, this binding would not learn of contentSubmit's changes.
    setContainedBinding(this.contentSubmit);
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivitySubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_submit under root. With attachToRoot true, the new view is also added to
    // root.
    return ViewDataBinding.<ActivitySubmitBinding>inflateInternal(inflater, R.layout.activity_submit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the returned root carries no container layout params.
    return ViewDataBinding.<ActivitySubmitBinding>inflateInternal(inflater, R.layout.activity_submit, null, false, component);
  }

  @NonNull
  public static ActivitySubmitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubmitBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding looked up for activity_submit, which is valid only for views from that
    // layout.
    return (ActivitySubmitBinding)bind(component, view, R.layout.activity_submit);
  }
}
