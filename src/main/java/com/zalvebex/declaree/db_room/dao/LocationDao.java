/*
 * Declares the Room queries for the location table, where most list reads keep only rows with
 * status 1. Locations can be found by id, local_id, coordinates, place_id or query text.
 * getAllExpenseLocation joins through location_mapping to list one expense's locations in
 * location_order.
 */
package com.zalvebex.declaree.db_room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zalvebex.declaree.pojo.Location;

import java.util.List;

@Dao
public interface LocationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertOrReplaceLocation(Location location);

    @Query("SELECT * FROM location where id=:id")
    Location getLocationById(long id);

    /**
     * Several rows may share a local_id; descending id order makes the highest id the one
     * returned.
     */
    @Query("SELECT * FROM location where local_id =:id AND status=1 order by id DESC")
    Location getLocationByLocalId(long id);

    @Query("SELECT * FROM location where lat =:lat AND lng =:lon AND status =:status")
    Location getLocationByLatLong(String lat, String lon, int status);

    @Query("SELECT * FROM location where query =:query AND status =:status")
    long isPresentByQuery(String query, int status);

    @Query("SELECT * FROM location where  lat =:lat AND lng =:lon AND status =:status")
    long isPresentByLatnLong(String lat, String lon, int status);

    @Query("UPDATE location SET time_zone =:timeZone where place_id =:placeId")
    void updateTimeZone(String placeId, String timeZone);

    @Query("SELECT * FROM location where status = 1")
    List<Location> getLocations();

    /**
     * count caps the result; for example, count 5 returns the five status-1 rows with the highest
     * ids.
     */
    @Query("SELECT * FROM location where status=1 order by id desc limit:count")
    List<Location> getAllLocationRecent(int count);

    /**
     * Rewrites id and status on every row matching both coordinates.
     */
    @Query("UPDATE location SET id = :id, status = :status where lat =:lat AND lng=:lng")
    void updateLocationByLatLong(long id, int status, String lat, String lng);

    @Query("SELECT count(*) FROM location where id =:id")
    int getNumberOfRows(long id);

    @Query("DELETE FROM location")
    int clearLocationTable();

    @Query("SELECT id FROM location where place_id =:placeId AND status =:status")
    long isPresentByPlaceId(String placeId, int status );

    /**
     * The join uses location.local_id, not location.id, to match location_mapping.location_id.
     */
    @Query("SELECT location.* FROM location INNER JOIN location_mapping ON location.local_id = location_mapping.location_id WHERE location_mapping.expense_id = :expenseId ORDER BY location_order")
    List<Location> getAllExpenseLocation(long expenseId);

}
