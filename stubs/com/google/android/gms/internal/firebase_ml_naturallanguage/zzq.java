// Stand-in for the Firebase ML natural-language SDK internals (obfuscated zzq: string helpers).
package com.google.android.gms.internal.firebase_ml_naturallanguage;

public final class zzq {
    public static String zzc(String string) {
        return string == null ? "" : string;
    }
}
