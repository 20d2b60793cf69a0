/*
 * Wraps a single Expense under the field expenses; only a getter is declared.
 */
package com.zalvebex.declaree.pojo;

public class SingleExpenseResponse {
    private Expense expenses;

    public Expense getExpenses() {
        return expenses;
    }
}
