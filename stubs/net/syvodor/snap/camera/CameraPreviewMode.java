// Stand-in for the scanner SDK (net.syvodor.snap.camera.CameraPreviewMode)).
package net.syvodor.snap.camera;

public enum CameraPreviewMode {
    FIT_IN, FILL_IN
}
