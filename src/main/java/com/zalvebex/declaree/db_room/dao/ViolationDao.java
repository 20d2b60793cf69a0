/*
 * Declares storage for violations: insert or replace one, list those linked to an expense or
 * report, or clear them all.
 */
package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.pojo.Violations;

import java.util.List;

public interface ViolationDao {
    long insertOrReplaceViolation(Violations violations);
    List<Violations> getExpenseViolations(long expenseLocalId);
    List<Violations> getReportViolations(long reportLocalId);
    int clearViolationTable();
}
