/*
 * Lets Espresso wait on the shared static flag Utils.idle2, which isIdleNow reads again on every
 * poll.
 */
package com.zalvebex.declaree.util;

import androidx.test.espresso.IdlingResource;

/** Idle for tests once the configuration download has finished (Utils.idle2). */
public class IdlingResourceTwo implements IdlingResource {

    /**
     * volatile, so a callback registered on one thread is visible to isIdleNow on another.
     */
    private volatile ResourceCallback callback;

    @Override
    public String getName() {
        return IdlingResourceTwo.class.getName();
    }

    @Override
    public boolean isIdleNow() {
        // The callback fires on every poll that finds idle, not only on the change from busy to
        // idle.
        if (Utils.idle2 && callback != null) callback.onTransitionToIdle();
        return Utils.idle2;
    }

    @Override
    public void registerIdleTransitionCallback(ResourceCallback callback) {
        this.callback = callback;
    }
}
