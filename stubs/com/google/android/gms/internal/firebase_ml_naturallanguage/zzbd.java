// Stand-in for the Firebase ML natural-language SDK internals (obfuscated zzbd: telemetry error codes).
package com.google.android.gms.internal.firebase_ml_naturallanguage;

public enum zzbd {
    NO_ERROR, UNKNOWN_ERROR, SMART_REPLY_LANG_ID_DETECTAION_FAILURE
}
