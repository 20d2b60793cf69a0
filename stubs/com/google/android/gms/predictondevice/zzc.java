// Stand-in for the on-device smart-reply engine of Firebase ML (com.google.android.gms.predictondevice.zzc: engine options); no model is bundled here.
package com.google.android.gms.predictondevice;

public final class zzc {
    public zzc zzb() {
        return this;
    }
}
