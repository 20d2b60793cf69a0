// Stand-in for com.google.firebase.ml.custom.FirebaseCustomRemoteModel (Firebase ML custom models).
package com.google.firebase.ml.custom;

import com.google.firebase.ml.common.modeldownload.FirebaseRemoteModel;

public class FirebaseCustomRemoteModel extends FirebaseRemoteModel {
    private FirebaseCustomRemoteModel(String modelName) {
        super(modelName);
    }
}
