// Stand-in for the Places compat library internals (obfuscated zzhf: the Places service client; the service is not reachable from this machine, so every request fails).
package com.google.android.libraries.places.compat.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class zzhf {
    zzhf() {}

    private static <T> Task<T> unavailable() {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR, "Places API is not available")));
    }

    public Task<zzha> zza(zzgy request) {
        return unavailable();
    }

    public Task<zzhb> zza(zzgz request) {
        return unavailable();
    }

    public Task<zzgv> zza(zzgt request) {
        return unavailable();
    }

    public Task<zzhg> zza(zzhe request) {
        return unavailable();
    }
}
