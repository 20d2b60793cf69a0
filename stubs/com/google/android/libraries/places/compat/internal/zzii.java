// Stand-in for the Places compat library internals (obfuscated zzii: makes the Places service client).
package com.google.android.libraries.places.compat.internal;

import android.content.Context;

public final class zzii {
    public static zzhf zza(Context context) {
        return new zzhf();
    }
}
