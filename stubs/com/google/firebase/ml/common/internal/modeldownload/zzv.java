// Stand-in for the Firebase ML model-download internals (obfuscated zzv: identifies a remote model in telemetry).
package com.google.firebase.ml.common.internal.modeldownload;

import com.google.android.gms.internal.firebase_ml.zznq;
import com.google.firebase.ml.common.modeldownload.FirebaseRemoteModel;

public final class zzv {
    public static zznq.zzam zza(FirebaseRemoteModel model, zzn kind) {
        return zznq.zzam.zzmw();
    }
}
