// Stand-in for the scanner SDK (net.syvodor.snap.util.log.Logger): SDK log lines, written to Logcat when the tag is loggable).
package net.syvodor.snap.util.log;

import android.util.Log;

public class Logger {
    private static final String TAG = "GalleroSDK";

    public void logMethod() {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, new Throwable().getStackTrace()[1].toString());
        }
    }

    public void logException(Throwable throwable) {
        Log.e(TAG, "", throwable);
    }

    public void e(String tag, String message) {
        Log.e(tag, message);
    }
}
