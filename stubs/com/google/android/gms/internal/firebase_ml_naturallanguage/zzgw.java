// Stand-in for the Firebase ML natural-language SDK internals (obfuscated zzgw: telemetry message and its builder; events go nowhere here).
package com.google.android.gms.internal.firebase_ml_naturallanguage;

public class zzgw {
    public static class zza<B extends zza<B>> {
        private final zzgw message;

        protected zza(zzgw message) {
            this.message = message;
        }

        @SuppressWarnings("unchecked")
        private B self() {
            return (B) this;
        }

        public B zza(Object value) {
            return self();
        }

        public B zzb(Object value) {
            return self();
        }

        public B zzc(Object value) {
            return self();
        }

        public B zzd(Object value) {
            return self();
        }

        public B zze(Object value) {
            return self();
        }

        public B zzf(Object value) {
            return self();
        }

        public zzgw zzfu() {
            return message;
        }
    }

    public static final class zzb extends zza<zzb> {
        zzb(zzgw message) {
            super(message);
        }
    }
}
