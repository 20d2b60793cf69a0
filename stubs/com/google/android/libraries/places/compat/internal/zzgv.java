// Stand-in for the Places compat library internals (obfuscated zzgv: a fetch-photo response).
package com.google.android.libraries.places.compat.internal;

import android.graphics.Bitmap;

public abstract class zzgv {
    public abstract Bitmap zza();
}
