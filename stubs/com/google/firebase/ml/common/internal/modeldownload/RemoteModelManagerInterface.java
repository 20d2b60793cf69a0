// Stand-in for com.google.firebase.ml.common.internal.modeldownload.RemoteModelManagerInterface (Firebase ML common).
package com.google.firebase.ml.common.internal.modeldownload;

import com.google.android.gms.tasks.Task;
import com.google.firebase.ml.common.modeldownload.FirebaseModelDownloadConditions;
import com.google.firebase.ml.common.modeldownload.FirebaseRemoteModel;

import java.util.Set;

public interface RemoteModelManagerInterface<T extends FirebaseRemoteModel> {
    Task<Set<T>> getDownloadedModels();

    Task getLatestModelFile(FirebaseRemoteModel model);

    Task isModelDownloaded(FirebaseRemoteModel model);

    Task deleteDownloadedModel(FirebaseRemoteModel model);

    Task download(FirebaseRemoteModel model, FirebaseModelDownloadConditions conditions);
}
