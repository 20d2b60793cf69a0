/*
 * Passes deletes of the values stored for one expense to ValuesTableDao, identifying the expense
 * by its hash string rather than a numeric id.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.dao.ValuesTableDao;

public class ValuesTableRepo {

    ValuesTableDao valuesTableDao;

    public ValuesTableRepo(DeclareeDatabase db) {
        if (valuesTableDao == null) {
            valuesTableDao = db.valuesTableDao();
        }
    }

    public void deleteValues(String expenseHash) {
        valuesTableDao.deleteValues(expenseHash);
    }
}
