/*
 * Declares how expense-to-component links are stored, removed and read. Expense ids are passed as
 * Strings here, while component ids are longs.
 */
package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.pojo.Component;
import com.zalvebex.declaree.pojo.ExpenseComponentMapping;

import java.util.List;

public interface ExpenseComponentMappingDao {

    long insertExpenseComponentMapping(ExpenseComponentMapping componentMapping);

    public int removeExpenseMapping(String expenseId);

    int clearExpenseComponentTable();

    public List<Component> getComponentsOfExpense(String expenseId);

    boolean isMappingAlreadyExist(long componentId, String expenseId);
}
