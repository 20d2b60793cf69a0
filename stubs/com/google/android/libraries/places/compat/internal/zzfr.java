// Stand-in for the Places compat library internals (obfuscated zzfr: photo metadata as the Places service returns it).
package com.google.android.libraries.places.compat.internal;

public final class zzfr {
    private final String reference;
    private final int height;
    private final int width;

    private zzfr(String reference, int height, int width) {
        this.reference = reference;
        this.height = height;
        this.width = width;
    }

    public static zza zza(String reference) {
        return new zza(reference);
    }

    public String zza() {
        return reference;
    }

    public int zzb() {
        return height;
    }

    public int zzc() {
        return width;
    }

    public static final class zza {
        private final String reference;
        private int height;
        private int width;

        private zza(String reference) {
            this.reference = reference;
        }

        public zza zza(int height) {
            this.height = height;
            return this;
        }

        public zza zzb(int width) {
            this.width = width;
            return this;
        }

        public zzfr zzb() {
            return new zzfr(reference, height, width);
        }
    }
}
