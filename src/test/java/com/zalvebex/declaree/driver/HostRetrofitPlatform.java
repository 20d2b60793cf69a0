/*
 * Replaces Retrofit's Platform default callback executor so that enqueue() callbacks are posted to
 * the main looper, as they would run on a device.
 */
package com.zalvebex.declaree.driver;

import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.Executor;

/**
 * The host's part of Retrofit: on a device Retrofit runs enqueue() callbacks on the main thread
 * (its Android platform, chosen by the VM name); on the host's JVM it would run them on OkHttp's
 * threads, where the app's toasts and dialogs fail.
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class HostRetrofitPlatform {

    /**
     * Each call returns a new executor that posts to the main looper. Callbacks therefore run in
     * posting order, only when the main looper processes its queue.
     */
    @Implementation
    protected Executor defaultCallbackExecutor() {
        return new Handler(Looper.getMainLooper())::post;
    }
}
