/*
 * Stores timesheet rows and, through the shared DeclareeRepo, their activity, tag references and
 * entries. insertOrUpdateTimeSheetRow finds an existing row by hash or id, writes it, then passes
 * the row's local id to the entry repo, so the row is written before its entries. Reads go the
 * other way: getRows and getRowsPost load the plain rows and then attach the activity, both tags
 * and the entries one row at a time. Deletes by row remove the entries first and the row second.
 */
package com.zalvebex.declaree.db_room.repository;

import android.text.TextUtils;
import android.util.Log;

import com.zalvebex.declaree.db_room.DeclareeDatabase;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.db_room.dao.TimeSheetRowDao;
import com.zalvebex.declaree.pojo.TimeSheetRow;
import com.zalvebex.declaree.util.Utils;

import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

public class RowTableRepo {
    private String TAG = "RowTableRepo";
    private TimeSheetRowDao timeSheetRowDao;
    DeclareeRepo declareeRepo;

    @Inject
    public RowTableRepo(DeclareeDatabase mRowTableDatabase) {
        if (timeSheetRowDao == null) {
            timeSheetRowDao = mRowTableDatabase.rowTableDao();
        }
        declareeRepo = DeclareeRepo.getInstance();
    }


    /**
     * Returns the local id of the written row. The hash is looked up first, then the row id
     * through isPresent. A row that had no hash gets a fresh "AND-" plus UUID hash and skips the
     * hash lookup, so only its id can match.
     */
    public long insertOrUpdateTimeSheetRow(TimeSheetRow row, long organizationId, int serverStatus) {
        Long id = 0L;
        long localId;

        // A missing or zero id is replaced with a random negative id before the lookup, so such a
        // row is looked up under that new id.
        if ((row.getId() == null) || (row.getId() == 0)) {
            row.setId(Utils.getNegativeRandomNumber());
        }
        row.setSyncStatus(serverStatus);

        if (TextUtils.isEmpty(row.getHash())) {
            row.setHash("AND-" + UUID.randomUUID().toString());
            localId = 0;
        } else {
            localId = getLocalId(row.getHash());
        }

        if (localId <= 0) {
            localId = timeSheetRowDao.isPresent(row.getId());
        }

        // The activity is stored with the organization here, so getRows can later resolve it by
        // activityId.
        if (row.getActivity() != null) {
            row.setActivityId(row.getActivity().getId());
            declareeRepo.getActivityRepo().insertOrReplaceActivity(row.getActivity(), organizationId);
        }

        // A missing tag is stored as tag id 0 rather than null; the same holds for tag 2 below.
        if (row.getTag1() != null) {
            row.setTag1Id(row.getTag1().getId());
        } else {
            row.setTag1Id(id);
        }

        if (row.getTag2() != null) {
            row.setTag2Id(row.getTag2().getId());
        } else {
            row.setTag2Id(id);
        }

        if (localId <= 0) {
            localId = timeSheetRowDao.insertRowTables(row);
        } else {
            // On update the found local id is placed on the row so updateRowTable targets that
            // stored row; the later setLocalId also covers the insert path.
            row.setLocalId(localId);
            timeSheetRowDao.updateRowTable(row);
        }
        row.setLocalId(localId);

        // Entries are saved only when the list is non-empty; a null or empty list leaves existing
        // entries untouched on this path.
        if (row.getEntries() != null && row.getEntries().size() > 0) {
            declareeRepo.getEntryRepo().insertOrUpdateEntries(row.getEntries(), localId, row.getId(), serverStatus);
        }
        return localId;

    }

    /**
     * Updates a row that must already carry its local id, because both the entry calls and
     * updateRowTable use row.getLocalId(). A report server id of zero or less is stored as 0,
     * while a report local id of zero or less keeps the existing value. Unlike the insert path,
     * the activity object is not saved; only its id is copied.
     */
    public void updateTimeSheetRow(TimeSheetRow row, long timesheetId, int serverStatus, long timeSheetServerId, long timeSheetId1) {

        Long id = 0L;
        if (timeSheetServerId > 0) {
            row.setReportServerId(timeSheetServerId);
        } else {
            row.setReportServerId(id);
        }

        if (timeSheetId1 > 0) {
            row.setReportLocalId(timeSheetId1);
        }
        row.setSyncStatus(serverStatus);

        if (TextUtils.isEmpty(row.getHash())) {
            row.setHash("AND-" + UUID.randomUUID().toString());
        }

        if (row.getActivity() != null) {
            row.setActivityId(row.getActivity().getId());
        }

        if (row.getTag1() != null) {
            row.setTag1Id(row.getTag1().getId());
        } else {
            row.setTag1Id(id);
        }

        if (row.getTag2() != null) {
            row.setTag2Id(row.getTag2().getId());
        } else {
            row.setTag2Id(id);
        }

        // A null or empty entry list deletes all entries of the row, so sending a row with no
        // entries clears them.
        if (row.getEntries() != null && row.getEntries().size() > 0) {
            declareeRepo.getEntryRepo().insertOrUpdateEntries(row.getEntries(), row.getLocalId(), row.getId(), serverStatus);
        } else {
            declareeRepo.getEntryRepo().deleteEntryByRow(row.getLocalId());
        }
        timeSheetRowDao.updateRowTable(row);
    }

    /**
     * Sets both report ids on every row before saving it. When a row's id is null or negative,
     * serverStatus is set to 2 before that row is saved.
     */
    void insertOrUpdateTimeSheetRowList(List<TimeSheetRow> rowList, long reportServerId, long reportLocalId, long organizationId, int serverStatus) {
        for (TimeSheetRow row : rowList) {
            row.setReportServerId(reportServerId);
            row.setReportLocalId(reportLocalId);
            if (row.getId() == null || row.getId() < 0) {
                serverStatus = 2;
            }
            insertOrUpdateTimeSheetRow(row, organizationId, serverStatus);
        }
    }

    void updateRowStatus(long rowLocalId, int status) {
        Log.d(TAG, "updateRowStatus: "+rowLocalId+" -- "+status);
        timeSheetRowDao.updateRowStatus(rowLocalId, status);
    }


    public int updateReportServerIdByReportLocalId(long serverId, long timeSheetId, long organizationId) {
        Log.d(TAG, "updateReportServerIdByReportLocalId: "+serverId+" -- "+timeSheetId+" -- "+organizationId);
        return timeSheetRowDao.updateReportServerIdByReportLocalId(serverId, timeSheetId, organizationId);
    }

    /**
     * Each row costs four extra lookups: its activity, two tags and its entries, all by the ids
     * stored on the row.
     */
    public List<TimeSheetRow> getRows(long timeSheetId) {
        List<TimeSheetRow> rows = timeSheetRowDao.getRows(timeSheetId);

        if (rows != null && rows.size() > 0) {
            for (TimeSheetRow row : rows) {
                row.setActivity(declareeRepo.getActivityRepo().getActivity(row.getActivityId()));
                row.setTag1(declareeRepo.getTagsRepo().getTags(row.getTag1Id()));
                row.setTag2(declareeRepo.getTagsRepo().getTags(row.getTag2Id()));
                row.setEntries(declareeRepo.getEntryRepo().getEntries(row.getLocalId()));
            }

        }
        return rows;
    }

    public long getLocalId(String hash) {
        return timeSheetRowDao.getLocalId(hash);
    }


    /**
     * Get data for post
     */
    public List<TimeSheetRow> getRowsPost(int syncStatus) {
        // Returns null when no row has the given sync status, whereas getRows returns whatever
        // list the DAO gave.
        List<TimeSheetRow> rows = timeSheetRowDao.getRowsPost(syncStatus);

        if (rows != null && rows.size() > 0) {
            for (TimeSheetRow row : rows) {
                row.setActivity(declareeRepo.getActivityRepo().getActivity(row.getActivityId()));
                row.setTag1(declareeRepo.getTagsRepo().getTags(row.getTag1Id()));
                row.setTag2(declareeRepo.getTagsRepo().getTags(row.getTag2Id()));
                row.setEntries(declareeRepo.getEntryRepo().getEntries(row.getLocalId()));
            }
            return rows;
        } else {
            return null;
        }
    }


    public long getTimeSheetId(long rowId) {
        return timeSheetRowDao.getTimeSheetId(rowId);
    }

    public long getServerId(long rowId) {
        return timeSheetRowDao.getServerId(rowId);
    }


    public void deleteTimesheet(long organizationId) {
        Log.d(TAG, "deleteTimesheet: "+organizationId);
        timeSheetRowDao.deleteTimesheet(organizationId);
    }

    public void clearAllTimesheet() {
        Log.d(TAG, "clearAllTimesheet: ");
        timeSheetRowDao.clearAllTimesheet();
    }

    /**
     * Entries are deleted by the row local id first, then the row itself; the two server-id
     * variants below keep the same order.
     */
    public void deleteRowAndEntryDataByTimeLocalId(long rowLocalId) {
        Log.d(TAG, "deleteRowAndEntryDataByTimeLocalId: "+rowLocalId);
        declareeRepo.getEntryRepo().deleteEntryByRow(rowLocalId);
        timeSheetRowDao.deleteTimesheetByRowLocalId(rowLocalId);
    }

    public void deleteRowAndEntryDataByTimeServerId(long rowServerId) {
        Log.d(TAG, "deleteRowAndEntryDataByTimeServerId: "+rowServerId);
        declareeRepo.getEntryRepo().deleteEntryByRowServer(rowServerId);
        timeSheetRowDao.deleteTimesheetByRowServerId(rowServerId);
    }

    public void deleteSyncRowAndEntryDataByTimeServerId(long rowServerId) {
        Log.d(TAG, "deleteSyncRowAndEntryDataByTimeServerId: "+rowServerId);
        declareeRepo.getEntryRepo().deleteSyncEntryByRowServer(rowServerId);
        timeSheetRowDao.deleteSyncTimesheetByRowServerId(rowServerId);
    }

    public void deleteUnUsedRows() {
        // The DAO's returned value is only written to the log.
        Log.wtf(TAG, "deleteUnUsedRows: "+timeSheetRowDao.deleteUnUsedRows() );
    }

    void deleteTimesheetByReportId(long reportId) {
        Log.d(TAG, "deleteTimesheetByReportId: "+reportId);
        timeSheetRowDao.deleteTimesheetByReportId(reportId);
    }


    public int clearRowTable() {
        return timeSheetRowDao.clearRowTable();
    }
}
