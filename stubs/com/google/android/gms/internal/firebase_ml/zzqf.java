// Stand-in for the Firebase ML custom-model SDK internals (obfuscated zzqf: ML Kit executors).
package com.google.android.gms.internal.firebase_ml;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class zzqf {
    private static final zzqf INSTANCE = new zzqf();
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    public static zzqf zzoq() {
        return INSTANCE;
    }

    public static Executor zzop() {
        return EXECUTOR;
    }

    public <T> Task<T> zza(Callable<T> work) {
        return Tasks.call(EXECUTOR, work);
    }
}
