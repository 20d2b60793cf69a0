/*
 * Sync outcome callbacks, each naming its task: finished, failed, or needing another run.
 */
package com.zalvebex.declaree.interfaces;

public interface SyncCompletedInterface {
    void onSyncCompleted(String task);

    void onSyncError(String task);

    void onSyncAgainRequest(String task);
}
