/*
 * Pairs an error JSON string with the Advances object it concerns; the constructor always
 * overwrites the empty default, even with null.
 */
package com.zalvebex.declaree.SyncService.ErrorEventBus;

import com.zalvebex.declaree.pojo.Advances;

public class ErrorInPushNewAdvance {
    String jSonError ="";
    Advances advances;

    public ErrorInPushNewAdvance(String jSonError, Advances advances) {
        this.jSonError = jSonError;
        this.advances = advances;
    }

    public String getjSonError() {
        return jSonError;
    }

    public Advances getAdvances() {
        return advances;
    }
}
