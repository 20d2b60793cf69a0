/*
 * Holds two WebReport values, report and trip, each set and read through a plain getter and
 * setter.
 */
package com.zalvebex.declaree.pojo;

public class WebReportBean {
    private WebReport report;
    private WebReport trip;

    public WebReport getReport() {
        return report;
    }

    public void setReport(WebReport report) {
        this.report = report;
    }

    public WebReport getTrip() {
        return trip;
    }

    public void setTrip(WebReport trip) {
        this.trip = trip;
    }
}
