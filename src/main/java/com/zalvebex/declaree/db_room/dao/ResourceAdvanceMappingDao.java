/*
 * Declares Room access to the resource_advance_mapping table: insert one mapping, replacing it on
 * a key clash, and delete every row, returning how many went.
 */
package com.zalvebex.declaree.db_room.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.zalvebex.declaree.db_room.entity.ResourceAdvanceMapping;

@Dao
public interface ResourceAdvanceMappingDao {

    @Insert(onConflict = REPLACE)
    void insertResourceMappings(ResourceAdvanceMapping resourceMapping);


    @Query("DELETE FROM resource_advance_mapping")
    int clearAdvanceMappingTable();

}
