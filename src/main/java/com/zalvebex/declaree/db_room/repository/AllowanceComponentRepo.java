/*
 * Stores allowance components per expense hash. A lookup by component id and hash decides whether
 * a save reuses an existing local id.
 */
package com.zalvebex.declaree.db_room.repository;

import android.util.Log;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.AllowanceComponentDao;
import com.zalvebex.declaree.pojo.AllowanceComponent;

import java.util.ArrayList;

public class AllowanceComponentRepo {

    DeclareeRepo declareeRepo;
    AllowanceComponentDao allowanceComponentDao;

    public AllowanceComponentRepo(DeclareeDatabase declareeDatabase) {

        if (allowanceComponentDao == null)
            allowanceComponentDao = declareeDatabase.allowanceComponentDao();
        declareeRepo = DeclareeRepo.getInstance();
    }

    public void deleteAllowanceComponents(String expenseHash) {
        allowanceComponentDao.deleteAllowanceComponent(expenseHash);
    }

    /**
     * The hash is set first, because the lookup that follows matches on component id and this
     * hash. A non-zero local id from that lookup is copied onto the component, so the
     * insert-or-replace call reuses that row; 0 leaves the component's local id as given. The DAO
     * result is only logged under the tag "inserted".
     */
    public void insertOrUpdate(AllowanceComponent allowanceComponent, String expenseHash) {

        allowanceComponent.setExpenseHash(expenseHash);
        long localId = getAllowanceComponents(allowanceComponent.getId(), expenseHash);
        if (localId != 0) {
            allowanceComponent.setLocalId(localId);
        }
        long result = allowanceComponentDao.insertOrreplace(allowanceComponent);
        Log.e("inserted", result + "");
    }

    public ArrayList<AllowanceComponent> getAllowanceComponents(String expenseHash) {
        return (ArrayList) allowanceComponentDao.getAllowanceComponents(expenseHash);
    }

    public Double getAllowanceComponentValue(String expenseId, long componentId) {
        return allowanceComponentDao.getAllowanceComponentValueByHash(expenseId, componentId);
    }

    public long getAllowanceComponents(long id, String expenseHash) {
        return allowanceComponentDao.getAllowanceComponents(id, expenseHash);
    }

}
