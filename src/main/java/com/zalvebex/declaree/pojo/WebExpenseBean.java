/*
 * Wraps a single Expense under the field expenses, with only a getter.
 */
package com.zalvebex.declaree.pojo;

public class WebExpenseBean {
    private Expense expenses;

    public Expense getExpenses() {
        return expenses;
    }
}
