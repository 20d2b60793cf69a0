/*
 * Links stored resources to expenses through a mapping table reached by a DAO taken from the
 * database passed in. ResourceRepo adds a link after it saves a resource and removes links before
 * it deletes one. Other callers remove links per expense or clear the whole table.
 */
package com.zalvebex.declaree.db_room.repository;

import android.util.Log;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.ResourceMappingDao;
import com.zalvebex.declaree.db_room.entity.ResourceMapping;

public class ResourceMappingRepo {
    private static final String TAG = "ResourceMappingRepo";

    ResourceMappingDao resourceMappingDao;
    DeclareeRepo declareeRepo;

    public ResourceMappingRepo(DeclareeDatabase mResourceMappingDatabase) {
        if(resourceMappingDao == null){
            resourceMappingDao = mResourceMappingDatabase.resourceMappingDao();
        }
        declareeRepo = DeclareeRepo.getInstance();
    }

    /**
     * Adds a link between a resource local id and an expense id only when isPresent returns zero
     * or less, so calling it twice for the same pair stores one row.
     */
    public void mapResourcesWithExpense(long localResId, long expenseId){
        ResourceMapping resourceMapping = new ResourceMapping(localResId,expenseId);

        try {

            if(resourceMappingDao.isPresent(localResId,expenseId) <= 0)
            {
                resourceMappingDao.insertResourceMappings(resourceMapping);
                Log.d(TAG, "mapResourcesWithExpense: DRAFT_TEST MAP "+ localResId +'-'+'-'+expenseId);
            }else {
                Log.d(TAG, "mapResourcesWithExpense: DRAFT_TEST DO NOT MAP "+ localResId + '-'+'-'+expenseId);
            }

        }catch (Exception exe){
            // Any failure, including one from the lookup, is printed and swallowed, so the caller
            // gets no sign that the link was not stored.
            exe.printStackTrace();
        }

    }

    public int deleteExpenseResourseMapping(long expenseLocalId){
        Log.d(TAG, "deleteExpenseResourseMapping: DRAFT_TEST DEL MAP " + expenseLocalId);
        return  resourceMappingDao.deleteExpenseResourseMapping(expenseLocalId);
    }

    public int deleteExpenseResourseMappingByLocalRes(long resourceLocalId){
        return  resourceMappingDao.deleteExpenseResourseMappingLocalRes(resourceLocalId);
    }

    public int clearResourceMappingTable(){
        return resourceMappingDao.clearResourceMappingTable();
    }

}
