// Stand-in for the Firebase ML custom-model SDK internals (obfuscated zzrc: stats-collection switch).
package com.google.android.gms.internal.firebase_ml;

public final class zzrc {
    private boolean enabled;

    public static zzrc zzb(zzqn context) {
        return new zzrc();
    }

    public void zzas(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean zzpb() {
        return enabled;
    }
}
