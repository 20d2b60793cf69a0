// Stand-in for com.commonsware.cwac.camera.DeviceProfile (CWAC-Camera): camera quirks of a device; this one has none.
package com.commonsware.cwac.camera;

import android.content.Context;

/**
 * Every context gets the same profile here, unlike CWAC-Camera, which picks one for the device
 * model.
 */
public class DeviceProfile {
    private static final DeviceProfile INSTANCE = new DeviceProfile();

    public static DeviceProfile getInstance(Context context) {
        return INSTANCE;
    }

    public boolean isCustomRom() {
        return false;
    }
}
