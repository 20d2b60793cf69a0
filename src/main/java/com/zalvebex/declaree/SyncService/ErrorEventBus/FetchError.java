/*
 * Carries one error message string, set at construction and exposed by getErrorMsg.
 */
package com.zalvebex.declaree.SyncService.ErrorEventBus;

public class FetchError {
    String errorMsg = "";

    public FetchError(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
