/*
 * Declares the Room queries for the holiday_period table: replacing inserts, a full clear, and
 * reads of every row, of rows with a given id, or of rows belonging to one holiday.
 */
package com.zalvebex.declaree.db_room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zalvebex.declaree.pojo.HolidayPeriod;

import java.util.List;

@Dao
public interface HolidayPeriodDao {
    /**
     * With REPLACE, a row that conflicts on a unique key such as id is overwritten rather than
     * rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertOrRelaceHolidayPeriod(HolidayPeriod holidayPeriod);

    @Query("DELETE FROM holiday_period")
    int clearHolidayPeriodTable();

    @Query("SELECT * FROM holiday_period")
    List<HolidayPeriod> getHolidayPeriods();

    @Query("SELECT * FROM holiday_period WHERE id =:id")
    List<HolidayPeriod> getAllHolidayPeriod(long id);

    @Query("SELECT * FROM holiday_period WHERE holiday_id = :holidayId")
    List<HolidayPeriod> getHolidayPeriodsOfHoliday(long holidayId);
}
