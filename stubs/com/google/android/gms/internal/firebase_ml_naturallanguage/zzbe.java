// Stand-in for the Firebase ML natural-language SDK internals (obfuscated zzbe: telemetry event types).
package com.google.android.gms.internal.firebase_ml_naturallanguage;

public enum zzbe {
    ON_DEVICE_LANGUAGE_IDENTIFICATION_CREATE, ON_DEVICE_LANGUAGE_IDENTIFICATION_DETECT, ON_DEVICE_LANGUAGE_IDENTIFICATION_LOAD,
    ON_DEVICE_SMART_REPLY_CREATE, ON_DEVICE_SMART_REPLY_DETECT
}
