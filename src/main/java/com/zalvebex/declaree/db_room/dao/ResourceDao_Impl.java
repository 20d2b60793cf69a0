/*
 * Implements ResourceDao on a Room database, mapping Resources objects to rows of the resources
 * table and back. The constructor builds one insertion adapter, one update adapter and several
 * shared statements up front. Each write method acquires its statement, binds arguments, runs it
 * inside a transaction and releases it afterwards. Each read method acquires a pooled query, walks
 * a Cursor and turns rows into objects through the private cursor converter at the end of the
 * class. Every method first asserts it is not inside a suspending transaction, and every cursor,
 * query and statement is closed or released in a finally block, so the pools are returned even
 * when SQLite throws.
 */
package com.zalvebex.declaree.db_room.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalvebex.declaree.pojo.Resources;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ResourceDao_Impl implements ResourceDao {
  // Database that every adapter and statement is bound to; it also owns the transactions that the
  // public methods open and close.
  private final RoomDatabase __db;

  // Writes one Resources object with INSERT OR REPLACE; built once in the constructor and reused
  // by every insert call.
  private final EntityInsertionAdapter<Resources> __insertionAdapterOfResources;

  // Statement that sets org_id on every row of the table, since its SQL carries no WHERE clause.
  private final SharedSQLiteStatement __preparedStmtOfUpdateOrg;

  // Writes all thirteen columns of a Resources object back to the row selected by that object's
  // local id.
  private final EntityDeletionOrUpdateAdapter<Resources> __updateAdapterOfResources;

  // Statement that sets user_id on every row, with the same shape as the org statement above.
  private final SharedSQLiteStatement __preparedStmtOfUpdateuser;

  // Deletes the rows that match a server resource_id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteResourceByServerId;

  // Deletes the rows that match a local_id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteResourceByLocalId;

  // Deletes every row of the table.
  private final SharedSQLiteStatement __preparedStmtOfClearResourceDao;

  // Statement that sets org_id only on the rows that match a given resource_id.
  private final SharedSQLiteStatement __preparedStmtOfChangeResourceState;

  // Builds every adapter and shared statement once, so each call reuses a compiled statement from
  // its SharedSQLiteStatement instead of preparing the SQL again.
  public ResourceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfResources = new EntityInsertionAdapter<Resources>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 13 follow this column order, and bind below must fill them in the same
        // order. OR REPLACE means that a row clashing on a unique or primary key is deleted and
        // the new row is written in its place.
        return "INSERT OR REPLACE INTO `resources` (`local_id`,`epoch_time`,`is_pulled`,`resource_id`,`resource_name`,`resource_provider_name`,`resource_width`,`resource_height`,`resource_size`,`resource_hash`,`resource_content_type`,`org_id`,`user_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Resources value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getEpochTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEpochTime());
        }
        if (value.getIsPulled() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getIsPulled());
        }
        if (value.getResourceId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getResourceId());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getProvider_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProvider_name());
        }
        if (value.getWidth() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getWidth());
        }
        if (value.getHeight() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getHeight());
        }
        if (value.getSize() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getSize());
        }
        if (value.getHash() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHash());
        }
        if (value.getContent_type() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getContent_type());
        }
        if (value.getOrg_id() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getOrg_id());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getUser_id());
        }
      }
    };
    this.__preparedStmtOfUpdateOrg = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE resources SET org_id=?";
        return _query;
      }
    };
    this.__updateAdapterOfResources = new EntityDeletionOrUpdateAdapter<Resources>(__db) {
      @Override
      public String createQuery() {
        // Parameter 14 is the WHERE key. It is the same local id that is bound to parameter 1, so
        // the row keeps its key. OR REPLACE drops any other row that the new values would clash
        // with on a unique column.
        return "UPDATE OR REPLACE `resources` SET `local_id` = ?,`epoch_time` = ?,`is_pulled` = ?,`resource_id` = ?,`resource_name` = ?,`resource_provider_name` = ?,`resource_width` = ?,`resource_height` = ?,`resource_size` = ?,`resource_hash` = ?,`resource_content_type` = ?,`org_id` = ?,`user_id` = ? WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Resources value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getEpochTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEpochTime());
        }
        if (value.getIsPulled() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getIsPulled());
        }
        if (value.getResourceId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getResourceId());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getProvider_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProvider_name());
        }
        if (value.getWidth() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getWidth());
        }
        if (value.getHeight() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getHeight());
        }
        if (value.getSize() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getSize());
        }
        if (value.getHash() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHash());
        }
        if (value.getContent_type() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getContent_type());
        }
        if (value.getOrg_id() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getOrg_id());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getUser_id());
        }
        if (value.getLocalId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getLocalId());
        }
      }
    };
    this.__preparedStmtOfUpdateuser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE resources SET user_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteResourceByServerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM resources WHERE resource_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteResourceByLocalId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM resources WHERE local_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfClearResourceDao = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM resources ";
        return _query;
      }
    };
    this.__preparedStmtOfChangeResourceState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE resources SET org_id=? WHERE resource_id=?";
        return _query;
      }
    };
  }

  // Runs the insertion in its own transaction and returns the row id that SQLite reports for the
  // written row.
  @Override
  public long insert(final Resources resources) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfResources.insertAndReturnId(resources);
      // Reached only if the adapter did not throw; without this call, endTransaction rolls the
      // insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Sets org_id to the given value on every row and returns how many rows changed, which is the
  // whole table's size. The argument is bound before the transaction begins.
  @Override
  public int updateOrg(final long orgId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrg.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, orgId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released only after endTransaction, so the next caller can reuse the compiled statement.
      __preparedStmtOfUpdateOrg.release(_stmt);
    }
  }

  // Updates the row whose local_id equals the object's local id. Nothing is returned, so a row
  // that does not exist goes unnoticed here.
  @Override
  public void updateResources(final Resources resources) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfResources.handle(resources);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same pattern as updateOrg, but for user_id; it again has no row filter and returns the count
  // of all rows.
  @Override
  public int updateuser(final long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateuser.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateuser.release(_stmt);
    }
  }

  // Lists rows that have no server resource id yet, where resource_id is null or not positive. The
  // first argument is bound to org_id and the second to user_id, so a call with (5, 9) selects
  // rows with org_id 5 and user_id 9.
  @Override
  public List<Resources> getAllResourcesForPost(final long reportId, final long orgId) {
    final String _sql = "SELECT * FROM resources WHERE org_id=? AND user_id=? AND (resource_id IS NULL OR resource_id<=0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, reportId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, orgId);
    __db.assertNotSuspendingTransaction();
    // Passing false means the cursor is not copied into memory first, and no cancellation signal
    // is given.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presized to the row count. Each row goes through the cursor converter, and no match gives
      // an empty list rather than null.
      final List<Resources> _result = new ArrayList<Resources>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Resources _item;
        _item = __entityCursorConverter_comZalvebexDeclareePojoResources(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, so the pooled RoomSQLiteQuery goes back
      // only after its results are no longer read.
      _cursor.close();
      _statement.release();
    }
  }

  // Counts the same rows that getAllResourcesForPost returns, with the same argument order: the
  // first argument goes to org_id and the second to user_id.
  @Override
  public Long getAllResourcesForPostCount(final long reportId, final long orgId) {
    final String _sql = "SELECT COUNT(*) FROM resources WHERE org_id=? AND user_id=? AND (resource_id IS NULL OR resource_id<=0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, reportId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, orgId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      // Null is returned when the cursor has no row or its first column is null; otherwise the
      // result is the count, which is 0 when nothing matches.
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

  // Returns the resources linked to an expense through resource_mapping, whose resource_id column
  // holds the resource's local_id, not its server id. There is one result per mapping row, so a
  // resource mapped twice to the same expense appears twice.
  @Override
  public List<Resources> getResources(final long expenseId) {
    final String _sql = "SELECT r.* FROM resources r INNER JOIN resource_mapping m ON m.resource_id=r.local_id WHERE m.expense_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, expenseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Resources> _result = new ArrayList<Resources>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Resources _item;
        _item = __entityCursorConverter_comZalvebexDeclareePojoResources(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs exactly the same join as getResources and builds its list the same way.
  @Override
  public List<Resources> getExpenseResources(final long expenseId) {
    final String _sql = "SELECT r.* FROM resources r INNER JOIN resource_mapping m ON m.resource_id=r.local_id WHERE m.expense_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, expenseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Resources> _result = new ArrayList<Resources>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Resources _item;
        _item = __entityCursorConverter_comZalvebexDeclareePojoResources(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns how many rows carry this server resource id, so callers test the result against 0. A
  // null argument binds NULL, and resource_id = NULL matches nothing, which gives 0.
  @Override
  public long isResourcePresent(final Long resource_id) {
    final String _sql = "SELECT COALESCE(count(*),0) FROM resources r WHERE r.resource_id=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (resource_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, resource_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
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

  // Same count as isResourcePresent, but keyed on local_id; a null argument likewise gives 0.
  @Override
  public long isResourcePresentLocal(final Long resourcelocalId) {
    final String _sql = "SELECT COALESCE(count(*),0) FROM resources WHERE local_id=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (resourcelocalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, resourcelocalId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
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

  // Deletes every row with this server id in its own transaction and returns the number removed,
  // which is 0 if none matched.
  @Override
  public int deleteResourceByServerId(final long resourceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteResourceByServerId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, resourceId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteResourceByServerId.release(_stmt);
    }
  }

  // Deletes the rows with this local id and returns the number of rows deleted.
  @Override
  public int deleteResourceByLocalId(final long localResid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteResourceByLocalId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, localResid);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteResourceByLocalId.release(_stmt);
    }
  }

  // Returns the rows with this local id as a list, read through the shared converter; an unknown
  // id gives an empty list.
  @Override
  public List<Resources> getResourcesByLocalId(final long localResid) {
    final String _sql = "SELECT * FROM resources r WHERE r.local_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localResid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Resources> _result = new ArrayList<Resources>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Resources _item;
        _item = __entityCursorConverter_comZalvebexDeclareePojoResources(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Maps a server id to a local id. Only the first matching row is read, and 0 is returned when
  // none matches, so callers must treat 0 as not found.
  @Override
  public long getResourcesLocalId(final long serverid) {
    final String _sql = "SELECT local_id FROM resources r WHERE r.resource_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serverid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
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

  // Finds a local id by content hash and reads only the first match. It returns 0 when nothing
  // matches or the hash is null, since resource_hash = NULL never matches.
  @Override
  public long getResourcesLocalIdByHash(final String resource_hash) {
    final String _sql = "SELECT local_id FROM resources r WHERE r.resource_hash=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (resource_hash == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resource_hash);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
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

  // Empties the table in one transaction and returns the number of rows deleted; the statement
  // binds no arguments.
  @Override
  public int clearResourceDao() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearResourceDao.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearResourceDao.release(_stmt);
    }
  }

  // The first argument is written to org_id and the second selects rows by resource_id, so
  // changeResourceState(3, 42) runs UPDATE resources SET org_id=3 WHERE resource_id=42. Returns
  // the number of rows changed.
  @Override
  public int changeResourceState(final long resId, final long state) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeResourceState.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, resId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, state);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfChangeResourceState.release(_stmt);
    }
  }

  // Collects the server ids of the resources mapped to an expense, joining
  // resource_mapping.resource_id to the local_id.
  @Override
  public List<Long> getResourcessId(final long expenseId) {
    final String _sql = "select r.resource_id from resources r join resource_mapping m on r.local_id = m.resource_id  where m.expense_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, expenseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // A resource that has no server id yet adds a null entry instead of being skipped, so the
        // list length matches the mapping count.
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

  // Builds a Resources from the cursor's current row by looking columns up by name, so it works
  // for both SELECT * and SELECT r.* results. getColumnIndex returns -1 for an absent column, and
  // such fields are left as the no-argument constructor set them.
  private Resources __entityCursorConverter_comZalvebexDeclareePojoResources(Cursor cursor) {
    final Resources _entity;
    final int _cursorIndexOfLocalId = cursor.getColumnIndex("local_id");
    final int _cursorIndexOfEpochTime = cursor.getColumnIndex("epoch_time");
    final int _cursorIndexOfIsPulled = cursor.getColumnIndex("is_pulled");
    final int _cursorIndexOfResourceId = cursor.getColumnIndex("resource_id");
    final int _cursorIndexOfName = cursor.getColumnIndex("resource_name");
    final int _cursorIndexOfProvider_name = cursor.getColumnIndex("resource_provider_name");
    final int _cursorIndexOfWidth = cursor.getColumnIndex("resource_width");
    final int _cursorIndexOfHeight = cursor.getColumnIndex("resource_height");
    final int _cursorIndexOfSize = cursor.getColumnIndex("resource_size");
    final int _cursorIndexOfHash = cursor.getColumnIndex("resource_hash");
    final int _cursorIndexOfContent_type = cursor.getColumnIndex("resource_content_type");
    final int _cursorIndexOfOrg_id = cursor.getColumnIndex("org_id");
    final int _cursorIndexOfUser_id = cursor.getColumnIndex("user_id");
    _entity = new Resources();
    if (_cursorIndexOfLocalId != -1) {
      final Long _tmpLocalId;
      // Numeric columns are checked with isNull first, because getLong and getInt return
      // primitives that cannot express SQL NULL.
      if (cursor.isNull(_cursorIndexOfLocalId)) {
        _tmpLocalId = null;
      } else {
        _tmpLocalId = cursor.getLong(_cursorIndexOfLocalId);
      }
      _entity.setLocalId(_tmpLocalId);
    }
    if (_cursorIndexOfEpochTime != -1) {
      // String columns are passed straight from getString to the setter, with no isNull check.
      _entity.setEpochTime(cursor.getString(_cursorIndexOfEpochTime));
    }
    if (_cursorIndexOfIsPulled != -1) {
      final Integer _tmpIsPulled;
      if (cursor.isNull(_cursorIndexOfIsPulled)) {
        _tmpIsPulled = null;
      } else {
        _tmpIsPulled = cursor.getInt(_cursorIndexOfIsPulled);
      }
      _entity.setIsPulled(_tmpIsPulled);
    }
    if (_cursorIndexOfResourceId != -1) {
      final Long _tmpResourceId;
      if (cursor.isNull(_cursorIndexOfResourceId)) {
        _tmpResourceId = null;
      } else {
        _tmpResourceId = cursor.getLong(_cursorIndexOfResourceId);
      }
      _entity.setResourceId(_tmpResourceId);
    }
    if (_cursorIndexOfName != -1) {
      _entity.setName(cursor.getString(_cursorIndexOfName));
    }
    if (_cursorIndexOfProvider_name != -1) {
      _entity.setProvider_name(cursor.getString(_cursorIndexOfProvider_name));
    }
    if (_cursorIndexOfWidth != -1) {
      final Integer _tmpWidth;
      if (cursor.isNull(_cursorIndexOfWidth)) {
        _tmpWidth = null;
      } else {
        _tmpWidth = cursor.getInt(_cursorIndexOfWidth);
      }
      _entity.setWidth(_tmpWidth);
    }
    if (_cursorIndexOfHeight != -1) {
      final Integer _tmpHeight;
      if (cursor.isNull(_cursorIndexOfHeight)) {
        _tmpHeight = null;
      } else {
        _tmpHeight = cursor.getInt(_cursorIndexOfHeight);
      }
      _entity.setHeight(_tmpHeight);
    }
    if (_cursorIndexOfSize != -1) {
      final Long _tmpSize;
      if (cursor.isNull(_cursorIndexOfSize)) {
        _tmpSize = null;
      } else {
        _tmpSize = cursor.getLong(_cursorIndexOfSize);
      }
      _entity.setSize(_tmpSize);
    }
    if (_cursorIndexOfHash != -1) {
      _entity.setHash(cursor.getString(_cursorIndexOfHash));
    }
    if (_cursorIndexOfContent_type != -1) {
      _entity.setContent_type(cursor.getString(_cursorIndexOfContent_type));
    }
    if (_cursorIndexOfOrg_id != -1) {
      final Long _tmpOrg_id;
      if (cursor.isNull(_cursorIndexOfOrg_id)) {
        _tmpOrg_id = null;
      } else {
        _tmpOrg_id = cursor.getLong(_cursorIndexOfOrg_id);
      }
      _entity.setOrg_id(_tmpOrg_id);
    }
    if (_cursorIndexOfUser_id != -1) {
      final Long _tmpUser_id;
      if (cursor.isNull(_cursorIndexOfUser_id)) {
        _tmpUser_id = null;
      } else {
        _tmpUser_id = cursor.getLong(_cursorIndexOfUser_id);
      }
      _entity.setUser_id(_tmpUser_id);
    }
    // The cursor is not advanced here; the calling loop moves it and calls this converter once per
    // row.
    return _entity;
  }
}
