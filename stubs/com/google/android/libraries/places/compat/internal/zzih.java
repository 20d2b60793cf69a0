// Stand-in for the Places compat library internals (obfuscated zzih: Places service status codes to compat status codes).
package com.google.android.libraries.places.compat.internal;

import com.google.android.gms.common.api.Status;

public final class zzih {
    public static int zza(int statusCode) {
        return statusCode;
    }

    public static Status zza(Status status) {
        return new Status(zza(status.getStatusCode()), status.getStatusMessage());
    }
}
