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
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MileageRates> __insertionAdapterOfMileageRates;

  private final EntityInsertionAdapter<MileageRates> __insertionAdapterOfMileageRates_replace;

  private final EntityDeletionOrUpdateAdapter<MileageRates> __updateAdapterOfMileageRates;

  private final EntityDeletionOrUpdateAdapter<MileageRates> __deletionAdapterOfMileageRates;

  private final SharedSQLiteStatement __preparedStmtOfClearMileageTable;

  private final SharedSQLiteStatement __preparedStmtOfDisalbleAllMileageRates;

  public MileageRateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMileageRates = new EntityInsertionAdapter<MileageRates>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `mileage_rate` (`epoch_time`,`is_pulled`,`mileage_rate_id`,`mileage_rate_name`,`mileage_rate_unit`,`mileage_rate_rate`,`mileage_rate_untaxed`,`mileage_rate_category_id`,`mileage_rate_enable`,`mileage_rate_currency`,`organization_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MileageRates value) {
        final String _tmp_0 = value.getEpochTime();
        if (_tmp_0 == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp_0);
        }
        final Boolean _tmpBool_1 = value.isPulled();
        final Integer _tmp_1 = _tmpBool_1 == null ? null : (_tmpBool_1 ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp_1);
        }
        final Long _tmp_2 = value.getId();
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_2);
        }
        final String _tmp_3 = value.getName();
        if (_tmp_3 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_3);
        }
        final Double _tmp_4 = value.getUnit();
        if (_tmp_4 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, _tmp_4);
        }
        final Double _tmp_5 = value.getRate();
        if (_tmp_5 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, _tmp_5);
        }
        final Double _tmp_6 = value.getUntaxed();
        if (_tmp_6 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, _tmp_6);
        }
        final Long _tmp_7 = value.getCategoryId();
        if (_tmp_7 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_7);
        }
        final Boolean _tmpBool_8 = value.isEnabled();
        final Integer _tmp_8 = _tmpBool_8 == null ? null : (_tmpBool_8 ? 1 : 0);
        if (_tmp_8 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_8);
        }
        final String _tmp_9 = value.getCurrency();
        if (_tmp_9 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_9);
        }
        final Long _tmp_10 = value.getOrganizationId();
        if (_tmp_10 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_10);
        }
      }
    };
    this.__insertionAdapterOfMileageRates_replace = new EntityInsertionAdapter<MileageRates>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `mileage_rate` (`epoch_time`,`is_pulled`,`mileage_rate_id`,`mileage_rate_name`,`mileage_rate_unit`,`mileage_rate_rate`,`mileage_rate_untaxed`,`mileage_rate_category_id`,`mileage_rate_enable`,`mileage_rate_currency`,`organization_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MileageRates value) {
        final String _tmp_0 = value.getEpochTime();
        if (_tmp_0 == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp_0);
        }
        final Boolean _tmpBool_1 = value.isPulled();
        final Integer _tmp_1 = _tmpBool_1 == null ? null : (_tmpBool_1 ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp_1);
        }
        final Long _tmp_2 = value.getId();
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_2);
        }
        final String _tmp_3 = value.getName();
        if (_tmp_3 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_3);
        }
        final Double _tmp_4 = value.getUnit();
        if (_tmp_4 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, _tmp_4);
        }
        final Double _tmp_5 = value.getRate();
        if (_tmp_5 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, _tmp_5);
        }
        final Double _tmp_6 = value.getUntaxed();
        if (_tmp_6 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, _tmp_6);
        }
        final Long _tmp_7 = value.getCategoryId();
        if (_tmp_7 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_7);
        }
        final Boolean _tmpBool_8 = value.isEnabled();
        final Integer _tmp_8 = _tmpBool_8 == null ? null : (_tmpBool_8 ? 1 : 0);
        if (_tmp_8 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_8);
        }
        final String _tmp_9 = value.getCurrency();
        if (_tmp_9 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_9);
        }
        final Long _tmp_10 = value.getOrganizationId();
        if (_tmp_10 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_10);
        }
      }
    };
    this.__updateAdapterOfMileageRates = new EntityDeletionOrUpdateAdapter<MileageRates>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `mileage_rate` SET `epoch_time` = ?,`is_pulled` = ?,`mileage_rate_id` = ?,`mileage_rate_name` = ?,`mileage_rate_unit` = ?,`mileage_rate_rate` = ?,`mileage_rate_untaxed` = ?,`mileage_rate_category_id` = ?,`mileage_rate_enable` = ?,`mileage_rate_currency` = ?,`organization_id` = ? WHERE `mileage_rate_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MileageRates value) {
        final String _tmp_0 = value.getEpochTime();
        if (_tmp_0 == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp_0);
        }
        final Boolean _tmpBool_1 = value.isPulled();
        final Integer _tmp_1 = _tmpBool_1 == null ? null : (_tmpBool_1 ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp_1);
        }
        final Long _tmp_2 = value.getId();
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_2);
        }
        final String _tmp_3 = value.getName();
        if (_tmp_3 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_3);
        }
        final Double _tmp_4 = value.getUnit();
        if (_tmp_4 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, _tmp_4);
        }
        final Double _tmp_5 = value.getRate();
        if (_tmp_5 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, _tmp_5);
        }
        final Double _tmp_6 = value.getUntaxed();
        if (_tmp_6 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, _tmp_6);
        }
        final Long _tmp_7 = value.getCategoryId();
        if (_tmp_7 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_7);
        }
        final Boolean _tmpBool_8 = value.isEnabled();
        final Integer _tmp_8 = _tmpBool_8 == null ? null : (_tmpBool_8 ? 1 : 0);
        if (_tmp_8 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_8);
        }
        final String _tmp_9 = value.getCurrency();
        if (_tmp_9 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_9);
        }
        final Long _tmp_10 = value.getOrganizationId();
        if (_tmp_10 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_10);
        }
        final Long _tmp_11 = value.getId();
        if (_tmp_11 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_11);
        }
      }
    };
    this.__deletionAdapterOfMileageRates = new EntityDeletionOrUpdateAdapter<MileageRates>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `mileage_rate` WHERE `mileage_rate_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MileageRates value) {
        final Long _tmp_0 = value.getId();
        if (_tmp_0 == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, _tmp_0);
        }
      }
    };
    this.__preparedStmtOfClearMileageTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mileage_rate";
        return _query;
      }
    };
    this.__preparedStmtOfDisalbleAllMileageRates = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update mileage_rate set mileage_rate_enable=0";
        return _query;
      }
    };
  }

  @Override
  public void insertMileageRates(final MileageRates... mileageRates) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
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
      long _result = __insertionAdapterOfMileageRates_replace.insertAndReturnId(mileageRates);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MileageRates> getMileageRates() {
    final String _sql = "SELECT * FROM mileage_rate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
  public List<MileageRates> getMileageRates(final long localExpenseReportId) {
    final String _sql = "SELECT * FROM mileage_rate Where organization_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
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
      __deletionAdapterOfMileageRates.handle(mileageRates);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int clearMileageTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearMileageTable.acquire();
    __db.beginTransaction();
    try {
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
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDisalbleAllMileageRates.release(_stmt);
    }
  }

  @Override
  public MileageRates getMileageRateData(final long expenseReportId) {
    final String _sql = "SELECT * FROM mileage_rate where mileage_rate_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, expenseReportId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final MileageRates _result;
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

  private MileageRates __entityCursorConverter_comZalvebexDeclareePojoMileageRates(Cursor cursor) {
    final MileageRates _entity;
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
      _entity.setEpochTime(cursor.getString(_cursorIndexOfEpochTime));
    }
    if (_cursorIndexOfPulled != -1) {
      final Integer _tmpPulled;
      if (cursor.isNull(_cursorIndexOfPulled)) {
        _tmpPulled = null;
      } else {
        _tmpPulled = cursor.getInt(_cursorIndexOfPulled);
      }
      _entity.setPulled(_tmpPulled == null ? null : _tmpPulled != 0);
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
