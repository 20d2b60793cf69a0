/*
 * Declares the Room access methods for the journey table: replacing inserts, entity updates,
 * single-column updates, and deletes by id, by report or of the whole table. Reads return either
 * Journey or JourneyObject rows. Most report reads keep only rows with visibility=1, and several
 * also drop rows tied to an empty holiday. Paired lookups on the Id and localId columns let
 * callers turn one identifier into the other.
 */
package com.zalvebex.declaree.db_room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.zalvebex.declaree.db_room.entity.JourneyObject;
import com.zalvebex.declaree.pojo.Journey;

import java.util.List;

@Dao
public interface JourneyDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(Journey journey);

    @Update
    int updateJourney(Journey journey);

    /**
     * Changes only resource_Id on the matching row and returns the number of rows updated.
     */
    @Query("UPDATE journey SET resource_Id =:resourceId WHERE  id =:localjourneyId")
    int updateJourneyResourceId(long localjourneyId, long resourceId);

    @Query("DELETE FROM journey WHERE id =:id")
    int deleteJourney(long id);

    @Query("DELETE FROM journey")
    int clearJourneyTable();

    @Query("DELETE FROM journey WHERE local_expense_report_id =:id")
    int deleteJourneyDataByReportId(long id);

    // Get all Journey pojo
    @Query("SELECT * FROM journey")
    List<Journey> getJourney();

    @Query("SELECT * FROM journey")
    List<JourneyObject> getJourneyObject();


    /**
     * Newest first by Id; any row with a non-null empty_holiday_id is excluded.
     */
    @Query("SELECT * FROM journey WHERE local_expense_report_id = :localExpenseReportId and visibility=1 AND empty_holiday_id IS NULL order by (Id) DESC")
    List<JourneyObject> getAllReportJourney(long localExpenseReportId);

    /**
     * Differs from getAllReportJourney by also dropping rows whose updated_at is NULL and by
     * sorting on created_at instead of Id.
     */
    @Query("SELECT * FROM journey WHERE local_expense_report_id = :localExpenseReportId and visibility=1 AND empty_holiday_id IS NULL AND updated_at IS NOT NULL order by created_at DESC")
    List<JourneyObject> getAllReportJourneyNew(long localExpenseReportId);

    @Query("SELECT * FROM journey WHERE id = :id")
    JourneyObject getReportJourney(long id);

    /**
     * Returning LiveData makes Room run the query asynchronously and emit again whenever the
     * journey table changes.
     */
    @Query("SELECT * FROM journey WHERE id = :id")
    LiveData<JourneyObject> getReportJourneyByServerId(long id);

    @Query("SELECT * FROM journey where visibility=1 and mode_status=:status order by updated_at")
    List<JourneyObject> getAllJourneyForPost(int status);

    @Query("SELECT * FROM journey WHERE localId=:id order by date_of_report DESC")
    List<JourneyObject> getAllReportJourneyByLocalId(long id);


    /**
     * Binds a String against localId; when several rows match, the one with the latest
     * date_of_report is returned.
     */
    @Query("SELECT Id FROM journey WHERE localId=:id order by date_of_report DESC LIMIT 1")
    long getLocalIdByServerId(String id);


    @Query("SELECT * FROM journey WHERE journey_report_id=:id order by date_of_report Asc")
    List<JourneyObject> getAllReportJourneyByLocalIdAndJourneyReportId(long id);

    @Query("SELECT * FROM journey WHERE local_expense_report_id = :localExpenseReportId ORDER BY id DESC")
    List<JourneyObject> getAllReportJourneyForMap(long localExpenseReportId);

    @Query("SELECT * FROM journey WHERE localId=:localExpenseReportId order by date_of_report desc")
    List<JourneyObject> getAllReportJourneyForMapByLocalId(long localExpenseReportId);

    @Query("SELECT * FROM journey WHERE Id = :id and visibility=1")
    JourneyObject getJourneyByJourneyLocalId(long id);

    @Query("SELECT * FROM journey WHERE Id = :id")
    int checkIsDataAlreadyInDBorNot(long id);

    @Query("SELECT Id FROM journey WHERE localId=:id LIMIT 1")
    long getServerIdByLocalId(long id);

    @Query("SELECT localId FROM journey WHERE Id=:id LIMIT 1")
    long getLocalIdByServerId(long id);

    @Query("SELECT mode_status FROM journey WHERE Id=:id")
    int getJourneySyncModeStatus(long id);

}
