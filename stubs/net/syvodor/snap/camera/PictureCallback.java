// Stand-in for the scanner SDK (net.syvodor.snap.camera.PictureCallback)).
package net.syvodor.snap.camera;

public interface PictureCallback {
    void onPictureTaken(byte[] image, int imageOrientation);
}
