package com.zalvebex.declaree.driver;

import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The host's part of JobIntentService: Android hands each enqueued work item to the service's
 * onHandleWork on a background thread, one at a time; Robolectric only records the job.
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
public class HostJobScheduler extends ShadowJobScheduler.ShadowJobSchedulerImpl {

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    @Implementation
    @Override
    public int enqueue(JobInfo job, JobWorkItem work) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Class<? extends Service> cls = Class.forName(job.getService().getClassName()).asSubclass(Service.class);
                Service service = Robolectric.buildService(cls).create().get();
                Method handle = cls.getDeclaredMethod("onHandleWork", Intent.class);
                handle.setAccessible(true);
                WORKER.execute(() -> {
                    try {
                        handle.invoke(service, work.getIntent());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        return JobScheduler.RESULT_SUCCESS;
    }
}
