// Stand-in for com.google.firebase.ml.common.modeldownload.FirebaseModelManager (Firebase ML common).
package com.google.firebase.ml.common.modeldownload;

import com.google.firebase.inject.Provider;
import com.google.firebase.ml.common.internal.modeldownload.RemoteModelManagerInterface;

public class FirebaseModelManager {
    private FirebaseModelManager() {}

    public static class RemoteModelManagerRegistration {
        private final Class<? extends FirebaseRemoteModel> modelClass;
        private final Provider<? extends RemoteModelManagerInterface> managerProvider;

        public RemoteModelManagerRegistration(Class<? extends FirebaseRemoteModel> modelClass, Provider<? extends RemoteModelManagerInterface> managerProvider) {
            this.modelClass = modelClass;
            this.managerProvider = managerProvider;
        }
    }
}
