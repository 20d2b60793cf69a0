/*
 * Carries out the resource_mapping operations of ResourceMappingDao on a RoomDatabase; each row
 * pairs a resource id with an expense id. Writes go through statements built in the constructor:
 * entity adapters for insert and update, and shared parameterised DELETE statements. Each DELETE
 * is acquired, bound, run in a transaction and released in finally. Reads use pooled
 * RoomSQLiteQuery objects and a cursor that is closed afterwards. Each method first runs Room's
 * suspending-transaction check.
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

import com.zalvebex.declaree.db_room.entity.ResourceMapping;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ResourceMappingDao_Impl implements ResourceMappingDao {
  private final RoomDatabase __db;

  // Its statement is reused across inserts.
  private final EntityInsertionAdapter<ResourceMapping> __insertionAdapterOfResourceMapping;

  private final EntityDeletionOrUpdateAdapter<ResourceMapping> __updateAdapterOfResourceMapping;

  private final SharedSQLiteStatement __preparedStmtOfDeleteExpenseResourseMapping;

  private final SharedSQLiteStatement __preparedStmtOfDeleteExpenseResourseMappingLocalRes;

  private final SharedSQLiteStatement __preparedStmtOfClearResourceMappingTable;

  public ResourceMappingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfResourceMapping = new EntityInsertionAdapter<ResourceMapping>(__db) {
      @Override
      public String createQuery() {
        // If the new row clashes on a unique key, SQLite deletes the old row and inserts this one.
        return "INSERT OR REPLACE INTO `resource_mapping` (`resource_id`,`expense_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResourceMapping value) {
        if (value.getResourceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getResourceId());
        }
        if (value.getExpenseId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getExpenseId());
        }
      }
    };
    this.__updateAdapterOfResourceMapping = new EntityDeletionOrUpdateAdapter<ResourceMapping>(__db) {
      @Override
      public String createQuery() {
        // Both columns appear in SET and again in WHERE, and bind gives them the same values. The
        // row is found by the pair it already holds and keeps it: resource 5 with expense 9 gives
        // SET 5, 9 WHERE 5 AND 9.
        return "UPDATE OR ABORT `resource_mapping` SET `resource_id` = ?,`expense_id` = ? WHERE `resource_id` = ? AND `expense_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResourceMapping value) {
        if (value.getResourceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getResourceId());
        }
        if (value.getExpenseId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getExpenseId());
        }
        // Placeholders 3 and 4 repeat 1 and 2 for the WHERE clause; a null id binds NULL and then
        // matches no row.
        if (value.getResourceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getResourceId());
        }
        if (value.getExpenseId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getExpenseId());
        }
      }
    };
    this.__preparedStmtOfDeleteExpenseResourseMapping = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM resource_mapping WHERE expense_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteExpenseResourseMappingLocalRes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM resource_mapping WHERE resource_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfClearResourceMappingTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM resource_mapping";
        return _query;
      }
    };
  }

  @Override
  public long insertResourceMappings(final ResourceMapping resourceMapping) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the SQLite rowid of the row just written; under REPLACE this is
      // the id of the new row, not the deleted one.
      long _result = __insertionAdapterOfResourceMapping.insertAndReturnId(resourceMapping);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateResourceMapping(final ResourceMapping resourceMapping) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is dropped, so a pair that is not in the table is
      // silently ignored.
      __updateAdapterOfResourceMapping.handle(resourceMapping);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteExpenseResourseMapping(final long expenseId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpenseResourseMapping.acquire();
    int _argIndex = 1;
    // The expense id is bound before the transaction opens; the statement acquired just above goes
    // back in finally, whatever happens.
    _stmt.bindLong(_argIndex, expenseId);
    __db.beginTransaction();
    try {
      // Returns how many mappings the expense had, for example 2 for an expense linked to two
      // resources and 0 for none.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteExpenseResourseMapping.release(_stmt);
    }
  }

  // Same flow as the expense delete, but keyed on resource_id, so it removes the resource from
  // every expense it was mapped to.
  @Override
  public int deleteExpenseResourseMappingLocalRes(final long resId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpenseResourseMappingLocalRes.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, resId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteExpenseResourseMappingLocalRes.release(_stmt);
    }
  }

  @Override
  public int clearResourceMappingTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearResourceMappingTable.acquire();
    __db.beginTransaction();
    try {
      // Counts every row removed; an empty table gives 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearResourceMappingTable.release(_stmt);
    }
  }

  @Override
  public List<ResourceMapping> getResourceMappings() {
    final String _sql = "SELECT * FROM resource_mapping";
    // Zero arguments, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
      final int _cursorIndexOfExpenseId = CursorUtil.getColumnIndexOrThrow(_cursor, "expense_id");
      final List<ResourceMapping> _result = new ArrayList<ResourceMapping>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ResourceMapping _item;
        final Long _tmpResourceId;
        if (_cursor.isNull(_cursorIndexOfResourceId)) {
          _tmpResourceId = null;
        } else {
          _tmpResourceId = _cursor.getLong(_cursorIndexOfResourceId);
        }
        final Long _tmpExpenseId;
        if (_cursor.isNull(_cursorIndexOfExpenseId)) {
          _tmpExpenseId = null;
        } else {
          _tmpExpenseId = _cursor.getLong(_cursorIndexOfExpenseId);
        }
        // Built through the two-argument constructor rather than setters; nulls stay null because
        // isNull is checked before getLong.
        _item = new ResourceMapping(_tmpResourceId,_tmpExpenseId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int isPresent(final long resource_id, final long expense_id) {
    final String _sql = "SELECT count(*) from resource_mapping where expense_id =? AND resource_id =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The SQL names expense_id first, so expense_id is bound at 1 and resource_id at 2, the
    // reverse of the parameter order; swapping them would test the wrong pair.
    _statement.bindLong(_argIndex, expense_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, resource_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, so the 0 fallback only covers a cursor with none; a pair
      // stored once gives 1.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
