/*
 * Stores and reads TimeSheetEntry records in the entry table through Room, and links each entry to
 * a row of row_table through row_id_local and row_id_server. The constructor prepares an insertion
 * adapter, a deletion adapter, an update adapter and several reusable SharedSQLiteStatement
 * objects on one RoomDatabase. Each write acquires its statement, binds arguments in placeholder
 * order, runs in its own transaction and releases the statement in finally. Reads build a
 * RoomSQLiteQuery per call, and the two sum queries join through row_table to total seconds per
 * report. Lookups that return a long give 0 when nothing matches.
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

import com.zalvebex.declaree.pojo.TimeSheetEntry;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TimesheetEntryDao_Impl implements TimesheetEntryDao {
  // Every adapter and statement in this class runs on this database and opens its transactions
  // here.
  private final RoomDatabase __db;

  // These SharedSQLiteStatement fields each cache one compiled statement. A method must release
  // the statement after use; while it is held, other callers get a freshly compiled copy instead.
  private final SharedSQLiteStatement __preparedStmtOfClearEntryTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUnUsedEntry;

  private final SharedSQLiteStatement __preparedStmtOfClearAllData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEntry;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEntryByRowServer;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSyncEntryByRowServer;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEntryByRow;

  // Binds the nine entry columns for INSERT OR REPLACE; only insert uses it.
  private final EntityInsertionAdapter<TimeSheetEntry> __insertionAdapterOfTimeSheetEntry;

  // Deletes by local_id alone, and ignores every other field of the entity it is given.
  private final EntityDeletionOrUpdateAdapter<TimeSheetEntry> __deletionAdapterOfTimeSheetEntry;

  private final SharedSQLiteStatement __preparedStmtOfUpdateRowServerId;

  // Rewrites every column of the entry whose local_id matches; only updateEntry uses it.
  private final EntityDeletionOrUpdateAdapter<TimeSheetEntry> __updateAdapterOfTimeSheetEntry;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEntryById;

  public TimesheetEntryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClearEntryTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM entry";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUnUsedEntry = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Entries with a NULL row_id_local are kept, because NULL NOT IN (...) evaluates to NULL
        // rather than true.
        final String _query = "DELETE FROM entry WHERE row_id_local NOT IN (SELECT local_id FROM row_table)";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM entry";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEntry = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM entry WHERE local_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEntryByRowServer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM entry WHERE row_id_server = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSyncEntryByRowServer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only entries with SyncStatus 1 are removed; any other status, or NULL, keeps the entry
        // even when row_id_server matches.
        final String _query = "DELETE FROM entry WHERE row_id_server = ? AND SyncStatus = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEntryByRow = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM entry WHERE row_id_local = ?";
        return _query;
      }
    };
    this.__insertionAdapterOfTimeSheetEntry = new EntityInsertionAdapter<TimeSheetEntry>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes SQLite drop the row that clashes on a UNIQUE or PRIMARY KEY constraint
        // and insert this one, rather than throwing.
        return "INSERT OR REPLACE INTO `entry` (`local_id`,`row_id_server`,`date`,`description`,`row_id_local`,`server_id`,`SyncStatus`,`hash`,`seconds`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimeSheetEntry value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getServerRowId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getServerRowId());
        }
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getLocalRowId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getLocalRowId());
        }
        if (value.getServerId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getServerId());
        }
        if (value.getSyncStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getSyncStatus());
        }
        if (value.getHash() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHash());
        }
        if (value.getSeconds() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getSeconds());
        }
      }
    };
    this.__deletionAdapterOfTimeSheetEntry = new EntityDeletionOrUpdateAdapter<TimeSheetEntry>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `entry` WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimeSheetEntry value) {
        // A null local_id binds NULL, which equals nothing, so deleting such an entity removes no
        // row.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
      }
    };
    this.__preparedStmtOfUpdateRowServerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The SET takes the new row server id. The WHERE picks entries by local row id, or by the
        // previous row server id, and the row_id_server > 0 guard stops an old id of 0 or below
        // from matching every entry that is still unassigned. For example, with an old id of 0 and
        // a local id of 7, only entries whose row_id_local is 7 change.
        final String _query = "UPDATE entry SET row_id_server = ? WHERE row_id_local = ? OR (row_id_server = ? AND row_id_server > 0)";
        return _query;
      }
    };
    this.__updateAdapterOfTimeSheetEntry = new EntityDeletionOrUpdateAdapter<TimeSheetEntry>(__db) {
      @Override
      public String createQuery() {
        // local_id appears in SET and again in WHERE, so the key is rewritten with its own value.
        // OR ABORT makes a constraint violation stop the statement and throw.
        return "UPDATE OR ABORT `entry` SET `local_id` = ?,`row_id_server` = ?,`date` = ?,`description` = ?,`row_id_local` = ?,`server_id` = ?,`SyncStatus` = ?,`hash` = ?,`seconds` = ? WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimeSheetEntry value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getServerRowId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getServerRowId());
        }
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getLocalRowId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getLocalRowId());
        }
        if (value.getServerId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getServerId());
        }
        if (value.getSyncStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getSyncStatus());
        }
        if (value.getHash() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHash());
        }
        if (value.getSeconds() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getSeconds());
        }
        // The tenth placeholder is the WHERE local_id. A null value matches nothing, so the update
        // touches no row.
        if (value.getLocalId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getLocalId());
        }
      }
    };
    this.__preparedStmtOfDeleteEntryById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches server_id, the entry's own server id, not row_id_server.
        final String _query = "DELETE FROM entry WHERE server_id = ?";
        return _query;
      }
    };
  }

  @Override
  public int clearEntryTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearEntryTable.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearEntryTable.release(_stmt);
    }
  }

  @Override
  public void deleteUnUsedEntry() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUnUsedEntry.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUnUsedEntry.release(_stmt);
    }
  }

  @Override
  public void clearAllData() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllData.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAllData.release(_stmt);
    }
  }

  @Override
  public void deleteEntry(final long rid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEntry.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, rid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEntry.release(_stmt);
    }
  }

  @Override
  public void deleteEntryByRowServer(final long rsid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEntryByRowServer.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, rsid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEntryByRowServer.release(_stmt);
    }
  }

  @Override
  public void deleteSyncEntryByRowServer(final long rsid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSyncEntryByRowServer.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, rsid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSyncEntryByRowServer.release(_stmt);
    }
  }

  @Override
  public void deleteEntryByRow(final long rid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEntryByRow.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, rid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEntryByRow.release(_stmt);
    }
  }

  @Override
  public TimeSheetEntry getEntryForDate(final long rowLocalId, final String date) {
    final String _sql = "SELECT * FROM entry WHERE row_id_local = ? AND substr(date, 1, 10) = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rowLocalId);
    _argIndex = 2;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final TimeSheetEntry _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comZalvebexDeclareePojoTimeSheetEntry(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getSumOfTimeForDate(final String date, final long rowId) {
    final String _sql = "SELECT SUM(seconds) FROM entry WHERE substr(date, 1, 10) = ? AND row_id_local IN (SELECT local_id FROM row_table WHERE report_local_id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, rowId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // SUM over no matching entries still returns one row holding NULL, so moveToFirst succeeds.
      // The 0 branch runs only for a cursor with no rows at all.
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
  public List<TimeSheetEntry> getEntriesPost(final int status) {
    final String _sql = "SELECT * FROM entry WHERE SyncStatus = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TimeSheetEntry> _result = new ArrayList<TimeSheetEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TimeSheetEntry _item;
        _item = __entityCursorConverter_comZalvebexDeclareePojoTimeSheetEntry(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getTotalTimeForTimesheet(final long rowLocalId) {
    final String _sql = "SELECT SUM(e.seconds) FROM entry e INNER JOIN row_table r ON r.local_id = e.row_id_local WHERE r.report_local_id = ?";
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
  public long insert(final TimeSheetEntry entry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfTimeSheetEntry.insertAndReturnId(entry);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteEntry(final TimeSheetEntry entry) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfTimeSheetEntry.handle(entry);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateRowServerId(final long oldId, final long rsid, final long localId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRowServerId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, rsid);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, localId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, oldId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRowServerId.release(_stmt);
    }
  }

  @Override
  public void updateEntry(final TimeSheetEntry entry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTimeSheetEntry.handle(entry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long isPresent(final long entryLocalId, final String isSync) {
    final String _sql = "SELECT local_id FROM entry WHERE (server_id = ? AND server_id > 0) OR hash = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, entryLocalId);
    _argIndex = 2;
    if (isSync == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, isSync);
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
  public List<TimeSheetEntry> getEntries() {
    final String _sql = "SELECT * FROM entry";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TimeSheetEntry> _result = new ArrayList<TimeSheetEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TimeSheetEntry _item;
        _item = __entityCursorConverter_comZalvebexDeclareePojoTimeSheetEntry(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TimeSheetEntry> getEntries(final long rowLocalId) {
    final String _sql = "SELECT * FROM entry WHERE row_id_local = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rowLocalId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TimeSheetEntry> _result = new ArrayList<TimeSheetEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TimeSheetEntry _item;
        _item = __entityCursorConverter_comZalvebexDeclareePojoTimeSheetEntry(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> getEntriesLocalIdList() {
    final String _sql = "SELECT local_id FROM entry";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getLocalId(final String entryServerId) {
    final String _sql = "SELECT local_id FROM entry WHERE hash = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (entryServerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, entryServerId);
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
  public void deleteEntryById(final long entryServerId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEntryById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, entryServerId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEntryById.release(_stmt);
    }
  }

  // Maps the cursor's current row by column name. A column missing from the result gives index -1,
  // and its setter is skipped, so the field keeps the value from new TimeSheetEntry(). Numeric
  // columns test isNull first so that NULL becomes a null wrapper.
  private TimeSheetEntry __entityCursorConverter_comZalvebexDeclareePojoTimeSheetEntry(Cursor cursor) {
    final TimeSheetEntry _entity;
    final int _cursorIndexOfLocalId = cursor.getColumnIndex("local_id");
    final int _cursorIndexOfServerRowId = cursor.getColumnIndex("row_id_server");
    final int _cursorIndexOfDate = cursor.getColumnIndex("date");
    final int _cursorIndexOfDescription = cursor.getColumnIndex("description");
    final int _cursorIndexOfLocalRowId = cursor.getColumnIndex("row_id_local");
    final int _cursorIndexOfServerId = cursor.getColumnIndex("server_id");
    final int _cursorIndexOfSyncStatus = cursor.getColumnIndex("SyncStatus");
    final int _cursorIndexOfHash = cursor.getColumnIndex("hash");
    final int _cursorIndexOfSeconds = cursor.getColumnIndex("seconds");
    _entity = new TimeSheetEntry();
    if (_cursorIndexOfLocalId != -1) {
      final Long _tmpLocalId;
      if (cursor.isNull(_cursorIndexOfLocalId)) {
        _tmpLocalId = null;
      } else {
        _tmpLocalId = cursor.getLong(_cursorIndexOfLocalId);
      }
      _entity.setLocalId(_tmpLocalId);
    }
    if (_cursorIndexOfServerRowId != -1) {
      final Long _tmpServerRowId;
      if (cursor.isNull(_cursorIndexOfServerRowId)) {
        _tmpServerRowId = null;
      } else {
        _tmpServerRowId = cursor.getLong(_cursorIndexOfServerRowId);
      }
      _entity.setServerRowId(_tmpServerRowId);
    }
    if (_cursorIndexOfDate != -1) {
      // date and description are text, so they go through getString directly, without the isNull
      // branch used for the numeric columns.
      _entity.setDate(cursor.getString(_cursorIndexOfDate));
    }
    if (_cursorIndexOfDescription != -1) {
      _entity.setDescription(cursor.getString(_cursorIndexOfDescription));
    }
    if (_cursorIndexOfLocalRowId != -1) {
      final Long _tmpLocalRowId;
      if (cursor.isNull(_cursorIndexOfLocalRowId)) {
        _tmpLocalRowId = null;
      } else {
        _tmpLocalRowId = cursor.getLong(_cursorIndexOfLocalRowId);
      }
      _entity.setLocalRowId(_tmpLocalRowId);
    }
    if (_cursorIndexOfServerId != -1) {
      final Long _tmpServerId;
      if (cursor.isNull(_cursorIndexOfServerId)) {
        _tmpServerId = null;
      } else {
        _tmpServerId = cursor.getLong(_cursorIndexOfServerId);
      }
      _entity.setServerId(_tmpServerId);
    }
    if (_cursorIndexOfSyncStatus != -1) {
      final Integer _tmpSyncStatus;
      if (cursor.isNull(_cursorIndexOfSyncStatus)) {
        _tmpSyncStatus = null;
      } else {
        _tmpSyncStatus = cursor.getInt(_cursorIndexOfSyncStatus);
      }
      _entity.setSyncStatus(_tmpSyncStatus);
    }
    if (_cursorIndexOfHash != -1) {
      _entity.setHash(cursor.getString(_cursorIndexOfHash));
    }
    if (_cursorIndexOfSeconds != -1) {
      final Long _tmpSeconds;
      if (cursor.isNull(_cursorIndexOfSeconds)) {
        _tmpSeconds = null;
      } else {
        _tmpSeconds = cursor.getLong(_cursorIndexOfSeconds);
      }
      _entity.setSeconds(_tmpSeconds);
    }
    return _entity;
  }
}
