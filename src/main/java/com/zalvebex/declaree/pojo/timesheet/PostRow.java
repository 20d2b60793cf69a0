/*
 * Wraps one TimeSheetRowPost that Gson names rows in JSON, while the Java field is mRows.
 */
package com.zalvebex.declaree.pojo.timesheet;

import com.google.gson.annotations.SerializedName;

public class PostRow {

    @SerializedName("rows")
    private TimeSheetRowPost mRows;

    public TimeSheetRowPost getRows() {
        return mRows;
    }

    public void setRows(TimeSheetRowPost mRows) {
        this.mRows = mRows;
    }
}
