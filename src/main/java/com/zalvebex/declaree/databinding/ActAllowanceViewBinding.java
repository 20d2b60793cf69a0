/*
 * Declares typed fields for the views of the act_allowance_view layout and the static ways to
 * obtain a binding for it. inflate builds the tree from R.layout.act_allowance_view and returns
 * its binding. bind wraps a view that was already inflated from that layout. The constructor runs
 * once the concrete subclass has located every view: it stores each view in its final field and
 * registers the toolbar and allowance includes as child bindings.
 */
package com.zalvebex.declaree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvebex.declaree.R;

/**
 * The class is abstract because the concrete subclass supplies the slot mapping and the bind
 * logic.
 */
public abstract class ActAllowanceViewBinding extends ViewDataBinding {
  /**
   * This is the binding of the included allowance_component layout, not a View; its views are
   * reached through that binding's own fields.
   */
  @NonNull
  public final AllowanceComponentBinding includeAllowance;

  @NonNull
  public final LinearLayout llCompensationHolder;

  @NonNull
  public final TextView msgComment;

  @NonNull
  public final TextView msgProofReq;

  @NonNull
  public final LinearLayout showMsg;

  @NonNull
  public final ScrollView svBackground;

  /**
   * Like includeAllowance, this holds the included custom_toolbar binding rather than a view.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCompensation;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvStay;

  protected ActAllowanceViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AllowanceComponentBinding includeAllowance, LinearLayout llCompensationHolder,
      TextView msgComment, TextView msgProofReq, LinearLayout showMsg, ScrollView svBackground,
      CustomToolbarBinding toolbar, TextView tvAmount, TextView tvCompensation, TextView tvRegion,
      TextView tvStay) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 2, one
    // for each include.
    super(_bindingComponent, _root, _localFieldCount);
    this.includeAllowance = includeAllowance;
    // Makes this binding the parent of the included one, so rebind requests from the child go
    // through this binding.
    setContainedBinding(this.includeAllowance);
    this.llCompensationHolder = llCompensationHolder;
    this.msgComment = msgComment;
    this.msgProofReq = msgProofReq;
    this.showMsg = showMsg;
    this.svBackground = svBackground;
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
    this.tvAmount = tvAmount;
    this.tvCompensation = tvCompensation;
    this.tvRegion = tvRegion;
    this.tvStay = tvStay;
  }

  @NonNull
  public static ActAllowanceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActAllowanceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActAllowanceViewBinding>inflateInternal(inflater, R.layout.act_allowance_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActAllowanceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActAllowanceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the tree is inflated detached and without parent layout parameters.
    return ViewDataBinding.<ActAllowanceViewBinding>inflateInternal(inflater, R.layout.act_allowance_view, null, false, component);
  }

  @NonNull
  public static ActAllowanceViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActAllowanceViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view, and the cast assumes
    // the result is of this type.
    return (ActAllowanceViewBinding)bind(component, view, R.layout.act_allowance_view);
  }
}
