// Stand-in for com.google.android.libraries.places.compat.PlacePhotoMetadataResponse (Places compat library).
package com.google.android.libraries.places.compat;

public class PlacePhotoMetadataResponse {
    /**
     * Kept with no getter, unlike the Places compat class, which exposes it through
     * getPhotoMetadata.
     */
    private final PlacePhotoMetadataResult result;

    PlacePhotoMetadataResponse(PlacePhotoMetadataResult result) {
        this.result = result;
    }
}
