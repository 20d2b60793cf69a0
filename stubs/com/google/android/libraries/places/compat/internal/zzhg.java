// Stand-in for the Places compat library internals (obfuscated zzhg: a find-current-place response).
package com.google.android.libraries.places.compat.internal;

import java.util.List;

public abstract class zzhg {
    public abstract List<zzfw> zza();
}
