// Stand-in for the Firebase ML model-download internals (obfuscated zzx: the model downloader; there is no download service here).
package com.google.firebase.ml.common.internal.modeldownload;

import com.google.android.gms.internal.firebase_ml.zzqn;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.common.FirebaseMLException;
import com.google.firebase.ml.common.modeldownload.FirebaseModelDownloadConditions;
import com.google.firebase.ml.common.modeldownload.FirebaseRemoteModel;

public final class zzx {
    private zzx() {}

    public static zzx zza(zzqn context, FirebaseRemoteModel model, zzg preferences, zzy retriever) {
        return new zzx();
    }

    public void zza(FirebaseModelDownloadConditions conditions) {
    }

    public Boolean zzpq() {
        return false;
    }

    public Task<Void> zzpr() {
        return Tasks.forException(new FirebaseMLException("Model download is not available", FirebaseMLException.UNAVAILABLE));
    }
}
