// Stand-in for the scanner SDK (net.syvodor.snap.camera.IFinderView): a finder overlay told the preview size).
package net.syvodor.snap.camera;

public interface IFinderView {
    void setCameraParameters(int previewWidth, int previewHeight, CameraPreviewMode cameraPreviewMode);
}
