/*
 * Wraps lists of expenses and additions/subtractions; there are no setters, so both stay null
 * unless deserialization fills them.
 */
package com.zalvebex.declaree.pojo;

import java.util.ArrayList;

public class ExpenseResponse {
    private ArrayList<Expense> expense;
    private ArrayList<AdditionsSubstractions> additionsSubstractions;

    public ArrayList<Expense> getExpense() {
        return expense;
    }

    public ArrayList<AdditionsSubstractions> getAdditionsSubstractions() {
        return additionsSubstractions;
    }
}
