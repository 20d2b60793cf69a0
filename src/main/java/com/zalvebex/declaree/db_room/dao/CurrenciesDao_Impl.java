/*
 * Stores and reads currency rows through Room, each row holding an organization id, a user id and
 * a JSON string. The constructor builds three statement adapters once against the given database:
 * insert with OR ABORT, delete by local_id, and update OR REPLACE by local_id. Each write method
 * wraps one adapter call in a transaction and returns the new row id or the affected count. Each
 * read method acquires a pooled query, binds its ids, reads the cursor by column name, and in
 * finally closes the cursor and then releases the query.
 */
package com.zalvebex.declaree.db_room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalvebex.declaree.db_room.entity.CurrenciesEntity;

import java.util.ArrayList;
import java.util.List;

public final class CurrenciesDao_Impl implements CurrenciesDao {
  /**
   * Database shared by all three adapters and all read queries; every method runs its guard and
   * transaction calls on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CurrenciesEntity> __insertionAdapterOfCurrenciesEntity;

  private final EntityDeletionOrUpdateAdapter<CurrenciesEntity> __deletionAdapterOfCurrenciesEntity;

  private final EntityDeletionOrUpdateAdapter<CurrenciesEntity> __updateAdapterOfCurrenciesEntity;

  public CurrenciesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCurrenciesEntity = new EntityInsertionAdapter<CurrenciesEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash, such as a duplicate key, throw from insert. That
        // skips setTransactionSuccessful, so the transaction rolls back.
        return "INSERT OR ABORT INTO `currencies` (`local_id`,`org_id`,`user_id`,`currencies_json`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrenciesEntity value) {
        // Null Long fields bind SQL NULL rather than being unboxed, which would throw.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getOrg_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getOrg_id());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getUser_id());
        }
        if (value.getCurrenciesJson() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCurrenciesJson());
        }
      }
    };
    this.__deletionAdapterOfCurrenciesEntity = new EntityDeletionOrUpdateAdapter<CurrenciesEntity>(__db) {
      @Override
      public String createQuery() {
        // Only local_id is bound, so a row is deleted by that column alone. A null local id binds
        // NULL, and `= NULL` is never true in SQL, so nothing is deleted and the count is 0.
        return "DELETE FROM `currencies` WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrenciesEntity value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
      }
    };
    this.__updateAdapterOfCurrenciesEntity = new EntityDeletionOrUpdateAdapter<CurrenciesEntity>(__db) {
      @Override
      public String createQuery() {
        // All four columns are rewritten, and a fifth placeholder carries local_id for the WHERE
        // clause. OR REPLACE means that new values clashing with another row's unique key remove
        // that other row.
        return "UPDATE OR REPLACE `currencies` SET `local_id` = ?,`org_id` = ?,`user_id` = ?,`currencies_json` = ? WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrenciesEntity value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getOrg_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getOrg_id());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getUser_id());
        }
        if (value.getCurrenciesJson() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCurrenciesJson());
        }
        // Slot 5 reuses the local id bound in slot 1, so the matched row keeps its key value.
        if (value.getLocalId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getLocalId());
        }
      }
    };
  }

  @Override
  public long insert(final CurrenciesEntity currenciesEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted row.
      final long _result = __insertionAdapterOfCurrenciesEntity.insertAndReturnId(currenciesEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final CurrenciesEntity currenciesEntity) {
    // The adapter's handle returns how many rows matched local_id; that count is added to 0 and
    // returned.
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfCurrenciesEntity.handle(currenciesEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final CurrenciesEntity currenciesEntity) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count is 0 when no row has this local_id, so callers can tell a missed update from a
      // successful one.
      _total +=__updateAdapterOfCurrenciesEntity.handle(currenciesEntity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CurrenciesEntity> getCurrencies() {
    final String _sql = "SELECT * FROM currencies";
    // acquire takes the number of placeholders, 0 here. The query object comes from a shared pool
    // and must be released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false requests no copy of the cursor, and null gives no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, before the loop; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCurrenciesJson = CursorUtil.getColumnIndexOrThrow(_cursor, "currencies_json");
      // The list capacity comes from the row count, so an empty table returns an empty list, never
      // null.
      final List<CurrenciesEntity> _result = new ArrayList<CurrenciesEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CurrenciesEntity _item;
        _item = new CurrenciesEntity();
        final Long _tmpLocalId;
        // The isNull check keeps SQL NULL as a null Long, which getLong alone cannot express.
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        final Long _tmpOrg_id;
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmpOrg_id = null;
        } else {
          _tmpOrg_id = _cursor.getLong(_cursorIndexOfOrgId);
        }
        _item.setOrg_id(_tmpOrg_id);
        final Long _tmpUser_id;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUser_id(_tmpUser_id);
        _item.setCurrenciesJson(_cursor.getString(_cursorIndexOfCurrenciesJson));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing happens on both normal return and exception, and the cursor is closed before its
      // query goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CurrenciesEntity getCurrencyList(long orgId, long userId) {
    // If several rows share this organization and user, only the first row the cursor yields is
    // mapped.
    final String _sql = "SELECT * FROM currencies WHERE org_id =? AND user_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Placeholders are 1-based and follow the SQL order: org id goes to 1 and user id to 2.
    _statement.bindLong(_argIndex, orgId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfOrgId = CursorUtil.getColumnIndexOrThrow(_cursor, "org_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCurrenciesJson = CursorUtil.getColumnIndexOrThrow(_cursor, "currencies_json");
      final CurrenciesEntity _result;
      // With no matching row the method returns null, so callers must check for it.
      if(_cursor.moveToFirst()) {
        _result = new CurrenciesEntity();
        final Long _tmpLocalId;
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
        }
        _result.setLocalId(_tmpLocalId);
        final Long _tmpOrg_id;
        if (_cursor.isNull(_cursorIndexOfOrgId)) {
          _tmpOrg_id = null;
        } else {
          _tmpOrg_id = _cursor.getLong(_cursorIndexOfOrgId);
        }
        _result.setOrg_id(_tmpOrg_id);
        final Long _tmpUser_id;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getLong(_cursorIndexOfUserId);
        }
        _result.setUser_id(_tmpUser_id);
        _result.setCurrenciesJson(_cursor.getString(_cursorIndexOfCurrenciesJson));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long isPresent(long userId, long orgId) {
    final String _sql = "SELECT local_id from currencies where org_id =? AND user_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Binding follows the SQL rather than the parameter list: orgId, the second parameter, fills
    // placeholder 1.
    _statement.bindLong(_argIndex, orgId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // If the row for org 5 and user 9 has local_id 3, the result is 3. With no such row the
      // result is 0.
      if(_cursor.moveToFirst()) {
        // Index 0 is local_id, the only selected column.
        _result = _cursor.getLong(0);
      } else {
        _result=0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
