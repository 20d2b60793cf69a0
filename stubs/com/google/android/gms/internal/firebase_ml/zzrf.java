// Stand-in for the Firebase ML custom-model SDK internals (obfuscated zzrf: model-load status).
package com.google.android.gms.internal.firebase_ml;

public final class zzrf {
}
