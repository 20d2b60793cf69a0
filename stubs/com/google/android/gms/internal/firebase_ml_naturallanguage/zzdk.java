// Stand-in for the Firebase ML natural-language SDK internals (obfuscated zzdk: natural-language options component).
package com.google.android.gms.internal.firebase_ml_naturallanguage;

import com.google.firebase.components.Component;

public class zzdk {
    public static final Component<zzdk> zzzl = Component.builder(zzdk.class).factory(c -> new zzdk()).build();
}
