/*
 * Declares storage operations for TimeSheetRow records, each known by both a local id and a server
 * id. Its methods translate between the two ids, find a row's timesheet, and list rows by
 * timesheet or by status for posting. The rest replace a row's server id, update a row or its
 * status, and delete rows by local id, server id, report or timesheet.
 */
package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.pojo.TimeSheetRow;

import java.util.List;

public interface TimeSheetRowDao {
    public long insertRowTables(TimeSheetRow row);

    int updateReportServerIdByReportLocalId(long rowServerId, long rowLocalId, long newRowServerId);

    public int clearRowTable();

    public void clearAllTimesheet();

    public void deleteTimesheetByRowLocalId(long rowLocalId);

    public void deleteTimesheetByRowServerId(long rowServerId);

    public void deleteSyncTimesheetByRowServerId(long rowServerId);

    public void deleteTimesheetByReportId(long reportId);

    public void deleteTimesheet(long timesheetId);

    public int deleteUnUsedRows();

    public List<TimeSheetRow> getTimeSheetRows();

    /**
     * The server id is taken as a String here, while getServerId returns it as a long, so callers
     * convert between the two forms.
     */
    public long getLocalId(String rowServerId);

    public long getServerId(long rowLocalId);

    public long getTimeSheetId(long rowLocalId);

    public List<TimeSheetRow> getRowsPost(int status);

    public List<TimeSheetRow> getRows(long timesheetId);

    void updateRowTable(TimeSheetRow row);

    void updateRowStatus(long rowLocalId, int rstatus);

    long isPresent(long rowLocalId);

}
