/*
 * Persists user-to-user links in the user_mapping table, each row pairing a user_id with a
 * user_map_id. The constructor prepares one insert and two delete statements. Linking, unlinking
 * one user_id and clearing the table each run in their own write transaction. The reads either
 * rebuild every UserMapping, list the user_map_id values for one user_id, or return one user_id
 * for a user_map_id. The methods share only the database handle and these cached statements.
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

import com.zalvebex.declaree.db_room.entity.UserMapping;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class UserMappingUserDao_Impl implements UserMappingUserDao {
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE means that writing a pair that conflicts on a unique key overwrites the
   * stored row instead of failing.
   */
  private final EntityInsertionAdapter<UserMapping> __insertionAdapterOfUserMapping;

  /**
   * Deletes only the rows whose user_id equals the bound argument; it is reused and must be
   * released after each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveMapUserWithUser;

  private final SharedSQLiteStatement __preparedStmtOfClearUserMappingTable;

  public UserMappingUserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserMapping = new EntityInsertionAdapter<UserMapping>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_mapping` (`user_id`,`user_map_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserMapping value) {
        // The object's userId goes to position 1 (user_id) and its switch user id to position 2
        // (user_map_id). A null in either is written as NULL.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getUserId());
        }
        if (value.getSwitchUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getSwitchUserId());
        }
      }
    };
    this.__preparedStmtOfRemoveMapUserWithUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_mapping WHERE user_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfClearUserMappingTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_mapping";
        return _query;
      }
    };
  }

  @Override
  public long mapUserWithSwitchUser(final UserMapping userMapping) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted or replacing row, and the transaction commits only if
      // this call does not throw.
      long _result = __insertionAdapterOfUserMapping.insertAndReturnId(userMapping);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeMapUserWithUser(final long parentUserId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveMapUserWithUser.acquire();
    int _argIndex = 1;
    // The argument is bound before the transaction begins. It is matched against user_id, so every
    // link owned by that parent is removed.
    _stmt.bindLong(_argIndex, parentUserId);
    __db.beginTransaction();
    try {
      // The number of deleted rows is discarded, so removing links for a user that has none simply
      // does nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveMapUserWithUser.release(_stmt);
    }
  }

  @Override
  public int clearUserMappingTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearUserMappingTable.acquire();
    __db.beginTransaction();
    try {
      // Returns how many links were deleted, which is 0 when the table was already empty.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearUserMappingTable.release(_stmt);
    }
  }

  @Override
  public List<UserMapping> getUserMappings() {
    final String _sql = "SELECT * FROM user_mapping";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfSwitchUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_map_id");
      final List<UserMapping> _result = new ArrayList<UserMapping>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserMapping _item;
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        final Long _tmpSwitchUserId;
        if (_cursor.isNull(_cursorIndexOfSwitchUserId)) {
          _tmpSwitchUserId = null;
        } else {
          _tmpSwitchUserId = _cursor.getLong(_cursorIndexOfSwitchUserId);
        }
        // The constructor takes user_id first and user_map_id second, mirroring the bind order
        // used on insert.
        _item = new UserMapping(_tmpUserId,_tmpSwitchUserId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> getUserMappings(final long userMapId) {
    // The argument is compared with user_id, and the user_map_id values are returned. Passing user
    // 7 returns every id that 7 is linked to.
    final String _sql = "SELECT user_map_id FROM user_mapping where user_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userMapId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // The query selects one column, so it is read at index 0. A NULL stays a null element in
        // the list.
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
  public Long getUserMappingsParent(long userMapId) {
    final String _sql = "SELECT user_id FROM user_mapping where user_map_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userMapId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      // Only the first matching row is read, and no ORDER BY is given, so if several rows share a
      // user_map_id the row returned is the one SQLite yields first. No match and a NULL user_id
      // both produce null.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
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
