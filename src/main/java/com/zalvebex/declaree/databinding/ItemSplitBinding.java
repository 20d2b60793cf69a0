/*
 * Declares the typed view holder for the item_split layout. Its nine public final fields reference
 * two EditTexts, four TextViews, an ImageView and two LinearLayouts. The static overloads inflate
 * or bind that layout through ViewDataBinding, using DataBindingUtil's default component when none
 * is given. It holds no included bindings, so the constructor only stores views.
 */
package com.zalvebex.declaree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvebex.declaree.R;

public abstract class ItemSplitBinding extends ViewDataBinding {
  @NonNull
  public final EditText SEAmount;

  @NonNull
  public final TextView SECategory;

  @NonNull
  public final TextView SECount;

  @NonNull
  public final TextView SECurrency;

  @NonNull
  public final ImageView SEDelete;

  @NonNull
  public final EditText SEExpenseDescription;

  @NonNull
  public final LinearLayout SELlCategory;

  @NonNull
  public final TextView SEVat;

  @NonNull
  public final LinearLayout itemSplit;

  /**
   * The arguments follow the field names in sorted order, with capitalised names first, so
   * itemSplit comes last; a subclass must match this order.
   */
  protected ItemSplitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText SEAmount, TextView SECategory, TextView SECount, TextView SECurrency,
      ImageView SEDelete, EditText SEExpenseDescription, LinearLayout SELlCategory,
      TextView SEVat, LinearLayout itemSplit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.SEAmount = SEAmount;
    this.SECategory = SECategory;
    this.SECount = SECount;
    this.SECurrency = SECurrency;
    this.SEDelete = SEDelete;
    this.SEExpenseDescription = SEExpenseDescription;
    this.SELlCategory = SELlCategory;
    this.SEVat = SEVat;
    this.itemSplit = itemSplit;
  }

  @NonNull
  public static ItemSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSplitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only provides layout parameters and the
    // row is returned unattached.
    return ViewDataBinding.<ItemSplitBinding>inflateInternal(inflater, R.layout.item_split, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSplitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the row with no parent, so it carries no layout parameters from a container.
    return ViewDataBinding.<ItemSplitBinding>inflateInternal(inflater, R.layout.item_split, null, false, component);
  }

  public static ItemSplitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSplitBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that was already inflated from item_split.
    return (ItemSplitBinding)bind(component, view, R.layout.item_split);
  }
}
