/*
 * Holds a PostExpenseList together with an extra message string; both come from the constructor,
 * which replaces the empty message default with whatever it is given.
 */
package com.zalvebex.declaree.SyncService.ErrorEventBus;

import com.zalvebex.declaree.pojo.PostExpenseList;

public class ExpenseError403 {
    PostExpenseList postExpenseList;
    String extraMessage = "";

    public ExpenseError403(PostExpenseList postExpenseList, String extraMessage) {
        this.postExpenseList = postExpenseList;
        this.extraMessage = extraMessage;
    }

    public PostExpenseList getPostExpenseList() {
        return postExpenseList;
    }

    public String getExtraMessage() {
        return extraMessage;
    }
}
