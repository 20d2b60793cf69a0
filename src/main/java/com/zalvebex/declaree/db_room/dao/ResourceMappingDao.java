/*
 * Declares Room operations on the resource_mapping table, where each row links a resource id to an
 * expense id. The operations are: insert with replace on a clash, update, delete by expense, by
 * resource or all rows, list every row, and count one pair.
 */
package com.zalvebex.declaree.db_room.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.zalvebex.declaree.db_room.entity.ResourceMapping;

import java.util.List;

@Dao
public interface ResourceMappingDao {

    @Insert(onConflict = REPLACE)
    long insertResourceMappings(ResourceMapping resourceMapping);

    @Update
    void updateResourceMapping(ResourceMapping resourceMapping);

    @Query("DELETE FROM resource_mapping WHERE expense_id=:expenseId")
    int deleteExpenseResourseMapping(long expenseId);

    @Query("DELETE FROM resource_mapping WHERE resource_id=:resId")
    int deleteExpenseResourseMappingLocalRes(long resId);


    @Query("DELETE FROM resource_mapping")
    int clearResourceMappingTable();

    @Query("SELECT * FROM resource_mapping")
    List<ResourceMapping> getResourceMappings();

    /**
     * The SQL names expense_id before resource_id, the reverse of the parameter order; Room binds
     * by name, so the mismatch does no harm here.
     */
    @Query("SELECT count(*) from resource_mapping where expense_id =:expense_id AND resource_id =:resource_id ")
    int isPresent(long resource_id, long expense_id);

}
