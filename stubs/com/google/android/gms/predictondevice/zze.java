// Stand-in for the on-device smart-reply engine of Firebase ML (com.google.android.gms.predictondevice.zze: the engine); no model is bundled here.
package com.google.android.gms.predictondevice;

import com.google.android.gms.tasks.Task;

import java.util.List;

public abstract class zze {
    public abstract void zzc();

    public abstract void zzd();

    public abstract Task<SmartReplyResult> zza(List<ReplyContextElement> conversation, zzc options);
}
