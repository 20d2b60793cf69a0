/*
 * Declares storage operations for TimeSheetEntry records attached to rows by local or server row
 * id. These cover inserting, updating and deleting single entries, and deleting by row. Reads
 * cover fetching the entry for a row and date string, summing time per date or per row, listing
 * entries by status for posting, listing local ids, and mapping a server id to a local id.
 */
package com.zalvebex.declaree.db_room.dao;

import com.zalvebex.declaree.pojo.TimeSheetEntry;

import java.util.List;

public interface TimesheetEntryDao {

    public int clearEntryTable();

    public void deleteUnUsedEntry();

    public void clearAllData();

    public void deleteEntry(long rid);

    public void deleteEntryByRowServer(long rsid);

    public void deleteSyncEntryByRowServer(long rsid);

    public void deleteEntryByRow(long rid);

    public TimeSheetEntry getEntryForDate(long rowLocalId, String date);

    public long getSumOfTimeForDate(String date, long rowId);

    public List<TimeSheetEntry> getEntriesPost(int status);

    public long getTotalTimeForTimesheet(long rowLocalId);

    public long insert(TimeSheetEntry entry);

    /**
     * Overloads deleteEntry(long): this version takes the entry object and returns an int, while
     * the id version returns nothing.
     */
    public int deleteEntry(TimeSheetEntry entry);

    int updateRowServerId(long oldId, long rsid, long localId);

    public void updateEntry(TimeSheetEntry entry);

    long isPresent(long entryLocalId, String isSync);

    public List<TimeSheetEntry> getEntries();

    public List<TimeSheetEntry> getEntries(long rowLocalId);

    public List<Long> getEntriesLocalIdList();

    public long getLocalId(String entryServerId);

    public void deleteEntryById(long entryServerId);
}
