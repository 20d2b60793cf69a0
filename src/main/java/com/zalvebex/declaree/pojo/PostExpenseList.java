/*
 * Wraps a single PostExpense so that it is written under the key "expense".
 */
package com.zalvebex.declaree.pojo;

public class PostExpenseList {
    private PostExpense expense;

    public PostExpense getExpense() {
        return expense;
    }

    public void setExpense(PostExpense expense) {
        this.expense = expense;
    }
}
