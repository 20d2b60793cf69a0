/*
 * Holds a single Report in a field named reports, read through getReports.
 */
package com.zalvebex.declaree.pojo;

public class ReportResponse {
    private Report reports;

    public Report getReports() {
        return reports;
    }
}
