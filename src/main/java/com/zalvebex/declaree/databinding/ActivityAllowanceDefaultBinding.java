/*
 * Holds typed references to every view of the allowance-default layout, plus the bindings of its
 * toolbar and allowance-component includes. It also offers static factories that inflate that
 * layout or wrap a view that is already inflated. The concrete subclass resolves the views and
 * passes them into the protected constructor. Callers then read the public final fields directly.
 * The two nested bindings are registered as children, so that their changes reach this binding.
 */
package com.zalvebex.declaree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvebex.declaree.R;

public abstract class ActivityAllowanceDefaultBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNumber;

  @NonNull
  public final ImageView imgCompensationDown;

  @NonNull
  public final ImageView imgDateDown;

  @NonNull
  public final ImageView imgRegionDown;

  @NonNull
  public final AllowanceComponentBinding includeAllowance;

  @NonNull
  public final LinearLayout llCompensationHolder;

  @NonNull
  public final LinearLayout llDateHolder;

  @NonNull
  public final LinearLayout llRegionHolder;

  @NonNull
  public final TextView msgComment;

  @NonNull
  public final TextView msgProofReq;

  @NonNull
  public final LinearLayout showMsg;

  @NonNull
  public final ScrollView svBackground;

  @NonNull
  public final CustomToolbarBinding toolbar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCompensation;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRegion;

  /**
   * All view arguments come from the subclass's binding array. _localFieldCount tells the base
   * class how many observable slots to allocate, and the subclass passes 2, one per included
   * binding.
   */
  protected ActivityAllowanceDefaultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etNumber, ImageView imgCompensationDown, ImageView imgDateDown,
      ImageView imgRegionDown, AllowanceComponentBinding includeAllowance,
      LinearLayout llCompensationHolder, LinearLayout llDateHolder, LinearLayout llRegionHolder,
      TextView msgComment, TextView msgProofReq, LinearLayout showMsg, ScrollView svBackground,
      CustomToolbarBinding toolbar, TextView tvAmount, TextView tvCompensation, TextView tvDate,
      TextView tvRegion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNumber = etNumber;
    this.imgCompensationDown = imgCompensationDown;
    this.imgDateDown = imgDateDown;
    this.imgRegionDown = imgRegionDown;
    this.includeAllowance = includeAllowance;
    // Registers the include as a child of this binding, so its changes reach onFieldChange and it
    // is rebound together with this one. It must run after the field is assigned.
    setContainedBinding(this.includeAllowance);
    this.llCompensationHolder = llCompensationHolder;
    this.llDateHolder = llDateHolder;
    this.llRegionHolder = llRegionHolder;
    this.msgComment = msgComment;
    this.msgProofReq = msgProofReq;
    this.showMsg = showMsg;
    this.svBackground = svBackground;
    this.toolbar = toolbar;
    // Makes the same registration for the toolbar include. Without it, toolbar changes would not
    // mark this binding dirty.
    setContainedBinding(this.toolbar);
    this.tvAmount = tvAmount;
    this.tvCompensation = tvCompensation;
    this.tvDate = tvDate;
    this.tvRegion = tvRegion;
  }

  /**
   * Common entry point: inflates with the default binding component, which is null when none has
   * been set.
   */
  @NonNull
  public static ActivityAllowanceDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllowanceDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_allowance_default into root and returns its
    // binding. When attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.<ActivityAllowanceDefaultBinding>inflateInternal(inflater, R.layout.activity_allowance_default, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAllowanceDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself, for example through setContentView(binding.getRoot()).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllowanceDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAllowanceDefaultBinding>inflateInternal(inflater, R.layout.activity_allowance_default, null, false, component);
  }

  @NonNull
  public static ActivityAllowanceDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAllowanceDefaultBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view that was inflated from this layout. The cast holds only because the
    // layout id selects this binding type.
    return (ActivityAllowanceDefaultBinding)bind(component, view, R.layout.activity_allowance_default);
  }
}
