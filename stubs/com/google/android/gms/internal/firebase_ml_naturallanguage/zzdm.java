// Stand-in for the Firebase ML natural-language SDK internals (obfuscated zzdm: telemetry event logger; nothing is sent from this machine).
package com.google.android.gms.internal.firebase_ml_naturallanguage;

import com.google.firebase.components.Component;

public class zzdm {
    public static final Component<zza> zzaab = Component.builder(zza.class).factory(c -> new zza()).build();

    public static zzdm zza(zzdk options, int api) {
        return new zzdm();
    }

    public void zza(zzgw.zza<?> event, zzbe type) {
    }

    public void zza(zzc event, zzbe type) {
    }

    public interface zzc {
        zzgw.zza<?> zzbj();
    }

    public static class zza {
        public zzdm get(int api) {
            return new zzdm();
        }
    }

    public static class zzb {
    }
}
