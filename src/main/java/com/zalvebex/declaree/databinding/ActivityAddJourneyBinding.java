/*
 * Declares typed fields for the activity_add_journey layout, along with the static ways to obtain
 * its binding. The layout has from, departure, to, arrival and vehicle rows made of holder
 * LinearLayouts and TextViews, a stay CheckBox and a toolbar include. inflate builds the tree from
 * R.layout.activity_add_journey, and bind wraps a view already inflated from it. The constructor
 * is run by the concrete subclass after mapping every view; it stores them and registers the
 * toolbar as a child binding.
 */
package com.zalvebex.declaree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvebex.declaree.R;

/**
 * The class is abstract because the subclass supplies the slot mapping and bind logic.
 */
public abstract class ActivityAddJourneyBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox ckStay;

  @NonNull
  public final ImageView imgVehicleDown;

  @NonNull
  public final LinearLayout llArrival;

  @NonNull
  public final LinearLayout llDeparture;

  @NonNull
  public final LinearLayout llFrom;

  @NonNull
  public final LinearLayout llTo;

  @NonNull
  public final LinearLayout llVehicle;

  @NonNull
  public final ScrollView svBackground;

  /**
   * This holds the binding of the included custom_toolbar layout, not a View.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  @NonNull
  public final TextView tvArrival;

  @NonNull
  public final TextView tvDeparture;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvVehicle;

  protected ActivityAddJourneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox ckStay, ImageView imgVehicleDown, LinearLayout llArrival, LinearLayout llDeparture,
      LinearLayout llFrom, LinearLayout llTo, LinearLayout llVehicle, ScrollView svBackground,
      CustomToolbarBinding toolbar, TextView tvArrival, TextView tvDeparture, TextView tvFrom,
      TextView tvTo, TextView tvVehicle) {
    // The subclass passes 1 here, for the toolbar as the only observed field.
    super(_bindingComponent, _root, _localFieldCount);
    this.ckStay = ckStay;
    this.imgVehicleDown = imgVehicleDown;
    this.llArrival = llArrival;
    this.llDeparture = llDeparture;
    this.llFrom = llFrom;
    this.llTo = llTo;
    this.llVehicle = llVehicle;
    this.svBackground = svBackground;
    this.toolbar = toolbar;
    // Makes this binding the parent of the toolbar binding, so the toolbar's rebind requests go
    // through this one.
    setContainedBinding(this.toolbar);
    this.tvArrival = tvArrival;
    this.tvDeparture = tvDeparture;
    this.tvFrom = tvFrom;
    this.tvTo = tvTo;
    this.tvVehicle = tvVehicle;
  }

  @NonNull
  public static ActivityAddJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only provides layout
    // parameters.
    return ViewDataBinding.<ActivityAddJourneyBinding>inflateInternal(inflater, R.layout.activity_add_journey, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout parameters.
    return ViewDataBinding.<ActivityAddJourneyBinding>inflateInternal(inflater, R.layout.activity_add_journey, null, false, component);
  }

  @NonNull
  public static ActivityAddJourneyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddJourneyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding created for the view, and the cast assumes it is this
    // type.
    return (ActivityAddJourneyBinding)bind(component, view, R.layout.activity_add_journey);
  }
}
