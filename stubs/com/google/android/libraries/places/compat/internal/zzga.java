// Stand-in for the Places compat library internals (obfuscated zzga: rectangular bounds, usable as bias or restriction).
package com.google.android.libraries.places.compat.internal;

import com.google.android.gms.maps.model.LatLngBounds;

public final class zzga implements zzfm, zzfp {
    private final LatLngBounds bounds;

    private zzga(LatLngBounds bounds) {
        this.bounds = bounds;
    }

    public static zzga zza(LatLngBounds bounds) {
        return new zzga(bounds);
    }
}
