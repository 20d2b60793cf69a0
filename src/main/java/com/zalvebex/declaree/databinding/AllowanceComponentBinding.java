/*
 * Holds typed references to the identified views of the allowance_component layout and offers
 * static factories that either inflate that layout or wrap an existing view. The overloads without
 * a component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those
 * deprecated overloads give R.layout.allowance_component to ViewDataBinding. The abstract
 * constructor only stores the views it receives, so a concrete subclass must locate them in the
 * inflated tree and pass them in parameter order.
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

public abstract class AllowanceComponentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCategoryDown;

  @NonNull
  public final ImageView imgTag1Down;

  @NonNull
  public final ImageView imgTag2Down;

  @NonNull
  public final ImageView imgTag3Down;

  @NonNull
  public final LinearLayout llCategoryHolder;

  @NonNull
  public final LinearLayout llComponents;

  /**
   * The odd name is kept as declared; the subclass fills it from slot 17 of its slot array.
   */
  @NonNull
  public final LinearLayout llCustomFiledHolderALL;

  @NonNull
  public final LinearLayout llTag1Holder;

  @NonNull
  public final LinearLayout llTag2Holder;

  @NonNull
  public final LinearLayout llTag3Holder;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag1Title;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTag2Title;

  @NonNull
  public final TextView tvTag3;

  @NonNull
  public final TextView tvTag3Title;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observed fields. The view
   * arguments are positional and several share a type, so two swapped LinearLayouts or TextViews
   * would still compile but point at the wrong views.
   */
  protected AllowanceComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCategoryDown, ImageView imgTag1Down, ImageView imgTag2Down,
      ImageView imgTag3Down, LinearLayout llCategoryHolder, LinearLayout llComponents,
      LinearLayout llCustomFiledHolderALL, LinearLayout llTag1Holder, LinearLayout llTag2Holder,
      LinearLayout llTag3Holder, TextView tvCategory, TextView tvTag1, TextView tvTag1Title,
      TextView tvTag2, TextView tvTag2Title, TextView tvTag3, TextView tvTag3Title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCategoryDown = imgCategoryDown;
    this.imgTag1Down = imgTag1Down;
    this.imgTag2Down = imgTag2Down;
    this.imgTag3Down = imgTag3Down;
    this.llCategoryHolder = llCategoryHolder;
    this.llComponents = llComponents;
    this.llCustomFiledHolderALL = llCustomFiledHolderALL;
    this.llTag1Holder = llTag1Holder;
    this.llTag2Holder = llTag2Holder;
    this.llTag3Holder = llTag3Holder;
    this.tvCategory = tvCategory;
    this.tvTag1 = tvTag1;
    this.tvTag1Title = tvTag1Title;
    this.tvTag2 = tvTag2;
    this.tvTag2Title = tvTag2Title;
    this.tvTag3 = tvTag3;
    this.tvTag3Title = tvTag3Title;
  }

  @NonNull
  public static AllowanceComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root, which may be
    // null, only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AllowanceComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.allowance_component through the given component and
    // returns the binding typed as this class.
    return ViewDataBinding.<AllowanceComponentBinding>inflateInternal(inflater, R.layout.allowance_component, root, attachToRoot, component);
  }

  @NonNull
  public static AllowanceComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, so the tree is inflated with no parent and left
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AllowanceComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the caller must add the returned root view to a
    // parent itself.
    return ViewDataBinding.<AllowanceComponentBinding>inflateInternal(inflater, R.layout.allowance_component, null, false, component);
  }

  @NonNull
  public static AllowanceComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AllowanceComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from allowance_component. The layout id selects which
    // binding the library builds, and the cast narrows the result to this type.
    return (AllowanceComponentBinding)bind(component, view, R.layout.allowance_component);
  }
}
