/*
 * Persists Value objects in values_table, whose five columns are an id, an allowance id, a
 * component id, a text expense id and a double value. The constructor prepares a REPLACE insert, a
 * delete and an update that both match on id, and three shared deletes: by allowance plus
 * expense-id substring, by expense-id substring alone, and of all rows. Every write asserts it is
 * not in a suspending transaction and runs in its own transaction, committed only after the
 * statement succeeds; shared statements are bound before the transaction and released after it
 * ends. getValuesTables rebuilds Value objects through their setters from a full-table cursor.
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

import com.zalvebex.declaree.pojo.Value;

import java.util.ArrayList;
import java.util.List;

public final class ValuesTableDao_Impl implements ValuesTableDao {
  private final RoomDatabase __db;

  /**
   * The only insertion adapter here uses REPLACE, so inserting a Value that collides with an
   * existing row's unique constraint overwrites that row instead of throwing.
   */
  private final EntityInsertionAdapter<Value> __insertionAdapterOfValue;

  private final EntityDeletionOrUpdateAdapter<Value> __deletionAdapterOfValue;

  private final EntityDeletionOrUpdateAdapter<Value> __updateAdapterOfValue;

  /**
   * This shared delete also filters on allowance_id; the _1 variant matches on expense_id alone.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteValues;

  private final SharedSQLiteStatement __preparedStmtOfDeleteValues_1;

  private final SharedSQLiteStatement __preparedStmtOfClearValueTable;

  public ValuesTableDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfValue = new EntityInsertionAdapter<Value>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `values_table` (`id`,`allowance_id`,`component_id`,`expense_id`,`value`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Value value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getAllowanceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getAllowanceId());
        }
        if (value.getComponentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getComponentId());
        }
        // expenseId is the only text column, bound with bindString, and value the only floating
        // column, bound with bindDouble.
        if (value.getExpenseId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExpenseId());
        }
        if (value.getValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getValue());
        }
      }
    };
    this.__deletionAdapterOfValue = new EntityDeletionOrUpdateAdapter<Value>(__db) {
      @Override
      public String createQuery() {
        // Matches on id only; a Value whose id is null binds NULL and so deletes nothing, as "id =
        // NULL" is never true.
        return "DELETE FROM `values_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Value value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfValue = new EntityDeletionOrUpdateAdapter<Value>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `values_table` SET `id` = ?,`allowance_id` = ?,`component_id` = ?,`expense_id` = ?,`value` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Value value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getAllowanceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getAllowanceId());
        }
        if (value.getComponentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getComponentId());
        }
        if (value.getExpenseId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExpenseId());
        }
        if (value.getValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getValue());
        }
        // Placeholder 6 feeds the WHERE clause from the same getId as placeholder 1, so the id is
        // written back unchanged and only the other four columns take new values.
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteValues = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The bound expense id is wrapped in % on both sides, so it matches anywhere in the stored
        // text: "12" matches rows whose expense_id is "12", "A12" or "123". % and _ inside the
        // argument also act as wildcards, and a NULL argument makes the LIKE yield NULL, so
        // nothing is deleted.
        final String _query = "DELETE FROM values_table WHERE allowance_id =? AND expense_id LIKE '%'||?||'%'";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteValues_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same substring match without the allowance filter, so matching rows are removed across
        // all allowances.
        final String _query = "DELETE FROM values_table WHERE expense_id LIKE '%'||?||'%'";
        return _query;
      }
    };
    this.__preparedStmtOfClearValueTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM values_table";
        return _query;
      }
    };
  }

  /**
   * Returns the row id SQLite reports for the inserted or replacing row.
   */
  @Override
  public long insertValuesTables(final Value valuesTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfValue.insertAndReturnId(valuesTable);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes by id inside its own transaction; the affected count from handle is dropped.
   */
  @Override
  public void deleteValuesTable(final Value valuesTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfValue.handle(valuesTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the row with the same id; when no such row exists the update matches nothing and no
   * row is inserted.
   */
  @Override
  public void updateValuesTable(final Value valuesTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfValue.handle(valuesTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Parameters are bound before the transaction begins and the statement runs inside it; the row
   * count is discarded, so callers cannot tell whether anything matched.
   */
  @Override
  public void deleteValues(final long allowanceId, final String expenseId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteValues.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, allowanceId);
    _argIndex = 2;
    // Android's bindString rejects null, so a null expense id goes through bindNull instead.
    if (expenseId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, expenseId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteValues.release(_stmt);
    }
  }

  /**
   * Deletes rows of any allowance whose expense_id contains the given text, with the same wildcard
   * and NULL rules as the two-argument overload.
   */
  @Override
  public void deleteValues(final String expenseId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteValues_1.acquire();
    int _argIndex = 1;
    if (expenseId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, expenseId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteValues_1.release(_stmt);
    }
  }

  /**
   * Returns the number of rows removed, 0 on a table that is already empty.
   */
  @Override
  public int clearValueTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearValueTable.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearValueTable.release(_stmt);
    }
  }

  /**
   * Reads every row with no filter or ORDER BY, so the order is whatever SQLite returns.
   */
  @Override
  public List<Value> getValuesTables() {
    final String _sql = "SELECT * FROM values_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAllowanceId = CursorUtil.getColumnIndexOrThrow(_cursor, "allowance_id");
      final int _cursorIndexOfComponentId = CursorUtil.getColumnIndexOrThrow(_cursor, "component_id");
      final int _cursorIndexOfExpenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final List<Value> _result = new ArrayList<Value>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Value _item;
        // Value is built empty and filled through setters, one column at a time.
        _item = new Value();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpAllowanceId;
        if (_cursor.isNull(_cursorIndexOfAllowanceId)) {
          _tmpAllowanceId = null;
        } else {
          _tmpAllowanceId = _cursor.getLong(_cursorIndexOfAllowanceId);
        }
        _item.setAllowanceId(_tmpAllowanceId);
        final Long _tmpComponentId;
        if (_cursor.isNull(_cursorIndexOfComponentId)) {
          _tmpComponentId = null;
        } else {
          _tmpComponentId = _cursor.getLong(_cursorIndexOfComponentId);
        }
        _item.setComponentId(_tmpComponentId);
        final String _tmpExpenseId;
        // expense_id skips the isNull check because getString already yields null for a NULL
        // column, while getLong and getDouble would yield 0 and need the check.
        _tmpExpenseId = _cursor.getString(_cursorIndexOfExpenseId);
        _item.setExpenseId(_tmpExpenseId);
        final Double _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when getColumnIndexOrThrow throws
      // for a missing column.
      _cursor.close();
      _statement.release();
    }
  }
}
