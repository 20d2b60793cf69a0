// Stand-in for the Places compat library internals (obfuscated zzhy: attribution text from product ids).
package com.google.android.libraries.places.compat.internal;

import android.text.TextUtils;

import java.util.Set;

public final class zzhy {
    public static String zza(Set<String> productIds) {
        return productIds.isEmpty() ? null : TextUtils.join(", ", productIds);
    }
}
