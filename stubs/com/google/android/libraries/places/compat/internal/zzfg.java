// Stand-in for the Places compat library internals (obfuscated zzfg: an autocomplete prediction as the Places service returns it).
package com.google.android.libraries.places.compat.internal;

import java.util.List;

public abstract class zzfg {
    public abstract String zza();

    public abstract List<Integer> zzb();

    public abstract String zzc();

    public abstract String zzd();

    public abstract String zze();
}
