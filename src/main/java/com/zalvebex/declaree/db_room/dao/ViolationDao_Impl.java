/*
 * Stores violations in the violation table and reads them back through violation_mapping, which
 * links a violation_id to an expense_id or a report_id. The constructor builds an insertion
 * adapter and a shared delete-all statement over the RoomDatabase it is given. Writes run in a
 * transaction that commits only once setTransactionSuccessful is reached. The two reads differ
 * only in which mapping column they filter on, and each turns a joined row into a Violations
 * object field by field. Clearing this table leaves violation_mapping as it is.
 */
package com.zalvebex.declaree.db_room.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalvebex.declaree.pojo.Violations;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ViolationDao_Impl implements ViolationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Violations> __insertionAdapterOfViolations;

  private final SharedSQLiteStatement __preparedStmtOfClearViolationTable;

  public ViolationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfViolations = new EntityInsertionAdapter<Violations>(__db) {
      @Override
      public String createQuery() {
        // Columns are listed in the order bind fills them: epoch_time 1, is_pulled 2, violation_id
        // 3, violation_type 4, violation_description 5. OR REPLACE overwrites a row that clashes
        // on a key instead of failing.
        return "INSERT OR REPLACE INTO `violation` (`epoch_time`,`is_pulled`,`violation_id`,`violation_type`,`violation_description`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Violations value) {
        if (value.getEpochTime() == null) {
          stmt.bindNull(1);
        } else {
          // epoch_time is bound as text because getEpochTime returns a String.
          stmt.bindString(1, value.getEpochTime());
        }
        final Integer _tmp;
        // The nullable Boolean is stored as an integer: true becomes 1, false becomes 0 and null
        // stays NULL, so all three states survive the round trip.
        _tmp = value.isPulled() == null ? null : (value.isPulled() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getId());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getType());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
      }
    };
    // This single reusable statement takes no arguments and empties the violation table.
    this.__preparedStmtOfClearViolationTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM violation";
        return _query;
      }
    };
  }

  @Override
  public long insertOrReplaceViolation(final Violations violations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the written row. An exception skips setTransactionSuccessful,
      // so endTransaction rolls the insert back.
      long _result = __insertionAdapterOfViolations.insertAndReturnId(violations);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Violations> getExpenseViolations(final long expenseLocalId) {
    // The INNER JOIN keeps only violations that have a mapping row for this expense. A violation
    // mapped to the same expense twice appears twice, because nothing removes duplicates.
    final String _sql = "SELECT v.* FROM violation v INNER JOIN violation_mapping m ON m.violation_id = v.violation_id WHERE m.expense_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, expenseLocalId);
    __db.assertNotSuspendingTransaction();
    // The live cursor is used directly; the finally block closes it and releases the pooled query.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name from the v.* result once, before iterating; a
      // missing column throws.
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "violation_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "violation_type");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "violation_description");
      final List<Violations> _result = new ArrayList<Violations>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Violations _item;
        _item = new Violations();
        _item.setEpochTime(_cursor.getString(_cursorIndexOfEpochTime));
        final Integer _tmpPulled;
        if (_cursor.isNull(_cursorIndexOfPulled)) {
          _tmpPulled = null;
        } else {
          _tmpPulled = _cursor.getInt(_cursorIndexOfPulled);
        }
        // Reverses the encoding used when binding: NULL stays null, 0 becomes false, and any other
        // value, such as 1, becomes true.
        _item.setPulled(_tmpPulled == null ? null : _tmpPulled != 0);
        final Long _tmpId;
        // Numeric columns check isNull first because getLong and getInt could read NULL as 0,
        // which would make a missing id look like id 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _result.add(_item);
      }
      // No matching mappings give an empty list, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Violations> getReportViolations(final long reportLocalId) {
    // Uses the same join and row mapping as getExpenseViolations, but filters on report_id instead
    // of expense_id.
    final String _sql = "SELECT v.* FROM violation v INNER JOIN violation_mapping m ON m.violation_id = v.violation_id WHERE m.report_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, reportLocalId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEpochTime = CursorUtil.getColumnIndexOrThrow(_cursor, "epoch_time");
      final int _cursorIndexOfPulled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pulled");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "violation_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "violation_type");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "violation_description");
      final List<Violations> _result = new ArrayList<Violations>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Violations _item;
        _item = new Violations();
        _item.setEpochTime(_cursor.getString(_cursorIndexOfEpochTime));
        final Integer _tmpPulled;
        if (_cursor.isNull(_cursorIndexOfPulled)) {
          _tmpPulled = null;
        } else {
          _tmpPulled = _cursor.getInt(_cursorIndexOfPulled);
        }
        _item.setPulled(_tmpPulled == null ? null : _tmpPulled != 0);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int clearViolationTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally, so it is returned
    // even if the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearViolationTable.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of violations removed; mapping rows that point at them stay in
      // violation_mapping.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearViolationTable.release(_stmt);
    }
  }
}
