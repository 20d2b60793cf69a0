/*
 * Declares Room operations on mileage_rate rows: batch and replacing inserts, updates, deletes,
 * reads of all rows or of one report's rows, and an is_active flag read per report.
 */
package com.zalvebex.declaree.db_room.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.zalvebex.declaree.pojo.MileageRates;

import java.util.List;

@Dao
public interface MileageRateDao {
    /**
     * ABORT fails the call on a conflicting row rather than replacing it;
     * insertOrReplaceMileageRate is the replacing variant.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMileageRates(MileageRates... mileageRates);

    @Query("SELECT * FROM mileage_rate")
    List<MileageRates> getMileageRates();

    @Query("SELECT * FROM mileage_rate Where expense_report_id = :localExpenseReportId")
    List<MileageRates> getMileageRates(long localExpenseReportId);

    @Update
    void updateMileageRate(MileageRates mileageRate);

    @Delete
    void deleteMileageRate(MileageRates mileageRates);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertOrReplaceMileageRate(MileageRates mileageRates);

    @Query("DELETE FROM mileage_rate")
    int clearMileageTable();

    /**
     * Clears is_active on every row in the table, across all reports.
     */
    @Query("update mileage_rate set is_active=0")
    void disalbleAllMileageRates();

    /**
     * Room returns the first matching row when several are active for the report, and null when
     * none is.
     */
    @Query("SELECT * FROM mileage_rate where is_active=1 and expense_report_id =:expenseReportId")
    MileageRates getMileageRateData(long expenseReportId);
}
