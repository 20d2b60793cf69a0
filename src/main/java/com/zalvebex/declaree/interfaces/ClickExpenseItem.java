/*
 * Callback that passes the full Expense of a tapped allowance row to its listener.
 */
package com.zalvebex.declaree.interfaces;

import com.zalvebex.declaree.pojo.Expense;

public interface ClickExpenseItem {
    void onClickAllowanceItem(Expense expense);
}
