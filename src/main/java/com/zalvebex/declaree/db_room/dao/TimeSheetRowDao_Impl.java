/*
 * Stores and reads TimeSheetRow records in row_table through Room, covering inserts, full-row
 * updates, status and report-id updates, several kinds of delete, and lookups. The constructor
 * builds one insertion adapter, one update adapter and a set of SharedSQLiteStatement objects, all
 * tied to the same RoomDatabase. Each write method acquires its statement, binds arguments in
 * placeholder order and runs inside its own transaction, then releases the statement. Each read
 * builds a RoomSQLiteQuery per call and turns cursor rows into TimeSheetRow objects through the
 * private converter at the bottom. Single-value lookups return 0 when no row matches, so callers
 * must treat 0 as not found.
 */
package com.zalvebex.declaree.db_room.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalvebex.declaree.pojo.TimeSheetRow;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TimeSheetRowDao_Impl implements TimeSheetRowDao {
  // Every adapter and statement below is bound to this database, and each public method opens and
  // closes its transaction on it.
  private final RoomDatabase __db;

  // Binds all ten columns of a TimeSheetRow for INSERT OR REPLACE; only insertRowTables uses it.
  private final EntityInsertionAdapter<TimeSheetRow> __insertionAdapterOfTimeSheetRow;

  // Each SharedSQLiteStatement compiles its SQL once and hands out the cached statement on
  // acquire. A method must release it when done; while it is still held, later acquires get a
  // freshly compiled statement instead of the cached one.
  private final SharedSQLiteStatement __preparedStmtOfUpdateReportServerIdByReportLocalId;

  private final SharedSQLiteStatement __preparedStmtOfClearRowTable;

  private final SharedSQLiteStatement __preparedStmtOfClearAllTimesheet;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTimesheetByRowLocalId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTimesheetByRowServerId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSyncTimesheetByRowServerId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTimesheetByReportId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTimesheet;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUnUsedRows;

  // Overwrites every column of the row whose local_id matches the entity; only updateRowTable uses
  // it.
  private final EntityDeletionOrUpdateAdapter<TimeSheetRow> __updateAdapterOfTimeSheetRow;

  private final SharedSQLiteStatement __preparedStmtOfUpdateRowStatus;

  public TimeSheetRowDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTimeSheetRow = new EntityInsertionAdapter<TimeSheetRow>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a value that breaks a UNIQUE or PRIMARY KEY constraint makes SQLite
        // delete the clashing row and insert this one, instead of throwing.
        return "INSERT OR REPLACE INTO `row_table` (`local_id`,`server_id`,`activity_id`,`tag1_id`,`tag2_id`,`report_local_id`,`report_server_id`,`SyncStatus`,`hash`,`total`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimeSheetRow value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getActivityId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getActivityId());
        }
        if (value.getTag1Id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTag1Id());
        }
        if (value.getTag2Id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getTag2Id());
        }
        if (value.getReportLocalId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getReportLocalId());
        }
        if (value.getReportServerId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getReportServerId());
        }
        if (value.getSyncStatus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getSyncStatus());
        }
        // hash is the only text column, so it is the only one bound with bindString.
        if (value.getHash() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHash());
        }
        if (value.getTotal() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getTotal());
        }
      }
    };
    // Sets report_server_id on every row of one report, chosen by report_local_id. A single call
    // can therefore change many rows.
    this.__preparedStmtOfUpdateReportServerIdByReportLocalId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE row_table SET report_server_id = ? WHERE report_local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearRowTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM row_table";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllTimesheet = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM row_table";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTimesheetByRowLocalId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM row_table WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTimesheetByRowServerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM row_table WHERE server_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSyncTimesheetByRowServerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The SyncStatus = 1 filter means rows with any other status, or NULL, survive even when
        // their server_id matches.
        final String _query = "DELETE FROM row_table WHERE server_id = ? AND SyncStatus = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTimesheetByReportId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM row_table WHERE report_local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTimesheet = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM row_table WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUnUsedRows = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A row whose report_local_id is NULL is never removed here, because NULL NOT IN (...)
        // evaluates to NULL rather than true.
        final String _query = "DELETE FROM row_table WHERE report_local_id NOT IN (SELECT local_id FROM report)";
        return _query;
      }
    };
    this.__updateAdapterOfTimeSheetRow = new EntityDeletionOrUpdateAdapter<TimeSheetRow>(__db) {
      @Override
      public String createQuery() {
        // local_id is both set and matched, so it is rewritten with its own value. OR ABORT makes
        // a constraint violation stop this statement and throw out of handle.
        return "UPDATE OR ABORT `row_table` SET `local_id` = ?,`server_id` = ?,`activity_id` = ?,`tag1_id` = ?,`tag2_id` = ?,`report_local_id` = ?,`report_server_id` = ?,`SyncStatus` = ?,`hash` = ?,`total` = ? WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimeSheetRow value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getActivityId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getActivityId());
        }
        if (value.getTag1Id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTag1Id());
        }
        if (value.getTag2Id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getTag2Id());
        }
        if (value.getReportLocalId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getReportLocalId());
        }
        if (value.getReportServerId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getReportServerId());
        }
        if (value.getSyncStatus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getSyncStatus());
        }
        if (value.getHash() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHash());
        }
        if (value.getTotal() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getTotal());
        }
        // The eleventh placeholder fills the WHERE clause. A null local_id binds NULL, which
        // equals nothing, so such an entity updates no row.
        if (value.getLocalId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getLocalId());
        }
      }
    };
    this.__preparedStmtOfUpdateRowStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE row_table SET SyncStatus = ? WHERE local_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertRowTables(final TimeSheetRow row) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfTimeSheetRow.insertAndReturnId(row);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateReportServerIdByReportLocalId(final long rowServerId, final long rowLocalId, final long newRowServerId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReportServerIdByReportLocalId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, newRowServerId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, rowLocalId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction and inside finally, so the cached statement is given back
      // even when the update throws.
      __preparedStmtOfUpdateReportServerIdByReportLocalId.release(_stmt);
    }
  }

  @Override
  public int clearRowTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearRowTable.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearRowTable.release(_stmt);
    }
  }

  @Override
  public void clearAllTimesheet() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllTimesheet.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAllTimesheet.release(_stmt);
    }
  }

  @Override
  public void deleteTimesheetByRowLocalId(final long rowLocalId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTimesheetByRowLocalId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, rowLocalId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTimesheetByRowLocalId.release(_stmt);
    }
  }

  @Override
  public void deleteTimesheetByRowServerId(final long rowServerId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTimesheetByRowServerId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, rowServerId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTimesheetByRowServerId.release(_stmt);
    }
  }

  @Override
  public void deleteSyncTimesheetByRowServerId(final long rowServerId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSyncTimesheetByRowServerId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, rowServerId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSyncTimesheetByRowServerId.release(_stmt);
    }
  }

  @Override
  public void deleteTimesheetByReportId(final long reportId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTimesheetByReportId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, reportId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTimesheetByReportId.release(_stmt);
    }
  }

  @Override
  public void deleteTimesheet(final long timesheetId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTimesheet.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timesheetId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTimesheet.release(_stmt);
    }
  }

  @Override
  public int deleteUnUsedRows() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUnUsedRows.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUnUsedRows.release(_stmt);
    }
  }

  @Override
  public List<TimeSheetRow> getTimeSheetRows() {
    final String _sql = "SELECT * FROM row_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TimeSheetRow> _result = new ArrayList<TimeSheetRow>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TimeSheetRow _item;
        _item = __entityCursorConverter_comZalvebexDeclareePojoTimeSheetRow(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getLocalId(final String rowServerId) {
    final String _sql = "SELECT local_id FROM row_table WHERE hash = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (rowServerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rowServerId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getServerId(final long rowLocalId) {
    final String _sql = "SELECT server_id FROM row_table WHERE local_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rowLocalId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getTimeSheetId(final long rowLocalId) {
    final String _sql = "SELECT report_server_id FROM row_table WHERE local_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rowLocalId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TimeSheetRow> getRowsPost(final int status) {
    final String _sql = "SELECT * FROM row_table WHERE SyncStatus = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TimeSheetRow> _result = new ArrayList<TimeSheetRow>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TimeSheetRow _item;
        _item = __entityCursorConverter_comZalvebexDeclareePojoTimeSheetRow(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TimeSheetRow> getRows(final long timesheetId) {
    final String _sql = "SELECT * FROM row_table WHERE report_local_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timesheetId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TimeSheetRow> _result = new ArrayList<TimeSheetRow>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TimeSheetRow _item;
        _item = __entityCursorConverter_comZalvebexDeclareePojoTimeSheetRow(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateRowTable(final TimeSheetRow row) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTimeSheetRow.handle(row);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRowStatus(final long rowLocalId, final int rstatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRowStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, rstatus);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, rowLocalId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRowStatus.release(_stmt);
    }
  }

  @Override
  public long isPresent(final long rowLocalId) {
    final String _sql = "SELECT local_id FROM row_table WHERE server_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rowLocalId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads the cursor's current row by column name. getColumnIndex returns -1 for a column absent
  // from the result, and the matching setter is then skipped, so the field keeps whatever new
  // TimeSheetRow() gave it and narrower projections still map. Numeric columns check isNull first,
  // so a NULL becomes a null wrapper.
  private TimeSheetRow __entityCursorConverter_comZalvebexDeclareePojoTimeSheetRow(Cursor cursor) {
    final TimeSheetRow _entity;
    final int _cursorIndexOfLocalId = cursor.getColumnIndex("local_id");
    final int _cursorIndexOfId = cursor.getColumnIndex("server_id");
    final int _cursorIndexOfActivityId = cursor.getColumnIndex("activity_id");
    final int _cursorIndexOfTag1Id = cursor.getColumnIndex("tag1_id");
    final int _cursorIndexOfTag2Id = cursor.getColumnIndex("tag2_id");
    final int _cursorIndexOfReportLocalId = cursor.getColumnIndex("report_local_id");
    final int _cursorIndexOfReportServerId = cursor.getColumnIndex("report_server_id");
    final int _cursorIndexOfSyncStatus = cursor.getColumnIndex("SyncStatus");
    final int _cursorIndexOfHash = cursor.getColumnIndex("hash");
    final int _cursorIndexOfTotal = cursor.getColumnIndex("total");
    _entity = new TimeSheetRow();
    if (_cursorIndexOfLocalId != -1) {
      final Long _tmpLocalId;
      if (cursor.isNull(_cursorIndexOfLocalId)) {
        _tmpLocalId = null;
      } else {
        _tmpLocalId = cursor.getLong(_cursorIndexOfLocalId);
      }
      _entity.setLocalId(_tmpLocalId);
    }
    if (_cursorIndexOfId != -1) {
      final Long _tmpId;
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getLong(_cursorIndexOfId);
      }
      _entity.setId(_tmpId);
    }
    if (_cursorIndexOfActivityId != -1) {
      final Long _tmpActivityId;
      if (cursor.isNull(_cursorIndexOfActivityId)) {
        _tmpActivityId = null;
      } else {
        _tmpActivityId = cursor.getLong(_cursorIndexOfActivityId);
      }
      _entity.setActivityId(_tmpActivityId);
    }
    if (_cursorIndexOfTag1Id != -1) {
      final Long _tmpTag1Id;
      if (cursor.isNull(_cursorIndexOfTag1Id)) {
        _tmpTag1Id = null;
      } else {
        _tmpTag1Id = cursor.getLong(_cursorIndexOfTag1Id);
      }
      _entity.setTag1Id(_tmpTag1Id);
    }
    if (_cursorIndexOfTag2Id != -1) {
      final Long _tmpTag2Id;
      if (cursor.isNull(_cursorIndexOfTag2Id)) {
        _tmpTag2Id = null;
      } else {
        _tmpTag2Id = cursor.getLong(_cursorIndexOfTag2Id);
      }
      _entity.setTag2Id(_tmpTag2Id);
    }
    if (_cursorIndexOfReportLocalId != -1) {
      final Long _tmpReportLocalId;
      if (cursor.isNull(_cursorIndexOfReportLocalId)) {
        _tmpReportLocalId = null;
      } else {
        _tmpReportLocalId = cursor.getLong(_cursorIndexOfReportLocalId);
      }
      _entity.setReportLocalId(_tmpReportLocalId);
    }
    if (_cursorIndexOfReportServerId != -1) {
      final Long _tmpReportServerId;
      if (cursor.isNull(_cursorIndexOfReportServerId)) {
        _tmpReportServerId = null;
      } else {
        _tmpReportServerId = cursor.getLong(_cursorIndexOfReportServerId);
      }
      _entity.setReportServerId(_tmpReportServerId);
    }
    if (_cursorIndexOfSyncStatus != -1) {
      final Integer _tmpSyncStatus;
      if (cursor.isNull(_cursorIndexOfSyncStatus)) {
        _tmpSyncStatus = null;
      } else {
        // SyncStatus is read with getInt into an Integer, matching the bindLong of its int value
        // on insert.
        _tmpSyncStatus = cursor.getInt(_cursorIndexOfSyncStatus);
      }
      _entity.setSyncStatus(_tmpSyncStatus);
    }
    if (_cursorIndexOfHash != -1) {
      // hash goes through getString directly, without the isNull branch used for the numeric
      // columns.
      _entity.setHash(cursor.getString(_cursorIndexOfHash));
    }
    if (_cursorIndexOfTotal != -1) {
      final Long _tmpTotal;
      if (cursor.isNull(_cursorIndexOfTotal)) {
        _tmpTotal = null;
      } else {
        _tmpTotal = cursor.getLong(_cursorIndexOfTotal);
      }
      _entity.setTotal(_tmpTotal);
    }
    return _entity;
  }
}
