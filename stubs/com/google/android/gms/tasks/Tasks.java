// Stand-in for com.google.android.gms.tasks.Tasks (Play services tasks).
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public final class Tasks {
    private Tasks() {}

    public static <T> Task<T> forResult(T result) {
        Task<T> task = new Task<>();
        task.complete(result, null);
        return task;
    }

    public static <T> Task<T> forException(Exception e) {
        Task<T> task = new Task<>();
        task.complete(null, e);
        return task;
    }

    public static <T> Task<T> call(Executor executor, Callable<T> callable) {
        Task<T> task = new Task<>();
        executor.execute(() -> {
            try {
                task.complete(callable.call(), null);
            } catch (Exception e) {
                task.complete(null, e);
            }
        });
        return task;
    }

    public static Task<List<Task<?>>> whenAllComplete(Collection<? extends Task<?>> tasks) {
        // A null collection throws a NullPointerException here, unlike Play services, which
        // returns a finished task holding an empty list.
        List<Task<?>> all = new ArrayList<>(tasks);
        Task<List<Task<?>>> done = new Task<>();
        AtomicInteger left = new AtomicInteger(all.size());
        if (all.isEmpty()) {
            done.complete(all, null);
        }
        for (Task<?> t : all) {
            t.addOnCompleteListener(x -> {
                if (left.decrementAndGet() == 0) {
                    done.complete(all, null);
                }
            });
        }
        return done;
    }
}
