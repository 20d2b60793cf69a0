// Stand-in for the Firebase ML custom-model SDK internals (obfuscated zzxh: telemetry message and its builder; events go nowhere here).
package com.google.android.gms.internal.firebase_ml;

public class zzxh {
    public static class zza {
        private final zzxh message;

        zza(zzxh message) {
            this.message = message;
        }

        public zza zza(Object value) {
            return this;
        }

        public zza zzb(Object value) {
            return this;
        }

        public zza zzc(Object value) {
            return this;
        }

        public zza zzg(Object value) {
            return this;
        }

        public zza zzj(Object value) {
            return this;
        }

        public zza zzz(Object value) {
            return this;
        }

        public zza zzal(Object value) {
            return this;
        }

        public zza zzbt(Object value) {
            return this;
        }

        public zzxh zzvn() {
            return message;
        }
    }
}
