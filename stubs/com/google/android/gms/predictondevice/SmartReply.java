// Stand-in for the on-device smart-reply engine of Firebase ML (com.google.android.gms.predictondevice.SmartReply: one suggested reply); no model is bundled here.
package com.google.android.gms.predictondevice;

public final class SmartReply {
    private final String text;
    private final float confidence;

    public SmartReply(String text, float confidence) {
        this.text = text;
        this.confidence = confidence;
    }

    public String zze() {
        return text;
    }

    public float zzf() {
        return confidence;
    }
}
