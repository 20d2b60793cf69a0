// Stand-in for the Firebase ML natural-language SDK internals (obfuscated zzdc: one instance per options value, made on first request).
package com.google.android.gms.internal.firebase_ml_naturallanguage;

import java.util.HashMap;
import java.util.Map;

public abstract class zzdc {
    private final Map<Object, Object> instances = new HashMap<>();

    @SuppressWarnings("unchecked")
    public synchronized <V> V get(Object key) {
        Object value = instances.get(key);
        if (value == null) {
            value = create(key);
            instances.put(key, value);
        }
        return (V) value;
    }

    protected abstract Object create(Object key);
}
