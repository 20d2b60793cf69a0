/*
 * Lets timesheet screens set the host's title, update its total time and add a fragment.
 */
package com.zalvebex.declaree.interfaces;

import androidx.fragment.app.Fragment;

public interface TimesheetActivityCallback {
    void setTitlecall(String title);

    void updateTime(long timesheetTotalTime);

    void addFragment(Fragment fragment);
}
