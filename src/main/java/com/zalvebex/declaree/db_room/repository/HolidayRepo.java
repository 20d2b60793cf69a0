/*
 * Saving writes the holiday with its organization id, then writes each of its periods tagged with
 * the holiday's id. Reading loads an organization's holidays and attaches each holiday's periods,
 * using one extra query per holiday.
 */
package com.zalvebex.declaree.db_room.repository;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.dao.HolidayDao;
import com.zalvebex.declaree.db_room.dao.HolidayPeriodDao;
import com.zalvebex.declaree.pojo.Holiday;
import com.zalvebex.declaree.pojo.HolidayPeriod;

import java.util.ArrayList;

/**
 * Holidays of an organization, each stored with its periods.
 */
public class HolidayRepo {

    HolidayDao holidayDao;
    HolidayPeriodDao holidayPeriodDao;

    public HolidayRepo(DeclareeDatabase db) {
        if (holidayDao == null) {
            holidayDao = db.holidayDao();
        }
        holidayPeriodDao = db.holidayPeriodDao();
    }

    public long insertOrReplaceHoliday(Holiday holiday, long orgId) {
        holiday.setOrgId(orgId);
        long id = holidayDao.insertOrReplaceHoliday(holiday);
        // A holiday with a null period list is stored on its own, and an empty list has the same
        // effect.
        if (holiday.getHolidayPeriods() != null) {
            for (HolidayPeriod period : holiday.getHolidayPeriods()) {
                period.setHolidayId(holiday.getId());
                holidayPeriodDao.insertOrRelaceHolidayPeriod(period);
            }
        }
        return id;
    }

    public ArrayList<Holiday> getAllHolidays(long orgId) {
        ArrayList<Holiday> holidays = new ArrayList<>(holidayDao.getAllHolidays(orgId));
        for (Holiday holiday : holidays) {
            // One period query runs per holiday, so ten holidays mean eleven queries in total.
            holiday.setHolidayPeriods(holidayPeriodDao.getHolidayPeriodsOfHoliday(holiday.getId()));
        }
        return holidays;
    }
}
