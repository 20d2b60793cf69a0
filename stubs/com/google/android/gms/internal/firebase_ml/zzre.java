// Stand-in for the Firebase ML custom-model SDK internals (obfuscated zzre: one interpreter run; no interpreter runs on this machine).
package com.google.android.gms.internal.firebase_ml;

import com.google.firebase.ml.common.FirebaseMLException;
import com.google.firebase.ml.custom.FirebaseModelInputOutputOptions;
import com.google.firebase.ml.custom.FirebaseModelInputs;
import com.google.firebase.ml.custom.FirebaseModelOutputs;

import java.util.concurrent.Callable;

public final class zzre implements Callable<FirebaseModelOutputs> {
    public zzre(FirebaseModelInputs inputs, FirebaseModelInputOutputOptions options) {
    }

    @Override
    public FirebaseModelOutputs call() throws FirebaseMLException {
        throw new FirebaseMLException("TensorFlow Lite interpreter is not available", FirebaseMLException.UNAVAILABLE);
    }
}
