// Stand-in for the Firebase ML custom-model SDK internals (obfuscated zzqj: runs model work on one background thread).
package com.google.android.gms.internal.firebase_ml;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;

public final class zzqj {
    public static zzqj zza(zzqn context) {
        return new zzqj();
    }

    public void zza(zzrr model) {
    }

    public void zzb(zzrr model) {
    }

    public <T> Task<T> zza(zzrr model, Callable<T> work) {
        return Tasks.call(zzqf.zzop(), work);
    }
}
