// Stand-in for the Firebase ML natural-language SDK internals (obfuscated zzdj: runs model work off the main thread after loading the model).
package com.google.android.gms.internal.firebase_ml_naturallanguage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.Component;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class zzdj {
    public static final Component<zzdj> zzzl = Component.builder(zzdj.class).factory(c -> new zzdj()).build();
    private final Executor executor = Executors.newSingleThreadExecutor();

    public <T> Task<T> zza(zzdv model, Callable<T> work) {
        return Tasks.call(executor, () -> {
            model.zzl();
            return work.call();
        });
    }
}
