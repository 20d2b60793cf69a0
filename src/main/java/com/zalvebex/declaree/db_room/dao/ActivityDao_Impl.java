/*
 * Implements ActivityDao on a Room database. Writes run a reused statement inside a transaction.
 * Reads run a query and turn each row into an Activity with one shared cursor converter. Boolean
 * fields are stored as 1, 0 or NULL, and the days list is stored as JSON text through Converters.
 * Each method first asserts it is not in a suspending transaction, and each cursor and statement
 * is closed or released in a finally block.
 */
package com.zalvebex.declaree.db_room.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalvebex.declaree.db_room.converters.Converters;
import com.zalvebex.declaree.pojo.Activity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActivityDao_Impl implements ActivityDao {
  private final RoomDatabase __db;

  // Reused for every insert, its bind fills the eleven placeholders in column order.
  private final EntityInsertionAdapter<Activity> __insertionAdapterOfActivity;

  // Shared statements are compiled once, and each acquire below is paired with a release in
  // finally so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByOrg;

  private final SharedSQLiteStatement __preparedStmtOfClearActivityTable;

  public ActivityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfActivity = new EntityInsertionAdapter<Activity>(__db) {
      @Override
      public String createQuery() {
        // When the new row clashes with an existing row on a uniqueness constraint, the old row is
        // replaced rather than the insert failing, so saving the same activity again does not
        // throw.
        return "INSERT OR REPLACE INTO `activity` (`server_id`,`org_id`,`name`,`enabled`,`COMMENTS_ENABLED`,`COMMENTS_REQUIRED`,`HOLIDAYS_ALLOWED`,`DEFAULT1`,`FUTURE_DAYS`,`MAXIMUM`,`days`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Activity value) {
        // Every placeholder gets a value: absent fields are bound as NULL, never left unbound.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getOrgId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getOrgId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        final Integer _tmp;
        // TRUE binds 1, FALSE binds 0 and null binds NULL, so all three states of the Boolean
        // survive the round trip through the converter below.
        _tmp = value.isEnabled() == null ? null : (value.isEnabled() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = value.isComments_enabled() == null ? null : (value.isComments_enabled() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        final Integer _tmp_2;
        _tmp_2 = value.isComments_required() == null ? null : (value.isComments_required() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_2);
        }
        final Integer _tmp_3;
        _tmp_3 = value.isHolidays_allowed() == null ? null : (value.isHolidays_allowed() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_3);
        }
        final Integer _tmp_4;
        _tmp_4 = value.isDefault_activity() == null ? null : (value.isDefault_activity() ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_4);
        }
        if (value.getFuture_days() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getFuture_days());
        }
        if (value.getMaximum() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getMaximum());
        }
        final String _tmp_5;
        // For example, days [1, 3, 5] is stored as the text "[1,3,5]", and a null list stores
        // NULL.
        _tmp_5 = Converters.setTypes(value.getDays());
        if (_tmp_5 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_5);
        }
      }
    };
    this.__preparedStmtOfDeleteByOrg = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM activity WHERE org_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearActivityTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM activity";
        return _query;
      }
    };
  }

  @Override
  public long insertOrReplace(final Activity activity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfActivity.insertAndReturnId(activity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Activity> getActivities(final long orgId) {
    final String _sql = "SELECT * FROM activity WHERE org_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orgId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is presized to the row count so adding rows does not grow it again.
      final List<Activity> _result = new ArrayList<Activity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Activity _item;
        _item = __entityCursorConverter_comZalvebexDeclareePojoActivity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Activity> getDefaultActivities(final long orgId) {
    // Matches only rows whose DEFAULT1 is exactly 1, that is activities written with
    // isDefault_activity TRUE. Rows holding 0 or NULL are left out.
    final String _sql = "SELECT * FROM activity WHERE org_id = ? AND DEFAULT1 = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orgId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Activity> _result = new ArrayList<Activity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Activity _item;
        _item = __entityCursorConverter_comZalvebexDeclareePojoActivity(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Activity getActivity(final long activityId) {
    final String _sql = "SELECT * FROM activity WHERE server_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, activityId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Activity _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comZalvebexDeclareePojoActivity(_cursor);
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
  public void deleteByOrg(final long orgId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByOrg.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, orgId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByOrg.release(_stmt);
    }
  }

  @Override
  public int clearActivityTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearActivityTable.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearActivityTable.release(_stmt);
    }
  }

  // Finds columns by name and skips any that are absent (index -1), so it accepts any result with
  // a subset of the activity columns. A missing column leaves that field as new Activity() set it.
  private Activity __entityCursorConverter_comZalvebexDeclareePojoActivity(Cursor cursor) {
    final Activity _entity;
    final int _cursorIndexOfId = cursor.getColumnIndex("server_id");
    final int _cursorIndexOfOrgId = cursor.getColumnIndex("org_id");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final int _cursorIndexOfEnabled = cursor.getColumnIndex("enabled");
    final int _cursorIndexOfComments_enabled = cursor.getColumnIndex("COMMENTS_ENABLED");
    final int _cursorIndexOfComments_required = cursor.getColumnIndex("COMMENTS_REQUIRED");
    final int _cursorIndexOfHolidays_allowed = cursor.getColumnIndex("HOLIDAYS_ALLOWED");
    final int _cursorIndexOfDefault_activity = cursor.getColumnIndex("DEFAULT1");
    final int _cursorIndexOfFuture_days = cursor.getColumnIndex("FUTURE_DAYS");
    final int _cursorIndexOfMaximum = cursor.getColumnIndex("MAXIMUM");
    final int _cursorIndexOfDays = cursor.getColumnIndex("days");
    _entity = new Activity();
    if (_cursorIndexOfId != -1) {
      final Long _tmpId;
      // The NULL check comes first so a NULL server_id becomes a null Long instead of a number.
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getLong(_cursorIndexOfId);
      }
      _entity.setId(_tmpId);
    }
    if (_cursorIndexOfOrgId != -1) {
      final Long _tmpOrgId;
      if (cursor.isNull(_cursorIndexOfOrgId)) {
        _tmpOrgId = null;
      } else {
        _tmpOrgId = cursor.getLong(_cursorIndexOfOrgId);
      }
      _entity.setOrgId(_tmpOrgId);
    }
    if (_cursorIndexOfName != -1) {
      _entity.setName(cursor.getString(_cursorIndexOfName));
    }
    if (_cursorIndexOfEnabled != -1) {
      final Integer _tmpEnabled;
      if (cursor.isNull(_cursorIndexOfEnabled)) {
        _tmpEnabled = null;
      } else {
        _tmpEnabled = cursor.getInt(_cursorIndexOfEnabled);
      }
      // Any nonzero integer reads as TRUE: 1 gives true, 0 gives false and NULL gives null.
      _entity.setEnabled(_tmpEnabled == null ? null : _tmpEnabled != 0);
    }
    if (_cursorIndexOfComments_enabled != -1) {
      final Integer _tmpComments_enabled;
      if (cursor.isNull(_cursorIndexOfComments_enabled)) {
        _tmpComments_enabled = null;
      } else {
        _tmpComments_enabled = cursor.getInt(_cursorIndexOfComments_enabled);
      }
      _entity.setComments_enabled(_tmpComments_enabled == null ? null : _tmpComments_enabled != 0);
    }
    if (_cursorIndexOfComments_required != -1) {
      final Integer _tmpComments_required;
      if (cursor.isNull(_cursorIndexOfComments_required)) {
        _tmpComments_required = null;
      } else {
        _tmpComments_required = cursor.getInt(_cursorIndexOfComments_required);
      }
      _entity.setComments_required(_tmpComments_required == null ? null : _tmpComments_required != 0);
    }
    if (_cursorIndexOfHolidays_allowed != -1) {
      final Integer _tmpHolidays_allowed;
      if (cursor.isNull(_cursorIndexOfHolidays_allowed)) {
        _tmpHolidays_allowed = null;
      } else {
        _tmpHolidays_allowed = cursor.getInt(_cursorIndexOfHolidays_allowed);
      }
      _entity.setHolidays_allowed(_tmpHolidays_allowed == null ? null : _tmpHolidays_allowed != 0);
    }
    if (_cursorIndexOfDefault_activity != -1) {
      final Integer _tmpDefault_activity;
      if (cursor.isNull(_cursorIndexOfDefault_activity)) {
        _tmpDefault_activity = null;
      } else {
        _tmpDefault_activity = cursor.getInt(_cursorIndexOfDefault_activity);
      }
      _entity.setDefault_activity(_tmpDefault_activity == null ? null : _tmpDefault_activity != 0);
    }
    if (_cursorIndexOfFuture_days != -1) {
      final Integer _tmpFuture_days;
      if (cursor.isNull(_cursorIndexOfFuture_days)) {
        _tmpFuture_days = null;
      } else {
        _tmpFuture_days = cursor.getInt(_cursorIndexOfFuture_days);
      }
      _entity.setFuture_days(_tmpFuture_days);
    }
    if (_cursorIndexOfMaximum != -1) {
      final Integer _tmpMaximum;
      if (cursor.isNull(_cursorIndexOfMaximum)) {
        _tmpMaximum = null;
      } else {
        _tmpMaximum = cursor.getInt(_cursorIndexOfMaximum);
      }
      _entity.setMaximum(_tmpMaximum);
    }
    if (_cursorIndexOfDays != -1) {
      // The JSON text is parsed back into an Integer list, so "[1,3,5]" gives [1, 3, 5] and a NULL
      // column gives a null list.
      _entity.setDays(Converters.getTypes(cursor.getString(_cursorIndexOfDays)));
    }
    return _entity;
  }
}
