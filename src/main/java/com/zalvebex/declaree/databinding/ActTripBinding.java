/*
 * Declares typed fields for the act_trip layout, which has an app bar holding the toolbar include,
 * a TabLayout and a ViewPager, along with the static ways to obtain its binding. inflate builds
 * the tree from R.layout.act_trip, and bind wraps an already inflated view. The constructor is
 * called by the concrete subclass after it maps every view; it stores them and registers the
 * toolbar as a child binding.
 */
package com.zalvebex.declaree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zalvebex.declaree.R;

/**
 * The class is abstract because the subclass supplies the slot mapping and bind logic.
 */
public abstract class ActTripBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * This holds the binding of the included custom_toolbar layout, which sits inside appBar.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  @NonNull
  public final ViewPager viewPager;

  protected ActTripBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TabLayout tabLayout, CustomToolbarBinding toolbar, ViewPager viewPager) {
    // The subclass passes 1 here, for the toolbar as the only observed field.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    // Makes this binding the parent of the toolbar binding, so rebind requests pass through this
    // one.
    setContainedBinding(this.toolbar);
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only provides layout
    // parameters.
    return ViewDataBinding.<ActTripBinding>inflateInternal(inflater, R.layout.act_trip, root, attachToRoot, component);
  }

  @NonNull
  public static ActTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, without parent layout parameters.
    return ViewDataBinding.<ActTripBinding>inflateInternal(inflater, R.layout.act_trip, null, false, component);
  }

  @NonNull
  public static ActTripBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActTripBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is created for the view, and the cast assumes it is this
    // type.
    return (ActTripBinding)bind(component, view, R.layout.act_trip);
  }
}
