/*
 * Stores and reads Holiday rows in the Room table holiday. The constructor builds an
 * insert-or-replace adapter and a reusable delete-all statement against the given database. Both
 * writes run in their own transaction, which commits only when the statement returns without
 * throwing. getAllHolidays binds an organization id, maps each row into a Holiday, and always
 * closes the cursor and releases the pooled query.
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

import com.zalvebex.declaree.pojo.Holiday;

import java.util.ArrayList;
import java.util.List;

public final class HolidayDao_Impl implements HolidayDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Holiday> __insertionAdapterOfHoliday;

  private final SharedSQLiteStatement __preparedStmtOfClearHolidayTable;

  public HolidayDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHoliday = new EntityInsertionAdapter<Holiday>(__db) {
      @Override
      public String createQuery() {
        // Placeholders follow the column order id, enabled, org_id, name. With INSERT OR REPLACE,
        // a row that breaks a uniqueness constraint replaces the existing row.
        return "INSERT OR REPLACE INTO `holiday` (`id`,`enabled`,`org_id`,`name`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Holiday value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        final Integer _tmp;
        // A Boolean is stored as an integer: null binds NULL, true binds 1 and false binds 0.
        _tmp = value.isEnabled() == null ? null : (value.isEnabled() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getOrgId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getOrgId());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
      }
    };
    this.__preparedStmtOfClearHolidayTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM holiday";
        return _query;
      }
    };
  }

  @Override
  public long insertOrReplaceHoliday(Holiday groups) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the written row. A replacing insert deletes the old row and writes a
      // new one.
      long _result = __insertionAdapterOfHoliday.insertAndReturnId(groups);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int clearHolidayTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is released in the finally block after the transaction ends, so it returns to
    // the cache even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearHolidayTable.acquire();
    __db.beginTransaction();
    try {
      // Number of rows removed, which is 0 when the table is already empty.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearHolidayTable.release(_stmt);
    }
  }

  @Override
  public List<Holiday> getAllHolidays(long orgId) {
    final String _sql = "SELECT * FROM holiday WHERE org_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // orgId is a primitive long, so this query always binds a value and cannot look up rows whose
    // org_id is NULL.
    _statement.bindLong(_argIndex, orgId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // The list is sized to the row count. An organization with no holidays gives an empty list,
      // never null.
      final List<Holiday> _result = new ArrayList<Holiday>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Holiday _item;
        _item = new Holiday();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Boolean _tmpEnabled;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfEnabled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        }
        // A NULL enabled column stays null, 0 reads as false and any other integer reads as true.
        _tmpEnabled = _tmp == null ? null : _tmp != 0;
        _item.setEnabled(_tmpEnabled);
        final Long _tmpOrgId;
        // org_id is read into a nullable Long, so a NULL stays null instead of becoming 0.
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmpOrgId = null;
        } else {
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        }
        _item.setOrgId(_tmpOrgId);
        final String _tmpName;
        // getString yields null for a NULL name.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
