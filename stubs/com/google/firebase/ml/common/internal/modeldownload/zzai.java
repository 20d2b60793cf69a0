// Stand-in for the Firebase ML model-download internals (obfuscated zzai: loads a downloaded remote model; nothing is downloaded here).
package com.google.firebase.ml.common.internal.modeldownload;

import com.google.android.gms.internal.firebase_ml.zzqn;
import com.google.android.gms.internal.firebase_ml.zzrf;
import com.google.firebase.ml.common.FirebaseMLException;
import com.google.firebase.ml.common.modeldownload.FirebaseRemoteModel;

public final class zzai {
    private zzai() {}

    public static zzai zza(zzqn context, FirebaseRemoteModel model, zzrf status, zzah loader, zzn kind) {
        return new zzai();
    }

    public void load() throws FirebaseMLException {
        throw new FirebaseMLException("Remote models are not available", FirebaseMLException.UNAVAILABLE);
    }
}
