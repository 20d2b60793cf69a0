// Stand-in for the Firebase ML natural-language SDK internals (obfuscated zzdu: model manager that keeps the registered models).
package com.google.android.gms.internal.firebase_ml_naturallanguage;

import com.google.firebase.components.Component;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class zzdu {
    public static final Component<zzdu> zzzl = Component.builder(zzdu.class).factory(c -> new zzdu()).build();
    private final Set<zzdv> models = new CopyOnWriteArraySet<>();

    public void zza(zzdv model) {
        models.add(model);
    }

    public void zzd(zzdv model) {
        if (models.remove(model)) {
            model.release();
        }
    }
}
