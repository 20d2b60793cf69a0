// Stand-in for the on-device smart-reply engine of Firebase ML (com.google.android.gms.predictondevice.SmartReplyResult); no model is bundled here.
package com.google.android.gms.predictondevice;

public final class SmartReplyResult {
    private final int status;
    private final SmartReply[] replies;

    public SmartReplyResult(int status, SmartReply[] replies) {
        this.status = status;
        this.replies = replies;
    }

    public int getStatus() {
        return status;
    }

    public SmartReply[] zzg() {
        return replies;
    }
}
