// Stand-in for the Places compat library internals (obfuscated zzid: compat type filter to request type filter).
package com.google.android.libraries.places.compat.internal;

public enum zzid {
    NONE, ADDRESS, REGIONS, CITIES, GEOCODE, ESTABLISHMENT;

    public static zzid zza(int typeFilter) {
        switch (typeFilter) {
            case 2:
                return ADDRESS;
            case 4:
                return REGIONS;
            case 5:
                return CITIES;
            case 1007:
                return GEOCODE;
            case 34:
                return ESTABLISHMENT;
            default:
                return NONE;
        }
    }
}
