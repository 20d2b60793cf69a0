// Stand-in for the Places compat library internals (obfuscated zzio: toString helper).
package com.google.android.libraries.places.compat.internal;

public final class zzio {
    private final StringBuilder text;
    private String separator = "";

    private zzio(Object instance) {
        text = new StringBuilder(instance.getClass().getSimpleName()).append('{');
    }

    public static zzio zza(Object instance) {
        return new zzio(instance);
    }

    public zzio zza(String name, Object value) {
        text.append(separator).append(name).append('=').append(value);
        separator = ", ";
        return this;
    }

    @Override
    public String toString() {
        return text + "}";
    }
}
