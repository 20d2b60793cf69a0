// Stand-in for the Firebase ML natural-language SDK internals (obfuscated zzh: toString helper).
package com.google.android.gms.internal.firebase_ml_naturallanguage;

public final class zzh {
    private final StringBuilder text;
    private String separator = "";

    private zzh(Object instance) {
        text = new StringBuilder(instance.getClass().getSimpleName()).append('{');
    }

    public static zzh zza(Object instance) {
        return new zzh(instance);
    }

    public zzh zza(String name, Object value) {
        text.append(separator).append(name).append('=').append(value);
        separator = ", ";
        return this;
    }

    @Override
    public String toString() {
        return text + "}";
    }
}
