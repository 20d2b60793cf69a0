/*
 * Implements CustomFieldOptionDao on a Room database, storing CustomFieldOptions rows in the
 * custom_field_options table. The constructor builds reusable statement holders on the shared
 * __db: an insert-or-replace adapter, a delete adapter and an update adapter keyed on server_id,
 * and two shared DELETE statements. Each write method runs its statement inside a transaction that
 * is committed only if no exception escapes. Each read method runs a SELECT * query, looks up the
 * column indexes by name once, and copies each row into a new CustomFieldOptions, turning SQL NULL
 * into null and the integer enabled column into a Boolean. Every method first asserts it is not
 * inside a suspending transaction, and every acquired statement or cursor is given back in a
 * finally block.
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

import com.zalvebex.declaree.pojo.CustomFieldOptions;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomFieldOptionDao_Impl implements CustomFieldOptionDao {
  // Database that all adapters and shared statements are bound to; every transaction in this class
  // begins and ends on it.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so a row that clashes with an existing key is overwritten instead of
  // making the insert fail.
  private final EntityInsertionAdapter<CustomFieldOptions> __insertionAdapterOfCustomFieldOptions;

  // Matches rows only by server_id, so the other fields of the object passed to
  // deleteCustomFieldOption do not affect which row is removed.
  private final EntityDeletionOrUpdateAdapter<CustomFieldOptions> __deletionAdapterOfCustomFieldOptions;

  // Rewrites all six columns of the row whose server_id equals the object's own server id.
  private final EntityDeletionOrUpdateAdapter<CustomFieldOptions> __updateAdapterOfCustomFieldOptions;

  // Reused across calls to removeOptions: each call acquires it, and it must be released again so
  // the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfRemoveOptions;

  // Reused across calls to clearCustomFieldTable, with the same acquire and release pairing as the
  // statement above.
  private final SharedSQLiteStatement __preparedStmtOfClearCustomFieldTable;

  public CustomFieldOptionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomFieldOptions = new EntityInsertionAdapter<CustomFieldOptions>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes 1 to 6 in bind below; reordering the
        // columns means renumbering every bind call.
        return "INSERT OR REPLACE INTO `custom_field_options` (`server_id`,`field_id`,`value`,`parent_option_id`,`enabled`,`name`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomFieldOptions value) {
        // Each nullable getter is checked first so that a null binds SQL NULL instead of being
        // unboxed, which would throw a NullPointerException.
        if (value.getServerId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getServerId());
        }
        if (value.getFieldId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getFieldId());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
        if (value.getParent_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getParent_id());
        }
        final Integer _tmp;
        // enabled is stored as an integer: true binds 1, false binds 0 and null binds NULL. The
        // read methods map any non-zero value back to true.
        _tmp = value.isEnabled() == null ? null : (value.isEnabled() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
      }
    };
    this.__deletionAdapterOfCustomFieldOptions = new EntityDeletionOrUpdateAdapter<CustomFieldOptions>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `custom_field_options` WHERE `server_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomFieldOptions value) {
        // A null server id binds NULL, and `server_id = NULL` is never true in SQL, so such an
        // object deletes no row.
        if (value.getServerId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getServerId());
        }
      }
    };
    this.__updateAdapterOfCustomFieldOptions = new EntityDeletionOrUpdateAdapter<CustomFieldOptions>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement. Parameter 7 is the WHERE
        // key, and it comes after the six SET values.
        return "UPDATE OR ABORT `custom_field_options` SET `server_id` = ?,`field_id` = ?,`value` = ?,`parent_option_id` = ?,`enabled` = ?,`name` = ? WHERE `server_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomFieldOptions value) {
        if (value.getServerId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getServerId());
        }
        if (value.getFieldId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getFieldId());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
        if (value.getParent_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getParent_id());
        }
        final Integer _tmp;
        _tmp = value.isEnabled() == null ? null : (value.isEnabled() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        // The seventh parameter repeats the server id so that the row is found by the same id that
        // the SET clause writes back. As a result, this update cannot move an option to a
        // different server_id.
        if (value.getServerId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getServerId());
        }
      }
    };
    this.__preparedStmtOfRemoveOptions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every option that belongs to one field id, whatever its parent.
        final String _query = "DELETE FROM custom_field_options WHERE field_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfClearCustomFieldTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every option row is deleted.
        final String _query = "DELETE FROM custom_field_options";
        return _query;
      }
    };
  }

  @Override
  public void insertCustomFieldOptions(CustomFieldOptions customFieldOptions) {
    // setTransactionSuccessful must run before endTransaction, or the insert is rolled back. If
    // insert throws, it is skipped and the finally block rolls the transaction back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCustomFieldOptions.insert(customFieldOptions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All elements are inserted in one transaction, so an exception on any element also undoes the
  // rows inserted before it.
  @Override
  public void insertCustomFieldOptions(ArrayList<CustomFieldOptions> customFieldOptions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCustomFieldOptions.insert(customFieldOptions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCustomFieldOption(CustomFieldOptions customFieldOption) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of affected rows returned by handle is discarded, so a caller cannot tell
      // whether a row matched.
      __deletionAdapterOfCustomFieldOptions.handle(customFieldOption);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCustomFieldOption(CustomFieldOptions customFieldOption) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, a missing server_id row simply updates nothing, and the caller is not
      // told.
      __updateAdapterOfCustomFieldOptions.handle(customFieldOption);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int removeOptions(long id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts. It is released only after
    // endTransaction, in the finally block, so it goes back to the pool even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveOptions.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveOptions.release(_stmt);
    }
  }

  @Override
  public int clearCustomFieldTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearCustomFieldTable.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearCustomFieldTable.release(_stmt);
    }
  }

  @Override
  public List<CustomFieldOptions> getCustomFieldOptions() {
    final String _sql = "SELECT * FROM custom_field_options";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument and the null cancellation signal mean the query runs directly, without a
    // cancellation hook.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once, before the loop. getColumnIndexOrThrow throws if
      // the table no longer has the named column, so a schema change fails here rather than
      // silently reading the wrong cell.
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "field_id");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_option_id");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // The list is sized up front from the cursor's row count, so filling it in the loop needs no
      // resizing.
      final List<CustomFieldOptions> _result = new ArrayList<CustomFieldOptions>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CustomFieldOptions _item;
        _item = new CustomFieldOptions();
        final Long _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        _item.setServerId(_tmpServerId);
        final Long _tmpFieldId;
        if (_cursor.isNull(_cursorIndexOfFieldId)) {
          _tmpFieldId = null;
        } else {
          _tmpFieldId = _cursor.getLong(_cursorIndexOfFieldId);
        }
        _item.setFieldId(_tmpFieldId);
        final String _tmpValue;
        // getString returns null for a NULL cell, so value and name need no isNull check, unlike
        // the numeric columns, whose getLong would return 0.
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        final Long _tmpParent_id;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParent_id = null;
        } else {
          _tmpParent_id = _cursor.getLong(_cursorIndexOfParentId);
        }
        _item.setParent_id(_tmpParent_id);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfEnabled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        }
        final Boolean _tmpEnabled;
        // For example, a stored 1 becomes true, 0 becomes false, 2 becomes true and NULL becomes
        // null.
        _tmpEnabled = _tmp == null ? null : _tmp != 0;
        _item.setEnabled(_tmpEnabled);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object is released even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CustomFieldOptions getCustomFieldOption(long serverId) {
    final String _sql = "SELECT * FROM custom_field_options where server_id =?";
    // The second argument to acquire is the number of bind parameters in the SQL, here 1 for
    // server_id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serverId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "field_id");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_option_id");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final CustomFieldOptions _result;
      if(_cursor.moveToFirst()) {
        _result = new CustomFieldOptions();
        final Long _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        _result.setServerId(_tmpServerId);
        final Long _tmpFieldId;
        if (_cursor.isNull(_cursorIndexOfFieldId)) {
          _tmpFieldId = null;
        } else {
          _tmpFieldId = _cursor.getLong(_cursorIndexOfFieldId);
        }
        _result.setFieldId(_tmpFieldId);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _result.setValue(_tmpValue);
        final Long _tmpParent_id;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParent_id = null;
        } else {
          _tmpParent_id = _cursor.getLong(_cursorIndexOfParentId);
        }
        _result.setParent_id(_tmpParent_id);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfEnabled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        }
        final Boolean _tmpEnabled;
        _tmpEnabled = _tmp == null ? null : _tmp != 0;
        _result.setEnabled(_tmpEnabled);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
      } else {
        // A null result is the normal "not found" outcome, so callers must check for it before
        // using the option.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CustomFieldOptions> getCustomFieldOptionByField(long id) {
    final String _sql = "SELECT * FROM custom_field_options where field_id=? " +
            " ORDER BY server_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "field_id");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_option_id");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<CustomFieldOptions> _result = new ArrayList<CustomFieldOptions>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CustomFieldOptions _item;
        _item = new CustomFieldOptions();
        final Long _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        _item.setServerId(_tmpServerId);
        final Long _tmpFieldId;
        if (_cursor.isNull(_cursorIndexOfFieldId)) {
          _tmpFieldId = null;
        } else {
          _tmpFieldId = _cursor.getLong(_cursorIndexOfFieldId);
        }
        _item.setFieldId(_tmpFieldId);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        final Long _tmpParent_id;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParent_id = null;
        } else {
          _tmpParent_id = _cursor.getLong(_cursorIndexOfParentId);
        }
        _item.setParent_id(_tmpParent_id);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfEnabled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        }
        final Boolean _tmpEnabled;
        _tmpEnabled = _tmp == null ? null : _tmp != 0;
        _item.setEnabled(_tmpEnabled);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CustomFieldOptions> getCustomFieldOptionByParentAndField(long fieldId,
      long parentId) {
    // Keeps a field's options whose parent is the given parentId, plus those whose
    // parent_option_id is 0. For example, fieldId 5 and parentId 12 return field 5's options with
    // parent 12 or parent 0. A NULL parent_option_id matches neither test, so those rows are left
    // out. Passing parentId 0 returns only the parent-0 rows.
    final String _sql = "SELECT * FROM custom_field_options where field_id=? " +
            " AND (parent_option_id =? OR parent_option_id=0) ORDER BY server_id";
    // The two placeholders are bound in SQL order: index 1 is field_id and index 2 is
    // parent_option_id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fieldId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, parentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final int _cursorIndexOfFieldId = CursorUtil.getColumnIndexOrThrow(_cursor, "field_id");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_option_id");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<CustomFieldOptions> _result = new ArrayList<CustomFieldOptions>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CustomFieldOptions _item;
        _item = new CustomFieldOptions();
        final Long _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        _item.setServerId(_tmpServerId);
        final Long _tmpFieldId;
        if (_cursor.isNull(_cursorIndexOfFieldId)) {
          _tmpFieldId = null;
        } else {
          _tmpFieldId = _cursor.getLong(_cursorIndexOfFieldId);
        }
        _item.setFieldId(_tmpFieldId);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        final Long _tmpParent_id;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParent_id = null;
        } else {
          _tmpParent_id = _cursor.getLong(_cursorIndexOfParentId);
        }
        _item.setParent_id(_tmpParent_id);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfEnabled)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        }
        final Boolean _tmpEnabled;
        _tmpEnabled = _tmp == null ? null : _tmp != 0;
        _item.setEnabled(_tmpEnabled);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
