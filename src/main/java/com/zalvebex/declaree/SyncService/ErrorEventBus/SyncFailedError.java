/*
 * Carries the name of a sync task as a string, set at construction.
 */
package com.zalvebex.declaree.SyncService.ErrorEventBus;

public class SyncFailedError {
    String syncTask = "";

    public SyncFailedError(String syncTask) {
        this.syncTask = syncTask;
    }

    public String getSyncTask() {
        return syncTask;
    }
}
