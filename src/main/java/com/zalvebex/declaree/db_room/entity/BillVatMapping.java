/*
 * Links a bill VAT record, by billVatId, to an expense, with localId as a third id. All three are
 * nullable Long values, set and read through plain accessors without validation.
 */
package com.zalvebex.declaree.db_room.entity;

public class BillVatMapping {
    private Long localId;
    private Long billVatId;
    private Long expenseId;

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public Long getBillVatId() {
        return billVatId;
    }

    public void setBillVatId(Long billVatId) {
        this.billVatId = billVatId;
    }

    public Long getExpenseId() {
        return expenseId;
    }

    public void setExpenseId(Long expenseId) {
        this.expenseId = expenseId;
    }
}
