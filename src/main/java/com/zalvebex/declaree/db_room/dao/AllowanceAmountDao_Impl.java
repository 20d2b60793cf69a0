/*
 * Stores and reads allowance_amount rows for the AllowanceAmountDao contract through a
 * RoomDatabase. The constructor builds one insertion adapter, and every insert call reuses its SQL
 * and bind step. The lookup builds its query on each call from a pooled statement. Both methods
 * first assert they are not inside a suspending transaction, then do their work, and free cursors
 * and statements in finally blocks.
 */
package com.zalvebex.declaree.db_room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalvebex.declaree.db_room.entity.AllowanceAmount;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AllowanceAmountDao_Impl implements AllowanceAmountDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AllowanceAmount> __insertionAdapterOfAllowanceAmount;

  public AllowanceAmountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAllowanceAmount = new EntityInsertionAdapter<AllowanceAmount>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts on a primary or unique key is deleted and the new
        // row is written. Inserting twice with the same id therefore overwrites the first row
        // instead of failing.
        return "INSERT OR REPLACE INTO `allowance_amount` (`id`,`expense_id`,`expense_hash`,`base_allowance`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AllowanceAmount value) {
        // Each boxed field is checked for null before binding, because unboxing a null Long or
        // Double into bindLong or bindDouble would throw. A null field is bound as SQL NULL
        // instead.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getExpenseId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getExpenseId());
        }
        if (value.getExpenseHash() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExpenseHash());
        }
        if (value.getBaseAmount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getBaseAmount());
        }
      }
    };
  }

  @Override
  public long insert(final AllowanceAmount allowanceAmount) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the SQLite row id of the new row. The insert is committed only
      // when setTransactionSuccessful runs before endTransaction, so an exception here rolls it
      // back.
      final long _result = __insertionAdapterOfAllowanceAmount.insertAndReturnId(allowanceAmount);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public AllowanceAmount getAllowanceAmount(String expenseHash) {
    final String _sql = "SELECT * FROM allowance_amount WHERE expense_hash = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null hash binds SQL NULL, and expense_hash = NULL is never true, so a null argument always
    // yields a null result.
    if (expenseHash == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, expenseHash);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfExpenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id");
      final int _cursorIndexOfExpenseHash = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_hash");
      final int _cursorIndexOfBaseAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "base_allowance");
      final AllowanceAmount _result;
      // Only the first matching row is mapped. Any further rows with the same hash are ignored,
      // and no matching row gives null.
      if(_cursor.moveToFirst()) {
        _result = new AllowanceAmount();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Long _tmpExpenseId;
        if (_cursor.isNull(_cursorIndexOfExpenseId)) {
          _tmpExpenseId = null;
        } else {
          _tmpExpenseId = _cursor.getLong(_cursorIndexOfExpenseId);
        }
        _result.setExpenseId(_tmpExpenseId);
        final String _tmpExpenseHash;
        _tmpExpenseHash = _cursor.getString(_cursorIndexOfExpenseHash);
        _result.setExpenseHash(_tmpExpenseHash);
        final Double _tmpBaseAmount;
        if (_cursor.isNull(_cursorIndexOfBaseAmount)) {
          _tmpBaseAmount = null;
        } else {
          _tmpBaseAmount = _cursor.getDouble(_cursorIndexOfBaseAmount);
        }
        _result.setBaseAmount(_tmpBaseAmount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
