// Stand-in for com.commonsware.cwac.camera.CameraHost (CWAC-Camera).
package com.commonsware.cwac.camera;

import android.hardware.Camera;

/**
 * Far fewer methods than the library's.
 */
public interface CameraHost {
    Camera.Size getPictureSize(PictureTransaction xact, Camera.Parameters parameters);

    DeviceProfile getDeviceProfile();
}
