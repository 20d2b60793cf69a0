// Stand-in for the Places compat library internals (obfuscated zzgt: a fetch-photo request).
package com.google.android.libraries.places.compat.internal;

public final class zzgt {
    final zzfr photo;
    final int maxHeight;
    final int maxWidth;

    private zzgt(zza builder) {
        photo = builder.photo;
        maxHeight = builder.maxHeight;
        maxWidth = builder.maxWidth;
    }

    public static zza zza(zzfr photo) {
        return new zza(photo);
    }

    public static final class zza {
        private final zzfr photo;
        private int maxHeight;
        private int maxWidth;

        private zza(zzfr photo) {
            this.photo = photo;
        }

        public zza zzb(int maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        public zza zza(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public zzgt zze() {
            return new zzgt(this);
        }
    }
}
