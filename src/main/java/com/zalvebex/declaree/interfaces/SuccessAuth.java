/*
 * No-argument callback invoked when authentication succeeds.
 */
package com.zalvebex.declaree.interfaces;

public interface SuccessAuth {
    void success();
}
