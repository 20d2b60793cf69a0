/*
 * Declares Holiday storage: insert or replace one, clear all, and list by organization id.
 */
package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.pojo.Holiday;

import java.util.List;

public interface HolidayDao {
    long insertOrReplaceHoliday(Holiday groups);

    int clearHolidayTable();

    List<Holiday> getAllHolidays(long orgId);
}
