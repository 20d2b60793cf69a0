/*
 * Maps UserOrgMapping objects to rows of user_org_mapping, whose delete and update statements
 * identify a row by its organization id and user id together. The constructor builds each SQL
 * statement once and keeps it in a field. Each write method asserts it is not inside a suspending
 * transaction, opens a transaction, runs one statement, marks success and ends the transaction in
 * a finally block, so a thrown exception rolls the write back. Shared delete statements are
 * acquired before the transaction and released after it ends, while the one read method rebuilds
 * each mapping from its two nullable id columns.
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

import com.zalvebex.declaree.db_room.entity.UserOrgMapping;

import java.util.ArrayList;
import java.util.List;

public final class UserOrgMappingDao_Impl implements UserOrgMappingDao {
  /**
   * Database that every adapter and shared statement is bound to; it also supplies the transaction
   * calls each method wraps its work in.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserOrgMapping> __insertionAdapterOfUserOrgMapping;

  /**
   * Second insertion adapter over the same two columns, differing only in its conflict clause: the
   * one above aborts on a constraint conflict, this one replaces the conflicting row.
   */
  private final EntityInsertionAdapter<UserOrgMapping> __insertionAdapterOfUserOrgMapping_1;

  /**
   * The delete and update adapters both locate a row by org id and user id together, not by a
   * single key column.
   */
  private final EntityDeletionOrUpdateAdapter<UserOrgMapping> __deletionAdapterOfUserOrgMapping;

  private final EntityDeletionOrUpdateAdapter<UserOrgMapping> __updateAdapterOfUserOrgMapping;

  /**
   * Shared statements are reused; acquire hands one out and release must return it, which the
   * methods below do in their finally blocks.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearUserOrgMappingTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllOrgMappingOfUser;

  public UserOrgMappingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserOrgMapping = new EntityInsertionAdapter<UserOrgMapping>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `user_org_mapping` (`m_org_id`,`m_user_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserOrgMapping value) {
        // A null boxed id binds as SQL NULL instead of being unboxed, which would throw a
        // NullPointerException.
        if (value.getOrgId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getOrgId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUserId());
        }
      }
    };
    this.__insertionAdapterOfUserOrgMapping_1 = new EntityInsertionAdapter<UserOrgMapping>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_org_mapping` (`m_org_id`,`m_user_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserOrgMapping value) {
        if (value.getOrgId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getOrgId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUserId());
        }
      }
    };
    this.__deletionAdapterOfUserOrgMapping = new EntityDeletionOrUpdateAdapter<UserOrgMapping>(__db) {
      @Override
      public String createQuery() {
        // Because "x = NULL" is never true in SQL, an entity with either id null matches no row
        // and deletes nothing.
        return "DELETE FROM `user_org_mapping` WHERE `m_org_id` = ? AND `m_user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserOrgMapping value) {
        if (value.getOrgId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getOrgId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUserId());
        }
      }
    };
    this.__updateAdapterOfUserOrgMapping = new EntityDeletionOrUpdateAdapter<UserOrgMapping>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `user_org_mapping` SET `m_org_id` = ?,`m_user_id` = ? WHERE `m_org_id` = ? AND `m_user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserOrgMapping value) {
        if (value.getOrgId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getOrgId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getUserId());
        }
        // Placeholders 3 and 4 are filled from the same getters as 1 and 2, so the WHERE clause
        // only matches a row that already holds exactly the ids being written.
        if (value.getOrgId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getOrgId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getUserId());
        }
      }
    };
    this.__preparedStmtOfClearUserOrgMappingTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_org_mapping";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllOrgMappingOfUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_org_mapping WHERE m_user_id =?";
        return _query;
      }
    };
  }

  /**
   * Inserts every given mapping inside one transaction; under the abort clause one conflicting
   * pair throws, setTransactionSuccessful is never reached and none of the batch is kept. An empty
   * array commits an empty transaction.
   */
  @Override
  public void insertUserOrgMappings(final UserOrgMapping... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserOrgMapping.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the SQLite row id of the inserted row; under REPLACE a pair that hits a unique
   * constraint removes the old row instead of throwing.
   */
  @Override
  public long mapUserWithOrg(final UserOrgMapping mapping) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfUserOrgMapping_1.insertAndReturnId(mapping);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handle runs the delete and reports an affected count, which this void method discards, so a
   * pair not present is silently a no-op.
   */
  @Override
  public void deleteUserOrgMapping(final UserOrgMapping mapping) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserOrgMapping.handle(mapping);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUserOrgMapping(final UserOrgMapping mapping) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserOrgMapping.handle(mapping);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the table and returns how many rows were deleted, e.g. 3 for a table holding three
   * mappings and 0 for an empty one.
   */
  @Override
  public int clearUserOrgMappingTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the
    // statement goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearUserOrgMappingTable.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearUserOrgMappingTable.release(_stmt);
    }
  }

  /**
   * Removes each mapping for one user across all organizations and returns the row count; a user
   * mapped to orgs 4 and 9 yields 2, a user with no rows yields 0.
   */
  @Override
  public int deleteAllOrgMappingOfUser(final long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllOrgMappingOfUser.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllOrgMappingOfUser.release(_stmt);
    }
  }

  /**
   * Reads every row with no filter; the query has no ORDER BY, so the list order is whatever
   * SQLite returns.
   */
  @Override
  public List<UserOrgMapping> getUserOrgMappings() {
    final String _sql = "SELECT * FROM user_org_mapping";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "m_org_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "m_user_id");
      // getCount only presizes the list; moveToNext drives the loop.
      final List<UserOrgMapping> _result = new ArrayList<UserOrgMapping>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserOrgMapping _item;
        final Long _tmpOrgId;
        // isNull is checked before getLong because getLong on a NULL column yields 0, which would
        // turn a missing id into a real-looking one.
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmpOrgId = null;
        } else {
          _tmpOrgId = _cursor.getLong(_cursorIndexOfOrgId);
        }
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item = new UserOrgMapping(_tmpOrgId,_tmpUserId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if a column lookup throws, e.g.
      // when m_org_id is absent from the result.
      _cursor.close();
      _statement.release();
    }
  }
}
