// Stand-in for the Firebase ML custom-model SDK internals (obfuscated zzqn: the ML Kit context of the default FirebaseApp, which is not configured here).
package com.google.android.gms.internal.firebase_ml;

import android.content.Context;

import com.google.firebase.FirebaseApp;

public abstract class zzqn {
    public static zzqn zzor() {
        FirebaseApp.getInstance();
        throw new IllegalStateException("MlKitContext has not been initialized");
    }

    public abstract Context getApplicationContext();

    public abstract FirebaseApp zzos();

    public abstract <T> T get(Class<T> type);
}
