/*
 * Holds typed references to the content_submit layout: a submit button, a comment field, a message
 * label, and a user row with its label and a down image. Callers obtain it by inflating the layout
 * through an inflate method or by binding an existing view with bind. The four-argument inflate
 * and the two-argument forms take an explicit component, and the shorter forms pass
 * DataBindingUtil's default component. The class is abstract; a subclass finds the views and
 * passes them to the constructor.
 */
package com.zalvebex.declaree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvebex.declaree.R;

public abstract class ContentSubmitBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView imgUserDown;

  @NonNull
  public final LinearLayout llUserHolder;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvUser;

  protected ContentSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, EditText etComment, ImageView imgUserDown, LinearLayout llUserHolder,
      TextView tvMessage, TextView tvUser) {
    // The local field count is passed on for the library's bookkeeping of observed fields; the
    // view references are then set once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etComment = etComment;
    this.imgUserDown = imgUserDown;
    this.llUserHolder = llUserHolder;
    this.tvMessage = tvMessage;
    this.tvUser = tvUser;
  }

  @NonNull
  public static ContentSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.content_submit. When attachToRoot is true the view is added to root; when
    // it is false root only supplies layout parameters.
    return ViewDataBinding.<ContentSubmitBinding>inflateInternal(inflater, R.layout.content_submit, root, attachToRoot, component);
  }

  @NonNull
  public static ContentSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // somewhere for it to be shown.
    return ViewDataBinding.<ContentSubmitBinding>inflateInternal(inflater, R.layout.content_submit, null, false, component);
  }

  @NonNull
  public static ContentSubmitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentSubmitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from content_submit, because the general bind
    // call returns ViewDataBinding.
    return (ContentSubmitBinding)bind(component, view, R.layout.content_submit);
  }
}
