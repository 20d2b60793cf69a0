// Stand-in for the Places compat library internals (obfuscated zzku: argument checks).
package com.google.android.libraries.places.compat.internal;

public final class zzku {
    public static void zza(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void zza(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static <T> T zza(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T zza(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
