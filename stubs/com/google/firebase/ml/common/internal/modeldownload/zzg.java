// Stand-in for the Firebase ML model-download internals (obfuscated zzg: download preferences).
package com.google.firebase.ml.common.internal.modeldownload;

import com.google.android.gms.internal.firebase_ml.zzqn;

public final class zzg {
    public zzg(zzqn context) {
    }
}
