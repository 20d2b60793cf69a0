// Stand-in for com.commonsware.cwac.camera.PictureTransaction (CWAC-Camera): one picture request.
package com.commonsware.cwac.camera;

public class PictureTransaction {
    private final CameraHost host;

    public PictureTransaction(CameraHost host) {
        this.host = host;
    }
}
