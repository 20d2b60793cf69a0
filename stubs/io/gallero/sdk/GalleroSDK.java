// Stand-in for the scanner SDK entry point (io.gallero.sdk.GalleroSDK): there is no licence here, so it is never valid.
package io.gallero.sdk;

import android.content.Context;

public class GalleroSDK {
    public GalleroSDK(Context context) {
    }

    public boolean isLicenseValid() {
        return false;
    }
}
