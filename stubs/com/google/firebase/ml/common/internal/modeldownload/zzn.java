// Stand-in for the Firebase ML model-download internals (obfuscated zzn: model kinds).
package com.google.firebase.ml.common.internal.modeldownload;

public enum zzn {
    CUSTOM
}
