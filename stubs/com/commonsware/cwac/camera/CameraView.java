// Stand-in for com.commonsware.cwac.camera.CameraView (CWAC-Camera): the preview view of a device camera. This machine has no camera device, so none is ever opened: there are no parameters and no pictures.
package com.commonsware.cwac.camera;

import android.content.Context;
import android.hardware.Camera;
import android.widget.FrameLayout;

public class CameraView extends FrameLayout implements Camera.AutoFocusCallback {
    private CameraHost host;

    public CameraView(Context context) {
        super(context);
    }

    public CameraHost getCameraHost() {
        return host;
    }

    public void setHost(CameraHost host) {
        this.host = host;
    }

    /**
     * Opens no camera, unlike the library.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onCameraOpen(Camera camera) throws RuntimeException {
    }

    public boolean isAutoFocusAvailable() {
        return false;
    }

    public void autoFocus() {
    }

    public void cancelAutoFocus() {
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
    }

    public Camera.Parameters getCameraParameters() {
        return null;
    }

    public void setCameraParameters(Camera.Parameters parameters) {
    }

    public void setCameraParametersSync(Camera.Parameters parameters) {
    }

    public Camera.Size getPreviewSize() {
        return null;
    }

    public int getDisplayOrientation() {
        return 0;
    }

    public void lockToPortrait(boolean lock) {
    }

    public void startPreview() {
    }

    protected void startPreviewSync() {
    }

    public void stopPreview() {
    }

    /**
     * Takes no picture; the library's saves one through the host.
     */
    public void takePicture(PictureTransaction xact) {
    }

    public void setPreviewCallback(Camera.PreviewCallback callback) {
    }

    public void addPreviewCallbackBuffer(byte[] buffer) {
    }
}
