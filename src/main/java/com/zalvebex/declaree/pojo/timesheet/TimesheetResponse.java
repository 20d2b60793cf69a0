/*
 * Holds a single Report in the timesheets field, unlike the list held by GetTimesheetRespose.
 */
package com.zalvebex.declaree.pojo.timesheet;

import com.zalvebex.declaree.pojo.Report;

public class TimesheetResponse {

    private Report timesheets;

    public Report getTimesheets() {
        return timesheets;
    }

    public void setTimesheets(Report timesheets) {
        this.timesheets = timesheets;
    }
}
