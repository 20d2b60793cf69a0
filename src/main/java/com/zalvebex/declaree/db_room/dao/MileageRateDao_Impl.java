/*
 * Stores, reads and edits rows of the `mileage_rate` SQLite table for the `MileageRateDao`
 * interface through Room. The constructor builds one statement adapter per write kind:
 * abort-on-conflict insert, replace insert, update, delete, clear-all and disable-all. Every write
 * opens a transaction on the shared `__db` and marks it successful only after the statement runs,
 * so a thrown exception rolls it back. Reads run a query, turn each cursor row into a
 * `MileageRates` object through the private converter, and close the cursor and release the query
 * in `finally`. Eleven columns are mapped, with booleans held as 1/0 integers and every field
 * nullable.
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

import com.zalvebex.declaree.pojo.MileageRates;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MileageRateDao_Impl implements MileageRateDao {
  // The one database every adapter and query here runs against; all transactions begin and end on
  // it.
  private final RoomDatabase __db;

  // Insert adapter whose statement fails on a key conflict; `insertMileageRates` uses it.
  private final EntityInsertionAdapter<MileageRates> __insertionAdapterOfMileageRates;

  // Insert adapter whose statement replaces a row with the same key; `insertOrReplaceMileageRate`
  // uses it.
  private final EntityInsertionAdapter<MileageRates> __insertionAdapterOfMileageRates_1;

  private final EntityDeletionOrUpdateAdapter<MileageRates> __updateAdapterOfMileageRates;

  private final EntityDeletionOrUpdateAdapter<MileageRates> __deletionAdapterOfMileageRates;

  // Reusable statement, created once and handed out by `acquire`; it must be handed back with
  // `release` after each use.
  private final SharedSQLiteStatement __preparedStmtOfClearMileageTable;

  private final SharedSQLiteStatement __preparedStmtOfDisalbleAllMileageRates;

  // Statement text is only built here; each adapter prepares and binds it when first used, so
  // creating this object runs no SQL.
  public MileageRateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMileageRates = new EntityInsertionAdapter<MileageRates>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a row whose key already exists makes the insert throw, and the caller's
        // transaction is then never marked successful.
        return "INSERT OR ABORT INTO `mileage_rate` (`epoch_time`,`is_pulled`,`mileage_rate_id`,`mileage_rate_name`,`mileage_rate_unit`,`mileage_rate_rate`,`mileage_rate_untaxed`,`mileage_rate_category_id`,`mileage_rate_enable`,`mileage_rate_currency`,`organization_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MileageRates value) {
        // Bind positions are 1-based and follow the column list in the query, so reordering either
        // side without the other writes values into the wrong columns.
        if (value.getEpochTime() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEpochTime());
        }
        final Integer _tmp;
        // The nullable Boolean is stored as 1 for true, 0 for false and SQL NULL for null, keeping
        // three distinct states in the column.
        _tmp = value.isPulled() == null ? null : (value.isPulled() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getUnit() == null) {
          stmt.bindNull(5);
        } else {
          // Unit, rate and untaxed are stored as REAL through `bindDouble`; a null wrapper becomes
          // NULL instead of being unboxed.
          stmt.bindDouble(5, value.getUnit());
        }
        if (value.getRate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getRate());
        }
        if (value.getUntaxed() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getUntaxed());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCategoryId());
        }
        final Integer _tmp_1;
        _tmp_1 = value.isEnabled() == null ? null : (value.isEnabled() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_1);
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCurrency());
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getOrganizationId());
        }
      }
    };
    this.__insertionAdapterOfMileageRates_1 = new EntityInsertionAdapter<MileageRates>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any existing row that clashes on a unique key and then inserts this
        // one, so the call succeeds where the ABORT adapter would throw.
        return "INSERT OR REPLACE INTO `mileage_rate` (`epoch_time`,`is_pulled`,`mileage_rate_id`,`mileage_rate_name`,`mileage_rate_unit`,`mileage_rate_rate`,`mileage_rate_untaxed`,`mileage_rate_category_id`,`mileage_rate_enable`,`mileage_rate_currency`,`organization_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MileageRates value) {
        if (value.getEpochTime() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEpochTime());
        }
        final Integer _tmp;
        _tmp = value.isPulled() == null ? null : (value.isPulled() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getUnit() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getUnit());
        }
        if (value.getRate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getRate());
        }
        if (value.getUntaxed() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getUntaxed());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCategoryId());
        }
        final Integer _tmp_1;
        _tmp_1 = value.isEnabled() == null ? null : (value.isEnabled() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_1);
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCurrency());
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getOrganizationId());
        }
      }
    };
    this.__updateAdapterOfMileageRates = new EntityDeletionOrUpdateAdapter<MileageRates>(__db) {
      @Override
      public String createQuery() {
        // Every column is written, the key included, and the row is found by the old key value,
        // which is bound last at position 12.
        return "UPDATE OR ABORT `mileage_rate` SET `epoch_time` = ?,`is_pulled` = ?,`mileage_rate_id` = ?,`mileage_rate_name` = ?,`mileage_rate_unit` = ?,`mileage_rate_rate` = ?,`mileage_rate_untaxed` = ?,`mileage_rate_category_id` = ?,`mileage_rate_enable` = ?,`mileage_rate_currency` = ?,`organization_id` = ? WHERE `mileage_rate_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MileageRates value) {
        if (value.getEpochTime() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEpochTime());
        }
        final Integer _tmp;
        _tmp = value.isPulled() == null ? null : (value.isPulled() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getUnit() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getUnit());
        }
        if (value.getRate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getRate());
        }
        if (value.getUntaxed() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getUntaxed());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCategoryId());
        }
        final Integer _tmp_1;
        _tmp_1 = value.isEnabled() == null ? null : (value.isEnabled() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_1);
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCurrency());
        }
        if (value.getOrganizationId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getOrganizationId());
        }
        // Position 12 fills the WHERE clause from the same `getId()`; a null id binds NULL, and `=
        // NULL` matches no row, so nothing changes.
        if (value.getId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getId());
        }
      }
    };
    this.__deletionAdapterOfMileageRates = new EntityDeletionOrUpdateAdapter<MileageRates>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound; a null id matches no row, so the delete does nothing.
        return "DELETE FROM `mileage_rate` WHERE `mileage_rate_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MileageRates value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfClearMileageTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed.
        final String _query = "DELETE FROM mileage_rate";
        return _query;
      }
    };
    this.__preparedStmtOfDisalbleAllMileageRates = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row gets `mileage_rate_enable` 0, which reads back as `false`.
        final String _query = "update mileage_rate set mileage_rate_enable=0";
        return _query;
      }
    };
  }

  @Override
  public void insertMileageRates(final MileageRates... mileageRates) {
    __db.assertNotSuspendingTransaction();
    // Pattern used by all writes: `endTransaction` in `finally` commits only if
    // `setTransactionSuccessful` ran, and otherwise rolls back.
    __db.beginTransaction();
    try {
      // All given objects are inserted in this one transaction, so if the third of five throws on
      // a key conflict, the first two are rolled back as well.
      __insertionAdapterOfMileageRates.insert(mileageRates);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertOrReplaceMileageRate(final MileageRates mileageRates) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned value is the SQLite rowid of the inserted row, which for a replace is the new
      // row that took the clashing one's place.
      long _result = __insertionAdapterOfMileageRates_1.insertAndReturnId(mileageRates);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MileageRates> getMileageRates() {
    final String _sql = "SELECT * FROM mileage_rate";
    // Acquired from Room's query pool with zero arguments; `release` in `finally` returns it
    // whether or not reading throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The `false` asks for no cursor copy and `null` gives no cancellation signal, so the cursor
    // reads straight from the database.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized from the row count; an empty table gives an empty list, never null.
      final List<MileageRates> _result = new ArrayList<MileageRates>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MileageRates _item;
        _item = __entityCursorConverter_comZalvebexDeclareePojoMileageRates(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MileageRates> getMileageRates(final long localExpenseReportId) {
    // Filters on `organization_id`, taking the argument's value as given.
    final String _sql = "SELECT * FROM mileage_rate Where organization_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single `?` is bound at position 1, so the value is never spliced into the SQL text.
    _statement.bindLong(_argIndex, localExpenseReportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<MileageRates> _result = new ArrayList<MileageRates>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MileageRates _item;
        _item = __entityCursorConverter_comZalvebexDeclareePojoMileageRates(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateMileageRate(final MileageRates mileageRate) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // `handle` returns the number of rows changed, which is discarded, so the caller cannot tell
      // an unmatched id from a real update.
      __updateAdapterOfMileageRates.handle(mileageRate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMileageRate(final MileageRates mileageRates) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with update, the count of deleted rows is dropped; a missing id gives no error.
      __deletionAdapterOfMileageRates.handle(mileageRates);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int clearMileageTable() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction opens and released in `finally` after it ends, so the shared
    // statement is handed back even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearMileageTable.acquire();
    __db.beginTransaction();
    try {
      // Returns how many rows were deleted, for example 4 when the table held four rates, and 0
      // for an already empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearMileageTable.release(_stmt);
    }
  }

  @Override
  public void disalbleAllMileageRates() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDisalbleAllMileageRates.acquire();
    __db.beginTransaction();
    try {
      // The number of changed rows is discarded; the method only runs the update.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDisalbleAllMileageRates.release(_stmt);
    }
  }

  @Override
  public MileageRates getMileageRateData(final long expenseReportId) {
    // Looks rows up by `mileage_rate_id`, the key the update and delete adapters also match on.
    final String _sql = "SELECT * FROM mileage_rate where mileage_rate_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, expenseReportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final MileageRates _result;
      // Only the first row is read; with no match `moveToFirst` returns false and the method
      // returns null.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comZalvebexDeclareePojoMileageRates(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds one `MileageRates` from the cursor's current row without moving the cursor, so callers
  // position it first. It is called once per row, and all column indexes are looked up by name
  // each time.
  private MileageRates __entityCursorConverter_comZalvebexDeclareePojoMileageRates(Cursor cursor) {
    final MileageRates _entity;
    // `getColumnIndex` gives -1 for a column absent from the result, and the checks below then
    // leave that field as the new object set it.
    final int _cursorIndexOfEpochTime = cursor.getColumnIndex("epoch_time");
    final int _cursorIndexOfPulled = cursor.getColumnIndex("is_pulled");
    final int _cursorIndexOfId = cursor.getColumnIndex("mileage_rate_id");
    final int _cursorIndexOfName = cursor.getColumnIndex("mileage_rate_name");
    final int _cursorIndexOfUnit = cursor.getColumnIndex("mileage_rate_unit");
    final int _cursorIndexOfRate = cursor.getColumnIndex("mileage_rate_rate");
    final int _cursorIndexOfUntaxed = cursor.getColumnIndex("mileage_rate_untaxed");
    final int _cursorIndexOfCategoryId = cursor.getColumnIndex("mileage_rate_category_id");
    final int _cursorIndexOfEnabled = cursor.getColumnIndex("mileage_rate_enable");
    final int _cursorIndexOfCurrency = cursor.getColumnIndex("mileage_rate_currency");
    final int _cursorIndexOfOrganizationId = cursor.getColumnIndex("organization_id");
    _entity = new MileageRates();
    if (_cursorIndexOfEpochTime != -1) {
      // Text columns skip an `isNull` check because `getString` on a SQL NULL returns null
      // directly.
      _entity.setEpochTime(cursor.getString(_cursorIndexOfEpochTime));
    }
    if (_cursorIndexOfPulled != -1) {
      final Integer _tmpPulled;
      if (cursor.isNull(_cursorIndexOfPulled)) {
        _tmpPulled = null;
      } else {
        // The `isNull` check is needed because `getInt` on NULL returns 0, which would turn an
        // unknown flag into `false`.
        _tmpPulled = cursor.getInt(_cursorIndexOfPulled);
      }
      // Any nonzero value counts as true, so a stored 2 reads as `true` and 0 reads as `false`.
      _entity.setPulled(_tmpPulled == null ? null : _tmpPulled != 0);
    }
    if (_cursorIndexOfId != -1) {
      final Long _tmpId;
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        // Without the `isNull` guard a NULL id would read as 0 and look like a real key.
        _tmpId = cursor.getLong(_cursorIndexOfId);
      }
      _entity.setId(_tmpId);
    }
    if (_cursorIndexOfName != -1) {
      _entity.setName(cursor.getString(_cursorIndexOfName));
    }
    if (_cursorIndexOfUnit != -1) {
      final Double _tmpUnit;
      if (cursor.isNull(_cursorIndexOfUnit)) {
        _tmpUnit = null;
      } else {
        _tmpUnit = cursor.getDouble(_cursorIndexOfUnit);
      }
      _entity.setUnit(_tmpUnit);
    }
    if (_cursorIndexOfRate != -1) {
      final Double _tmpRate;
      if (cursor.isNull(_cursorIndexOfRate)) {
        _tmpRate = null;
      } else {
        _tmpRate = cursor.getDouble(_cursorIndexOfRate);
      }
      _entity.setRate(_tmpRate);
    }
    if (_cursorIndexOfUntaxed != -1) {
      final Double _tmpUntaxed;
      if (cursor.isNull(_cursorIndexOfUntaxed)) {
        _tmpUntaxed = null;
      } else {
        _tmpUntaxed = cursor.getDouble(_cursorIndexOfUntaxed);
      }
      _entity.setUntaxed(_tmpUntaxed);
    }
    if (_cursorIndexOfCategoryId != -1) {
      final Long _tmpCategoryId;
      if (cursor.isNull(_cursorIndexOfCategoryId)) {
        _tmpCategoryId = null;
      } else {
        _tmpCategoryId = cursor.getLong(_cursorIndexOfCategoryId);
      }
      _entity.setCategoryId(_tmpCategoryId);
    }
    if (_cursorIndexOfEnabled != -1) {
      final Integer _tmpEnabled;
      if (cursor.isNull(_cursorIndexOfEnabled)) {
        _tmpEnabled = null;
      } else {
        _tmpEnabled = cursor.getInt(_cursorIndexOfEnabled);
      }
      // Same three-way mapping as the pulled flag: NULL gives null, 0 gives false and anything
      // else gives true.
      _entity.setEnabled(_tmpEnabled == null ? null : _tmpEnabled != 0);
    }
    if (_cursorIndexOfCurrency != -1) {
      _entity.setCurrency(cursor.getString(_cursorIndexOfCurrency));
    }
    if (_cursorIndexOfOrganizationId != -1) {
      final Long _tmpOrganizationId;
      if (cursor.isNull(_cursorIndexOfOrganizationId)) {
        _tmpOrganizationId = null;
      } else {
        _tmpOrganizationId = cursor.getLong(_cursorIndexOfOrganizationId);
      }
      _entity.setOrganizationId(_tmpOrganizationId);
    }
    return _entity;
  }
}
