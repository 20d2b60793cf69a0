// Stand-in for com.google.firebase.ml.custom.FirebaseCustomLocalModel (Firebase ML custom models).
package com.google.firebase.ml.custom;

import com.google.firebase.ml.common.modeldownload.FirebaseLocalModel;

public class FirebaseCustomLocalModel extends FirebaseLocalModel {
    private FirebaseCustomLocalModel(String assetFilePath) {
        super(null, assetFilePath);
    }

    public static class Builder {
        private String assetFilePath;

        public Builder setAssetFilePath(String assetFilePath) {
            this.assetFilePath = assetFilePath;
            return this;
        }

        /**
         * Skips Firebase's check that exactly one path is set.
         */
        public FirebaseCustomLocalModel build() {
            return new FirebaseCustomLocalModel(assetFilePath);
        }
    }
}
