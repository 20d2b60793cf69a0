/*
 * Keeps one process-wide list of subscriber objects and hands posted events to them on the main
 * thread. A caller registers an object. postQueue later scans that object's own declared methods
 * for one-parameter @Subscribe methods whose parameter type accepts the event, and invokes each
 * one reflectively.
 */
package com.zalvebex.declaree.util;

import android.os.Handler;
import android.os.Looper;

import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Delivers activity results to fragments that registered a subscriber. Events are posted on the
 * main thread's queue, so a fragment that registers again in onStart, right after the result came
 * in, still receives it. Subscribers are anonymous classes, so their @Subscribe methods are called
 * here with access granted rather than through EventBus, which a JVM refuses such calls.
 */
public class ActivityResultBus {

    /**
     * Created lazily by the synchronized getInstance, so every caller shares one subscriber list.
     */
    private static ActivityResultBus instance;
    /**
     * Copy-on-write, so a subscriber can register or unregister while the delivery loop iterates a
     * snapshot, without a ConcurrentModificationException.
     */
    private final List<Object> subscribers = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized ActivityResultBus getInstance() {
        if (instance == null) {
            instance = new ActivityResultBus();
        }
        return instance;
    }

    public void register(Object subscriber) {
        // contains is checked before add, so registering the same object twice still delivers each
        // event once; equality is decided by equals.
        if (!subscribers.contains(subscriber)) subscribers.add(subscriber);
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void postQueue(final Object event) {
        handler.post(() -> {
            for (Object subscriber : subscribers) {
                // getDeclaredMethods covers only the subscriber's own class, so @Subscribe methods
                // inherited from a superclass are not found.
                for (Method method : subscriber.getClass().getDeclaredMethods()) {
                    // A parameter of a supertype also matches, e.g. Object, so one event can reach
                    // several methods of the same subscriber.
                    if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes().length == 1
                            && method.getParameterTypes()[0].isInstance(event)) {
                        try {
                            method.setAccessible(true);
                            method.invoke(subscriber, event);
                        } catch (ReflectiveOperationException e) {
                            // The failure is rethrown unchecked inside the posted Runnable, so it
                            // surfaces on the main thread rather than at postQueue's caller.
                            throw new RuntimeException(e);
                        }
                    }
                }
            }
        });
    }
}
