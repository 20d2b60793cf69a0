/*
 * Holds the holiday period DAO taken from the database and exposes no operations of its own.
 * HolidayRepo performs the period reads and writes.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.dao.HolidayPeriodDao;

public class HolidayPeriodRepo {

    HolidayPeriodDao holidayPeriodDao;

    public HolidayPeriodRepo(DeclareeDatabase db) {
        if (holidayPeriodDao == null) {
            holidayPeriodDao = db.holidayPeriodDao();
        }
    }
}
