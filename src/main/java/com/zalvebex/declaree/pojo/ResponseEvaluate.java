/*
 * Holds a single Report in a field named reports, the same shape as ReportResponse.
 */
package com.zalvebex.declaree.pojo;

public class ResponseEvaluate {
    private Report reports;

    public Report getReports() {
        return reports;
    }
}
