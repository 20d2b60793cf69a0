// Stand-in for the Firebase ML custom-model SDK internals (obfuscated zzrr: the TensorFlow Lite model; no interpreter runs on this machine).
package com.google.android.gms.internal.firebase_ml;

import com.google.firebase.ml.common.FirebaseMLException;
import com.google.firebase.ml.common.modeldownload.FirebaseLocalModel;
import com.google.firebase.ml.custom.FirebaseCustomRemoteModel;

public final class zzrr {
    public static final String zzbqt = "tflite";

    public zzrr(zzqn context, FirebaseLocalModel localModel, FirebaseCustomRemoteModel remoteModel, boolean statsEnabled) {
    }

    public Integer getInputIndex(String name) throws FirebaseMLException {
        throw new FirebaseMLException("TensorFlow Lite interpreter is not available", FirebaseMLException.UNAVAILABLE);
    }

    public Integer getOutputIndex(String name) throws FirebaseMLException {
        throw new FirebaseMLException("TensorFlow Lite interpreter is not available", FirebaseMLException.UNAVAILABLE);
    }
}
