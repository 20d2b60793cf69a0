/*
 * Lets Espresso wait on the shared static flag Utils.idle, which isIdleNow reads again on every
 * poll.
 */
package com.zalvebex.declaree.util;

import androidx.test.espresso.IdlingResource;

/** Idle for tests once a screen has finished loading (Utils.idle). */
public class SimpleIdlingResource implements IdlingResource {

    /**
     * volatile, so a callback registered on one thread is seen by the polling thread.
     */
    private volatile ResourceCallback callback;

    @Override
    public String getName() {
        return SimpleIdlingResource.class.getName();
    }

    @Override
    public boolean isIdleNow() {
        // The callback fires on every poll that finds idle, not only once at the transition.
        if (Utils.idle && callback != null) callback.onTransitionToIdle();
        return Utils.idle;
    }

    @Override
    public void registerIdleTransitionCallback(ResourceCallback callback) {
        this.callback = callback;
    }
}
