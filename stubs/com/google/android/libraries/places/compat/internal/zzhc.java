// Stand-in for the Places compat library internals (obfuscated zzhc: autocomplete request builder).
package com.google.android.libraries.places.compat.internal;

import java.util.List;

public final class zzhc {
    String query;
    zzfm bias;
    zzfp restriction;
    List<String> countries;
    zzid typeFilter;

    zzhc() {}

    public zzhc zza(String query) {
        this.query = query;
        return this;
    }

    public zzhc zza(zzfm bias) {
        this.bias = bias;
        return this;
    }

    public zzhc zza(zzfp restriction) {
        this.restriction = restriction;
        return this;
    }

    public zzhc zza(List<String> countries) {
        this.countries = countries;
        return this;
    }

    public zzhc zza(zzid typeFilter) {
        this.typeFilter = typeFilter;
        return this;
    }

    public zzgz zzc() {
        return new zzgz(this);
    }
}
