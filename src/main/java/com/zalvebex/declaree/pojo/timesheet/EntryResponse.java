/*
 * Holds a single TimeSheetEntry in a package-visible field named entries, with a getter and
 * setter.
 */
package com.zalvebex.declaree.pojo.timesheet;

import com.zalvebex.declaree.pojo.TimeSheetEntry;

public class EntryResponse {
    TimeSheetEntry entries;

    public TimeSheetEntry getEntries() {
        return entries;
    }

    public void setEntries(TimeSheetEntry entries) {
        this.entries = entries;
    }


}
