// Stand-in for the Places compat library internals (obfuscated zzha: a fetch-place response).
package com.google.android.libraries.places.compat.internal;

public abstract class zzha {
    public abstract zzfs zza();
}
