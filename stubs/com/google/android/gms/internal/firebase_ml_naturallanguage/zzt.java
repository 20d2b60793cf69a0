// Stand-in for the Firebase ML natural-language SDK internals (obfuscated zzt: immutable lists).
package com.google.android.gms.internal.firebase_ml_naturallanguage;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class zzt {
    @SafeVarargs
    public static <E> List<E> zza(E... elements) {
        return Collections.unmodifiableList(Arrays.asList(elements));
    }

    public static <E> List<E> zzm() {
        return Collections.emptyList();
    }
}
