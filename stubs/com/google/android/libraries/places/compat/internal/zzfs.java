// Stand-in for the Places compat library internals (obfuscated zzfs: a place as the Places service returns it).
package com.google.android.libraries.places.compat.internal;

import java.util.List;

public abstract class zzfs {
    public abstract List<String> zzd();

    public abstract List<zzfr> zzj();

    public enum zzc {
        ID, NAME, ADDRESS, LAT_LNG, TYPES, PHONE_NUMBER, WEBSITE_URI, PHOTO_METADATAS
    }
}
