// Stand-in for com.google.android.libraries.places.compat.PlacePhotoResponse (Places compat library).
package com.google.android.libraries.places.compat;

public class PlacePhotoResponse {
    /**
     * Kept with no getter, unlike getBitmap in the Places compat class.
     */
    private final PlacePhotoResult result;

    PlacePhotoResponse(PlacePhotoResult result) {
        this.result = result;
    }
}
