package com.zalvebex.declaree.db_room.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.zalvebex.declaree.pojo.Resources;

import java.util.List;

@Dao
public interface ResourceDao {

    //Creating a new resource or updating if already exist
    @Insert(onConflict = REPLACE)
    long insert(Resources resources);

    /**
     * There is no WHERE clause, so every row in resources gets this org id. Returns the number of
     * rows changed.
     */
    @Query("UPDATE resources SET belongs_to_org=:orgId")
    int updateOrg(long orgId);

    //Updating a resource
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateResources(Resources resources);

    /**
     * Also unconditional: every resource row gets this user id.
     */
    @Query("UPDATE resources SET user_id=:userId")
    int updateuser(long userId);

    //Returning all the resources attached to the expenses of a certain report id
    @Query("SELECT r.* FROM resources r INNER JOIN expense_resource_mapping m ON m.resource_id=r.id INNER JOIN expenses e ON e.id=m.expense_id INNER JOIN reports t ON t.id=e.belongs_to_report WHERE t.id=:reportId")
    List<Resources> getAllResourcesForPost(long reportId,long orgId);

    /**
     * Counts only resources with record_type 1, so the result can be smaller than the list from
     * getAllResourcesForPost for the same report.
     */
    @Query("SELECT COUNT(*) FROM resources r INNER JOIN expense_resource_mapping m ON m.resource_id=r.id INNER JOIN expenses e ON e.id=m.expense_id INNER JOIN reports t ON t.id=e.belongs_to_report WHERE t.id=:reportId AND r.record_type=1")
    Long getAllResourcesForPostCount(long reportId,long orgId);

    @Query("SELECT r.* FROM resources r INNER JOIN expense_resource_mapping m ON m.resource_id=r.id WHERE m.expense_id=:expenseId")
    List<Resources> getResources(long expenseId);

    /**
     * Leaves out resources in state 3 or 4, which getResources returns. Rows with a NULL
     * resource_state are also left out, because NULL != 3 is not true.
     */
    @Query("SELECT r.* FROM resources r INNER JOIN expense_resource_mapping m ON m.resource_id=r.id WHERE m.expense_id=:expenseId AND (r.resource_state!=3 AND r.resource_state!=4) ")
    List<Resources> getExpenseResources(long expenseId);

    //checking if a particular resource with serverid
    @Query("SELECT COALESCE(count(*),0) FROM resources r WHERE r.id=:resource_id ")
    long isResourcePresent(Long resource_id);

    //checking if a particular resource with locaid
    @Query("SELECT COALESCE(count(*),0) FROM resources WHERE local_id=:resourcelocalId ")
    long isResourcePresentLocal(Long resourcelocalId);

    //deleteing a particular resource from db by serverid
    @Query("DELETE FROM resources WHERE id=:resourceId")
    int deleteResourceByServerId(long resourceId);

    //deleteing a particular resource from db by localid
    @Query("DELETE FROM resources WHERE local_id=:localResid")
    int deleteResourceByLocalId(long localResid);

    //get resource from db by localid
    @Query("SELECT * FROM resources r WHERE r.local_id=:localResid")
    List<Resources> getResourcesByLocalId(long localResid);

    //get resource localid by serverid
    @Query("SELECT local_id FROM resources r WHERE r.id=:serverid")
    long getResourcesLocalId(long serverid);

    //get resource localid by hash
    @Query("SELECT local_id FROM resources r WHERE r.resource_id=:resource_hash")
    long getResourcesLocalIdByHash(String resource_hash);

    /**
     * Deletes all resources and returns the count; 0 when the table is empty.
     */
    @Query("DELETE FROM resources ")
    int clearResourceDao();

    /**
     * Returns 0 when no resource has this server id.
     */
    @Query("UPDATE resources SET resource_state=:state WHERE id=:resId")
    int changeResourceState(long resId, long state);

    /**
     * Uses the same join as getResources but returns only the resource ids.
     */
    @Query("select r.id from resources r join expense_resource_mapping m on r.id = m.resource_id  where m.expense_id=:expenseId")
    List<Long> getResourcessId(long expenseId);

}
