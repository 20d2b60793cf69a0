// Stand-in for com.google.android.libraries.places.compat.PlacesStatusCodes (Places compat library).
package com.google.android.libraries.places.compat;

import com.google.android.gms.common.api.Status;

public final class PlacesStatusCodes {
    public static Status createStatus(int statusCode) {
        return new Status(statusCode);
    }
}
