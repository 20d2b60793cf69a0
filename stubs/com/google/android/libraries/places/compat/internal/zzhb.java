// Stand-in for the Places compat library internals (obfuscated zzhb: an autocomplete response).
package com.google.android.libraries.places.compat.internal;

import java.util.List;

public abstract class zzhb {
    public abstract List<zzfg> zza();
}
