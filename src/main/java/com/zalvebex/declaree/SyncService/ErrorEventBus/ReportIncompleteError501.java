package com.zalvebex.declaree.SyncService.ErrorEventBus;

/**
 * Posted when a report cannot be saved or sent because a required value is missing or invalid:
 * the name of the field (or report) and the reason.
 */
public class ReportIncompleteError501 {
    private final String name;
    private final String message;

    public ReportIncompleteError501(String name, String message) {
        this.name = name;
        this.message = message;
    }

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }
}
