// Stand-in for the Places compat library internals (obfuscated zzim: a response holding its result buffer).
package com.google.android.libraries.places.compat.internal;

public class zzim<T, R> {
    private R result;

    protected zzim() {}

    protected zzim(R result) {
        this.result = result;
    }

    public R getResult() {
        return result;
    }
}
