// Stand-in for the Firebase ML custom-model SDK internals (obfuscated zzqo: telemetry event logger; nothing is sent from this machine).
package com.google.android.gms.internal.firebase_ml;

public class zzqo {
    public static zzqo zza(zzqn context, int api) {
        return new zzqo();
    }

    public void zza(zzxh.zza event, zzoe type) {
    }

    public static class zza {
        public zzqo get(int api) {
            return new zzqo();
        }
    }
}
