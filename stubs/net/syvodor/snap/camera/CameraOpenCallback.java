// Stand-in for the scanner SDK (net.syvodor.snap.camera.CameraOpenCallback)).
package net.syvodor.snap.camera;

public interface CameraOpenCallback {
    CameraOpenCallback NULL = () -> {
    };

    void onCameraOpened();
}
