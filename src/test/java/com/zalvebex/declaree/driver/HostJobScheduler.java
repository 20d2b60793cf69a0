/*
 * Makes JobIntentService work run in host tests, where Robolectric would only record the job. Each
 * enqueue posts to the main looper. There it creates or reuses one service instance per service
 * class and application, and hands the work intent to onHandleWork on one shared background
 * thread. A pending count per key keeps that instance alive until its last item finishes; the
 * instance is then destroyed on the main thread. The static busy counter tracks how many items are
 * still unhandled.
 */
package com.zalvebex.declaree.driver;

import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The host's part of JobIntentService: Android hands each enqueued work item to the service's
 * onHandleWork on a background thread, one at a time; Robolectric only records the job.
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
public class HostJobScheduler extends ShadowJobScheduler.ShadowJobSchedulerImpl {

    /**
     * A single thread, so work items run one at a time in the order their main-looper posts ran,
     * never on the main thread.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    /** Work items enqueued and not yet handled, in every app of this JVM. */
    static final java.util.concurrent.atomic.AtomicInteger busy = new java.util.concurrent.atomic.AtomicInteger();
    /**
     * Holds the live service per key. It is read and written only inside main-looper posts, so the
     * map needs no lock.
     */
    private final Map<String, Service> running = new HashMap<>();
    /**
     * Counts, per key, the items handed to the worker and not yet finished. An entry that reaches
     * 0 stays in the map with value 0.
     */
    private final Map<String, Integer> pending = new HashMap<>();

    @Implementation
    @Override
    public int enqueue(JobInfo job, JobWorkItem work) {
        String name = job.getService().getClassName();
        // a test's app is a new process: a service of an earlier test's app is not reused
        String key = name + "@" + System.identityHashCode(RuntimeEnvironment.getApplication());
        // Everything after enqueue returns happens later, when the main looper runs this post. The
        // caller gets RESULT_SUCCESS before the service exists or the work starts.
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Class<? extends Service> cls = Class.forName(name).asSubclass(Service.class);
                // like Android, one instance handles the work while any is pending
                Service service = running.get(key);
                if (service == null) {
                    service = Robolectric.buildService(cls).create().get();
                    running.put(key, service);
                }
                // The count rises before the work is queued, and it only falls in a later
                // main-looper post. So an earlier item finishing cannot drop it to 0 while this
                // item is still waiting.
                pending.merge(key, 1, Integer::sum);
                // getDeclaredMethod searches only cls itself, so onHandleWork must be declared on
                // the service class, not merely inherited. setAccessible is needed because it is
                // protected.
                Method handle = cls.getDeclaredMethod("onHandleWork", Intent.class);
                handle.setAccessible(true);
                Service target = service;
                // Raised on the main thread and lowered on the worker after the handler returns.
                // An exception thrown by onHandleWork is printed, and the count still drops.
                busy.incrementAndGet();
                worker.execute(() -> {
                    try {
                        handle.invoke(target, work.getIntent());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    busy.decrementAndGet();
                    // Destruction goes back to the main thread. When the last pending item for the
                    // key finishes, the instance is removed and onDestroy runs, so a later enqueue
                    // builds a fresh service.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (pending.merge(key, -1, Integer::sum) == 0) {
                            running.remove(key).onDestroy();
                        }
                    });
                });
            } catch (Exception e) {
                // A service class that cannot be loaded, or that lacks onHandleWork, fails inside
                // the main-looper post, not in enqueue.
                throw new IllegalStateException(e);
            }
        });
        return JobScheduler.RESULT_SUCCESS;
    }
}
