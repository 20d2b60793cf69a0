// Stand-in for the Places compat library internals (obfuscated zzhe: a find-current-place request).
package com.google.android.libraries.places.compat.internal;

import java.util.List;

public final class zzhe {
    final List<zzfs.zzc> fields;

    private zzhe(List<zzfs.zzc> fields) {
        this.fields = fields;
    }

    public static zzhe zza(List<zzfs.zzc> fields) {
        return new zzhe(fields);
    }
}
