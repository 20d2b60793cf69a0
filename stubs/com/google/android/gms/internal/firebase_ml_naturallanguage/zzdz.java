// Stand-in for the Firebase ML natural-language SDK internals (obfuscated zzdz: the context-bound zzdm.zzb component).
package com.google.android.gms.internal.firebase_ml_naturallanguage;

import android.content.Context;

public final class zzdz extends zzdm.zzb {
    public zzdz(Context context) {
    }
}
