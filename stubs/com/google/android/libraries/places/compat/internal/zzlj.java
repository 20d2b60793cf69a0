// Stand-in for the Places compat library internals (obfuscated zzlj: immutable list).
package com.google.android.libraries.places.compat.internal;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.List;

public final class zzlj<E> extends AbstractList<E> {
    private final List<E> items;

    private zzlj(List<E> items) {
        this.items = items;
    }

    @SafeVarargs
    public static <E> zzlj<E> zza(E... items) {
        return new zzlj<>(Arrays.asList(items.clone()));
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
