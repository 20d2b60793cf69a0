// Stand-in for the Places compat library internals (obfuscated zzgy: a fetch-place request).
package com.google.android.libraries.places.compat.internal;

import java.util.List;

public final class zzgy {
    final String placeId;
    final List<zzfs.zzc> fields;

    private zzgy(String placeId, List<zzfs.zzc> fields) {
        this.placeId = placeId;
        this.fields = fields;
    }

    public static zzgy zza(String placeId, List<zzfs.zzc> fields) {
        return new zzgy(placeId, fields);
    }
}
