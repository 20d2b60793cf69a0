// Stand-in for the Places compat library internals (obfuscated zzif: the place fields each compat call asks for).
package com.google.android.libraries.places.compat.internal;

import java.util.List;

public final class zzif {
    public static zzlj<zzfs.zzc> zza() {
        return zzlj.zza(zzfs.zzc.ID, zzfs.zzc.NAME, zzfs.zzc.ADDRESS, zzfs.zzc.LAT_LNG, zzfs.zzc.TYPES, zzfs.zzc.PHONE_NUMBER, zzfs.zzc.WEBSITE_URI);
    }

    public static List<zzfs.zzc> zzb() {
        return zza();
    }
}
