// Stand-in for com.google.android.gms.common.internal.GmsLogger (Play services basement): logs to Logcat.
package com.google.android.gms.common.internal;

import android.util.Log;

public final class GmsLogger {
    private final String prefix;

    public GmsLogger(String tag, String prefix) {
        this.prefix = prefix;
    }

    /**
     * The tag passed to the constructor is ignored, and every message is logged with no
     * loggability check, unlike Play services.
     */
    public void i(String tag, String message) {
        Log.i(tag, prefix + message);
    }

    public void w(String tag, String message) {
        Log.w(tag, prefix + message);
    }
}
