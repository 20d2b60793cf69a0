/*
 * Actions offered after an expense sync error: contact support with the payload and the error,
 * edit the expense list, save it without a report, or save it as a draft.
 */
package com.zalvebex.declaree.interfaces;

import com.zalvebex.declaree.pojo.PostExpenseList;

public interface ExpenseReportSyncDialogInterface {
    void onContactSupport(String pojoData, String errorMsg);

    void onEditExpense(PostExpenseList expenseList);

    void onSaveExpenseWithoutReport(PostExpenseList expenseList);

    void saveAsDraft(PostExpenseList expenseList, String error);
}
