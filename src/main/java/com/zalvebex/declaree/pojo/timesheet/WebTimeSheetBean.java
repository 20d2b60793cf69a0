/*
 * Wraps one WebTimesheet in the timesheets field, read and replaced through accessors.
 */
package com.zalvebex.declaree.pojo.timesheet;

public class WebTimeSheetBean {
    private WebTimesheet timesheets;

    public WebTimesheet getTimesheets() {
        return timesheets;
    }

    public void setTimesheets(WebTimesheet timesheets) {
        this.timesheets = timesheets;
    }


}
