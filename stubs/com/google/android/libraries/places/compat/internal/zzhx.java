// Stand-in for the Places compat library internals (obfuscated zzhx: compat place over a service place).
package com.google.android.libraries.places.compat.internal;

import com.google.android.libraries.places.compat.Place;

public final class zzhx implements Place {
    private final String id;

    private zzhx(String id) {
        this.id = id;
    }

    public static Place zza(String id, zzfs place) {
        return new zzhx(id);
    }

    @Override
    public String getId() {
        return id;
    }
}
