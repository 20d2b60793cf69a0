// Stand-in for the Firebase ML model-download internals (obfuscated zzab: path of a downloaded remote model; nothing is downloaded here).
package com.google.firebase.ml.common.internal.modeldownload;

import com.google.android.gms.internal.firebase_ml.zzqn;
import com.google.android.gms.internal.firebase_ml.zzrf;
import com.google.firebase.ml.common.modeldownload.FirebaseRemoteModel;

public final class zzab {
    public zzab(zzqn context, FirebaseRemoteModel model, zzrf status, zzn kind, zzi files) {
    }

    public String zzpv() {
        return null;
    }
}
