package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.ReportHistoryDao;
import com.zalvebex.declaree.pojo.ReportHistory;

import java.util.List;

/**
 * History items of a report, keyed by the report's server id. Actor and subject are stored as user
 * ids and loaded back from the user table.
 */
public class ReportHistoryRepo {

    ReportHistoryDao reportHistoryDao;
    DeclareeRepo declareeRepo;

    public ReportHistoryRepo(DeclareeDatabase db) {
        if (reportHistoryDao == null) {
            reportHistoryDao = db.reportHistoryDao();
        }
        declareeRepo = DeclareeRepo.getInstance();
    }

    public void insertOrReplaceReportHistory(ReportHistory reportHistory, long reportId) {
        reportHistory.setReportId(reportId);
        if (reportHistory.getActor() != null)
            reportHistory.setActorId(reportHistory.getActor().getId());
        if (reportHistory.getSubject() != null)
            reportHistory.setSubjectId(reportHistory.getSubject().getId());
        reportHistoryDao.insertOrReplaceReportHistory(reportHistory);
    }

    public List<ReportHistory> getReportHistoryOfReport(long reportId) {
        List<ReportHistory> histories = reportHistoryDao.getReportHistories(reportId);
        for (ReportHistory history : histories) {
            if (history.getActorId() != null && history.getActorId() != 0)
                history.setActor(declareeRepo.getUserRepo().getUserData(history.getActorId()));
            if (history.getSubjectId() != null && history.getSubjectId() != 0)
                history.setSubject(declareeRepo.getUserRepo().getUserData(history.getSubjectId()));
        }
        return histories;
    }
}
