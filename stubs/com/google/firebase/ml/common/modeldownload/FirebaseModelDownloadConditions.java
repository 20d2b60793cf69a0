// Stand-in for com.google.firebase.ml.common.modeldownload.FirebaseModelDownloadConditions (Firebase ML common).
package com.google.firebase.ml.common.modeldownload;

public class FirebaseModelDownloadConditions {
    private FirebaseModelDownloadConditions() {}
}
