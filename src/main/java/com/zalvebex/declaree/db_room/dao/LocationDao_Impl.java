/*
 * Reads and writes the location table. Its rows hold a local_id, a location_id, place details, a
 * timezone, latitude and longitude as text, and a recent flag. The constructor prepares a
 * replacing insert and three shared statements: a timezone update, a latitude/longitude update and
 * a full delete. Each write runs its statement in a transaction and then releases it. Lookups use
 * pooled queries that return a first matching row, a list or a single number. All row mapping goes
 * through one private converter that reads columns by name, which lets the join in
 * getAllExpenseLocation reuse it.
 */
package com.zalvebex.declaree.db_room.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalvebex.declaree.pojo.Location;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements LocationDao over one RoomDatabase. Every method does its work synchronously on the
 * calling thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationDao_Impl implements LocationDao {
  private final RoomDatabase __db;

  // Holds the compiled INSERT used by insertOrReplaceLocation, so the statement is built once and
  // reused.
  private final EntityInsertionAdapter<Location> __insertionAdapterOfLocation;

  // The three statements below are acquired, bound and released by their update or clear method.
  // Each is compiled once and handed out again on later calls.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTimeZone;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLocationByLatLong;

  private final SharedSQLiteStatement __preparedStmtOfClearLocationTable;

  public LocationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocation = new EntityInsertionAdapter<Location>(__db) {
      @Override
      public String createQuery() {
        // On a unique or primary key conflict, the existing row is deleted and the new one
        // inserted. The fourteen placeholders are bound by position, so the column order here must
        // match the bind indices.
        return "INSERT OR REPLACE INTO `location` (`local_id`,`location_id`,`location_query`,`location_place_type`,`location_place_id`,`location_city`,`location_country`,`location_address`,`timezone`,`location_address_number`,`location_order`,`location_latitude`,`location_longitude`,`recent`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Location value) {
        // Text fields use bindString and numeric ones use bindLong. Every getter is null-checked
        // first so a missing value becomes SQL NULL instead of failing.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getLocationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getLocationId());
        }
        if (value.getQuery() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQuery());
        }
        if (value.getPlaceType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getPlaceType());
        }
        if (value.getPlaceId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPlaceId());
        }
        if (value.getCity() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCity());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCountry());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAddress());
        }
        if (value.getTimezone() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTimezone());
        }
        if (value.getAddressNumber() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAddressNumber());
        }
        if (value.getOrder() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getOrder());
        }
        // Latitude and longitude are bound as strings. The lookups below compare them with =, so a
        // caller must pass exactly the text that was stored.
        if (value.getLatitude() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLongitude());
        }
        final Integer _tmp;
        // Converts the Boolean to an integer column value: true becomes 1, false becomes 0 and
        // null becomes NULL. getLocations and getAllLocationRecent filter on recent = 1, and the
        // converter maps any nonzero value back to true.
        _tmp = value.isRecent() == null ? null : (value.isRecent() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp);
        }
      }
    };
    this.__preparedStmtOfUpdateTimeZone = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new timezone and placeholder 2 the place id. That is why
        // updateTimeZone binds timeZone before placeId, even though its parameters come in the
        // other order. Every row with that place id is updated.
        final String _query = "UPDATE location SET timezone =? where location_place_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLocationByLatLong = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row at the given latitude and longitude receives the same location_id and recent
        // value.
        final String _query = "UPDATE location SET location_id = ?, recent = ? where location_latitude =? AND location_longitude=?";
        return _query;
      }
    };
    this.__preparedStmtOfClearLocationTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row in one statement. clearLocationTable reports how many rows went.
        final String _query = "DELETE FROM location";
        return _query;
      }
    };
  }

  @Override
  public long insertOrReplaceLocation(final Location location) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfLocation.insertAndReturnId(location);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Location getLocationById(final long id) {
    final String _sql = "SELECT * FROM location where location_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Location _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comZalvebexDeclareePojoLocation(_cursor);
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
  public Location getLocationByLocalId(final long id) {
    // Among rows with this local_id, ORDER BY location_id DESC makes the first row the one with
    // the largest location_id. That is the row moveToFirst returns.
    final String _sql = "SELECT * FROM location where local_id =? order by location_id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Location _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comZalvebexDeclareePojoLocation(_cursor);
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
  public Location getLocationByLatLong(final String lat, final String lon, final int status) {
    final String _sql = "SELECT * FROM location where location_latitude =? AND location_longitude =? AND recent =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (lat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lat);
    }
    _argIndex = 2;
    if (lon == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lon);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Location _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comZalvebexDeclareePojoLocation(_cursor);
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
  public long isPresentByQuery(final String query, final int status) {
    final String _sql = "SELECT local_id FROM location where location_query =? AND recent =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, status);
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

  @Override
  public long isPresentByLatnLong(final String lat, final String lon, final int status) {
    final String _sql = "SELECT local_id FROM location where  location_latitude =? AND location_longitude =? AND recent =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (lat == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lat);
    }
    _argIndex = 2;
    if (lon == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lon);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, status);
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

  @Override
  public void updateTimeZone(final String placeId, final String timeZone) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTimeZone.acquire();
    int _argIndex = 1;
    if (timeZone == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, timeZone);
    }
    _argIndex = 2;
    if (placeId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, placeId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTimeZone.release(_stmt);
    }
  }

  @Override
  public List<Location> getLocations() {
    final String _sql = "SELECT * FROM location where recent = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Location> _result = new ArrayList<Location>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Location _item;
        _item = __entityCursorConverter_comZalvebexDeclareePojoLocation(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Location> getAllLocationRecent(final int count) {
    final String _sql = "SELECT * FROM location where recent=1 order by local_id desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, count);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Location> _result = new ArrayList<Location>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Location _item;
        _item = __entityCursorConverter_comZalvebexDeclareePojoLocation(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateLocationByLatLong(final long id, final int status, final String lat, final String lng) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLocationByLatLong.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 3;
    if (lat == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lat);
    }
    _argIndex = 4;
    if (lng == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lng);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLocationByLatLong.release(_stmt);
    }
  }

  @Override
  public int getNumberOfRows(final long id) {
    final String _sql = "SELECT count(*) FROM location where location_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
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

  @Override
  public int clearLocationTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearLocationTable.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearLocationTable.release(_stmt);
    }
  }

  @Override
  public List<Location> getAllExpenseLocation(final long expenseId) {
    final String _sql = "SELECT location.* FROM location INNER JOIN location_mapping ON location.local_id = location_mapping.location_id WHERE location_mapping.expense_id = ? ORDER BY location_order";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, expenseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Location> _result = new ArrayList<Location>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Location _item;
        _item = __entityCursorConverter_comZalvebexDeclareePojoLocation(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long isPresentByPlaceId(final String placeId, final int status) {
    final String _sql = "SELECT local_id FROM location where location_place_id =? AND recent =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (placeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, placeId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, status);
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

  // Builds one Location from the current row without moving the cursor, skipping any column whose
  // index is -1. Text columns pass straight through getString. Integer columns are checked with
  // isNull first so that NULL stays null instead of becoming 0.
  private Location __entityCursorConverter_comZalvebexDeclareePojoLocation(Cursor cursor) {
    final Location _entity;
    final int _cursorIndexOfLocalId = cursor.getColumnIndex("local_id");
    final int _cursorIndexOfLocationId = cursor.getColumnIndex("location_id");
    final int _cursorIndexOfQuery = cursor.getColumnIndex("location_query");
    final int _cursorIndexOfPlaceType = cursor.getColumnIndex("location_place_type");
    final int _cursorIndexOfPlaceId = cursor.getColumnIndex("location_place_id");
    final int _cursorIndexOfCity = cursor.getColumnIndex("location_city");
    final int _cursorIndexOfCountry = cursor.getColumnIndex("location_country");
    final int _cursorIndexOfAddress = cursor.getColumnIndex("location_address");
    final int _cursorIndexOfTimezone = cursor.getColumnIndex("timezone");
    final int _cursorIndexOfAddressNumber = cursor.getColumnIndex("location_address_number");
    final int _cursorIndexOfOrder = cursor.getColumnIndex("location_order");
    final int _cursorIndexOfLatitude = cursor.getColumnIndex("location_latitude");
    final int _cursorIndexOfLongitude = cursor.getColumnIndex("location_longitude");
    final int _cursorIndexOfRecent = cursor.getColumnIndex("recent");
    _entity = new Location();
    if (_cursorIndexOfLocalId != -1) {
      final Long _tmpLocalId;
      if (cursor.isNull(_cursorIndexOfLocalId)) {
        _tmpLocalId = null;
      } else {
        _tmpLocalId = cursor.getLong(_cursorIndexOfLocalId);
      }
      _entity.setLocalId(_tmpLocalId);
    }
    if (_cursorIndexOfLocationId != -1) {
      final Long _tmpLocationId;
      if (cursor.isNull(_cursorIndexOfLocationId)) {
        _tmpLocationId = null;
      } else {
        _tmpLocationId = cursor.getLong(_cursorIndexOfLocationId);
      }
      _entity.setLocationId(_tmpLocationId);
    }
    if (_cursorIndexOfQuery != -1) {
      _entity.setQuery(cursor.getString(_cursorIndexOfQuery));
    }
    if (_cursorIndexOfPlaceType != -1) {
      final Integer _tmpPlaceType;
      if (cursor.isNull(_cursorIndexOfPlaceType)) {
        _tmpPlaceType = null;
      } else {
        _tmpPlaceType = cursor.getInt(_cursorIndexOfPlaceType);
      }
      _entity.setPlaceType(_tmpPlaceType);
    }
    if (_cursorIndexOfPlaceId != -1) {
      _entity.setPlaceId(cursor.getString(_cursorIndexOfPlaceId));
    }
    if (_cursorIndexOfCity != -1) {
      _entity.setCity(cursor.getString(_cursorIndexOfCity));
    }
    if (_cursorIndexOfCountry != -1) {
      _entity.setCountry(cursor.getString(_cursorIndexOfCountry));
    }
    if (_cursorIndexOfAddress != -1) {
      _entity.setAddress(cursor.getString(_cursorIndexOfAddress));
    }
    if (_cursorIndexOfTimezone != -1) {
      _entity.setTimezone(cursor.getString(_cursorIndexOfTimezone));
    }
    if (_cursorIndexOfAddressNumber != -1) {
      _entity.setAddressNumber(cursor.getString(_cursorIndexOfAddressNumber));
    }
    if (_cursorIndexOfOrder != -1) {
      final Integer _tmpOrder;
      if (cursor.isNull(_cursorIndexOfOrder)) {
        _tmpOrder = null;
      } else {
        _tmpOrder = cursor.getInt(_cursorIndexOfOrder);
      }
      _entity.setOrder(_tmpOrder);
    }
    if (_cursorIndexOfLatitude != -1) {
      _entity.setLatitude(cursor.getString(_cursorIndexOfLatitude));
    }
    if (_cursorIndexOfLongitude != -1) {
      _entity.setLongitude(cursor.getString(_cursorIndexOfLongitude));
    }
    if (_cursorIndexOfRecent != -1) {
      final Integer _tmpRecent;
      if (cursor.isNull(_cursorIndexOfRecent)) {
        _tmpRecent = null;
      } else {
        _tmpRecent = cursor.getInt(_cursorIndexOfRecent);
      }
      // Turns the stored integer back into a Boolean: any nonzero value becomes true, 0 becomes
      // false and NULL becomes null. This mirrors the 1/0/NULL encoding in bind.
      _entity.setRecent(_tmpRecent == null ? null : _tmpRecent != 0);
    }
    return _entity;
  }
}
