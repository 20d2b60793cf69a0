/*
 * Wraps an ArrayList of Report objects, exposed only through a getter.
 */
package com.zalvebex.declaree.pojo;

import java.util.ArrayList;

public class ReportList {
    private ArrayList<Report> reports;

    public ArrayList<Report> getReports() {
        return reports;
    }
}
