// Stand-in for the Places compat library internals (obfuscated zzil: the data holder behind a buffer).
package com.google.android.libraries.places.compat.internal;

import android.os.Bundle;

import java.util.List;

public final class zzil<T> {
    private final List<T> items;
    private final Bundle metadata;
    private final int statusCode;

    public zzil(List<T> items, Bundle metadata, int statusCode) {
        this.items = items;
        this.metadata = metadata;
        this.statusCode = statusCode;
    }

    public T zza(int position) {
        return items.get(position);
    }

    public int zzd() {
        return statusCode;
    }

    public Bundle zze() {
        return metadata;
    }
}
