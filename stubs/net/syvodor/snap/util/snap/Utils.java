// Stand-in for the scanner SDK (net.syvodor.snap.util.snap.Utils): camera focus settings).
package net.syvodor.snap.util.snap;

import android.hardware.Camera;

import java.util.List;

public final class Utils {
    private Utils() {}

    public static void enableAutoFocus(Camera.Parameters parameters) {
        setFocusMode(parameters, Camera.Parameters.FOCUS_MODE_AUTO);
    }

    public static void enableContinuousFocus(Camera.Parameters parameters) {
        setFocusMode(parameters, Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
    }

    private static void setFocusMode(Camera.Parameters parameters, String mode) {
        List<String> modes = parameters.getSupportedFocusModes();
        if (modes != null && modes.contains(mode)) {
            parameters.setFocusMode(mode);
        }
    }
}
