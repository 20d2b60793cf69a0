// Stand-in for the Places compat library internals (obfuscated zzie: collection helpers).
package com.google.android.libraries.places.compat.internal;

import java.util.Collection;

public final class zzie {
    public static <T> boolean zza(Collection<T> collection, T item) {
        return item != null && collection.add(item);
    }

    public static <T> void zza(Collection<T> collection, Collection<? extends T> items) {
        if (items != null) {
            collection.addAll(items);
        }
    }
}
