// Stand-in for com.google.firebase.ml.custom.FirebaseModelInputOutputOptions (Firebase ML custom models).
package com.google.firebase.ml.custom;

import com.google.firebase.ml.common.FirebaseMLException;

public final class FirebaseModelInputOutputOptions {
    private FirebaseModelInputOutputOptions() {}

    public static class Builder {
        /**
         * Formats are ignored here, while Firebase records them for the interpreter.
         */
        public Builder setInputFormat(int index, int dataType, int[] dimensions) throws FirebaseMLException {
            return this;
        }

        public Builder setOutputFormat(int index, int dataType, int[] dimensions) throws FirebaseMLException {
            return this;
        }

        public FirebaseModelInputOutputOptions build() {
            return new FirebaseModelInputOutputOptions();
        }
    }
}
