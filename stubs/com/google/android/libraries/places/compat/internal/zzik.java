// Stand-in for the Places compat library internals (obfuscated zzik: a buffer over a data holder).
package com.google.android.libraries.places.compat.internal;

public abstract class zzik<T> {
    protected final zzil<T> mDataHolder;

    protected zzik(zzil<T> dataHolder) {
        mDataHolder = dataHolder;
    }

    public abstract T get(int position);
}
