/*
 * Holds a completion flag, a sync task name and a data count. The only constructor sets all three,
 * so the false, empty and zero defaults never survive construction.
 */
package com.zalvebex.declaree.SyncService.ErrorEventBus;

public class SyncStatus {
    boolean synCompleted = false;
    String syncTask = "";
    int syncDataCount = 0;

    public SyncStatus(boolean synCompleted, String syncTask, int syncDataCount) {
        this.synCompleted = synCompleted;
        this.syncTask = syncTask;
        this.syncDataCount = syncDataCount;
    }

    public boolean isSynCompleted() {
        return synCompleted;
    }

    public String getSyncTask() {
        return syncTask;
    }

    public int getSyncDataCount() {
        return syncDataCount;
    }
}
