/*
 * Declares the Room operations for the places table: inserting and updating a Places entity,
 * looking one up by place_id or google_place_id, listing rows filtered on the dtc and slc columns,
 * emptying the table, and presence checks that select place_id.
 */
package com.zalvebex.declaree.db_room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.zalvebex.declaree.db_room.entity.Places;

import java.util.List;

@Dao
public interface PlaceDao {

    @Insert
    long insert(Places places);

    /**
     * Returns the number of rows updated; Room matches the row by the entity's primary key.
     */
    @Update
    int update(Places places);

    @Query("SELECT * FROM places WHERE place_id=:placeId ")
    Places getPlaces(long placeId);

    @Query("SELECT * FROM places WHERE google_place_id=:placeId")
    Places getPlacesList(String placeId);

    @Query("SELECT * FROM places WHERE dtc LIKE 1 OR slc")
    List<String> getWhiteListedPlaceId();

    @Query("SELECT * FROM places WHERE dtc=0 AND slc=0 AND place_id !=0 ")
    List<Places> getOriginList();

    @Query("DELETE FROM places")
    int clearPlaceTable();

    @Query("SELECT place_id FROM places WHERE place_id=:placeId")
    int isPresentByPalceId(Long placeId);

    @Query("SELECT place_id FROM places WHERE google_place_id =:placeId")
    int isPresentByGoogleId(String placeId);
}
