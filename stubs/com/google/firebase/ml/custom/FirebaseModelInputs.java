// Stand-in for com.google.firebase.ml.custom.FirebaseModelInputs (Firebase ML custom models).
package com.google.firebase.ml.custom;

import com.google.firebase.ml.common.FirebaseMLException;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseModelInputs {
    private final List<Object> inputs;

    private FirebaseModelInputs(List<Object> inputs) {
        this.inputs = inputs;
    }

    public static class Builder {
        private final List<Object> inputs = new ArrayList<>();

        public Builder add(Object input) {
            inputs.add(input);
            return this;
        }

        public FirebaseModelInputs build() throws FirebaseMLException {
            return new FirebaseModelInputs(inputs);
        }
    }
}
