/*
 * Declares the Room operations on location_mapping, whose rows link a location_id to an
 * expense_id. Mappings can be inserted singly or in batches, read, counted and updated. They can
 * be deleted by entity, by expense or all at once.
 */
package com.zalvebex.declaree.db_room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.zalvebex.declaree.db_room.entity.LocationMapping;

import java.util.List;

@Dao
public interface LocationMappingDao {

    /**
     * ABORT makes a conflicting row throw instead of overwriting; mapLocationWithExpense is the
     * replacing path.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertLocationMappings(LocationMapping... locationMapping);//To pass single and multiple mappings

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long mapLocationWithExpense(LocationMapping locationMapping);

    @Query("SELECT * FROM location_mapping")
    List<LocationMapping> getLocationMappings();

    @Query("SELECT * FROM location_mapping where expense_id =:expenseId")
    List<LocationMapping> getLocationMappings(long expenseId);

    /**
     * Returns the number of matching rows, so 0 means the pair is absent.
     */
    @Query("Select count(*) from location_mapping where location_id =:locationId and expense_id=:expenseId")
    long isPresent(long locationId,long expenseId);

    @Delete
    void deleteLocationMapping(LocationMapping locationMapping);

    @Update
    void updateLocationMapping(LocationMapping locationMapping);

    @Query("delete from location_mapping where expense_id=:expenseId")
    void deleteLocationMapping(long expenseId);


    @Query("DELETE FROM location_mapping")
    int clearLocationMapping();
}
