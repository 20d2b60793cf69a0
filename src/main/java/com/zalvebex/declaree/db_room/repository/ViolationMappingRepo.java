/*
 * Deletes the links between violations and a single expense or a single report, each through its
 * own DAO query, and passes the DAO's int result back. ViolationRepo writes these links, and the
 * violation rows themselves are left alone here.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.dao.ViolationMappingDao;

public class ViolationMappingRepo {

    ViolationMappingDao violationMappingDao;

    public ViolationMappingRepo(DeclareeDatabase db) {
        if (violationMappingDao == null) {
            violationMappingDao = db.violationMappingDao();
        }
    }

    public int deleteExpenseViolationMappingData(long expenseId) {
        return violationMappingDao.deleteExpenseViolationMapping(expenseId);
    }

    public int deleteReportViolationMappingData(long reportId) {
        return violationMappingDao.deleteReportViolationMapping(reportId);
    }
}
