/*
 * Each insert saves the violation row first and then adds a mapping row holding the violation's id
 * plus either an expense id or a report id. Reads return the violations mapped to one expense or
 * one report, copied into ArrayLists. ViolationMappingRepo removes these links.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.dao.ViolationDao;
import com.zalvebex.declaree.db_room.dao.ViolationMappingDao;
import com.zalvebex.declaree.db_room.entity.ViolationMapping;
import com.zalvebex.declaree.pojo.Violations;

import java.util.ArrayList;

/**
 * Stores policy violations and links them to an expense or a report by its server id.
 */
public class ViolationRepo {

    ViolationDao violationDao;
    ViolationMappingDao violationMappingDao;

    public ViolationRepo(DeclareeDatabase db) {
        if (violationDao == null) {
            violationDao = db.violationDao();
        }
        violationMappingDao = db.violationMappingDao();
    }

    public void insertOrReplaceExpenseViolation(Violations violations, long expenseId) {
        // The mapping takes the id from the violation object, not from the save, so that object's
        // id is what links it to the expense.
        violationDao.insertOrReplaceViolation(violations);
        // Only the expense id is set on this mapping, and the report id keeps its default.
        ViolationMapping mapping = new ViolationMapping();
        mapping.setViolationId(violations.getId());
        mapping.setExpenseId(expenseId);
        violationMappingDao.mapViolation(mapping);
    }

    public void insertOrReplaceReportViolation(Violations violations, long reportId) {
        violationDao.insertOrReplaceViolation(violations);
        // Mirrors the expense case, but only the report id is set on the mapping.
        ViolationMapping mapping = new ViolationMapping();
        mapping.setViolationId(violations.getId());
        mapping.setReportId(reportId);
        violationMappingDao.mapViolation(mapping);
    }

    public ArrayList<Violations> getViolationsByExpenseId(long expenseId) {
        return new ArrayList<>(violationDao.getExpenseViolations(expenseId));
    }

    public ArrayList<Violations> getReportViolations(long reportId) {
        return new ArrayList<>(violationDao.getReportViolations(reportId));
    }
}
