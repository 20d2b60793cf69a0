// Stand-in for the Places compat library internals (obfuscated zzic: compat place likelihood over a service one).
package com.google.android.libraries.places.compat.internal;

import com.google.android.libraries.places.compat.PlaceLikelihood;

public final class zzic {
    public static PlaceLikelihood zza(zzfw likelihood) {
        return () -> zzhx.zza(null, likelihood.zza());
    }
}
