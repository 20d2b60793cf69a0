/*
 * Bundles three strings: a message, an extra message and an error response. The only constructor
 * assigns each one, so the empty defaults never survive construction, even when null is passed.
 */
package com.zalvebex.declaree.SyncService.ErrorEventBus;

public class ReportError400 {
     String message = "";
     String extraMessage="";
     String errorResponse = "";

    public ReportError400(String message, String extraMessage, String errorResponse) {
        this.message = message;
        this.extraMessage = extraMessage;
        this.errorResponse = errorResponse;
    }

    public String getMessage() {
        return message;
    }

    public String getExtraMessage() {
        return extraMessage;
    }

    public String getErrorResponse() {
        return errorResponse;
    }
}
