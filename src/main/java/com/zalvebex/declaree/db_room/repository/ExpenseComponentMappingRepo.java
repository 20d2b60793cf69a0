/*
 * Thin pass-through to the expense component mapping DAO. One method stores a single link, and the
 * other removes every link that carries a given expense hash.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.dao.ExpenseComponentMappingDao;
import com.zalvebex.declaree.pojo.ExpenseComponentMapping;

/**
 * Links allowance components to an expense, keyed by the expense hash.
 */
public class ExpenseComponentMappingRepo {

    ExpenseComponentMappingDao expenseComponentMappingDao;

    public ExpenseComponentMappingRepo(DeclareeDatabase db) {
        if (expenseComponentMappingDao == null) {
            expenseComponentMappingDao = db.expenseComponentMappingDao();
        }
    }

    public long insertOrReplaceExpenseComponentMapping(ExpenseComponentMapping expenseComponentMapping) {
        return expenseComponentMappingDao.insertExpenseComponentMapping(expenseComponentMapping);
    }

    public int removeExpenseMapping(String expenseHash) {
        // Returns the DAO's result for removing all component links stored under this hash.
        return expenseComponentMappingDao.removeExpenseMapping(expenseHash);
    }
}
