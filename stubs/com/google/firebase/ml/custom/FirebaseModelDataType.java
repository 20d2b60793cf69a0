// Stand-in for com.google.firebase.ml.custom.FirebaseModelDataType (Firebase ML custom models).
package com.google.firebase.ml.custom;

public final class FirebaseModelDataType {
    public static final int FLOAT32 = 1;

    private FirebaseModelDataType() {}
}
