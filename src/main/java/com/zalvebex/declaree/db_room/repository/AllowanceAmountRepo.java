/*
 * Saves and reads allowance amounts keyed by expense hash through the DAO.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.AllowanceAmountDao;
import com.zalvebex.declaree.db_room.entity.AllowanceAmount;

public class AllowanceAmountRepo {

    private String TAG = getClass().getSimpleName();
    DeclareeRepo declareeRepo;
    private AllowanceAmountDao allowanceAmountDao;

    public AllowanceAmountRepo(DeclareeDatabase declareeDatabase) {

        if (allowanceAmountDao == null)
            allowanceAmountDao = declareeDatabase.getAllowanceAmountDao();
        declareeRepo = DeclareeRepo.getInstance();
    }

    /**
     * When a row already exists for the same expense hash, its id is copied onto the incoming
     * object, so the insert carries that row's id rather than a new one. Otherwise the incoming id
     * is kept. Returns the DAO's insert result.
     */
    public long insert(AllowanceAmount allowanceAmount) {
        AllowanceAmount allowanceAmount1 = getAllowanceAmount(allowanceAmount.getExpenseHash());
        if (allowanceAmount1 != null) {
            allowanceAmount.setId(allowanceAmount1.getId());
        }
        return allowanceAmountDao.insert(allowanceAmount);
    }

    public AllowanceAmount getAllowanceAmount(String expenseHash) {
        return allowanceAmountDao.getAllowanceAmount(expenseHash);
    }
}
