/*
 * Lazily creates one single-thread ExecutorService shared by all callers, so submitted jobs run
 * one at a time in submission order.
 */
package com.zalvebex.declaree.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** One background thread for the app's database and file work, so such jobs run in order. */
public class DeclareeThreadExecutor {

    private static ExecutorService executorService;

    /**
     * Synchronized so that two first callers cannot create two executors; it is never shut down
     * here.
     */
    public static synchronized ExecutorService getExecutorService() {
        if (executorService == null) {
            executorService = Executors.newSingleThreadExecutor();
        }
        return executorService;
    }
}
