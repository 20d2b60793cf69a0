// Stand-in for the Places compat library internals (obfuscated zzfm: location bias).
package com.google.android.libraries.places.compat.internal;

public interface zzfm {
}
