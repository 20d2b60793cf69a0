/*
 * Runs sync work in the background as a JobIntentService. Callers enqueue an Intent under a fixed
 * job id. If the Intent carries the SYNC_INTENT extra, its extras Bundle goes to
 * SyncModuleUtils.startSyncing with the application context. Creating the service first clears
 * SyncModule's job queue. Completion, retry and error callbacks are logged and passed unchanged to
 * the SyncModule singleton.
 */
package com.zalvebex.declaree.SyncService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.JobIntentService;

import com.zalvebex.declaree.SyncService.syncComponent.SyncModule;
import com.zalvebex.declaree.SyncService.syncComponent.SyncModuleUtils;
import com.zalvebex.declaree.interfaces.SyncCompletedInterface;
import com.zalvebex.declaree.util.Constants;

public class SyncSchedulerService extends JobIntentService implements SyncCompletedInterface {
    String TAG="SyncScheduler";
    Context context;
    /**
     * All work for this class must be enqueued under this one job id, as JobIntentService
     * requires.
     */
    private static final int JOB_ID = 200;


    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, SyncSchedulerService.class, JOB_ID, work);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(TAG,"Service onCreate");
        // Runs each time the service instance is created and before any onHandleWork call, so
        // queued sync jobs from earlier are discarded.
        SyncModule.clearSyncJobQueue();
    }

    @Override
    protected void onHandleWork(Intent intent) {
        Log.e(TAG,"Service onHandleWork");
        context = getApplicationContext();
        // Intents that are null or lack the SYNC_INTENT extra are skipped without starting any
        // sync.
        if(intent != null){
            if(intent.hasExtra( Constants.SYNC_INTENT )){
                Bundle extras = intent.getExtras();
                SyncModuleUtils.startSyncing(context, extras);

            }
        }
    }

    @Override
    public void onDestroy() {
        Log.e(TAG,"Service Destroy");
        super.onDestroy();
    }

    @Override
    public void onSyncCompleted(String task) {
        Log.e(TAG,"Sync completed : "+task);
        SyncModule.getInstance().onSyncCompleted(task);
    }

    @Override
    public void onSyncAgainRequest(String task) {
        Log.e(TAG,"Restart onSyncAgainRequest : "+task);
        SyncModule.getInstance().onSyncAgainRequest(task);
    }

    @Override
    public void onSyncError(String task) {
        Log.e(TAG,"onSyncError : "+task);
        SyncModule.getInstance().onSyncError(task);
    }
}
