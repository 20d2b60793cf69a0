/*
 * Holds a list of Report objects in the timesheets field; the list stays null until it is set.
 */
package com.zalvebex.declaree.pojo.timesheet;

import com.zalvebex.declaree.pojo.Report;

import java.util.ArrayList;

public class GetTimesheetRespose {

    private ArrayList<Report> timesheets;

    public ArrayList<Report> getTimesheets() {
        return timesheets;
    }

    public void setTimesheets(ArrayList<Report> timesheets) {
        this.timesheets = timesheets;
    }
}
