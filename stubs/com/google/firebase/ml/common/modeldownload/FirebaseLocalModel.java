// Stand-in for com.google.firebase.ml.common.modeldownload.FirebaseLocalModel (Firebase ML common).
package com.google.firebase.ml.common.modeldownload;

import com.google.android.gms.internal.firebase_ml.zznq;
import com.google.firebase.ml.common.internal.modeldownload.zzn;

public class FirebaseLocalModel {
    private final String filePath;
    private final String assetFilePath;

    protected FirebaseLocalModel(String filePath, String assetFilePath) {
        this.filePath = filePath;
        this.assetFilePath = assetFilePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getAssetFilePath() {
        return assetFilePath;
    }

    public zznq.zzam zza(zzn kind) {
        return zznq.zzam.zzmw();
    }

    public static class Builder {
        private String filePath;

        /**
         * The name is ignored here, while Firebase keeps it as the model name.
         */
        public Builder(String modelName) {
        }

        public Builder setFilePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public FirebaseLocalModel build() {
            return new FirebaseLocalModel(filePath, null);
        }
    }
}
