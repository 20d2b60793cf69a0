// Stand-in for the scanner SDK (net.syvodor.snap.camera.GalleroCameraView): the scanner camera view, a frame around the SDK CameraView).
package net.syvodor.snap.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.commonsware.cwac.camera.PictureTransaction;

public class GalleroCameraView extends FrameLayout {
    private final SnapCameraHost host;
    private final CameraView cameraView;

    public GalleroCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        host = new SnapCameraHost(context);
        cameraView = new CameraView(context);
        cameraView.setHost(host);
        addView(cameraView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public PreviewBuffer getPreviewBuffer() {
        return cameraView.getPreviewBuffer();
    }

    public void onResume() {
        cameraView.onResume();
    }

    public void onPause() {
        cameraView.onPause();
    }

    public void startPreview() {
        cameraView.startPreview();
    }

    public void lockToPortrait(boolean lock) {
        cameraView.lockToPortrait(lock);
    }

    public void setCameraOpenCallback(CameraOpenCallback callback) {
        cameraView.setCameraOpenCallback(callback);
    }

    public void addPictureCallback(PictureCallback callback) {
        cameraView.addPictureCallback(callback);
    }

    public void setAutoFocusOnTouch(boolean autoFocusOnTouch) {
        cameraView.setAutoFocusOnTouch(autoFocusOnTouch);
    }

    public void setShutterSound(boolean enabled) {
        cameraView.setShutterSoundEnabled(enabled);
    }

    public void setAutoFocusSound(boolean enabled) {
        host.setAutoFocusSound(enabled);
    }

    public void continuousFocus() {
        cameraView.enableContinuousFocus();
    }

    public void autoFocus() {
        cameraView.autoFocus();
    }

    public void useFlash(boolean useFlash) {
        Camera.Parameters parameters = cameraView.getCameraParameters();
        if (parameters != null) {
            parameters.setFlashMode(useFlash ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            cameraView.setCameraParameters(parameters);
        }
    }

    public void takePicture(boolean acquireFocus) {
        if (acquireFocus) {
            cameraView.autoFocus();
        }
        cameraView.takePicture(new PictureTransaction(host));
    }
}
