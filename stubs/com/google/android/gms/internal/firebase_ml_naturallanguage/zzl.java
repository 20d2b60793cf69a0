// Stand-in for the Firebase ML natural-language SDK internals (obfuscated zzl: null-safe equality).
package com.google.android.gms.internal.firebase_ml_naturallanguage;

import java.util.Objects;

public final class zzl {
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
