// Stand-in for com.google.android.libraries.places.compat.PlacePhotoMetadataResult (Places compat library).
package com.google.android.libraries.places.compat;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.compat.internal.zzil;

public class PlacePhotoMetadataResult implements Result {
    private final Status status;
    /**
     * The photo list has no getter here, unlike getPhotoMetadata in the Places compat class.
     */
    private final zzil<PlacePhotoMetadata> photos;

    public PlacePhotoMetadataResult(Status status, zzil<PlacePhotoMetadata> photos) {
        this.status = status;
        this.photos = photos;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
