// Stand-in for the Firebase ML natural-language SDK internals (obfuscated zzat: language-id and smart-reply telemetry messages).
package com.google.android.gms.internal.firebase_ml_naturallanguage;

public final class zzat {
    private zzat() {}

    public static final class zzad extends zzgw {
        public static zzgw.zzb zzbm() {
            return new zzgw.zzb(new zzad());
        }
    }

    public static final class zzaf extends zzgw {
        public static zzgw.zzb zzbp() {
            return new zzgw.zzb(new zzaf());
        }
    }

    public static final class zzai extends zzgw {
        private static final zzai DEFAULT = new zzai();

        public static zzgw.zzb zzbt() {
            return new zzgw.zzb(new zzai());
        }

        public static zzai zzbu() {
            return DEFAULT;
        }
    }

    public static final class zzau extends zzgw {
        public static zza zzci() {
            return new zza();
        }

        public static final class zza extends zzgw.zza<zza> {
            zza() {
                super(new zzau());
            }
        }

        public static final class zzb extends zzgw {
            public static zzgw.zzb zzck() {
                return new zzgw.zzb(new zzau.zzb());
            }
        }

        public static final class zzc extends zzgw {
            private static final zzc DEFAULT = new zzc();

            public static zzgw.zzb zzcm() {
                return new zzgw.zzb(new zzc());
            }

            public static zzc zzcn() {
                return DEFAULT;
            }
        }

        public static final class zzd extends zzgw {
            private static final zzd DEFAULT = new zzd();

            public static zza zzcp() {
                return new zza();
            }

            public static zzd zzcq() {
                return DEFAULT;
            }

            public static final class zza extends zzgw.zza<zza> {
                zza() {
                    super(new zzd());
                }
            }
        }
    }

    public static final class zzbc extends zzgw {
        private static final zzbc DEFAULT = new zzbc();

        public static zzgw.zzb zzcz() {
            return new zzgw.zzb(new zzbc());
        }

        public static zzbc zzda() {
            return DEFAULT;
        }

        public enum zza {
            NO_ERROR, STATUS_SENSITIVE_TOPIC, STATUS_QUALITY_THRESHOLDED, STATUS_INTERNAL_ERROR, STATUS_NOT_SUPPORTED_LANGUAGE
        }
    }
}
