/*
 * Holds a base amount for one expense, which is identified both by expenseId and by expenseHash,
 * plus the amount's own id. All fields are nullable boxed values with plain accessors and no
 * checks, so code that unboxes baseAmount must handle null.
 */
package com.zalvebex.declaree.db_room.entity;

public class AllowanceAmount {
    private Long id;
    private Long expenseId;
    private String expenseHash;
    private Double baseAmount;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getExpenseId() {
        return expenseId;
    }

    public void setExpenseId(Long expenseId) {
        this.expenseId = expenseId;
    }

    public String getExpenseHash() {
        return expenseHash;
    }

    public void setExpenseHash(String expenseHash) {
        this.expenseHash = expenseHash;
    }

    public Double getBaseAmount() {
        return baseAmount;
    }

    public void setBaseAmount(Double baseAmount) {
        this.baseAmount = baseAmount;
    }
}
