/*
 * Exposes typed references to the views of the scan-camera layout, including two view types from
 * the net.syvodor.snap library, so callers can reach them without findViewById. It has no includes
 * and no observable data. It only stores the views passed from the subclass and provides static
 * factories that inflate activity_scan_camera or bind to an existing view.
 */
package com.zalvebex.declaree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvebex.declaree.R;
import net.syvodor.snap.camera.GalleroCameraView;
import net.syvodor.snap.ui.PolygonView;

public abstract class ActivityScanCameraBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageButton btnCapture;

  @NonNull
  public final ImageButton btnFlash;

  @NonNull
  public final Button btnImageOrJson;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final GalleroCameraView camera;

  @NonNull
  public final LinearLayout llAuto;

  @NonNull
  public final LinearLayout llOcrAssetMode;

  @NonNull
  public final LinearLayout llPopupView;

  @NonNull
  public final PolygonView polygonView;

  @NonNull
  public final ImageView resultView;

  @NonNull
  public final TextView tvAuto;

  @NonNull
  public final TextView tvSignal;

  /**
   * Nothing is registered with setContainedBinding, so the base class has no child bindings to
   * track. The subclass passes 0 for the local field count.
   */
  protected ActivityScanCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, ImageButton btnCapture, ImageButton btnFlash, Button btnImageOrJson,
      Button btnNext, GalleroCameraView camera, LinearLayout llAuto, LinearLayout llOcrAssetMode,
      LinearLayout llPopupView, PolygonView polygonView, ImageView resultView, TextView tvAuto,
      TextView tvSignal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnCapture = btnCapture;
    this.btnFlash = btnFlash;
    this.btnImageOrJson = btnImageOrJson;
    this.btnNext = btnNext;
    // camera and polygonView are typed to library classes. A layout that swaps those view types
    // makes the subclass's casts fail at construction.
    this.camera = camera;
    this.llAuto = llAuto;
    this.llOcrAssetMode = llOcrAssetMode;
    this.llPopupView = llPopupView;
    this.polygonView = polygonView;
    this.resultView = resultView;
    this.tvAuto = tvAuto;
    this.tvSignal = tvSignal;
  }

  /**
   * Inflation entry used with a parent container. With attachToRoot false, the parent still
   * supplies layout params.
   */
  @NonNull
  public static ActivityScanCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_scan_camera and returns the binding resolved through that
    // layout id.
    return ViewDataBinding.<ActivityScanCameraBinding>inflateInternal(inflater, R.layout.activity_scan_camera, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityScanCameraBinding>inflateInternal(inflater, R.layout.activity_scan_camera, null, false, component);
  }

  @NonNull
  public static ActivityScanCameraBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, for example one set by setContentView, using
    // the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from activity_scan_camera. A view from another layout
    // makes this step fail.
    return (ActivityScanCameraBinding)bind(component, view, R.layout.activity_scan_camera);
  }
}
