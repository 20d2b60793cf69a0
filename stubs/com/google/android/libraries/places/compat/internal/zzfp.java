// Stand-in for the Places compat library internals (obfuscated zzfp: location restriction).
package com.google.android.libraries.places.compat.internal;

public interface zzfp {
}
