/*
 * Implements PlaceDao on a Room database for the `place` table. Places entities are written
 * through an OR ABORT insert adapter and an update adapter keyed on localId, and read back by
 * queries that filter on id, google_id or the whitelisted flag. Each write runs in its own
 * transaction, committed only after the statement returns. Each read takes a pooled query, turns
 * rows into Places through one name-based converter, and always closes the cursor and releases the
 * query. Every row carries two identifiers: updates match on localId, while lookups and presence
 * checks filter on id or google_id.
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

import com.zalvebex.declaree.db_room.entity.Places;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlaceDao_Impl implements PlaceDao {
  // The database that every adapter, statement and query here uses, and on which every transaction
  // begins and ends.
  private final RoomDatabase __db;

  // Insert adapter with OR ABORT: a constraint conflict throws instead of replacing the stored
  // row.
  private final EntityInsertionAdapter<Places> __insertionAdapterOfPlaces;

  // Update adapter keyed on localId, not on id.
  private final EntityDeletionOrUpdateAdapter<Places> __updateAdapterOfPlaces;

  // Reusable statement for clearPlaceTable; it must be released after each acquire.
  private final SharedSQLiteStatement __preparedStmtOfClearPlaceTable;

  public PlaceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlaces = new EntityInsertionAdapter<Places>(__db) {
      @Override
      public String createQuery() {
        // Eleven placeholders, filled as indexes 1 to 11 by bind in this column order.
        return "INSERT OR ABORT INTO `place` (`localId`,`id`,`label`,`country`,`city`,`google_id`,`countryCode`,`timezone`,`latitude`,`longitude`,`whitelisted`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Places value) {
        // A null localId is bound as NULL, so the row stores NULL in that column rather than any
        // value the caller didn't provide.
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
        if (value.getLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLabel());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCountry());
        }
        if (value.getCity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCity());
        }
        if (value.getGoogleId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGoogleId());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCountryCode());
        }
        if (value.getTimezone() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTimezone());
        }
        // Latitude and longitude are bound with bindString, so they are stored as text, and SQL
        // comparisons on them would compare text rather than numbers.
        if (value.getLatitude() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLongitude());
        }
        final Integer _tmp;
        // true gives 1, false gives 0, and null stays NULL. getWhiteListedPlaceId and
        // getOriginList select only `whitelisted = 1`, so rows holding 0 or NULL never appear in
        // them.
        _tmp = value.getWhitelisted() == null ? null : (value.getWhitelisted() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
      }
    };
    this.__updateAdapterOfPlaces = new EntityDeletionOrUpdateAdapter<Places>(__db) {
      @Override
      public String createQuery() {
        // Twelve placeholders: 1 to 11 are the SET values, and 12 repeats localId as the WHERE
        // key.
        return "UPDATE OR ABORT `place` SET `localId` = ?,`id` = ?,`label` = ?,`country` = ?,`city` = ?,`google_id` = ?,`countryCode` = ?,`timezone` = ?,`latitude` = ?,`longitude` = ?,`whitelisted` = ? WHERE `localId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Places value) {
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
        if (value.getLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLabel());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCountry());
        }
        if (value.getCity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCity());
        }
        if (value.getGoogleId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGoogleId());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCountryCode());
        }
        if (value.getTimezone() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTimezone());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLongitude());
        }
        final Integer _tmp;
        _tmp = value.getWhitelisted() == null ? null : (value.getWhitelisted() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
        // A null localId binds NULL here, and `localId = NULL` never matches, so such an update
        // changes no row and update returns 0.
        if (value.getLocalId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getLocalId());
        }
      }
    };
    this.__preparedStmtOfClearPlaceTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM place";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Places places) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPlaces.insertAndReturnId(places);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the count that handle reports for the keyed update: 1 when a row with the entity's
  // localId exists, 0 when none does.
  @Override
  public int update(final Places places) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfPlaces.handle(places);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Looks the place up by the `id` column, not by localId, and returns the first matching row or
  // null.
  @Override
  public Places getPlaces(final long placeId) {
    final String _sql = "SELECT * FROM place WHERE id=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, placeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Places _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comZalvebexDeclareeDb_roomEntityPlaces(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns at most one Places, the first row whose google_id equals the argument. A null argument
  // binds NULL, which matches nothing, so the result is null.
  @Override
  public Places getPlacesList(final String placeId) {
    final String _sql = "SELECT * FROM place WHERE google_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (placeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, placeId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Places _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comZalvebexDeclareeDb_roomEntityPlaces(_cursor);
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
  public List<String> getWhiteListedPlaceId() {
    // Projects only google_id, so the converter is bypassed and each row's single value is read at
    // index 0.
    final String _sql = "SELECT google_id FROM place WHERE whitelisted = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // A whitelisted row whose google_id is NULL adds a null string to the list.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Places> getOriginList() {
    // Keeps whitelisted rows whose id is set and nonzero. A NULL id is also dropped, since `NULL
    // != 0` is not true in SQL.
    final String _sql = "SELECT * FROM place WHERE whitelisted = 1 AND id != 0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Places> _result = new ArrayList<Places>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Places _item;
        _item = __entityCursorConverter_comZalvebexDeclareeDb_roomEntityPlaces(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes every place row inside a transaction and returns how many were removed, with 0 for an
  // empty table. The statement is released in finally after the transaction ends.
  @Override
  public int clearPlaceTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearPlaceTable.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearPlaceTable.release(_stmt);
    }
  }

  // Returns the localId of the first row whose id matches, or 0 when none does. The result works
  // as a presence test only while no stored localId is 0. A null argument binds NULL and always
  // yields 0.
  @Override
  public int isPresentByPalceId(final Long placeId) {
    final String _sql = "SELECT localId FROM place WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (placeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, placeId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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

  // Same presence test keyed on google_id: the first match's localId, or 0 when no row matches or
  // the argument is null.
  @Override
  public int isPresentByGoogleId(final String placeId) {
    final String _sql = "SELECT localId FROM place WHERE google_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (placeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, placeId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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

  // Builds one Places from the cursor's current row. Each column is found by name, and a field is
  // set only when the column exists, so projections without some columns leave those fields as a
  // new Places has them. Numeric columns check isNull first so that NULL stays null instead of
  // reading as 0.
  private Places __entityCursorConverter_comZalvebexDeclareeDb_roomEntityPlaces(Cursor cursor) {
    final Places _entity;
    final int _cursorIndexOfLocalId = cursor.getColumnIndex("localId");
    final int _cursorIndexOfId = cursor.getColumnIndex("id");
    final int _cursorIndexOfLabel = cursor.getColumnIndex("label");
    final int _cursorIndexOfCountry = cursor.getColumnIndex("country");
    final int _cursorIndexOfCity = cursor.getColumnIndex("city");
    final int _cursorIndexOfGoogleId = cursor.getColumnIndex("google_id");
    final int _cursorIndexOfCountryCode = cursor.getColumnIndex("countryCode");
    final int _cursorIndexOfTimezone = cursor.getColumnIndex("timezone");
    final int _cursorIndexOfLatitude = cursor.getColumnIndex("latitude");
    final int _cursorIndexOfLongitude = cursor.getColumnIndex("longitude");
    final int _cursorIndexOfWhitelisted = cursor.getColumnIndex("whitelisted");
    _entity = new Places();
    if (_cursorIndexOfLocalId != -1) {
      final Long _tmpLocalId;
      if (cursor.isNull(_cursorIndexOfLocalId)) {
        _tmpLocalId = null;
      } else {
        _tmpLocalId = cursor.getLong(_cursorIndexOfLocalId);
      }
      _entity.setLocalId(_tmpLocalId);
    }
    if (_cursorIndexOfId != -1) {
      final Long _tmpId;
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getLong(_cursorIndexOfId);
      }
      _entity.setId(_tmpId);
    }
    if (_cursorIndexOfLabel != -1) {
      _entity.setLabel(cursor.getString(_cursorIndexOfLabel));
    }
    if (_cursorIndexOfCountry != -1) {
      _entity.setCountry(cursor.getString(_cursorIndexOfCountry));
    }
    if (_cursorIndexOfCity != -1) {
      _entity.setCity(cursor.getString(_cursorIndexOfCity));
    }
    if (_cursorIndexOfGoogleId != -1) {
      _entity.setGoogleId(cursor.getString(_cursorIndexOfGoogleId));
    }
    if (_cursorIndexOfCountryCode != -1) {
      _entity.setCountryCode(cursor.getString(_cursorIndexOfCountryCode));
    }
    if (_cursorIndexOfTimezone != -1) {
      _entity.setTimezone(cursor.getString(_cursorIndexOfTimezone));
    }
    if (_cursorIndexOfLatitude != -1) {
      _entity.setLatitude(cursor.getString(_cursorIndexOfLatitude));
    }
    if (_cursorIndexOfLongitude != -1) {
      _entity.setLongitude(cursor.getString(_cursorIndexOfLongitude));
    }
    if (_cursorIndexOfWhitelisted != -1) {
      final Integer _tmpWhitelisted;
      if (cursor.isNull(_cursorIndexOfWhitelisted)) {
        _tmpWhitelisted = null;
      } else {
        _tmpWhitelisted = cursor.getInt(_cursorIndexOfWhitelisted);
      }
      // Any nonzero stored value gives true, 0 gives false, and NULL gives null.
      _entity.setWhitelisted(_tmpWhitelisted == null ? null : _tmpWhitelisted != 0);
    }
    return _entity;
  }
}
