/*
 * Declares the data access contract for report history rows: insert or replace of one row or a
 * list, delete, update, emptying the table with a count, and lookup by report id.
 */
package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.pojo.ReportHistory;

import java.util.ArrayList;
import java.util.List;

public interface ReportHistoryDao {
    void insertOrReplaceReportHistory(ReportHistory reportHistories);
    void insertOrReplaceReportHistory(ArrayList<ReportHistory> reportHistories);
    void deleteReportHistory(ReportHistory reportHistories);
    void updateReportHistory(ReportHistory reportHistories);
    int clearReportHistoryTable();
    List<ReportHistory> getReportHistories(long reportId);
}
