// Stand-in for com.google.firebase.ml.custom.FirebaseModelOutputs (Firebase ML custom models); no interpreter produces one here.
package com.google.firebase.ml.custom;

public abstract class FirebaseModelOutputs {
    public abstract <T> T getOutput(int index);
}
