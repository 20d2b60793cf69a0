/*
 * Stores and reads rows of the custum_field_value table, where each row carries a field_id, an
 * option_id and a text value, linked by local and server ids to an expense, a report or an
 * advance. The constructor wires one RoomDatabase to an insert adapter, an update adapter and
 * seven reusable SQL statements. Each write method acquires its shared statement, binds arguments,
 * runs it inside a transaction and releases it after the transaction ends. Each read method binds
 * a pooled query and copies the cursor, column by column, into CustomFieldValue objects or a bare
 * local_id. It then closes the cursor and releases the query in a finally block.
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

import com.zalvebex.declaree.pojo.CustomFieldValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements CustomFieldValueDao on top of the database handed to the constructor. Every field is
 * final and assigned once there, and each method reaches the same database through those fields.
 */
public final class CustomFieldValueDao_Impl implements CustomFieldValueDao {
  /**
   * The database that every adapter, shared statement and query in the class runs against. Its
   * beginTransaction and endTransaction calls bracket each write. When a caller already holds an
   * outer transaction, these inner ones join it, and nothing becomes permanent until that outer
   * transaction commits.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter used only by insert(); it supplies the INSERT text and the mapping from a
   * CustomFieldValue's getters to placeholders.
   */
  private final EntityInsertionAdapter<CustomFieldValue> __insertionAdapterOfCustomFieldValue;

  /**
   * Update adapter used only by update(); it rewrites a whole row chosen by local_id.
   */
  private final EntityDeletionOrUpdateAdapter<CustomFieldValue> __updateAdapterOfCustomFieldValue;

  /**
   * Shared statement that deletes by report_id_local, used by deleteValueByReport.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteValueByReport;

  /**
   * Shared statement that deletes by expense_id_local alone, used by the one-argument
   * deleteValueByExpense.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteValueByExpense;

  /**
   * Shared statement that deletes by advance_id_local, used by deleteValueByAdvance.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteValueByAdvance;

  /**
   * Shared statement for the two-argument deleteValueByExpense(Long, long), which also filters on
   * field_id. Each overload must keep using its own statement, because the placeholder counts
   * differ: one versus two.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteValueByExpense_1;

  /**
   * Shared statement for updateValueByLocalId, which touches only three columns of one row.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateValueByLocalId;

  /**
   * Shared statement that empties the whole table, used by clearCustomFieldValueTable.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearCustomFieldValueTable;

  /**
   * Shared statement for deleteValueByHash, which matches expense_id_local with LIKE rather than
   * equality.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteValueByHash;

  /**
   * The anonymous subclasses below only provide SQL text and, for the two adapters, the argument
   * binding. Room's base classes call createQuery when they need a compiled statement, so
   * constructing the DAO itself runs no SQL.
   */
  public CustomFieldValueDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomFieldValue = new EntityInsertionAdapter<CustomFieldValue>(__db) {
      @Override
      public String createQuery() {
        // The column order in this list fixes placeholder positions 1 to 12, and bind() below must
        // follow it exactly. OR ABORT makes a constraint violation abort the statement and throw,
        // and insert() then skips setTransactionSuccessful, so the transaction rolls back.
        return "INSERT OR ABORT INTO `custum_field_value` (`local_id`,`server_id`,`User_id`,`expense_id_server`,`expense_id_local`,`field_id`,`option_id`,`report_id_server`,`report_id_local`,`advance_id_server`,`advance_id_local`,`value`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Maps the entity to placeholders 1 to 12 in column-list order. Almost every column is a
      // Long, so swapping two indexes would still compile. For example, exchanging 9 and 11 would
      // silently store the report id in advance_id_local and the advance id in report_id_local.
      @Override
      public void bind(SupportSQLiteStatement stmt, CustomFieldValue value) {
        // Each getter is tested for null before binding, because bindLong takes a primitive long
        // and unboxing a null Long would throw a NullPointerException. A null field is stored as
        // SQL NULL instead.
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
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getUserId());
        }
        if (value.getExpenseIdServer() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getExpenseIdServer());
        }
        if (value.getExpenseIdLocal() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getExpenseIdLocal());
        }
        // The getter named getField_id feeds column field_id at position 6, the same column that
        // every lookup query below filters on.
        if (value.getField_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getField_id());
        }
        if (value.getOptionId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getOptionId());
        }
        if (value.getReportIdServer() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getReportIdServer());
        }
        if (value.getReportIdLocal() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getReportIdLocal());
        }
        if (value.getAdvanceIdServer() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getAdvanceIdServer());
        }
        if (value.getAdvanceIdLocal() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getAdvanceIdLocal());
        }
        // value is the only text column. A null value is stored as NULL, and the readers later get
        // it back as null through getString.
        if (value.getValue() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getValue());
        }
      }
    };
    // handle() binds one entity, runs the UPDATE and returns the number of rows it changed, which
    // update() passes back to its caller.
    this.__updateAdapterOfCustomFieldValue = new EntityDeletionOrUpdateAdapter<CustomFieldValue>(__db) {
      @Override
      public String createQuery() {
        // SET rewrites all twelve columns, local_id included, from the entity, and the WHERE
        // clause picks the row by that same local_id. Any field left null on the object therefore
        // overwrites the stored column with NULL; updateValueByLocalId changes only three columns.
        return "UPDATE OR ABORT `custum_field_value` SET `local_id` = ?,`server_id` = ?,`User_id` = ?,`expense_id_server` = ?,`expense_id_local` = ?,`field_id` = ?,`option_id` = ?,`report_id_server` = ?,`report_id_local` = ?,`advance_id_server` = ?,`advance_id_local` = ?,`value` = ? WHERE `local_id` = ?";
      }

      // Positions 1 to 12 are bound exactly as in the insert adapter. A thirteenth placeholder
      // then carries the key for the WHERE clause, so the statement needs thirteen bindings in
      // all.
      @Override
      public void bind(SupportSQLiteStatement stmt, CustomFieldValue value) {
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
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getUserId());
        }
        if (value.getExpenseIdServer() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getExpenseIdServer());
        }
        if (value.getExpenseIdLocal() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getExpenseIdLocal());
        }
        if (value.getField_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getField_id());
        }
        if (value.getOptionId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getOptionId());
        }
        if (value.getReportIdServer() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getReportIdServer());
        }
        if (value.getReportIdLocal() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getReportIdLocal());
        }
        if (value.getAdvanceIdServer() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getAdvanceIdServer());
        }
        if (value.getAdvanceIdLocal() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getAdvanceIdLocal());
        }
        if (value.getValue() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getValue());
        }
        // Placeholder 13 repeats getLocalId() for the WHERE clause. When the object has no local
        // id, NULL is bound, and because local_id = NULL is never true in SQL, the update changes
        // 0 rows instead of failing.
        if (value.getLocalId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getLocalId());
        }
      }
    };
    // The four delete statements here and below compare local-side ids only (report_id_local,
    // expense_id_local, advance_id_local). Rows known only by their server ids are not reached by
    // them.
    this.__preparedStmtOfDeleteValueByReport = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One placeholder, bound to the report id in deleteValueByReport.
        final String _query = "Delete from custum_field_value WHERE report_id_local =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteValueByExpense = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from custum_field_value WHERE expense_id_local =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteValueByAdvance = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from custum_field_value WHERE advance_id_local =?";
        return _query;
      }
    };
    // Two placeholders: position 1 is the expense id and position 2 the field id, matching the
    // binding order in the two-argument deleteValueByExpense.
    this.__preparedStmtOfDeleteValueByExpense_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from custum_field_value WHERE expense_id_local =? AND field_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateValueByLocalId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is option_id, value, server_id, then local_id in the WHERE clause.
        // updateValueByLocalId binds its parameters in exactly this order.
        final String _query = "UPDATE custum_field_value SET option_id=?,value=?,server_id=? WHERE local_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfClearCustomFieldValueTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No placeholders and no WHERE clause: every row in the table is removed.
        final String _query = "DELETE FROM custum_field_value";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteValueByHash = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // LIKE treats its bound string as a pattern, so % and _ act as wildcards. SQLite compares
        // the column's text form, so an integer id is matched as its digits.
        final String _query = "Delete from custum_field_value WHERE expense_id_local LIKE ?";
        return _query;
      }
    };
  }

  /**
   * Runs the single insert inside its own transaction and returns the row id that SQLite reports
   * for the new row. If the insert throws, setTransactionSuccessful is never reached, and
   * endTransaction in the finally block rolls the change back before the exception propagates.
   */
  @Override
  public long insert(final CustomFieldValue customFieldValue) {
    // Room's guard that this blocking call is not being made from inside a suspending transaction
    // on the same database. It runs before the transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfCustomFieldValue.insertAndReturnId(customFieldValue);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always reached, so the transaction is closed on both the success and the exception path.
      // Leaving it open would keep the database locked for other writers.
      __db.endTransaction();
    }
  }

  /**
   * Updates the row whose local_id matches the object's and returns how many rows changed. The
   * result is 1 when that local_id exists and 0 when it does not or when getLocalId() is null.
   */
  @Override
  public int update(final CustomFieldValue customFieldValue) {
    __db.assertNotSuspendingTransaction();
    // _total starts at 0 and receives the single handle() result, so the return value is exactly
    // the row count from that one UPDATE.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfCustomFieldValue.handle(customFieldValue);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every row whose report_id_local equals report_Id. The row count from
   * executeUpdateDelete is discarded, so callers cannot tell whether anything was removed. A null
   * id binds NULL, which matches no row, so nothing is deleted.
   */
  @Override
  public void deleteValueByReport(final Long report_Id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before binding and handed back only after the transaction
    // ends. Arguments from a previous call are overwritten by the new binding, because the same
    // compiled statement object is reused.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteValueByReport.acquire();
    int _argIndex = 1;
    if (report_Id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, report_Id);
    }
    // Binding happens outside the transaction; only the execution is wrapped. An exception during
    // execution skips setTransactionSuccessful, so the delete is rolled back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release() makes the cached statement available to the next caller. Without it, later calls
      // would still work, but each acquire would have to compile a fresh statement.
      __preparedStmtOfDeleteValueByReport.release(_stmt);
    }
  }

  /**
   * Deletes every row tied to the given local expense id, whatever its field. This differs from
   * the overload below, which removes one field's value only. A null expense_Id deletes nothing,
   * because = NULL is never true.
   */
  @Override
  public void deleteValueByExpense(final Long expense_Id) {
    __db.assertNotSuspendingTransaction();
    // Takes the single-argument expense statement. The two-argument overload uses the separate _1
    // statement, so the two never share bindings.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteValueByExpense.acquire();
    int _argIndex = 1;
    if (expense_Id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, expense_Id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteValueByExpense.release(_stmt);
    }
  }

  /**
   * Deletes every row whose advance_id_local equals advance_Id. As with the report and expense
   * variants, the affected-row count is dropped, and a null id removes no rows.
   */
  @Override
  public void deleteValueByAdvance(final Long advance_Id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteValueByAdvance.acquire();
    int _argIndex = 1;
    if (advance_Id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, advance_Id);
    }
    // Same order as the other deletes: bind first, then begin, execute, mark successful, and in
    // finally end the transaction and release the statement.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteValueByAdvance.release(_stmt);
    }
  }

  /**
   * Deletes the value of one field on one expense. For example, (5L, 9) removes rows with
   * expense_id_local 5 and field_id 9 and leaves the other fields of expense 5 in place. field_Id
   * is a primitive and is always bound as a number; only expenseId can be null, and a null
   * expenseId matches nothing.
   */
  @Override
  public void deleteValueByExpense(final Long expenseId, final long field_Id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteValueByExpense_1.acquire();
    int _argIndex = 1;
    if (expenseId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, expenseId);
    }
    // Position 2 belongs to field_id in the statement's WHERE clause, after the expense id at
    // position 1.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, field_Id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteValueByExpense_1.release(_stmt);
    }
  }

  /**
   * Changes option_id, value and server_id of the row with the given local_id, leaves every other
   * column as stored, and returns the changed-row count. For example, (4, "Red", 120, 33) sets row
   * 33 to option 4, value "Red", server id 120 and returns 1, or returns 0 if no row 33 exists.
   * Since optionId and serverId are primitives, only value can be set to NULL through this method.
   */
  @Override
  public int updateValueByLocalId(final long optionId, final String value, final long serverId,
      final long localId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateValueByLocalId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, optionId);
    _argIndex = 2;
    // A null value is stored as SQL NULL rather than an empty string.
    if (value == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, value);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, serverId);
    _argIndex = 4;
    // Position 4 is the key in the WHERE clause. The three earlier positions are the new column
    // values, so moving a bind call would update the wrong column or the wrong row.
    _stmt.bindLong(_argIndex, localId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateValueByLocalId.release(_stmt);
    }
  }

  /**
   * Removes every row of the table and returns how many were deleted; an already empty table
   * yields 0. The delete runs in one transaction, so if it fails the table is left unchanged.
   */
  @Override
  public int clearCustomFieldValueTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearCustomFieldValueTable.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports the number of rows the DELETE removed, and that count becomes
      // the return value after the transaction is marked successful.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearCustomFieldValueTable.release(_stmt);
    }
  }

  /**
   * Deletes rows whose expense_id_local matches hash as a LIKE pattern. "12" matches only an id of
   * 12, while "12%" would also match 120 and 1234, because the id is compared as text and %
   * matches any run of characters. A null hash makes LIKE yield NULL, so nothing is deleted, and
   * the deleted count is not returned.
   */
  @Override
  public void deleteValueByHash(final String hash) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteValueByHash.acquire();
    int _argIndex = 1;
    if (hash == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hash);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteValueByHash.release(_stmt);
    }
  }

  /**
   * Returns the row for one field of one expense, or null when none matches. Only the first cursor
   * row is read; with no ORDER BY, which row comes first when several match is up to SQLite.
   */
  @Override
  public CustomFieldValue getCustomFieldValue(final long field_id, final long expense_id) {
    final String _sql = "SELECT * FROM custum_field_value WHERE (field_id =? AND expense_id_local=?)";
    // Takes a query object from Room's pool, sized for two arguments. It is given back by
    // release() in the finally block, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, field_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, expense_id);
    // The guard runs after binding but before the query executes, so a misuse is reported before
    // any cursor is opened.
    __db.assertNotSuspendingTransaction();
    // Runs the SELECT directly on the database, with no transaction, because reading a single
    // statement's result needs none.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before any row is read. getColumnIndexOrThrow
      // throws if a name is missing from the SELECT * result, so renaming a table column without
      // updating these names fails here.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "User_id");
      final int _cursorIndexOfExpenseIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id_server");
      final int _cursorIndexOfExpenseIdLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id_local");
      final int _cursorIndexOfField_id = CursorUtil.getColumnIndexOrThrow(_cursor, "field_id");
      final int _cursorIndexOfOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "option_id");
      final int _cursorIndexOfReportIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id_server");
      final int _cursorIndexOfReportIdLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id_local");
      final int _cursorIndexOfAdvanceIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "advance_id_server");
      final int _cursorIndexOfAdvanceIdLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "advance_id_local");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final CustomFieldValue _result;
      // moveToFirst() is false on an empty result, which leads to the null return below instead of
      // an object with empty fields.
      if(_cursor.moveToFirst()) {
        _result = new CustomFieldValue();
        final Long _tmpLocalId;
        // The null check comes first, because getLong on a NULL column does not give null. A
        // stored NULL id therefore comes back as a null Long on the object.
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final Long _tmpExpenseIdServer;
        if (_cursor.isNull(_cursorIndexOfExpenseIdServer)) {
          _tmpExpenseIdServer = null;
        } else {
          _tmpExpenseIdServer = _cursor.getLong(_cursorIndexOfExpenseIdServer);
        }
        _result.setExpenseIdServer(_tmpExpenseIdServer);
        final Long _tmpExpenseIdLocal;
        if (_cursor.isNull(_cursorIndexOfExpenseIdLocal)) {
          _tmpExpenseIdLocal = null;
        } else {
          _tmpExpenseIdLocal = _cursor.getLong(_cursorIndexOfExpenseIdLocal);
        }
        _result.setExpenseIdLocal(_tmpExpenseIdLocal);
        final Long _tmpField_id;
        if (_cursor.isNull(_cursorIndexOfField_id)) {
          _tmpField_id = null;
        } else {
          _tmpField_id = _cursor.getLong(_cursorIndexOfField_id);
        }
        _result.setField_id(_tmpField_id);
        final Long _tmpOptionId;
        if (_cursor.isNull(_cursorIndexOfOptionId)) {
          _tmpOptionId = null;
        } else {
          _tmpOptionId = _cursor.getLong(_cursorIndexOfOptionId);
        }
        _result.setOptionId(_tmpOptionId);
        final Long _tmpReportIdServer;
        if (_cursor.isNull(_cursorIndexOfReportIdServer)) {
          _tmpReportIdServer = null;
        } else {
          _tmpReportIdServer = _cursor.getLong(_cursorIndexOfReportIdServer);
        }
        _result.setReportIdServer(_tmpReportIdServer);
        final Long _tmpReportIdLocal;
        if (_cursor.isNull(_cursorIndexOfReportIdLocal)) {
          _tmpReportIdLocal = null;
        } else {
          _tmpReportIdLocal = _cursor.getLong(_cursorIndexOfReportIdLocal);
        }
        _result.setReportIdLocal(_tmpReportIdLocal);
        final Long _tmpAdvanceIdServer;
        if (_cursor.isNull(_cursorIndexOfAdvanceIdServer)) {
          _tmpAdvanceIdServer = null;
        } else {
          _tmpAdvanceIdServer = _cursor.getLong(_cursorIndexOfAdvanceIdServer);
        }
        _result.setAdvanceIdServer(_tmpAdvanceIdServer);
        final Long _tmpAdvanceIdLocal;
        if (_cursor.isNull(_cursorIndexOfAdvanceIdLocal)) {
          _tmpAdvanceIdLocal = null;
        } else {
          _tmpAdvanceIdLocal = _cursor.getLong(_cursorIndexOfAdvanceIdLocal);
        }
        _result.setAdvanceIdLocal(_tmpAdvanceIdLocal);
        // value is read with getString alone. On an SQLite cursor that returns null for a NULL
        // column, so no separate isNull branch is needed here.
        _result.setValue(_cursor.getString(_cursorIndexOfValue));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The finally block closes the cursor and releases the pooled query even when reading a
      // column throws, so neither leaks.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row for the given local expense id, one object per field. When nothing matches,
   * the list is empty, never null.
   */
  @Override
  public List<CustomFieldValue> getExpenseCustomFieldValue(final long expense_id) {
    final String _sql = "SELECT * FROM custum_field_value WHERE expense_id_local=?";
    // Pool request sized for the single placeholder in this query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, expense_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "User_id");
      final int _cursorIndexOfExpenseIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id_server");
      final int _cursorIndexOfExpenseIdLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id_local");
      final int _cursorIndexOfField_id = CursorUtil.getColumnIndexOrThrow(_cursor, "field_id");
      final int _cursorIndexOfOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "option_id");
      final int _cursorIndexOfReportIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id_server");
      final int _cursorIndexOfReportIdLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id_local");
      final int _cursorIndexOfAdvanceIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "advance_id_server");
      final int _cursorIndexOfAdvanceIdLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "advance_id_local");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      // The list is presized with the cursor's row count, so adding the mapped rows does not need
      // to grow it; a count of 0 gives the empty result.
      final List<CustomFieldValue> _result = new ArrayList<CustomFieldValue>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext() both advances and ends the loop
      // after the last row.
      while(_cursor.moveToNext()) {
        final CustomFieldValue _item;
        // A fresh object is made for each row. Reusing one instance would leave the list holding
        // the same reference repeatedly, all showing the last row's values.
        _item = new CustomFieldValue();
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final Long _tmpExpenseIdServer;
        if (_cursor.isNull(_cursorIndexOfExpenseIdServer)) {
          _tmpExpenseIdServer = null;
        } else {
          _tmpExpenseIdServer = _cursor.getLong(_cursorIndexOfExpenseIdServer);
        }
        _item.setExpenseIdServer(_tmpExpenseIdServer);
        final Long _tmpExpenseIdLocal;
        if (_cursor.isNull(_cursorIndexOfExpenseIdLocal)) {
          _tmpExpenseIdLocal = null;
        } else {
          _tmpExpenseIdLocal = _cursor.getLong(_cursorIndexOfExpenseIdLocal);
        }
        _item.setExpenseIdLocal(_tmpExpenseIdLocal);
        final Long _tmpField_id;
        if (_cursor.isNull(_cursorIndexOfField_id)) {
          _tmpField_id = null;
        } else {
          _tmpField_id = _cursor.getLong(_cursorIndexOfField_id);
        }
        _item.setField_id(_tmpField_id);
        final Long _tmpOptionId;
        if (_cursor.isNull(_cursorIndexOfOptionId)) {
          _tmpOptionId = null;
        } else {
          _tmpOptionId = _cursor.getLong(_cursorIndexOfOptionId);
        }
        _item.setOptionId(_tmpOptionId);
        final Long _tmpReportIdServer;
        if (_cursor.isNull(_cursorIndexOfReportIdServer)) {
          _tmpReportIdServer = null;
        } else {
          _tmpReportIdServer = _cursor.getLong(_cursorIndexOfReportIdServer);
        }
        _item.setReportIdServer(_tmpReportIdServer);
        final Long _tmpReportIdLocal;
        if (_cursor.isNull(_cursorIndexOfReportIdLocal)) {
          _tmpReportIdLocal = null;
        } else {
          _tmpReportIdLocal = _cursor.getLong(_cursorIndexOfReportIdLocal);
        }
        _item.setReportIdLocal(_tmpReportIdLocal);
        final Long _tmpAdvanceIdServer;
        if (_cursor.isNull(_cursorIndexOfAdvanceIdServer)) {
          _tmpAdvanceIdServer = null;
        } else {
          _tmpAdvanceIdServer = _cursor.getLong(_cursorIndexOfAdvanceIdServer);
        }
        _item.setAdvanceIdServer(_tmpAdvanceIdServer);
        final Long _tmpAdvanceIdLocal;
        if (_cursor.isNull(_cursorIndexOfAdvanceIdLocal)) {
          _tmpAdvanceIdLocal = null;
        } else {
          _tmpAdvanceIdLocal = _cursor.getLong(_cursorIndexOfAdvanceIdLocal);
        }
        _item.setAdvanceIdLocal(_tmpAdvanceIdLocal);
        // Same getString read as the single-row mappers, so a NULL value column arrives as null in
        // the list item.
        _item.setValue(_cursor.getString(_cursorIndexOfValue));
        // The item is added only after all twelve columns are copied, so the list never holds a
        // partly filled object.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Although the signature takes expense_id first, field_id is bound to the first placeholder
   * because the SQL names field_id first. For example, (7, 3) looks up field 3 on expense 7, the
   * same row that getCustomFieldValue(3, 7) returns. The result is null when there is no match.
   */
  @Override
  public CustomFieldValue getExpenseCustomFieldValue(final long expense_id, final long field_id) {
    final String _sql = "SELECT * FROM custum_field_value WHERE field_id =? AND expense_id_local=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Placeholder 1 is field_id in this SQL, so the method's second parameter is bound first.
    _statement.bindLong(_argIndex, field_id);
    _argIndex = 2;
    // Placeholder 2 is expense_id_local, filled from the method's first parameter.
    _statement.bindLong(_argIndex, expense_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "User_id");
      final int _cursorIndexOfExpenseIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id_server");
      final int _cursorIndexOfExpenseIdLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id_local");
      final int _cursorIndexOfField_id = CursorUtil.getColumnIndexOrThrow(_cursor, "field_id");
      final int _cursorIndexOfOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "option_id");
      final int _cursorIndexOfReportIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id_server");
      final int _cursorIndexOfReportIdLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id_local");
      final int _cursorIndexOfAdvanceIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "advance_id_server");
      final int _cursorIndexOfAdvanceIdLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "advance_id_local");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final CustomFieldValue _result;
      // Only the first matching row becomes the result; any further matches are ignored.
      if(_cursor.moveToFirst()) {
        _result = new CustomFieldValue();
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final Long _tmpExpenseIdServer;
        if (_cursor.isNull(_cursorIndexOfExpenseIdServer)) {
          _tmpExpenseIdServer = null;
        } else {
          _tmpExpenseIdServer = _cursor.getLong(_cursorIndexOfExpenseIdServer);
        }
        _result.setExpenseIdServer(_tmpExpenseIdServer);
        final Long _tmpExpenseIdLocal;
        if (_cursor.isNull(_cursorIndexOfExpenseIdLocal)) {
          _tmpExpenseIdLocal = null;
        } else {
          _tmpExpenseIdLocal = _cursor.getLong(_cursorIndexOfExpenseIdLocal);
        }
        _result.setExpenseIdLocal(_tmpExpenseIdLocal);
        final Long _tmpField_id;
        if (_cursor.isNull(_cursorIndexOfField_id)) {
          _tmpField_id = null;
        } else {
          _tmpField_id = _cursor.getLong(_cursorIndexOfField_id);
        }
        _result.setField_id(_tmpField_id);
        final Long _tmpOptionId;
        if (_cursor.isNull(_cursorIndexOfOptionId)) {
          _tmpOptionId = null;
        } else {
          _tmpOptionId = _cursor.getLong(_cursorIndexOfOptionId);
        }
        _result.setOptionId(_tmpOptionId);
        final Long _tmpReportIdServer;
        if (_cursor.isNull(_cursorIndexOfReportIdServer)) {
          _tmpReportIdServer = null;
        } else {
          _tmpReportIdServer = _cursor.getLong(_cursorIndexOfReportIdServer);
        }
        _result.setReportIdServer(_tmpReportIdServer);
        final Long _tmpReportIdLocal;
        if (_cursor.isNull(_cursorIndexOfReportIdLocal)) {
          _tmpReportIdLocal = null;
        } else {
          _tmpReportIdLocal = _cursor.getLong(_cursorIndexOfReportIdLocal);
        }
        _result.setReportIdLocal(_tmpReportIdLocal);
        final Long _tmpAdvanceIdServer;
        if (_cursor.isNull(_cursorIndexOfAdvanceIdServer)) {
          _tmpAdvanceIdServer = null;
        } else {
          _tmpAdvanceIdServer = _cursor.getLong(_cursorIndexOfAdvanceIdServer);
        }
        _result.setAdvanceIdServer(_tmpAdvanceIdServer);
        final Long _tmpAdvanceIdLocal;
        if (_cursor.isNull(_cursorIndexOfAdvanceIdLocal)) {
          _tmpAdvanceIdLocal = null;
        } else {
          _tmpAdvanceIdLocal = _cursor.getLong(_cursorIndexOfAdvanceIdLocal);
        }
        _result.setAdvanceIdLocal(_tmpAdvanceIdLocal);
        _result.setValue(_cursor.getString(_cursorIndexOfValue));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the value of one field on one advance, matched by field_id and advance_id_local, or
   * null when none exists. Like the expense variant, the advance id comes first in the signature
   * but is bound second, so (8, 2) finds field 2 on advance 8.
   */
  @Override
  public CustomFieldValue getAdvabceCustomFieldValue(final long advance_id, final long field_id) {
    final String _sql = "SELECT * FROM custum_field_value WHERE field_id =? AND advance_id_local=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, field_id);
    _argIndex = 2;
    // advance_id_local fills placeholder 2, after field_id at position 1.
    _statement.bindLong(_argIndex, advance_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "User_id");
      final int _cursorIndexOfExpenseIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id_server");
      final int _cursorIndexOfExpenseIdLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id_local");
      final int _cursorIndexOfField_id = CursorUtil.getColumnIndexOrThrow(_cursor, "field_id");
      final int _cursorIndexOfOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "option_id");
      final int _cursorIndexOfReportIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id_server");
      final int _cursorIndexOfReportIdLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id_local");
      final int _cursorIndexOfAdvanceIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "advance_id_server");
      final int _cursorIndexOfAdvanceIdLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "advance_id_local");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final CustomFieldValue _result;
      // An empty cursor gives null, and callers must handle that before reading fields.
      if(_cursor.moveToFirst()) {
        _result = new CustomFieldValue();
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final Long _tmpExpenseIdServer;
        if (_cursor.isNull(_cursorIndexOfExpenseIdServer)) {
          _tmpExpenseIdServer = null;
        } else {
          _tmpExpenseIdServer = _cursor.getLong(_cursorIndexOfExpenseIdServer);
        }
        _result.setExpenseIdServer(_tmpExpenseIdServer);
        final Long _tmpExpenseIdLocal;
        if (_cursor.isNull(_cursorIndexOfExpenseIdLocal)) {
          _tmpExpenseIdLocal = null;
        } else {
          _tmpExpenseIdLocal = _cursor.getLong(_cursorIndexOfExpenseIdLocal);
        }
        _result.setExpenseIdLocal(_tmpExpenseIdLocal);
        final Long _tmpField_id;
        if (_cursor.isNull(_cursorIndexOfField_id)) {
          _tmpField_id = null;
        } else {
          _tmpField_id = _cursor.getLong(_cursorIndexOfField_id);
        }
        _result.setField_id(_tmpField_id);
        final Long _tmpOptionId;
        if (_cursor.isNull(_cursorIndexOfOptionId)) {
          _tmpOptionId = null;
        } else {
          _tmpOptionId = _cursor.getLong(_cursorIndexOfOptionId);
        }
        _result.setOptionId(_tmpOptionId);
        final Long _tmpReportIdServer;
        if (_cursor.isNull(_cursorIndexOfReportIdServer)) {
          _tmpReportIdServer = null;
        } else {
          _tmpReportIdServer = _cursor.getLong(_cursorIndexOfReportIdServer);
        }
        _result.setReportIdServer(_tmpReportIdServer);
        final Long _tmpReportIdLocal;
        if (_cursor.isNull(_cursorIndexOfReportIdLocal)) {
          _tmpReportIdLocal = null;
        } else {
          _tmpReportIdLocal = _cursor.getLong(_cursorIndexOfReportIdLocal);
        }
        _result.setReportIdLocal(_tmpReportIdLocal);
        final Long _tmpAdvanceIdServer;
        if (_cursor.isNull(_cursorIndexOfAdvanceIdServer)) {
          _tmpAdvanceIdServer = null;
        } else {
          _tmpAdvanceIdServer = _cursor.getLong(_cursorIndexOfAdvanceIdServer);
        }
        _result.setAdvanceIdServer(_tmpAdvanceIdServer);
        final Long _tmpAdvanceIdLocal;
        if (_cursor.isNull(_cursorIndexOfAdvanceIdLocal)) {
          _tmpAdvanceIdLocal = null;
        } else {
          _tmpAdvanceIdLocal = _cursor.getLong(_cursorIndexOfAdvanceIdLocal);
        }
        _result.setAdvanceIdLocal(_tmpAdvanceIdLocal);
        _result.setValue(_cursor.getString(_cursorIndexOfValue));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists every row tied to one local report id, in whatever order SQLite returns them. The result
   * is an empty list when the report has no values. The two-argument overload of the same name
   * returns a single object instead.
   */
  @Override
  public List<CustomFieldValue> getreportCustomeFieldValue(final long report_id) {
    final String _sql = "SELECT * FROM custum_field_value WHERE report_id_local=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, report_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "User_id");
      final int _cursorIndexOfExpenseIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id_server");
      final int _cursorIndexOfExpenseIdLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id_local");
      final int _cursorIndexOfField_id = CursorUtil.getColumnIndexOrThrow(_cursor, "field_id");
      final int _cursorIndexOfOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "option_id");
      final int _cursorIndexOfReportIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id_server");
      final int _cursorIndexOfReportIdLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id_local");
      final int _cursorIndexOfAdvanceIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "advance_id_server");
      final int _cursorIndexOfAdvanceIdLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "advance_id_local");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      // Presized from getCount(); when nothing matches, the loop never runs and the empty list is
      // returned.
      final List<CustomFieldValue> _result = new ArrayList<CustomFieldValue>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CustomFieldValue _item;
        _item = new CustomFieldValue();
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final Long _tmpExpenseIdServer;
        if (_cursor.isNull(_cursorIndexOfExpenseIdServer)) {
          _tmpExpenseIdServer = null;
        } else {
          _tmpExpenseIdServer = _cursor.getLong(_cursorIndexOfExpenseIdServer);
        }
        _item.setExpenseIdServer(_tmpExpenseIdServer);
        final Long _tmpExpenseIdLocal;
        if (_cursor.isNull(_cursorIndexOfExpenseIdLocal)) {
          _tmpExpenseIdLocal = null;
        } else {
          _tmpExpenseIdLocal = _cursor.getLong(_cursorIndexOfExpenseIdLocal);
        }
        _item.setExpenseIdLocal(_tmpExpenseIdLocal);
        final Long _tmpField_id;
        if (_cursor.isNull(_cursorIndexOfField_id)) {
          _tmpField_id = null;
        } else {
          _tmpField_id = _cursor.getLong(_cursorIndexOfField_id);
        }
        _item.setField_id(_tmpField_id);
        final Long _tmpOptionId;
        if (_cursor.isNull(_cursorIndexOfOptionId)) {
          _tmpOptionId = null;
        } else {
          _tmpOptionId = _cursor.getLong(_cursorIndexOfOptionId);
        }
        _item.setOptionId(_tmpOptionId);
        final Long _tmpReportIdServer;
        if (_cursor.isNull(_cursorIndexOfReportIdServer)) {
          _tmpReportIdServer = null;
        } else {
          _tmpReportIdServer = _cursor.getLong(_cursorIndexOfReportIdServer);
        }
        _item.setReportIdServer(_tmpReportIdServer);
        final Long _tmpReportIdLocal;
        if (_cursor.isNull(_cursorIndexOfReportIdLocal)) {
          _tmpReportIdLocal = null;
        } else {
          _tmpReportIdLocal = _cursor.getLong(_cursorIndexOfReportIdLocal);
        }
        _item.setReportIdLocal(_tmpReportIdLocal);
        final Long _tmpAdvanceIdServer;
        if (_cursor.isNull(_cursorIndexOfAdvanceIdServer)) {
          _tmpAdvanceIdServer = null;
        } else {
          _tmpAdvanceIdServer = _cursor.getLong(_cursorIndexOfAdvanceIdServer);
        }
        _item.setAdvanceIdServer(_tmpAdvanceIdServer);
        final Long _tmpAdvanceIdLocal;
        if (_cursor.isNull(_cursorIndexOfAdvanceIdLocal)) {
          _tmpAdvanceIdLocal = null;
        } else {
          _tmpAdvanceIdLocal = _cursor.getLong(_cursorIndexOfAdvanceIdLocal);
        }
        _item.setAdvanceIdLocal(_tmpAdvanceIdLocal);
        _item.setValue(_cursor.getString(_cursorIndexOfValue));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the value of one field on one report, or null. Here the parameters follow the SQL
   * order, field first, so (3, 11) finds field 3 on report 11, unlike the expense and advance
   * single-row lookups.
   */
  @Override
  public CustomFieldValue getreportCustomeFieldValue(final long field_id, final long report_id) {
    final String _sql = "SELECT * FROM custum_field_value WHERE (field_id =? AND report_id_local=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, field_id);
    _argIndex = 2;
    // report_id_local is the second placeholder, matching the second parameter directly.
    _statement.bindLong(_argIndex, report_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "User_id");
      final int _cursorIndexOfExpenseIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id_server");
      final int _cursorIndexOfExpenseIdLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id_local");
      final int _cursorIndexOfField_id = CursorUtil.getColumnIndexOrThrow(_cursor, "field_id");
      final int _cursorIndexOfOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "option_id");
      final int _cursorIndexOfReportIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id_server");
      final int _cursorIndexOfReportIdLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id_local");
      final int _cursorIndexOfAdvanceIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "advance_id_server");
      final int _cursorIndexOfAdvanceIdLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "advance_id_local");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final CustomFieldValue _result;
      // When several rows share this field and report, only the first one the cursor yields is
      // mapped.
      if(_cursor.moveToFirst()) {
        _result = new CustomFieldValue();
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final Long _tmpExpenseIdServer;
        if (_cursor.isNull(_cursorIndexOfExpenseIdServer)) {
          _tmpExpenseIdServer = null;
        } else {
          _tmpExpenseIdServer = _cursor.getLong(_cursorIndexOfExpenseIdServer);
        }
        _result.setExpenseIdServer(_tmpExpenseIdServer);
        final Long _tmpExpenseIdLocal;
        if (_cursor.isNull(_cursorIndexOfExpenseIdLocal)) {
          _tmpExpenseIdLocal = null;
        } else {
          _tmpExpenseIdLocal = _cursor.getLong(_cursorIndexOfExpenseIdLocal);
        }
        _result.setExpenseIdLocal(_tmpExpenseIdLocal);
        final Long _tmpField_id;
        if (_cursor.isNull(_cursorIndexOfField_id)) {
          _tmpField_id = null;
        } else {
          _tmpField_id = _cursor.getLong(_cursorIndexOfField_id);
        }
        _result.setField_id(_tmpField_id);
        final Long _tmpOptionId;
        if (_cursor.isNull(_cursorIndexOfOptionId)) {
          _tmpOptionId = null;
        } else {
          _tmpOptionId = _cursor.getLong(_cursorIndexOfOptionId);
        }
        _result.setOptionId(_tmpOptionId);
        final Long _tmpReportIdServer;
        if (_cursor.isNull(_cursorIndexOfReportIdServer)) {
          _tmpReportIdServer = null;
        } else {
          _tmpReportIdServer = _cursor.getLong(_cursorIndexOfReportIdServer);
        }
        _result.setReportIdServer(_tmpReportIdServer);
        final Long _tmpReportIdLocal;
        if (_cursor.isNull(_cursorIndexOfReportIdLocal)) {
          _tmpReportIdLocal = null;
        } else {
          _tmpReportIdLocal = _cursor.getLong(_cursorIndexOfReportIdLocal);
        }
        _result.setReportIdLocal(_tmpReportIdLocal);
        final Long _tmpAdvanceIdServer;
        if (_cursor.isNull(_cursorIndexOfAdvanceIdServer)) {
          _tmpAdvanceIdServer = null;
        } else {
          _tmpAdvanceIdServer = _cursor.getLong(_cursorIndexOfAdvanceIdServer);
        }
        _result.setAdvanceIdServer(_tmpAdvanceIdServer);
        final Long _tmpAdvanceIdLocal;
        if (_cursor.isNull(_cursorIndexOfAdvanceIdLocal)) {
          _tmpAdvanceIdLocal = null;
        } else {
          _tmpAdvanceIdLocal = _cursor.getLong(_cursorIndexOfAdvanceIdLocal);
        }
        _result.setAdvanceIdLocal(_tmpAdvanceIdLocal);
        _result.setValue(_cursor.getString(_cursorIndexOfValue));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists every value row for one local advance id; the result is empty but not null when there
   * are none.
   */
  @Override
  public List<CustomFieldValue> getAllAdvanceCustomFieldValue(final long advance_id) {
    final String _sql = "SELECT * FROM custum_field_value WHERE advance_id_local=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, advance_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "User_id");
      final int _cursorIndexOfExpenseIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id_server");
      final int _cursorIndexOfExpenseIdLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id_local");
      final int _cursorIndexOfField_id = CursorUtil.getColumnIndexOrThrow(_cursor, "field_id");
      final int _cursorIndexOfOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "option_id");
      final int _cursorIndexOfReportIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id_server");
      final int _cursorIndexOfReportIdLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "report_id_local");
      final int _cursorIndexOfAdvanceIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "advance_id_server");
      final int _cursorIndexOfAdvanceIdLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "advance_id_local");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      // Presizing from getCount() avoids growing the list while rows are added in the loop below.
      final List<CustomFieldValue> _result = new ArrayList<CustomFieldValue>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CustomFieldValue _item;
        _item = new CustomFieldValue();
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final Long _tmpExpenseIdServer;
        if (_cursor.isNull(_cursorIndexOfExpenseIdServer)) {
          _tmpExpenseIdServer = null;
        } else {
          _tmpExpenseIdServer = _cursor.getLong(_cursorIndexOfExpenseIdServer);
        }
        _item.setExpenseIdServer(_tmpExpenseIdServer);
        final Long _tmpExpenseIdLocal;
        if (_cursor.isNull(_cursorIndexOfExpenseIdLocal)) {
          _tmpExpenseIdLocal = null;
        } else {
          _tmpExpenseIdLocal = _cursor.getLong(_cursorIndexOfExpenseIdLocal);
        }
        _item.setExpenseIdLocal(_tmpExpenseIdLocal);
        final Long _tmpField_id;
        if (_cursor.isNull(_cursorIndexOfField_id)) {
          _tmpField_id = null;
        } else {
          _tmpField_id = _cursor.getLong(_cursorIndexOfField_id);
        }
        _item.setField_id(_tmpField_id);
        final Long _tmpOptionId;
        if (_cursor.isNull(_cursorIndexOfOptionId)) {
          _tmpOptionId = null;
        } else {
          _tmpOptionId = _cursor.getLong(_cursorIndexOfOptionId);
        }
        _item.setOptionId(_tmpOptionId);
        final Long _tmpReportIdServer;
        if (_cursor.isNull(_cursorIndexOfReportIdServer)) {
          _tmpReportIdServer = null;
        } else {
          _tmpReportIdServer = _cursor.getLong(_cursorIndexOfReportIdServer);
        }
        _item.setReportIdServer(_tmpReportIdServer);
        final Long _tmpReportIdLocal;
        if (_cursor.isNull(_cursorIndexOfReportIdLocal)) {
          _tmpReportIdLocal = null;
        } else {
          _tmpReportIdLocal = _cursor.getLong(_cursorIndexOfReportIdLocal);
        }
        _item.setReportIdLocal(_tmpReportIdLocal);
        final Long _tmpAdvanceIdServer;
        if (_cursor.isNull(_cursorIndexOfAdvanceIdServer)) {
          _tmpAdvanceIdServer = null;
        } else {
          _tmpAdvanceIdServer = _cursor.getLong(_cursorIndexOfAdvanceIdServer);
        }
        _item.setAdvanceIdServer(_tmpAdvanceIdServer);
        final Long _tmpAdvanceIdLocal;
        if (_cursor.isNull(_cursorIndexOfAdvanceIdLocal)) {
          _tmpAdvanceIdLocal = null;
        } else {
          _tmpAdvanceIdLocal = _cursor.getLong(_cursorIndexOfAdvanceIdLocal);
        }
        _item.setAdvanceIdLocal(_tmpAdvanceIdLocal);
        // The value column is copied as text with no null check, the same as in the other mappers.
        _item.setValue(_cursor.getString(_cursorIndexOfValue));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Probes whether field field_id has a row on advance advance_id. It returns that row's local_id,
   * or 0 when no row matches. For example, if the matching row has local_id 42, the result is 42;
   * with no match, it is 0. No entity is built, so the probe costs one column read.
   */
  @Override
  public long isPresentAdvanceValue(final long field_id, final long advance_id) {
    // Only local_id is selected, which is why the cursor is read at index 0 below instead of by
    // column name.
    final String _sql = "SELECT local_id FROM custum_field_value WHERE field_id =? AND (advance_id_local=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, field_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, advance_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is local_id, the only selected column. The first matching row wins if several
        // exist.
        _result = _cursor.getLong(0);
      } else {
        // 0 stands for "not found", so callers test the result against 0 instead of null.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The same probe for expenses: returns the local_id of the row with this field_id and
   * expense_id_local, or 0 when none exists. Parameters follow the SQL order, so (3, 7) checks
   * field 3 on expense 7.
   */
  @Override
  public long isPresentExpenseValue(final long field_id, final long expense_id) {
    final String _sql = "SELECT local_id FROM custum_field_value WHERE field_id =? AND (expense_id_local=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, field_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, expense_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        // With a match, the first row's local_id is returned as a primitive long.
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

  /**
   * The same probe for reports: returns the local_id of the first row with this field_id and
   * report_id_local, or 0 when there is none.
   */
  @Override
  public long isPresentReportValue(final long field_id, final long report_id) {
    final String _sql = "SELECT local_id FROM custum_field_value WHERE field_id =? AND (report_id_local=? )";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, field_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, report_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        // The selected local_id of the first matching row becomes the result.
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path, including when reading
      // column 0 throws.
      _cursor.close();
      _statement.release();
    }
  }
}
