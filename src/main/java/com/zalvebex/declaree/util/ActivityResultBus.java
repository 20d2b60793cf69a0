package com.zalvebex.declaree.util;

import android.os.Handler;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;

/**
 * Delivers activity results to fragments that registered a subscriber. Events are posted on the
 * main thread's queue, so a fragment that registers again in onStart, right after the result came
 * in, still receives it.
 */
public class ActivityResultBus {

    private static ActivityResultBus instance;
    private final EventBus bus = EventBus.builder().logNoSubscriberMessages(false).sendNoSubscriberEvent(false).build();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized ActivityResultBus getInstance() {
        if (instance == null) {
            instance = new ActivityResultBus();
        }
        return instance;
    }

    public void register(Object subscriber) {
        if (!bus.isRegistered(subscriber)) bus.register(subscriber);
    }

    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }

    public void postQueue(final Object event) {
        handler.post(() -> bus.post(event));
    }
}
