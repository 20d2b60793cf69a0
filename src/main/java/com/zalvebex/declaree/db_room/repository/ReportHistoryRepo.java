/*
 * Saves history items under a report and, on read, attaches the actor and subject again as full
 * users. On write each user is reduced to its id and added to the user table through
 * DeclareeRepo's user repo when missing, which is what lets the read side find it later.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.ReportHistoryDao;
import com.zalvebex.declaree.pojo.ReportHistory;
import com.zalvebex.declaree.pojo.User;

import java.util.List;

/**
 * History items of a report, keyed by the report's server id. Actor and subject are stored as user
 * ids and loaded back from the user table, which keeps the users the server sends with an entry.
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

    /**
     * reportId replaces any report id already on the item. A null actor or subject leaves its id
     * field unchanged.
     */
    public void insertOrReplaceReportHistory(ReportHistory reportHistory, long reportId) {
        reportHistory.setReportId(reportId);
        if (reportHistory.getActor() != null)
            reportHistory.setActorId(keepUser(reportHistory.getActor()));
        if (reportHistory.getSubject() != null)
            reportHistory.setSubjectId(keepUser(reportHistory.getSubject()));
        reportHistoryDao.insertOrReplaceReportHistory(reportHistory);
    }

    // A user not yet in the user table (another person) is stored there, so the entry shows the name.
    private Long keepUser(User user) {
        // A user with a null id is not stored, and a null id is returned. A user already present
        // is not written again, so newer details sent with an entry do not replace the stored
        // ones.
        if (user.getId() != null && !declareeRepo.getUserRepo().isUserPresent(user.getId()))
            declareeRepo.getUserRepo().insertOrReplaceUser(user);
        return user.getId();
    }

    public List<ReportHistory> getReportHistoryOfReport(long reportId) {
        List<ReportHistory> histories = reportHistoryDao.getReportHistories(reportId);
        for (ReportHistory history : histories) {
            // An id of null or 0 means none, so no user lookup is made and the field stays as
            // loaded.
            if (history.getActorId() != null && history.getActorId() != 0)
                history.setActor(declareeRepo.getUserRepo().getUserData(history.getActorId()));
            if (history.getSubjectId() != null && history.getSubjectId() != 0)
                history.setSubject(declareeRepo.getUserRepo().getUserData(history.getSubjectId()));
        }
        return histories;
    }
}
