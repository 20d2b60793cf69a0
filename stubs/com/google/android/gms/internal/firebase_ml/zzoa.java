// Stand-in for the Firebase ML custom-model SDK internals (obfuscated zzoa: telemetry error codes).
package com.google.android.gms.internal.firebase_ml;

public enum zzoa {
    NO_ERROR
}
