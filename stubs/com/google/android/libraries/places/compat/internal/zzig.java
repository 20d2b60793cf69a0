// Stand-in for the Places compat library internals (obfuscated zzig: parcel helpers).
package com.google.android.libraries.places.compat.internal;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public final class zzig {
    public static <T> List<T> zza(Parcel in, Class<T> type) {
        List<T> list = new ArrayList<>();
        in.readList(list, type.getClassLoader());
        return list;
    }
}
