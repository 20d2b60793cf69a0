// Stand-in for the Places compat library internals (obfuscated zzib: compat photo metadata over a service photo).
package com.google.android.libraries.places.compat.internal;

import com.google.android.libraries.places.compat.PlacePhotoMetadata;

public final class zzib implements PlacePhotoMetadata {
    private final zzfr photo;

    private zzib(zzfr photo) {
        this.photo = photo;
    }

    public static PlacePhotoMetadata zza(zzfr photo) {
        return new zzib(photo);
    }

    public String zza() {
        return photo.zza();
    }

    @Override
    public int getMaxWidth() {
        return photo.zzc();
    }

    @Override
    public int getMaxHeight() {
        return photo.zzb();
    }
}
