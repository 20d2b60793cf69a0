/*
 * Gives typed access to the views of the ocr_dialog layout: a title and message text, a progress
 * bar, and cancel and OK buttons. Each view is held in a final field that the protected
 * constructor sets once. Every static factory ends in ViewDataBinding.inflateInternal or the
 * inherited bind, always with R.layout.ocr_dialog. The short overloads pass
 * DataBindingUtil.getDefaultComponent() as the component. The concrete subclass finds the views
 * and passes them in, so callers only receive a fully wired instance.
 */
package com.zalvebex.declaree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvebex.declaree.R;

public abstract class OcrDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ProgressBar progressOcr;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each view argument must be the matching view from an inflated ocr_dialog tree, and the three
   * leading arguments go unchanged to ViewDataBinding.
   */
  protected OcrDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnOk, ProgressBar progressOcr, TextView tvMessage,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.progressOcr = progressOcr;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static OcrDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Builds the same binding as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OcrDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OcrDialogBinding>inflateInternal(inflater, R.layout.ocr_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static OcrDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false, so the returned root view is not attached and
    // the caller must place it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OcrDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OcrDialogBinding>inflateInternal(inflater, R.layout.ocr_dialog, null, false, component);
  }

  @NonNull
  public static OcrDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OcrDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from ocr_dialog, because the cast relies on the inherited bind returning
    // a binding for that layout id.
    return (OcrDialogBinding)bind(component, view, R.layout.ocr_dialog);
  }
}
