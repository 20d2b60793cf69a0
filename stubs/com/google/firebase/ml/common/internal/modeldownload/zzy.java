// Stand-in for the Firebase ML model-download internals (obfuscated zzy: model-info retriever).
package com.google.firebase.ml.common.internal.modeldownload;

import com.google.android.gms.internal.firebase_ml.zzqn;
import com.google.firebase.ml.common.modeldownload.FirebaseRemoteModel;

public final class zzy {
    public zzy(zzqn context, FirebaseRemoteModel model) {
    }
}
