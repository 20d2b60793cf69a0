/*
 * Wraps one TimeSheetEntryPost in the entries field, read and replaced through accessors.
 */
package com.zalvebex.declaree.pojo.timesheet;

public class PostEntry {
    private TimeSheetEntryPost entries;

    public TimeSheetEntryPost getEntries() {
        return entries;
    }

    public void setEntries(TimeSheetEntryPost entries) {
        this.entries = entries;
    }

}
