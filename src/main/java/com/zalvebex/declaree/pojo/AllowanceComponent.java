/*
 * Holds one allowance amount with an editable flag, a server id, a separate local id and an
 * expense hash string. All fields are boxed, so each one is null until it is set.
 */
package com.zalvebex.declaree.pojo;

import java.io.Serializable;

public class AllowanceComponent implements Serializable {
    private Long id;
    private Boolean editable;
    private Double value;
    private String expenseHash;
    private Long localId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns the boxed flag as stored, so it is null until setEditable runs, and unboxing it in a
     * condition would throw NullPointerException.
     */
    public Boolean isEditable() {
        return editable;
    }

    public void setEditable(Boolean editable) {
        this.editable = editable;
    }

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public String getExpenseHash() {
        return expenseHash;
    }

    public void setExpenseHash(String expenseHash) {
        this.expenseHash = expenseHash;
    }

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }
}
