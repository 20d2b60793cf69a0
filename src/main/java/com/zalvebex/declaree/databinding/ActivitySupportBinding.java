/*
 * Holds typed references to the views of the activity_support layout: a send button, a message
 * field, an app bar and the binding of an included toolbar layout. Callers get an instance from a
 * static inflate method, which inflates the layout and binds it, or from bind, which attaches to a
 * view that is already inflated. The class is abstract, so a subclass looks up the views and hands
 * them to the constructor.
 */
package com.zalvebex.declaree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvebex.declaree.R;

public abstract class ActivitySupportBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final AppBarLayout layout;

  @NonNull
  public final CustomToolbarBinding toolbarSupport;

  protected ActivitySupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSend, EditText etMessage, AppBarLayout layout,
      CustomToolbarBinding toolbarSupport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.etMessage = etMessage;
    this.layout = layout;
    this.toolbarSupport = toolbarSupport;
    // Marks the toolbar binding as contained in this one, so rebind requests it raises are routed
    // through this binding rather than scheduled separately.
    setContainedBinding(this.toolbarSupport);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the component set as the default on DataBindingUtil; if none was set, this is null,
    // which the four-argument overload accepts.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_support, adding it to root when attachToRoot is true and
    // otherwise using root only for layout parameters, then returns the binding for the new view
    // tree.
    return ViewDataBinding.<ActivitySupportBinding>inflateInternal(inflater, R.layout.activity_support, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned root view has no parent and no parent
    // layout parameters until the caller attaches it.
    return ViewDataBinding.<ActivitySupportBinding>inflateInternal(inflater, R.layout.activity_support, null, false, component);
  }

  @NonNull
  public static ActivitySupportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySupportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_support inflation, because
    // ViewDataBinding.bind returns the general binding type.
    return (ActivitySupportBinding)bind(component, view, R.layout.activity_support);
  }
}
