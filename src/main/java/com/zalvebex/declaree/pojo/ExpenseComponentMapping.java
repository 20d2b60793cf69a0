/*
 * Holds an unchangeable link between an expense and a component; expenseId is a String here while
 * Expense keeps its ids as Long, so callers convert between them.
 */
package com.zalvebex.declaree.pojo;

import java.io.Serializable;

public class ExpenseComponentMapping implements Serializable {
    private String expenseId;
    private Long componentId;

    public ExpenseComponentMapping(String expenseId, Long componentId) {
        this.expenseId = expenseId;
        this.componentId = componentId;
    }

    public String getExpenseId() {
        return expenseId;
    }

    public Long getComponentId() {
        return componentId;
    }
}
