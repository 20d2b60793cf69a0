// Stand-in for the scanner SDK (net.syvodor.snap.camera.SnapCameraHost): the camera host keeping the picture callbacks).
package net.syvodor.snap.camera;

import android.content.Context;

import com.commonsware.cwac.camera.SimpleCameraHost;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class SnapCameraHost extends SimpleCameraHost {
    private final Set<PictureCallback> pictureCallbacks = new CopyOnWriteArraySet<>();
    private boolean autoFocusSound = true;

    public SnapCameraHost(Context context) {
        super(context);
    }

    public void addPictureCallback(PictureCallback callback) {
        pictureCallbacks.add(callback);
    }

    public void removePictureCallback(PictureCallback callback) {
        pictureCallbacks.remove(callback);
    }

    public void setAutoFocusSound(boolean autoFocusSound) {
        this.autoFocusSound = autoFocusSound;
    }

    public CameraPreviewMode getCameraPreviewMode() {
        return CameraPreviewMode.FILL_IN;
    }
}
