// Stand-in for the Places compat library internals (obfuscated zzgz: an autocomplete request).
package com.google.android.libraries.places.compat.internal;

import java.util.List;

public final class zzgz {
    final String query;
    final zzfm bias;
    final zzfp restriction;
    final List<String> countries;
    final zzid typeFilter;

    zzgz(zzhc builder) {
        query = builder.query;
        bias = builder.bias;
        restriction = builder.restriction;
        countries = builder.countries;
        typeFilter = builder.typeFilter;
    }

    public static zzhc zzi() {
        return new zzhc();
    }
}
