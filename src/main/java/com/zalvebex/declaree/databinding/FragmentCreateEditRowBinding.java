/*
 * Exposes the thirteen views of the fragment_create_edit_row layout as final fields and offers
 * static factories that inflate or bind that layout. The views form three parallel rows, activity,
 * tag 1 and tag 2, plus the RelativeLayout rlBackground. Each row has a holder LinearLayout, a
 * title TextView, a value TextView and a down ImageView. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_create_edit_row,
 * and a concrete subclass passes the views into the protected constructor.
 */
package com.zalvebex.declaree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvebex.declaree.R;

/**
 * Abstract so that a concrete subclass looks up the views; callers use inflate or bind.
 */
public abstract class FragmentCreateEditRowBinding extends ViewDataBinding {
  /**
   * The three ImageViews share one type, so only the name tells which row each belongs to.
   */
  @NonNull
  public final ImageView imgDownActivity;

  @NonNull
  public final ImageView imgTag1Down;

  @NonNull
  public final ImageView imgTag2Down;

  /**
   * Holder layouts for the three rows, in the same activity, tag 1, tag 2 naming as the other
   * fields.
   */
  @NonNull
  public final LinearLayout llActivityHolder;

  @NonNull
  public final LinearLayout llTag1Holder;

  @NonNull
  public final LinearLayout llTag2Holder;

  @NonNull
  public final RelativeLayout rlBackground;

  /**
   * Each row has two TextViews: the plain name is the value and the Title suffix is its heading.
   */
  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag1Title;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTag2Title;

  /**
   * Views arrive in alphabetical field order; ImageViews, LinearLayouts and TextViews each repeat,
   * so a mixed-up argument of the same type would compile, pass its cast and bind the wrong view.
   */
  protected FragmentCreateEditRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgDownActivity, ImageView imgTag1Down, ImageView imgTag2Down,
      LinearLayout llActivityHolder, LinearLayout llTag1Holder, LinearLayout llTag2Holder,
      RelativeLayout rlBackground, TextView tvActivity, TextView tvActivityTitle, TextView tvTag1,
      TextView tvTag1Title, TextView tvTag2, TextView tvTag2Title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDownActivity = imgDownActivity;
    this.imgTag1Down = imgTag1Down;
    this.imgTag2Down = imgTag2Down;
    this.llActivityHolder = llActivityHolder;
    this.llTag1Holder = llTag1Holder;
    this.llTag2Holder = llTag2Holder;
    this.rlBackground = rlBackground;
    this.tvActivity = tvActivity;
    this.tvActivityTitle = tvActivityTitle;
    this.tvTag1 = tvTag1;
    this.tvTag1Title = tvTag1Title;
    this.tvTag2 = tvTag2;
    this.tvTag2Title = tvTag2Title;
  }

  @NonNull
  public static FragmentCreateEditRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateEditRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root; the binding is returned either
    // way.
    return ViewDataBinding.<FragmentCreateEditRowBinding>inflateInternal(inflater, R.layout.fragment_create_edit_row, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateEditRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must add the root view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateEditRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false give a detached tree.
    return ViewDataBinding.<FragmentCreateEditRowBinding>inflateInternal(inflater, R.layout.fragment_create_edit_row, null, false, component);
  }

  @NonNull
  public static FragmentCreateEditRowBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_create_edit_row layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreateEditRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes ViewDataBinding.bind produced a binding for this layout id.
    return (FragmentCreateEditRowBinding)bind(component, view, R.layout.fragment_create_edit_row);
  }
}
