/*
 * Persists timesheet entries through the DAO and keeps their row links and sync status current.
 * Both save paths stamp each entry with its row's local and server ids and a status, then pass it
 * to saveEntry, which gives it a hash if it has none and then updates or inserts it. The screen
 * path also uses the row repository of the DeclareeRepo singleton to mark a synced row as changed,
 * so row and entry statuses move together.
 */
package com.zalvebex.declaree.db_room.repository;

import android.text.TextUtils;
import android.util.SparseArray;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.TimesheetEntryDao;
import com.zalvebex.declaree.pojo.TimeSheetEntry;
import com.zalvebex.declaree.pojo.TimeSheetRow;
import com.zalvebex.declaree.util.DateUtil;

import java.util.Calendar;
import java.util.List;
import java.util.UUID;

/**
 * Timesheet entries: the time booked on one row for one day. Sync status 0 = new, 1 = synced,
 * 2 = changed after sync.
 */
public class EntryRepo {

    TimesheetEntryDao timesheetEntryDao;
    DeclareeRepo declareeRepo;

    public EntryRepo(DeclareeDatabase db) {
        if (timesheetEntryDao == null) {
            timesheetEntryDao = db.entryDao();
        }
        declareeRepo = DeclareeRepo.getInstance();
    }

    /**
     * Stores the entries of a row coming from the server or from a saved row. An entry is matched
     * to a stored one by server id or hash; unmatched entries are inserted.
     */
    public void insertOrUpdateEntries(List<TimeSheetEntry> entries, long rowLocalId, Long rowServerId, int serverStatus) {
        for (TimeSheetEntry entry : entries) {
            entry.setLocalRowId(rowLocalId);
            entry.setServerRowId(rowServerId);
            entry.setSyncStatus(serverStatus);
            saveEntry(entry);
        }
    }

    /**
     * Saves the entries edited on the timesheet screen; entries and rows share positions. An entry
     * not stored yet is added only when it holds time or a note. A synced row whose entries
     * changed is marked changed (2) so its total is posted again.
     */
    public void insertTimeSheetEntryUpdateRowStatus(SparseArray<TimeSheetEntry> entries, List<TimeSheetRow> rows, long timesheetLocalId) {
        // The key of each edited entry is its row's position, so key 3 pairs the entry with
        // rows.get(3). Every key must therefore be a valid index into rows.
        for (int i = 0; i < entries.size(); i++) {
            TimeSheetEntry entry = entries.valueAt(i);
            TimeSheetRow row = rows.get(entries.keyAt(i));
            boolean stored = entry.getLocalId() != null && entry.getLocalId() > 0;
            // An entry counts as stored only when it has a positive local id. For example, an
            // entry with a null id, 0 seconds and an empty note is skipped, but one with 0 seconds
            // and a note is saved.
            if (!stored && entry.getSeconds() == 0 && TextUtils.isEmpty(entry.getDescription())) {
                continue;
            }
            entry.setLocalRowId(row.getLocalId());
            entry.setServerRowId(row.getId());
            // An entry the server already has (positive server id) becomes changed (2). An entry
            // never posted stays new (0), however often it is edited.
            entry.setSyncStatus(entry.getServerId() != null && entry.getServerId() > 0 ? 2 : 0);
            saveEntry(entry);
            // Rows with any other status, or with no status at all, keep what they have.
            if (row.getSyncStatus() != null && row.getSyncStatus() == 1) {
                declareeRepo.getRowTableRepo().updateRowStatus(row.getLocalId(), 2);
            }
        }
    }

    private void saveEntry(TimeSheetEntry entry) {
        // A missing hash is replaced by a random one prefixed AND-. This gives an entry without a
        // server id a key that isPresent and updateEntryByHash can match on.
        if (TextUtils.isEmpty(entry.getHash())) {
            entry.setHash("AND-" + UUID.randomUUID().toString());
        }
        // A null server id is passed as 0 so that the lookup can still match on the hash.
        long serverId = entry.getServerId() == null ? 0 : entry.getServerId();
        long localId = timesheetEntryDao.isPresent(serverId, entry.getHash());
        if (localId > 0) {
            entry.setLocalId(localId);
            timesheetEntryDao.updateEntry(entry);
        } else {
            // The local id is cleared so the database assigns one on insert, and the new id is
            // then written back so the caller's entry carries it.
            entry.setLocalId(null);
            entry.setLocalId(timesheetEntryDao.insert(entry));
        }
    }

    /**
     * Writes the server's answer for a posted entry onto the stored entry with the same hash.
     */
    public void updateEntryByHash(TimeSheetEntry entry, int status, long rowServerId, Long rowLocalId) {
        // When no stored entry has this hash, nothing is written.
        long localId = timesheetEntryDao.getLocalId(entry.getHash());
        if (localId > 0) {
            entry.setLocalId(localId);
            entry.setSyncStatus(status);
            entry.setServerRowId(rowServerId);
            entry.setLocalRowId(rowLocalId);
            timesheetEntryDao.updateEntry(entry);
        }
    }

    /**
     * Sets the row's new server id on every entry of the row.
     */
    public int updateRowServerId(long entryLocalId, long rowLocalId, long rowServerId) {
        return timesheetEntryDao.updateRowServerId(0, rowServerId, rowLocalId);
    }

    public List<TimeSheetEntry> getEntries(long rowLocalId) {
        return timesheetEntryDao.getEntries(rowLocalId);
    }

    public List<TimeSheetEntry> getEntriesPost(int syncStatus) {
        return timesheetEntryDao.getEntriesPost(syncStatus);
    }

    public TimeSheetEntry getEntryForDate(long rowLocalId, Calendar day) {
        return timesheetEntryDao.getEntryForDate(rowLocalId, DateUtil.getDateInIsoFormat(day));
    }

    public long getSumOfTimeForDate(Calendar day, long timesheetLocalId) {
        return timesheetEntryDao.getSumOfTimeForDate(DateUtil.getDateInIsoFormat(day), timesheetLocalId);
    }

    public long getTotalTimeForTimesheet(long timesheetLocalId) {
        return timesheetEntryDao.getTotalTimeForTimesheet(timesheetLocalId);
    }

    public void deleteEntryById(long id) {
        timesheetEntryDao.deleteEntryById(id);
    }

    public void deleteEntryByRow(long rowLocalId) {
        timesheetEntryDao.deleteEntryByRow(rowLocalId);
    }

    public void deleteEntryByRowServer(long rowServerId) {
        timesheetEntryDao.deleteEntryByRowServer(rowServerId);
    }

    public void deleteSyncEntryByRowServer(long rowServerId) {
        timesheetEntryDao.deleteSyncEntryByRowServer(rowServerId);
    }

    public void deleteUnUsedEntry() {
        timesheetEntryDao.deleteUnUsedEntry();
    }

    public void cleatAllData() {
        timesheetEntryDao.clearAllData();
    }
}
