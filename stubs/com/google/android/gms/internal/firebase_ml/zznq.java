// Stand-in for the Firebase ML custom-model SDK internals (obfuscated zznq: custom-model telemetry messages).
package com.google.android.gms.internal.firebase_ml;

public final class zznq {
    private zznq() {}

    public static final class zzad extends zzxh {
        public static zzxh.zza zzmg() {
            return new zzxh.zza(new zzad());
        }
    }

    public static final class zzaa extends zzxh {
        public static zzxh.zza zzma() {
            return new zzxh.zza(new zzaa());
        }
    }

    public static final class zzah extends zzxh {
        public static zzxh.zza zzmn() {
            return new zzxh.zza(new zzah());
        }
    }

    public static final class zzx extends zzxh {
        public static zzxh.zza zzls() {
            return new zzxh.zza(new zzx());
        }
    }

    public static final class zzbh extends zzxh {
        public static zzxh.zza zzoj() {
            return new zzxh.zza(new zzbh());
        }
    }

    public static final class zzam extends zzxh {
        public static zzam zzmw() {
            return new zzam();
        }
    }

    public static final class zzal {
        public enum zza {
            CUSTOM
        }
    }
}
