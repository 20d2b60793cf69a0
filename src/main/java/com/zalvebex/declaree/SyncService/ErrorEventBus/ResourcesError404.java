/*
 * Carries one error string; the constructor always overwrites its "404" default.
 */
package com.zalvebex.declaree.SyncService.ErrorEventBus;

public class ResourcesError404 {
    String error = "404";

    public ResourcesError404(String error) {
        this.error = error;
    }

    public String getError() {
        return error;
    }
}
