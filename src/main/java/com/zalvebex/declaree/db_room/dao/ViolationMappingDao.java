/*
 * Declares writes for links from violations to expenses or reports: add one, delete by expense or
 * by report, or clear all.
 */
package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.db_room.entity.ViolationMapping;

public interface ViolationMappingDao {
    long mapViolation(ViolationMapping violationMapping);
    int deleteExpenseViolationMapping(long expenseLocalId);
    int deleteReportViolationMapping(long reportLocalId);
    int clearViolationMappingTable();
}
