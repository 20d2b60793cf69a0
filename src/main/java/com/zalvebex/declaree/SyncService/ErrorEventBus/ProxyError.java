/*
 * Holds a Throwable, a message and an array of long values. getDeleteResource returns the stored
 * array itself, so changes made through it are seen by every other reader.
 */
package com.zalvebex.declaree.SyncService.ErrorEventBus;

public class ProxyError {
    Throwable throwable;
    String message = "";
    long[] deleteResource;

    public ProxyError(Throwable throwable, String message, long[] deleteResource) {
        this.throwable = throwable;
        this.message = message;
        this.deleteResource = deleteResource;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public String getMessage() {
        return message;
    }

    public long[] getDeleteResource() {
        return deleteResource;
    }
}
