/*
 * Maps ReportHistory objects to rows of the report_history table and back, through Room. The
 * constructor builds one prepared-statement adapter for each write: two inserts, a delete, an
 * update and a table clear, all on the same RoomDatabase. Each public write method runs Room's
 * suspending-transaction check, opens a transaction and runs its adapter. It then marks success,
 * so endTransaction commits; if the adapter throws, endTransaction rolls back. The read method
 * binds a report id into a pooled query, walks the cursor and builds one ReportHistory per row.
 * The delete and the update both find their row by server_id.
 */
package com.zalvebex.declaree.db_room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalvebex.declaree.pojo.ReportHistory;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReportHistoryDao_Impl implements ReportHistoryDao {
  // Shared by every adapter and method here, so all transactions and queries run on this one
  // database object.
  private final RoomDatabase __db;

  // Used only by the single-row insert; the adapter holds one prepared statement that later calls
  // reuse whenever it is free.
  private final EntityInsertionAdapter<ReportHistory> __insertionAdapterOfReportHistory;

  // Used by the list insert. INSERT OR REPLACE writes each row in place of any row that clashes
  // on a unique key, as the single-row insert does.
  private final EntityInsertionAdapter<ReportHistory> __insertionAdapterOfReportHistoryList;

  // Deletes by server_id alone; no other field of the passed object plays any part in which row
  // goes.
  private final EntityDeletionOrUpdateAdapter<ReportHistory> __deletionAdapterOfReportHistory;

  // Rewrites all eleven columns of the row whose server_id equals the object's own server_id.
  private final EntityDeletionOrUpdateAdapter<ReportHistory> __updateAdapterOfReportHistory;

  // Holds the table-wide DELETE, which takes no parameters, so every clear can reuse the same
  // statement.
  private final SharedSQLiteStatement __preparedStmtOfClearReportHistoryTable;

  // Each adapter only supplies its SQL and its binding rules; the SQL is prepared when a method
  // first acquires the statement.
  public ReportHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReportHistory = new EntityInsertionAdapter<ReportHistory>(__db) {
      @Override
      public String createQuery() {
        // The eleven placeholders are numbered 1 to 11 in this column order, and bind below must
        // follow it exactly; adding a column means changing both.
        return "INSERT OR REPLACE INTO `report_history` (`server_id`,`actor`,`subject`,`action`,`report_id`,`date`,`custom1`,`custom2`,`custom3`,`transkey`,`source`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // A field that is null is written as SQL NULL, because bindLong cannot take null, and a
      // present Long is unboxed. The ids, the action and source go in as integers; date, the three
      // custom fields and transkey go in as text.
      @Override
      public void bind(SupportSQLiteStatement stmt, ReportHistory value) {
        if (value.getServerId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getServerId());
        }
        if (value.getActorId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getActorId());
        }
        if (value.getSubjectId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getSubjectId());
        }
        if (value.getAction() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getAction());
        }
        if (value.getReportId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getReportId());
        }
        // The date is stored as whatever string the object holds; nothing here parses or checks
        // its format.
        if (value.getDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDate());
        }
        if (value.getCustom1() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCustom1());
        }
        if (value.getCustom2() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCustom2());
        }
        if (value.getCustom3() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCustom3());
        }
        if (value.getTranskey() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTranskey());
        }
        if (value.getSourceId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getSourceId());
        }
      }
    };
    this.__insertionAdapterOfReportHistoryList = new EntityInsertionAdapter<ReportHistory>(__db) {
      @Override
      public String createQuery() {
        // Same column list and conflict rule as the single-row insert: a clashing row is
        // overwritten.
        return "INSERT OR REPLACE INTO `report_history` (`server_id`,`actor`,`subject`,`action`,`report_id`,`date`,`custom1`,`custom2`,`custom3`,`transkey`,`source`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReportHistory value) {
        if (value.getServerId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getServerId());
        }
        if (value.getActorId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getActorId());
        }
        if (value.getSubjectId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getSubjectId());
        }
        if (value.getAction() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getAction());
        }
        if (value.getReportId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getReportId());
        }
        if (value.getDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDate());
        }
        if (value.getCustom1() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCustom1());
        }
        if (value.getCustom2() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCustom2());
        }
        if (value.getCustom3() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCustom3());
        }
        if (value.getTranskey() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTranskey());
        }
        if (value.getSourceId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getSourceId());
        }
      }
    };
    // The deletion adapter binds only the key, so one placeholder is enough.
    this.__deletionAdapterOfReportHistory = new EntityDeletionOrUpdateAdapter<ReportHistory>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `report_history` WHERE `server_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReportHistory value) {
        // A null server_id binds NULL, and server_id = NULL is never true in SQL, so such an
        // object deletes no row.
        if (value.getServerId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getServerId());
        }
      }
    };
    this.__updateAdapterOfReportHistory = new EntityDeletionOrUpdateAdapter<ReportHistory>(__db) {
      @Override
      public String createQuery() {
        // With UPDATE OR ABORT, a constraint clash fails the statement with an exception. The
        // caller's transaction is then never marked successful and rolls back.
        return "UPDATE OR ABORT `report_history` SET `server_id` = ?,`actor` = ?,`subject` = ?,`action` = ?,`report_id` = ?,`date` = ?,`custom1` = ?,`custom2` = ?,`custom3` = ?,`transkey` = ?,`source` = ? WHERE `server_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReportHistory value) {
        if (value.getServerId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getServerId());
        }
        if (value.getActorId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getActorId());
        }
        if (value.getSubjectId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getSubjectId());
        }
        if (value.getAction() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getAction());
        }
        if (value.getReportId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getReportId());
        }
        if (value.getDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDate());
        }
        if (value.getCustom1() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCustom1());
        }
        if (value.getCustom2() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCustom2());
        }
        if (value.getCustom3() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCustom3());
        }
        if (value.getTranskey() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTranskey());
        }
        if (value.getSourceId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getSourceId());
        }
        // Placeholder 12 is the WHERE key and gets the same server_id as the SET value in
        // placeholder 1. The row is therefore found by its current key, and the key is written
        // back unchanged: for server_id 42 this gives SET server_id = 42, ... WHERE server_id =
        // 42.
        if (value.getServerId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getServerId());
        }
      }
    };
    this.__preparedStmtOfClearReportHistoryTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM report_history";
        return _query;
      }
    };
  }

  // Writes one row in its own transaction.
  @Override
  public void insertOrReplaceReportHistory(final ReportHistory reportHistories) {
    // Room's check that this blocking call is not made from inside a suspending (coroutine)
    // transaction; every method here runs it first.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if insert returns, so an exception skips it and
    // endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      // Under REPLACE, a clashing row is deleted before the new one goes in, so any field left
      // null on the object becomes NULL instead of keeping the old value.
      __insertionAdapterOfReportHistory.insert(reportHistories);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path, and commits only when the success flag was set.
      __db.endTransaction();
    }
  }

  // Takes an ArrayList rather than any List; the adapter binds and executes each element in turn
  // with its one reused statement.
  @Override
  public void insertOrReplaceReportHistory(final ArrayList<ReportHistory> reportHistories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list: if any row fails, none of the rows are kept. An
      // empty list commits nothing.
      __insertionAdapterOfReportHistoryList.insert(reportHistories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteReportHistory(final ReportHistory reportHistories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, but that count is dropped, so the caller cannot
      // tell whether any row matched.
      __deletionAdapterOfReportHistory.handle(reportHistories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateReportHistory(final ReportHistory reportHistories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has this server_id, nothing is updated and no error is raised.
      __updateAdapterOfReportHistory.handle(reportHistories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int clearReportHistoryTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearReportHistoryTable.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows were removed: 3 stored rows give 3, and an empty
      // table gives 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearReportHistoryTable.release(_stmt);
    }
  }

  // Returns every stored row for one report id. The SQL has no ORDER BY, so the order is not
  // guaranteed; no match gives an empty list, never null.
  @Override
  public List<ReportHistory> getReportHistories(final long reportId) {
    final String _sql = "SELECT * FROM report_history WHERE report_id = ?";
    // The pooled query object is sized for one argument and must be handed back after use, which
    // the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, reportId);
    __db.assertNotSuspendingTransaction();
    // The false flag tells DBUtil not to copy the cursor into memory, so the live cursor is read
    // directly and has to be closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the column order of
      // SELECT * does not matter; a missing column throws here instead of giving wrong data.
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfActorId = CursorUtil.getColumnIndexOrThrow(_cursor, "actor");
      final int _cursorIndexOfSubjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfReportId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfCustom1 = CursorUtil.getColumnIndexOrThrow(_cursor, "custom1");
      final int _cursorIndexOfCustom2 = CursorUtil.getColumnIndexOrThrow(_cursor, "custom2");
      final int _cursorIndexOfCustom3 = CursorUtil.getColumnIndexOrThrow(_cursor, "custom3");
      final int _cursorIndexOfTranskey = CursorUtil.getColumnIndexOrThrow(_cursor, "transkey");
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final List<ReportHistory> _result = new ArrayList<ReportHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReportHistory _item;
        _item = new ReportHistory();
        final Long _tmpServerId;
        // isNull is checked first because getLong returns 0 for a NULL cell; without the check, a
        // missing server_id would come back as 0L instead of null.
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        _item.setServerId(_tmpServerId);
        final Long _tmpActorId;
        if (_cursor.isNull(_cursorIndexOfActorId)) {
          _tmpActorId = null;
        } else {
          _tmpActorId = _cursor.getLong(_cursorIndexOfActorId);
        }
        _item.setActorId(_tmpActorId);
        final Long _tmpSubjectId;
        if (_cursor.isNull(_cursorIndexOfSubjectId)) {
          _tmpSubjectId = null;
        } else {
          _tmpSubjectId = _cursor.getLong(_cursorIndexOfSubjectId);
        }
        _item.setSubjectId(_tmpSubjectId);
        final Long _tmpAction;
        if (_cursor.isNull(_cursorIndexOfAction)) {
          _tmpAction = null;
        } else {
          _tmpAction = _cursor.getLong(_cursorIndexOfAction);
        }
        _item.setAction(_tmpAction);
        final Long _tmpReportId;
        if (_cursor.isNull(_cursorIndexOfReportId)) {
          _tmpReportId = null;
        } else {
          _tmpReportId = _cursor.getLong(_cursorIndexOfReportId);
        }
        _item.setReportId(_tmpReportId);
        final String _tmpDate;
        // Text columns need no null check, because getString already returns null for a NULL cell.
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpCustom1;
        _tmpCustom1 = _cursor.getString(_cursorIndexOfCustom1);
        _item.setCustom1(_tmpCustom1);
        final String _tmpCustom2;
        _tmpCustom2 = _cursor.getString(_cursorIndexOfCustom2);
        _item.setCustom2(_tmpCustom2);
        final String _tmpCustom3;
        _tmpCustom3 = _cursor.getString(_cursorIndexOfCustom3);
        _item.setCustom3(_tmpCustom3);
        final String _tmpTranskey;
        _tmpTranskey = _cursor.getString(_cursorIndexOfTranskey);
        _item.setTranskey(_tmpTranskey);
        final Long _tmpSourceId;
        if (_cursor.isNull(_cursorIndexOfSourceId)) {
          _tmpSourceId = null;
        } else {
          _tmpSourceId = _cursor.getLong(_cursorIndexOfSourceId);
        }
        _item.setSourceId(_tmpSourceId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
