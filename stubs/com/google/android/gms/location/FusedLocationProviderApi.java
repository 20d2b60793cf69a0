// Stand-in for com.google.android.gms.location.FusedLocationProviderApi (Play services location):
// without Play services a client never connects, so there is no last location.
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;

public class FusedLocationProviderApi {
    /**
     * Always null in this stub; Play services returns the last known location whenever one exists.
     */
    public Location getLastLocation(GoogleApiClient client) {
        return null;
    }
}
