// Stand-in for the Firebase ML custom-model SDK internals (obfuscated zzoe: telemetry event types).
package com.google.android.gms.internal.firebase_ml;

public enum zzoe {
    CUSTOM_MODEL_CREATE, REMOTE_MODEL_IS_DOWNLOADED, REMOTE_MODEL_DELETE_ON_DEVICE
}
