/*
 * Implements AllowanceComponentDao against the allowance_component table of a RoomDatabase. The
 * constructor prepares three reusable pieces for later calls: an insert adapter, an update adapter
 * keyed on the _id column, and a pooled delete statement. Writes run inside a begin,
 * set-successful, end transaction, so a failure rolls back. Reads acquire a RoomSQLiteQuery, bind
 * arguments, map cursor rows to AllowanceComponent objects, and release the cursor and query in
 * finally. The id and _id columns are distinct: _id maps to localId and identifies the row for
 * updates, while id is a separate value used in lookups.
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

import com.zalvebex.declaree.pojo.AllowanceComponent;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AllowanceComponentDao_Impl implements AllowanceComponentDao {
  private final RoomDatabase __db;

  // Shared by insertAllowanceComponents and insertOrreplace, which differ only in whether they
  // return the new row id.
  private final EntityInsertionAdapter<AllowanceComponent> __insertionAdapterOfAllowanceComponent;

  // Used only by updateAllowanceComponent, which matches the row by the entity's localId.
  private final EntityDeletionOrUpdateAdapter<AllowanceComponent> __updateAdapterOfAllowanceComponent;

  // Pooled delete statement: acquire hands out a compiled statement and release returns it, so
  // each acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllowanceComponent;

  public AllowanceComponentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAllowanceComponent = new EntityInsertionAdapter<AllowanceComponent>(__db) {
      @Override
      public String createQuery() {
        // On a conflict, REPLACE applies: writing an entity whose _id or other unique key already
        // exists replaces the stored row, so both insert methods act as upserts.
        return "INSERT OR REPLACE INTO `allowance_component` (`id`,`editable`,`value`,`expense_hash`,`_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AllowanceComponent value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        final Integer _tmp;
        // The Boolean is stored as an integer: true binds 1, false binds 0 and null stays NULL.
        // The reads decode it back the same way.
        if (value.isEditable() == null) {
          _tmp = null;
        } else {
          _tmp = value.isEditable() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getValue());
        }
        if (value.getExpenseHash() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExpenseHash());
        }
        if (value.getLocalId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getLocalId());
        }
      }
    };
    this.__updateAdapterOfAllowanceComponent = new EntityDeletionOrUpdateAdapter<AllowanceComponent>(__db) {
      @Override
      public String createQuery() {
        // With UPDATE OR ABORT, a constraint violation makes the statement fail with an exception.
        // setTransactionSuccessful is then skipped, so the surrounding transaction rolls back.
        return "UPDATE OR ABORT `allowance_component` SET `id` = ?,`editable` = ?,`value` = ?,`expense_hash` = ?,`_id` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AllowanceComponent value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        final Integer _tmp;
        if (value.isEditable() == null) {
          _tmp = null;
        } else {
          _tmp = value.isEditable() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getValue());
        }
        if (value.getExpenseHash() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExpenseHash());
        }
        if (value.getLocalId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getLocalId());
        }
        // Slot 6 repeats localId for the WHERE clause. When localId is null, the condition _id =
        // NULL matches no row, so the update silently changes nothing.
        if (value.getLocalId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLocalId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllowanceComponent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM allowance_component WHERE expense_hash = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAllowanceComponents(final AllowanceComponent allowanceComponent) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert discards the new row id; insertOrreplace is the variant that returns it.
      __insertionAdapterOfAllowanceComponent.insert(allowanceComponent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrreplace(final AllowanceComponent allowanceComponent) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the written row, or -1 if the insert failed without throwing.
      final long _result = __insertionAdapterOfAllowanceComponent.insertAndReturnId(allowanceComponent);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAllowanceComponent(final AllowanceComponent allowanceComponent) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows updated, but this void method drops it, so callers
      // cannot tell whether a row matched.
      __updateAdapterOfAllowanceComponent.handle(allowanceComponent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllowanceComponent(String expenseHash) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction opens. The statement goes back to the pool only
    // after endTransaction in the finally block, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllowanceComponent.acquire();
    int _argIndex = 1;
    // A null hash binds NULL, and expense_hash = NULL matches nothing, so passing null deletes no
    // rows.
    if (expenseHash == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, expenseHash);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllowanceComponent.release(_stmt);
    }
  }

  @Override
  public List<AllowanceComponent> getAllowanceComponents() {
    final String _sql = "SELECT * FROM allowance_component";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "editable");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfExpenseHash = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_hash");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      // The list is presized to the cursor's row count. An empty table yields an empty list, never
      // null.
      final List<AllowanceComponent> _result = new ArrayList<AllowanceComponent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AllowanceComponent _item;
        _item = new AllowanceComponent();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Boolean _tmpEditable;
        final Integer _tmp;
        // editable is decoded in two steps: SQL NULL stays null, and otherwise any nonzero integer
        // is true. For example, 1 becomes true and 0 becomes false.
        if (_cursor.isNull(_cursorIndexOfEditable)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfEditable);
        }
        if (_tmp == null) {
          _tmpEditable = null;
        } else {
          _tmpEditable = _tmp != 0;
        }
        _item.setEditable(_tmpEditable);
        final Double _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final String _tmpExpenseHash;
        // No null check is needed for the hash, because getString already returns null for a NULL
        // column.
        _tmpExpenseHash = _cursor.getString(_cursorIndexOfExpenseHash);
        _item.setExpenseHash(_tmpExpenseHash);
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AllowanceComponent> getAllowanceComponents(String expenseHash) {
    final String _sql = "SELECT * FROM allowance_component WHERE expense_hash = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null hash returns an empty list, since an equality test against NULL never matches.
    if (expenseHash == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, expenseHash);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "editable");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfExpenseHash = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_hash");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final List<AllowanceComponent> _result = new ArrayList<AllowanceComponent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AllowanceComponent _item;
        _item = new AllowanceComponent();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Boolean _tmpEditable;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfEditable)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfEditable);
        }
        if (_tmp == null) {
          _tmpEditable = null;
        } else {
          _tmpEditable = _tmp != 0;
        }
        _item.setEditable(_tmpEditable);
        final Double _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getDouble(_cursorIndexOfValue);
        }
        _item.setValue(_tmpValue);
        final String _tmpExpenseHash;
        _tmpExpenseHash = _cursor.getString(_cursorIndexOfExpenseHash);
        _item.setExpenseHash(_tmpExpenseHash);
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public double getAllowanceComponentValueByHash(String expenseHash, long id) {
    // Only rows flagged editable = 1 count, so a non-editable component with the same hash and id
    // is treated as absent.
    final String _sql = "SELECT value FROM allowance_component WHERE expense_hash = ? AND id =? AND editable =1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (expenseHash == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, expenseHash);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final double _result;
      // Only the first matching row is read. With no match the method returns 0, so callers cannot
      // tell a stored value of 0 from a missing row.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getDouble(0);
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
  public long getAllowanceComponents(long id, String expenseHash) {
    // Returns the row's _id, which is its localId, not the id column. This lets a caller turn an
    // id plus a hash into the key the update adapter matches on.
    final String _sql = "SELECT _id FROM allowance_component WHERE id = ? AND expense_hash = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Arguments are bound in SQL order, id first and hash second, which here also matches the
    // parameter order.
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    if (expenseHash == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, expenseHash);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        // 0 signals that no row matched; a stored _id of 0 would look the same to the caller.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
