/*
 * Holds typed, non-null references to the views of the act_advance_view layout: the amount and
 * description fields, the currency, date and report pickers with their arrows, the scroll view,
 * and the included toolbar. Instances come only from the static inflate and bind methods, which
 * hand the layout id to ViewDataBinding. The deprecated overloads take an explicit binding
 * component, and the others use the default one.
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

public abstract class ActAdvanceViewBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final ImageView imgCurrencyDown;

  @NonNull
  public final ImageView imgDateDown;

  @NonNull
  public final ImageView imgReportDown;

  @NonNull
  public final LinearLayout llCurrency;

  @NonNull
  public final LinearLayout llDateHolder;

  @NonNull
  public final LinearLayout llReportsHolder;

  @NonNull
  public final ScrollView svBackground;

  @NonNull
  public final CustomToolbarBinding toolbar;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvReport;

  /**
   * Called by the binding machinery with views already found in the inflated layout.
   * _localFieldCount is passed to the base class unchanged.
   */
  protected ActAdvanceViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAmount, EditText etDescription, ImageView imgCurrencyDown, ImageView imgDateDown,
      ImageView imgReportDown, LinearLayout llCurrency, LinearLayout llDateHolder,
      LinearLayout llReportsHolder, ScrollView svBackground, CustomToolbarBinding toolbar,
      TextView tvCurrency, TextView tvDate, TextView tvReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAmount = etAmount;
    this.etDescription = etDescription;
    this.imgCurrencyDown = imgCurrencyDown;
    this.imgDateDown = imgDateDown;
    this.imgReportDown = imgReportDown;
    this.llCurrency = llCurrency;
    this.llDateHolder = llDateHolder;
    this.llReportsHolder = llReportsHolder;
    this.svBackground = svBackground;
    this.toolbar = toolbar;
    // Registering the toolbar's binding ties it to this binding, so it is updated and bound
    // together with this layout.
    setContainedBinding(this.toolbar);
    this.tvCurrency = tvCurrency;
    this.tvDate = tvDate;
    this.tvReport = tvReport;
  }

  @NonNull
  public static ActAdvanceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActAdvanceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is inflated into root. With false, root only supplies
    // layout params and the caller adds the view.
    return ViewDataBinding.<ActAdvanceViewBinding>inflateInternal(inflater, R.layout.act_advance_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActAdvanceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // For a layout with no parent yet; it uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActAdvanceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root means no layout params are applied until the caller adds the returned view to
    // a parent.
    return ViewDataBinding.<ActAdvanceViewBinding>inflateInternal(inflater, R.layout.act_advance_view, null, false, component);
  }

  @NonNull
  public static ActAdvanceViewBinding bind(@NonNull View view) {
    // Wraps a view already inflated from act_advance_view, for example one inflated without this
    // class, and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActAdvanceViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base bind match the view to this binding before it is cast.
    return (ActAdvanceViewBinding)bind(component, view, R.layout.act_advance_view);
  }
}
