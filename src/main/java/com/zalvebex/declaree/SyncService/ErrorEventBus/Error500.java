/*
 * Carries a single extra message string, set by the constructor and read back through its getter.
 */
package com.zalvebex.declaree.SyncService.ErrorEventBus;

public class Error500 {
    String extraMessage = "";

    public Error500(String extraMessage) {
        this.extraMessage = extraMessage;
    }

    public String getExtraMessage() {
        return extraMessage;
    }
}
