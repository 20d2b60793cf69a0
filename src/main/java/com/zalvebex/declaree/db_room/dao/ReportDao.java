/*
 * Declares every read and write the app makes on stored Report rows; ReportDao_Impl carries all of
 * them out against the single report table. Expense reports and timesheets share that table and
 * are told apart by its report_type column, so most list methods come in a report variant and a
 * timesheet variant. A row is addressed in one of three ways: by local_id, by the report_id
 * column, or by report_hash. List queries are always scoped to one organizationId and userId pair.
 */
package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.pojo.Report;

import java.util.List;

public interface ReportDao {
    long insert(Report report);
    int updateReport(Report report);
    /**
     * Both isPresent overloads return the matching row's local_id, or 0 when no row matches,
     * rather than a boolean.
     */
    long isPresent(String hash);
    long isPresent(long id);
    int clearReportTable();
    int deleteAllTimeData();
    int deleteByHash(String hash);
    int deleteByLocalId(long localId);
    /**
     * These two deletes return nothing, so callers cannot tell whether a row was removed; the
     * int-returning deletes above give the row count.
     */
    void deleteReportByLocalId(Long id, long organizationId);
    void deleteReportByServerId(String hash, long organizationId);
    List<Report> getAllReports(long organizationId, long userId);
    List<Report> getAllExceptClosed(long organizationId, long userId);
    List<Report> getAllReportsToApprove(long organizationId, long userId);
    List<Report> getAllReportsFiltered(long organizationId, long userId, int state);
    List<Report> getAllFilteredReports(long organizationId, long userId, int state);
    List<Report> getAllFilteredReportsOnly(long organizationId, long userId, int state);
    List<Report> getAllFilteredReportsRejectedAndOpen(long organizationId, long userId);
    List<Report> getAllTimesheets(long organizationId, long userId);
    List<Report> getAllExceptClosedTimesheet(long organizationId, long userId);
    List<Report> getAllTimesheetToApprove(long organizationId, long userId);
    List<Report> getAllTimesheetFiltered(long organizationId, long userId, int state);
    List<Report> getLocalReportsToPost(long organizationId, long userId);
    List<Report> getUpdatedReportsToPost(long organizationId, long userId);
    /**
     * Boxed result; the implementation returns null only when the count query yields no row at
     * all.
     */
    Long getUpdatedReportsToPostCount(long organizationId, long userId);
    List<Report> getNewTimesheetForPost(long organizationId, long userId, int pushFlag);
    long getRandomReportId(long organizationId, long userId);
    long getLocalIdByHash(String hash);
    long getLocalReportId(Long id);
    long getServerReportId(Long localId);
    Report getReportData(long localId);
    Report getReportData(String hash);
    Report getTimesheet(long localId);
    int getReportState(long reportId);
    int getReportStatus(Long localId);
    int getTimesheetPullFlag(long localId, String hash);
    int renameTimesheetByHash(String name, int pushFlag, String hash);
    int renameTimesheetByLocalId(String name, int pushFlag, Long localId);
    /**
     * Matches the row on its report_id column, not on local_id.
     */
    void resetReport(int pushFlag, boolean isDeleted, Long id);
    void updateReportAmount(long localId, double value, int count);
    void updateReportApprover(long localId, long approverId);
    int updateReportNameAndTag(String name, int pushFlag, Long localId, long tag1Id, long tag2Id, long tag3Id, String modifiedDate);
    void updateReportReimbursableAmount(Long localId, double reimbursableValue);
    void updateReportState(Long localId, int state);
    void updateReportStatus(long localId, int status);
    void updateTime(String hash, String creationDate, String modifiedDate);
    int updateTimesheetBillCount(String hash, int billCount);
    int updateTotal(long localId, long total);
}
