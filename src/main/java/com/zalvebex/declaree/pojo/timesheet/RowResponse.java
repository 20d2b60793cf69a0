/*
 * Holds one TimeSheetRow in a package-visible field named rows, with accessors.
 */
package com.zalvebex.declaree.pojo.timesheet;

import com.zalvebex.declaree.pojo.TimeSheetRow;

public class RowResponse {

    TimeSheetRow rows;

    public TimeSheetRow getRows() {
        return rows;
    }

    public void setRows(TimeSheetRow rows) {
        this.rows = rows;
    }
}
