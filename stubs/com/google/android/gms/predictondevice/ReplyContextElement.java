// Stand-in for the on-device smart-reply engine of Firebase ML (com.google.android.gms.predictondevice.ReplyContextElement: one message of the conversation); no model is bundled here.
package com.google.android.gms.predictondevice;

public final class ReplyContextElement {
    private final String text;
    private final long ageMillis;
    private final int userId;

    private ReplyContextElement(String text, long ageMillis, int userId) {
        this.text = text;
        this.ageMillis = ageMillis;
        this.userId = userId;
    }

    public static final class zza {
        private String text;
        private long ageMillis;
        private int userId;

        public zza zza(String text) {
            this.text = text;
            return this;
        }

        public zza zza(long ageMillis) {
            this.ageMillis = ageMillis;
            return this;
        }

        public zza zza(int userId) {
            this.userId = userId;
            return this;
        }

        public ReplyContextElement zza() {
            return new ReplyContextElement(text, ageMillis, userId);
        }
    }
}
