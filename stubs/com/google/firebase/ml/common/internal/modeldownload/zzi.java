// Stand-in for the Firebase ML model-download internals (obfuscated zzi: downloaded model files; nothing is downloaded here).
package com.google.firebase.ml.common.internal.modeldownload;

import com.google.android.gms.internal.firebase_ml.zzqn;

public final class zzi {
    public zzi(zzqn context) {
    }

    public void zza(zzn kind, String modelName) {
    }
}
