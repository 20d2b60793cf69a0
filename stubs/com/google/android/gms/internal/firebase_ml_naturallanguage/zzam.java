// Stand-in for the Firebase ML natural-language SDK internals (obfuscated zzam: executors).
package com.google.android.gms.internal.firebase_ml_naturallanguage;

import java.util.concurrent.Executor;

public final class zzam {
    public static Executor directExecutor() {
        return Runnable::run;
    }
}
