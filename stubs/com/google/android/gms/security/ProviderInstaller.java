// Stand-in for com.google.android.gms.security.ProviderInstaller (Play services basement). The
// platform's own security provider is used as it is; there is no Play services provider to install.
package com.google.android.gms.security;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

public class ProviderInstaller {
    /**
     * Does nothing in this stub; Play services installs or updates its security provider here, or
     * throws.
     */
    public static void installIfNeeded(Context context)
            throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
    }
}
