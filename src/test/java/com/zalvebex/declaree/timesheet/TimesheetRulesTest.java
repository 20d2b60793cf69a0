/*
 * Tests the rules that the timesheet screens rely on, without going through the UI: day and month
 * names, how a number of seconds is shown as hours and minutes, and how stored entries are found
 * and summed per day. The second test builds a repository on the application, stores one row and
 * three entries, and then queries them by day and report.
 */
package com.zalvebex.declaree.timesheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.driver.Host;
import com.zalvebex.declaree.pojo.TimeSheetEntry;
import com.zalvebex.declaree.pojo.TimeSheetRow;
import com.zalvebex.declaree.util.CalendarUtils;
import com.zalvebex.declaree.util.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

/** The rules the timesheet screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class TimesheetRulesTest {

    @Test
    public void dayAndMonthNamesAndDisplayedDurations() {
        Context context = RuntimeEnvironment.getApplication();
        // The day name is the three-letter short form, and the month name is the full name.
        assertEquals("Tue", CalendarUtils.getDayNameByIndex(context, Calendar.TUESDAY));
        assertEquals("December", CalendarUtils.getMonthNameByIndex(context, Calendar.DECEMBER));
        // 3725 seconds is 1 hour, 2 minutes and 5 seconds; the seconds are dropped, giving 01:02.
        assertEquals("01:02", DateUtil.convertSecondToDisplayTime(3725));
        // 90000 seconds is 25 hours, and the hours do not wrap at 24.
        assertEquals("25:00", DateUtil.convertSecondToDisplayTime(90000));
    }

    /** Entries are stored with a date-time; the day strip and the entry screen look them up by day. */
    @Test
    public void entriesAreFoundAndSummedByTheirDay() throws Exception {
        Host.newProcess();
        // The repository is built on the application first, and getInstance is read only after
        // that.
        new DeclareeRepo(RuntimeEnvironment.getApplication());
        DeclareeRepo repo = DeclareeRepo.getInstance();
        TimeSheetRow row = new TimeSheetRow();
        row.setReportLocalId(7L);
        // The row belongs to report local id 7, and that is the id the day sum below is asked for.
        long rowId = repo.getRowTableRepo().insertOrUpdateTimeSheetRow(row, 1, 0);
        // Two entries fall on the first day, one at midnight and one at 14:00, and one falls on
        // the next day.
        repo.getEntryRepo().insertOrUpdateEntries(Arrays.asList(entry("2026-12-01T00:00:00", 3600), entry("2026-12-01T14:00:00", 1800),
                entry("2026-12-02T00:00:00", 600)), rowId, 0L, 0);

        Calendar first = new GregorianCalendar(2026, Calendar.DECEMBER, 1);
        // Both entries of the first day count, whatever their time of day: 3600 + 1800 = 5400
        // seconds. Another report id gives 0, not an error.
        assertEquals(5400, repo.getEntryRepo().getSumOfTimeForDate(first, 7));
        assertEquals(0, repo.getEntryRepo().getSumOfTimeForDate(first, 8));
        assertEquals(600L, (long) repo.getEntryRepo().getEntryForDate(rowId, new GregorianCalendar(2026, Calendar.DECEMBER, 2)).getSeconds());
        // A day with no entry for the row gives null.
        assertNull(repo.getEntryRepo().getEntryForDate(rowId, new GregorianCalendar(2026, Calendar.DECEMBER, 3)));
    }

    private static TimeSheetEntry entry(String date, long seconds) {
        TimeSheetEntry e = new TimeSheetEntry();
        e.setDate(date);
        e.setSeconds(seconds);
        // The hash is built from the date and the seconds, so each of the three entries gets its
        // own hash.
        e.setHash("E" + date + seconds);
        return e;
    }
}
