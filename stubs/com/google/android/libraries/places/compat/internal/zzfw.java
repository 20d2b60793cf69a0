// Stand-in for the Places compat library internals (obfuscated zzfw: a place likelihood as the Places service returns it).
package com.google.android.libraries.places.compat.internal;

public abstract class zzfw {
    public abstract zzfs zza();

    public abstract double zzb();
}
