package com.zalvebex.declaree.interfaces;

public interface TimesheetActivityCallback {
    void setTitlecall(String title);

    void updateTime(long timesheetTotalTime);
}
