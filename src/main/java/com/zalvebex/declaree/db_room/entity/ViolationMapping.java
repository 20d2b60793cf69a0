/*
 * Mutable record that ties a violation id to an expense id and a report id, and carries its own
 * local id. It has no constructor arguments, so every field starts null until its setter is
 * called.
 */
package com.zalvebex.declaree.db_room.entity;

public class ViolationMapping {
    private Long localId;
    private Long violationId;
    private Long expenseId;
    private Long reportId;

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public Long getViolationId() {
        return violationId;
    }

    public void setViolationId(Long violationId) {
        this.violationId = violationId;
    }

    public Long getExpenseId() {
        return expenseId;
    }

    public void setExpenseId(Long expenseId) {
        this.expenseId = expenseId;
    }

    public Long getReportId() {
        return reportId;
    }

    public void setReportId(Long reportId) {
        this.reportId = reportId;
    }
}
