// Stand-in for com.google.android.libraries.places.compat.PlacePhotoResult (Places compat library).
package com.google.android.libraries.places.compat;

import android.graphics.Bitmap;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class PlacePhotoResult implements Result {
    private final Status status;
    /**
     * Kept but never exposed here; the Places compat class returns it from getBitmap.
     */
    private final Bitmap bitmap;

    public PlacePhotoResult(Status status, Bitmap bitmap) {
        this.status = status;
        this.bitmap = bitmap;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
