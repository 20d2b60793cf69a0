// Stand-in for the Firebase ML natural-language SDK internals (obfuscated zzdy: a natural-language component without callers here).
package com.google.android.gms.internal.firebase_ml_naturallanguage;

import com.google.firebase.components.Component;

public class zzdy {
    public static final Component<zzdy> zzzl = Component.builder(zzdy.class).factory(c -> new zzdy()).build();
}
