/*
 * Exposes the three views of the frag_daily_journey layout as final fields: the journey FAB, the
 * empty-state LinearLayout and the trip RecyclerView. It also offers static factories that inflate
 * that layout or attach to an already inflated one. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.frag_daily_journey. The
 * concrete subclass picks the views out of the inflated tree and hands them to the protected
 * constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.customViews.fab.CustomFabButtons;

public abstract class FragDailyJourneyBinding extends ViewDataBinding {
  @NonNull
  public final CustomFabButtons fabJourney;

  @NonNull
  public final LinearLayout noContentTrip;

  @NonNull
  public final RecyclerView tripRecyclerview;

  /**
   * The views arrive in alphabetical field order; a subclass must pass them in exactly this order,
   * because the three parameter types differ and a swapped argument fails its cast at
   * construction.
   */
  protected FragDailyJourneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFabButtons fabJourney, LinearLayout noContentTrip, RecyclerView tripRecyclerview) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.fabJourney = fabJourney;
    this.noContentTrip = noContentTrip;
    this.tripRecyclerview = tripRecyclerview;
  }

  @NonNull
  public static FragDailyJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragDailyJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; in both cases the returned
    // binding holds the layout's root view in its superclass.
    return ViewDataBinding.<FragDailyJourneyBinding>inflateInternal(inflater, R.layout.frag_daily_journey, root, attachToRoot, component);
  }

  @NonNull
  public static FragDailyJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add the returned root view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragDailyJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates a detached tree.
    return ViewDataBinding.<FragDailyJourneyBinding>inflateInternal(inflater, R.layout.frag_daily_journey, null, false, component);
  }

  @NonNull
  public static FragDailyJourneyBinding bind(@NonNull View view) {
    // The view must be the root of an inflated frag_daily_journey layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragDailyJourneyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind building a binding for exactly this layout id.
    return (FragDailyJourneyBinding)bind(component, view, R.layout.frag_daily_journey);
  }
}
