// Stand-in for the Firebase ML natural-language SDK internals (obfuscated zzo: null checks).
package com.google.android.gms.internal.firebase_ml_naturallanguage;

public final class zzo {
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
