// Stand-in for com.google.android.libraries.places.compat.PlacePhotoMetadata (Places compat library).
package com.google.android.libraries.places.compat;

public interface PlacePhotoMetadata {
    int getMaxWidth();

    int getMaxHeight();
}
