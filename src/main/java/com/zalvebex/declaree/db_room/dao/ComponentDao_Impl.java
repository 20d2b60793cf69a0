/*
 * Stores Component objects in the components table of a Room database and reads them back, either
 * all rows or only those linked through one of two mapping tables. The constructor builds two
 * statement helpers once and keeps them for the object's lifetime: a prepared insert whose 24
 * placeholders are filled in a fixed column order, and a shared delete. Every public method first
 * checks that it is not inside a suspending transaction. Each then does its work and, in finally
 * blocks, ends its transaction or closes its cursor and releases pooled statements, so an
 * exception leaves nothing open. The three read methods share one mapping from columns to setters,
 * turning stored 0/1 integers back into Boolean and keeping SQL NULL as Java null.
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

import com.zalvebex.declaree.pojo.Component;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ComponentDao on top of a single RoomDatabase. Its only state is the database handle
 * and two statement helpers, all final and set once in the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ComponentDao_Impl implements ComponentDao {
  // Every method runs against this database, and both statement helpers are given it so they
  // prepare their SQL on the same database.
  private final RoomDatabase __db;

  // Prepares the INSERT OR REPLACE statement, and on each insertComponents call binds one
  // Component's 24 values into it.
  private final EntityInsertionAdapter<Component> componentInsertionAdapter;

  // The reusable DELETE statement for clearComponentTable; each acquire is matched by a release so
  // the statement can be handed out again.
  private final SharedSQLiteStatement clearComponentTableStatement;

  // Stores the database and defines the two statement helpers by overriding createQuery and bind;
  // this constructor executes no SQL itself.
  public ComponentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.componentInsertionAdapter = new EntityInsertionAdapter<Component>(__db) {
      @Override
      public String createQuery() {
        // The 24 columns listed here match placeholders 1 to 24 by position, and bind() below
        // fills them in exactly this order, so adding, removing or reordering a column means
        // changing both together or values land in the wrong columns. Because of OR REPLACE, a row
        // that collides on a unique or primary key is deleted and this one written in its place,
        // instead of the insert failing.
        return "INSERT OR REPLACE INTO `components` (`id`,`name`,`applied_by_default`,`never_apply`,`per_hour`,`percentage`,`primary_comp`,`target_rate`,`travel_days_only`,`trip_duration_gt`,`trip_duration_lt`,`last_Day_Duration_Gt`,`last_Day_Duration_Lt`,`stay_Time_Gt`,`stay_Time_Lt`,`stay_duration_gt`,`stay_duration_lt`,`arrival_Time_Gt`,`arrival_Time_Lt`,`departure_Time_Gt`,`departure_Time_Lt`,`nonTravelDays`,`type`,`value_comp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Component value) {
        // Each nullable property is checked before binding, because passing a null Long to
        // bindLong would unbox it and throw NullPointerException. A null id is therefore written
        // as SQL NULL, not as a number.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }

        // SQLite has no boolean type, so each Boolean is stored as an integer. True becomes 1,
        // false becomes 0 and null stays NULL, so all three states survive a write and a later
        // read. The getter is called twice, so it has to return the same value both times.
        final Integer _tmp;
        _tmp = value.isAppliedByDefault() == null ? null : (value.isAppliedByDefault() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }

        final Integer _tmp_1;
        _tmp_1 = value.isNeverApply() == null ? null : (value.isNeverApply() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }

        final Integer _tmp_2;
        _tmp_2 = value.isPerHour() == null ? null : (value.isPerHour() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }

        final Integer _tmp_3;
        _tmp_3 = value.isPercentage() == null ? null : (value.isPercentage() ? 1 : 0);
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_3);
        }

        final Integer _tmp_4;
        _tmp_4 = value.isPrimary() == null ? null : (value.isPrimary() ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_4);
        }

        // Integer properties such as targetRate are widened to long by bindLong. The read methods
        // below narrow them back with getInt into an Integer.
        if (value.getTargetRate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTargetRate());
        }

        // travelDaysOnly uses the same 1/0/NULL encoding at position 9. Its place between the
        // target rate and the trip duration bounds follows the column list, not the order of the
        // Component's fields.
        final Integer _tmp_5;
        _tmp_5 = value.isTravelDaysOnly() == null ? null : (value.isTravelDaysOnly() ? 1 : 0);
        if (_tmp_5 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp_5);
        }

        // Each Gt/Lt pair is bound as two independent values. Nothing here compares the lower
        // bound with the upper, so any combination, including both null or only one set, is stored
        // as given.
        if (value.getTripDurationGt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getTripDurationGt());
        }

        if (value.getTripDurationLt() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getTripDurationLt());
        }

        if (value.getLastDayDurationGt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getLastDayDurationGt());
        }

        if (value.getLastDayDurationLt() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getLastDayDurationLt());
        }

        // The stay, arrival and departure time bounds are strings bound with bindString. Their
        // format is whatever the Component holds, and no parsing or checking happens on the way
        // in.
        if (value.getStayTimeGt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStayTimeGt());
        }

        if (value.getStayTimeLt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getStayTimeLt());
        }

        if (value.getStayDurationGt() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getStayDurationGt());
        }

        if (value.getStayDurationLt() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getStayDurationLt());
        }

        if (value.getArrivalTimeGt() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getArrivalTimeGt());
        }

        if (value.getArrivalTimeLt() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getArrivalTimeLt());
        }

        if (value.getDepartureTimeGt() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDepartureTimeGt());
        }

        if (value.getDepartureTimeLt() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDepartureTimeLt());
        }

        // nonTravelDays is a flag like those near the top but sits at position 22, after the time
        // strings. The positions follow the column list, not the property type.
        final Integer _tmp_6;
        _tmp_6 = value.isNonTravelDays() == null ? null : (value.isNonTravelDays() ? 1 : 0);
        if (_tmp_6 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_6);
        }

        // type is stored as a number at position 23 and value as text at position 24, in the
        // value_comp column.
        if (value.getType() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getType());
        }

        if (value.getValue() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getValue());
        }
      }
    };
    // The delete is built as a second shared statement, created once here and reused by every
    // clearComponentTable call.
    this.clearComponentTableStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The DELETE has no WHERE clause, so each execution removes every row from components.
        final String _query = "DELETE FROM components";
        return _query;
      }
    };
  }

  // Inserts or replaces one Component and returns the long that insertAndReturnId reports for the
  // written row. The insert runs in its own transaction. If binding or executing throws,
  // setTransactionSuccessful is skipped, endTransaction in finally rolls the write back, and the
  // exception reaches the caller.
  @Override
  public long insertComponents(Component component) {
    // The check runs before the transaction begins, so a call made in the wrong context throws
    // without touching the table.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The id is captured inside the try, so it is returned only after setTransactionSuccessful
      // has marked the write to be committed.
      long _result = componentInsertionAdapter.insertAndReturnId(component);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes all components and returns how many rows were removed. For example, with three
  // components stored it returns 3 and a following getComponents returns an empty list. On an
  // already empty table it returns 0.
  @Override
  public int clearComponentTable() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released in finally after
    // endTransaction, so it is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = clearComponentTableStatement.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows affected, which is passed through as the
      // method's result.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      clearComponentTableStatement.release(_stmt);
    }
  }

  // Loads every row of components and maps each one to a new Component. The query has no ORDER BY,
  // so the list follows the order SQLite returns. An empty table gives an empty list, never null.
  @Override
  public List<Component> getComponents() {
    final String _sql = "SELECT * FROM components";
    // The SQL has no parameters, so the pooled query is acquired with an argument count of 0. It
    // goes back to the pool in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Once the cursor is open, the finally block closes it and releases the query whether the
    // mapping succeeds or throws partway.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and reused for every row. A
      // missing column throws here, before any Component is built, so these names must match the
      // table's columns exactly as spelled in the insert statement.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsAppliedByDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "applied_by_default");
      final int _cursorIndexOfIsNeverApply = CursorUtil.getColumnIndexOrThrow(_cursor, "never_apply");
      final int _cursorIndexOfPerHour = CursorUtil.getColumnIndexOrThrow(_cursor, "per_hour");
      final int _cursorIndexOfIsPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_comp");
      final int _cursorIndexOfTargetRate = CursorUtil.getColumnIndexOrThrow(_cursor, "target_rate");
      final int _cursorIndexOfIsTravelDaysOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "travel_days_only");
      final int _cursorIndexOfTripDurationGt = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_duration_gt");
      final int _cursorIndexOfTripDurationLt = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_duration_lt");
      final int _cursorIndexOfLastDayDurationGt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_Day_Duration_Gt");
      final int _cursorIndexOfLastDayDurationLt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_Day_Duration_Lt");
      final int _cursorIndexOfStayTimeGt = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_Time_Gt");
      final int _cursorIndexOfStayTimeLt = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_Time_Lt");
      final int _cursorIndexOfStayDurationGt = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_duration_gt");
      final int _cursorIndexOfStayDurationLt = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_duration_lt");
      final int _cursorIndexOfArrivalTimeGt = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_Time_Gt");
      final int _cursorIndexOfArrivalTimeLt = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_Time_Lt");
      final int _cursorIndexOfDepartureTimeGt = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_Time_Gt");
      final int _cursorIndexOfDepartureTimeLt = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_Time_Lt");
      final int _cursorIndexOfIsNonTravelDays = CursorUtil.getColumnIndexOrThrow(_cursor, "nonTravelDays");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value_comp");
      // The list is sized from the cursor's row count so it does not have to grow while rows are
      // added. With zero rows the loop body never runs and the empty list is returned.
      final List<Component> _result = new ArrayList<Component>(_cursor.getCount());
      // The cursor starts before the first row and moveToNext returns false after the last one, so
      // each row is visited once.
      while(_cursor.moveToNext()) {
        final Component _item;
        _item = new Component();
        // Numeric and flag columns are tested with isNull first because getLong and getInt return
        // a number even for NULL. Text columns such as name skip the test because getString
        // returns null for a NULL value.
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        // Flags are read as integers and turned back into Boolean by comparing with zero. A stored
        // 1 becomes true, 0 becomes false and NULL becomes null. Any other nonzero value, such as
        // 2, also reads as true.
        final Boolean _tmpIsAppliedByDefault;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsAppliedByDefault)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsAppliedByDefault);
        }
        _tmpIsAppliedByDefault = _tmp == null ? null : _tmp != 0;
        _item.setAppliedByDefault(_tmpIsAppliedByDefault);
        final Boolean _tmpIsNeverApply;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsNeverApply)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsNeverApply);
        }
        _tmpIsNeverApply = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setNeverApply(_tmpIsNeverApply);
        final Boolean _tmpPerHour;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPerHour)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfPerHour);
        }
        _tmpPerHour = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setPerHour(_tmpPerHour);
        final Boolean _tmpIsPercentage;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsPercentage)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsPercentage);
        }
        _tmpIsPercentage = _tmp_3 == null ? null : _tmp_3 != 0;
        _item.setPercentage(_tmpIsPercentage);
        final Boolean _tmpIsPrimary;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsPrimary)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsPrimary);
        }
        _tmpIsPrimary = _tmp_4 == null ? null : _tmp_4 != 0;
        _item.setPrimary(_tmpIsPrimary);
        // targetRate is read with getInt into an Integer to match the setter's type, even though
        // it was written with bindLong.
        final Integer _tmpTargetRate;
        if (_cursor.isNull(_cursorIndexOfTargetRate)) {
          _tmpTargetRate = null;
        } else {
          _tmpTargetRate = _cursor.getInt(_cursorIndexOfTargetRate);
        }
        _item.setTargetRate(_tmpTargetRate);
        final Boolean _tmpIsTravelDaysOnly;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsTravelDaysOnly)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsTravelDaysOnly);
        }
        _tmpIsTravelDaysOnly = _tmp_5 == null ? null : _tmp_5 != 0;
        _item.setTravelDaysOnly(_tmpIsTravelDaysOnly);
        // Each bound is read on its own. For example, a row with trip_duration_gt 2 and
        // trip_duration_lt NULL gives a Component whose lower trip bound is 2 and whose upper
        // bound is null.
        final Integer _tmpTripDurationGt;
        if (_cursor.isNull(_cursorIndexOfTripDurationGt)) {
          _tmpTripDurationGt = null;
        } else {
          _tmpTripDurationGt = _cursor.getInt(_cursorIndexOfTripDurationGt);
        }
        _item.setTripDurationGt(_tmpTripDurationGt);
        final Integer _tmpTripDurationLt;
        if (_cursor.isNull(_cursorIndexOfTripDurationLt)) {
          _tmpTripDurationLt = null;
        } else {
          _tmpTripDurationLt = _cursor.getInt(_cursorIndexOfTripDurationLt);
        }
        _item.setTripDurationLt(_tmpTripDurationLt);
        final Integer _tmpLastDayDurationGt;
        if (_cursor.isNull(_cursorIndexOfLastDayDurationGt)) {
          _tmpLastDayDurationGt = null;
        } else {
          _tmpLastDayDurationGt = _cursor.getInt(_cursorIndexOfLastDayDurationGt);
        }
        _item.setLastDayDurationGt(_tmpLastDayDurationGt);
        final Integer _tmpLastDayDurationLt;
        if (_cursor.isNull(_cursorIndexOfLastDayDurationLt)) {
          _tmpLastDayDurationLt = null;
        } else {
          _tmpLastDayDurationLt = _cursor.getInt(_cursorIndexOfLastDayDurationLt);
        }
        _item.setLastDayDurationLt(_tmpLastDayDurationLt);
        // Time bounds come back as the exact strings that were stored, with no conversion.
        final String _tmpStayTimeGt;
        _tmpStayTimeGt = _cursor.getString(_cursorIndexOfStayTimeGt);
        _item.setStayTimeGt(_tmpStayTimeGt);
        final String _tmpStayTimeLt;
        _tmpStayTimeLt = _cursor.getString(_cursorIndexOfStayTimeLt);
        _item.setStayTimeLt(_tmpStayTimeLt);
        final Integer _tmpStayDurationGt;
        if (_cursor.isNull(_cursorIndexOfStayDurationGt)) {
          _tmpStayDurationGt = null;
        } else {
          _tmpStayDurationGt = _cursor.getInt(_cursorIndexOfStayDurationGt);
        }
        _item.setStayDurationGt(_tmpStayDurationGt);
        final Integer _tmpStayDurationLt;
        if (_cursor.isNull(_cursorIndexOfStayDurationLt)) {
          _tmpStayDurationLt = null;
        } else {
          _tmpStayDurationLt = _cursor.getInt(_cursorIndexOfStayDurationLt);
        }
        _item.setStayDurationLt(_tmpStayDurationLt);
        final String _tmpArrivalTimeGt;
        _tmpArrivalTimeGt = _cursor.getString(_cursorIndexOfArrivalTimeGt);
        _item.setArrivalTimeGt(_tmpArrivalTimeGt);
        final String _tmpArrivalTimeLt;
        _tmpArrivalTimeLt = _cursor.getString(_cursorIndexOfArrivalTimeLt);
        _item.setArrivalTimeLt(_tmpArrivalTimeLt);
        final String _tmpDepartureTimeGt;
        _tmpDepartureTimeGt = _cursor.getString(_cursorIndexOfDepartureTimeGt);
        _item.setDepartureTimeGt(_tmpDepartureTimeGt);
        final String _tmpDepartureTimeLt;
        _tmpDepartureTimeLt = _cursor.getString(_cursorIndexOfDepartureTimeLt);
        _item.setDepartureTimeLt(_tmpDepartureTimeLt);
        final Boolean _tmpIsNonTravelDays;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsNonTravelDays)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsNonTravelDays);
        }
        _tmpIsNonTravelDays = _tmp_6 == null ? null : _tmp_6 != 0;
        _item.setNonTravelDays(_tmpIsNonTravelDays);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        // The Component is added only after every column has been copied into it, so each list
        // entry holds one complete row.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both happen on every exit
      // from the try, including an exception thrown by a column lookup or a setter.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the components linked to one compensation type through
  // compensation_type_components_mapping. The inner join leaves out components with no mapping
  // row. A component mapped twice to the same compensation id appears twice in the list. An id
  // with no mappings gives an empty list.
  @Override
  public List<Component> getAllComponentsOfCompensationType(long compensation_type_id) {
    // Selecting components.* returns only the components table's columns, so the same name-based
    // column lookups as in getComponents still work despite the join.
    final String _sql = "SELECT components.* FROM components INNER JOIN compensation_type_components_mapping ON components.id = compensation_type_components_mapping.component_id where compensation_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is a primitive long and cannot be null, so it is bound straight into the single
    // placeholder with no null branch, unlike the expense query below.
    _statement.bindLong(_argIndex, compensation_type_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // From here on the row mapping is the same as in getComponents, column for column. A change
      // to the table or to Component has to be made in all three read methods.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsAppliedByDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "applied_by_default");
      final int _cursorIndexOfIsNeverApply = CursorUtil.getColumnIndexOrThrow(_cursor, "never_apply");
      final int _cursorIndexOfPerHour = CursorUtil.getColumnIndexOrThrow(_cursor, "per_hour");
      final int _cursorIndexOfIsPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_comp");
      final int _cursorIndexOfTargetRate = CursorUtil.getColumnIndexOrThrow(_cursor, "target_rate");
      final int _cursorIndexOfIsTravelDaysOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "travel_days_only");
      final int _cursorIndexOfTripDurationGt = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_duration_gt");
      final int _cursorIndexOfTripDurationLt = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_duration_lt");
      final int _cursorIndexOfLastDayDurationGt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_Day_Duration_Gt");
      final int _cursorIndexOfLastDayDurationLt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_Day_Duration_Lt");
      final int _cursorIndexOfStayTimeGt = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_Time_Gt");
      final int _cursorIndexOfStayTimeLt = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_Time_Lt");
      final int _cursorIndexOfStayDurationGt = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_duration_gt");
      final int _cursorIndexOfStayDurationLt = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_duration_lt");
      final int _cursorIndexOfArrivalTimeGt = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_Time_Gt");
      final int _cursorIndexOfArrivalTimeLt = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_Time_Lt");
      final int _cursorIndexOfDepartureTimeGt = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_Time_Gt");
      final int _cursorIndexOfDepartureTimeLt = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_Time_Lt");
      final int _cursorIndexOfIsNonTravelDays = CursorUtil.getColumnIndexOrThrow(_cursor, "nonTravelDays");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value_comp");
      final List<Component> _result = new ArrayList<Component>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Component _item;
        _item = new Component();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Boolean _tmpIsAppliedByDefault;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsAppliedByDefault)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsAppliedByDefault);
        }
        // The flag rule is the same as before. For example, a joined row with applied_by_default 0
        // gives false, not null, and a NULL there gives null.
        _tmpIsAppliedByDefault = _tmp == null ? null : _tmp != 0;
        _item.setAppliedByDefault(_tmpIsAppliedByDefault);
        final Boolean _tmpIsNeverApply;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsNeverApply)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsNeverApply);
        }
        _tmpIsNeverApply = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setNeverApply(_tmpIsNeverApply);
        final Boolean _tmpPerHour;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPerHour)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfPerHour);
        }
        _tmpPerHour = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setPerHour(_tmpPerHour);
        final Boolean _tmpIsPercentage;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsPercentage)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsPercentage);
        }
        _tmpIsPercentage = _tmp_3 == null ? null : _tmp_3 != 0;
        _item.setPercentage(_tmpIsPercentage);
        final Boolean _tmpIsPrimary;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsPrimary)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsPrimary);
        }
        _tmpIsPrimary = _tmp_4 == null ? null : _tmp_4 != 0;
        _item.setPrimary(_tmpIsPrimary);
        final Integer _tmpTargetRate;
        if (_cursor.isNull(_cursorIndexOfTargetRate)) {
          _tmpTargetRate = null;
        } else {
          _tmpTargetRate = _cursor.getInt(_cursorIndexOfTargetRate);
        }
        _item.setTargetRate(_tmpTargetRate);
        final Boolean _tmpIsTravelDaysOnly;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsTravelDaysOnly)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsTravelDaysOnly);
        }
        _tmpIsTravelDaysOnly = _tmp_5 == null ? null : _tmp_5 != 0;
        _item.setTravelDaysOnly(_tmpIsTravelDaysOnly);
        final Integer _tmpTripDurationGt;
        if (_cursor.isNull(_cursorIndexOfTripDurationGt)) {
          _tmpTripDurationGt = null;
        } else {
          _tmpTripDurationGt = _cursor.getInt(_cursorIndexOfTripDurationGt);
        }
        _item.setTripDurationGt(_tmpTripDurationGt);
        final Integer _tmpTripDurationLt;
        if (_cursor.isNull(_cursorIndexOfTripDurationLt)) {
          _tmpTripDurationLt = null;
        } else {
          _tmpTripDurationLt = _cursor.getInt(_cursorIndexOfTripDurationLt);
        }
        _item.setTripDurationLt(_tmpTripDurationLt);
        final Integer _tmpLastDayDurationGt;
        if (_cursor.isNull(_cursorIndexOfLastDayDurationGt)) {
          _tmpLastDayDurationGt = null;
        } else {
          _tmpLastDayDurationGt = _cursor.getInt(_cursorIndexOfLastDayDurationGt);
        }
        _item.setLastDayDurationGt(_tmpLastDayDurationGt);
        final Integer _tmpLastDayDurationLt;
        if (_cursor.isNull(_cursorIndexOfLastDayDurationLt)) {
          _tmpLastDayDurationLt = null;
        } else {
          _tmpLastDayDurationLt = _cursor.getInt(_cursorIndexOfLastDayDurationLt);
        }
        _item.setLastDayDurationLt(_tmpLastDayDurationLt);
        final String _tmpStayTimeGt;
        _tmpStayTimeGt = _cursor.getString(_cursorIndexOfStayTimeGt);
        _item.setStayTimeGt(_tmpStayTimeGt);
        final String _tmpStayTimeLt;
        _tmpStayTimeLt = _cursor.getString(_cursorIndexOfStayTimeLt);
        _item.setStayTimeLt(_tmpStayTimeLt);
        final Integer _tmpStayDurationGt;
        if (_cursor.isNull(_cursorIndexOfStayDurationGt)) {
          _tmpStayDurationGt = null;
        } else {
          _tmpStayDurationGt = _cursor.getInt(_cursorIndexOfStayDurationGt);
        }
        _item.setStayDurationGt(_tmpStayDurationGt);
        final Integer _tmpStayDurationLt;
        if (_cursor.isNull(_cursorIndexOfStayDurationLt)) {
          _tmpStayDurationLt = null;
        } else {
          _tmpStayDurationLt = _cursor.getInt(_cursorIndexOfStayDurationLt);
        }
        _item.setStayDurationLt(_tmpStayDurationLt);
        final String _tmpArrivalTimeGt;
        _tmpArrivalTimeGt = _cursor.getString(_cursorIndexOfArrivalTimeGt);
        _item.setArrivalTimeGt(_tmpArrivalTimeGt);
        final String _tmpArrivalTimeLt;
        _tmpArrivalTimeLt = _cursor.getString(_cursorIndexOfArrivalTimeLt);
        _item.setArrivalTimeLt(_tmpArrivalTimeLt);
        final String _tmpDepartureTimeGt;
        _tmpDepartureTimeGt = _cursor.getString(_cursorIndexOfDepartureTimeGt);
        _item.setDepartureTimeGt(_tmpDepartureTimeGt);
        final String _tmpDepartureTimeLt;
        _tmpDepartureTimeLt = _cursor.getString(_cursorIndexOfDepartureTimeLt);
        _item.setDepartureTimeLt(_tmpDepartureTimeLt);
        final Boolean _tmpIsNonTravelDays;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsNonTravelDays)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsNonTravelDays);
        }
        _tmpIsNonTravelDays = _tmp_6 == null ? null : _tmp_6 != 0;
        _item.setNonTravelDays(_tmpIsNonTravelDays);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        _result.add(_item);
      }
      // The list keeps the join's row order; no sorting is applied.
      return _result;
    } finally {
      // The cursor and the pooled query are freed here even when the join matched nothing or the
      // mapping threw.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the components linked to one expense through expense_components_mapping, keyed by a
  // string id rather than a number. The join behaves like the compensation query: components with
  // no mapping are left out, and duplicate mapping rows repeat a component.
  @Override
  public List<Component> getAllComponentsOfExpense(String expense_id) {
    final String _sql = "SELECT components.* FROM components INNER JOIN expense_components_mapping ON components.id = expense_components_mapping.component_id where expense_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null expense_id is bound as SQL NULL. Because expense_id = NULL is never true in SQL, that
    // call returns an empty list rather than components that have no expense.
    if (expense_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, expense_id);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is opened only after the single argument has been bound. The query was acquired
    // with an argument count of 1, so the one placeholder must be bound before this point.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfIsAppliedByDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "applied_by_default");
      final int _cursorIndexOfIsNeverApply = CursorUtil.getColumnIndexOrThrow(_cursor, "never_apply");
      final int _cursorIndexOfPerHour = CursorUtil.getColumnIndexOrThrow(_cursor, "per_hour");
      final int _cursorIndexOfIsPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "primary_comp");
      final int _cursorIndexOfTargetRate = CursorUtil.getColumnIndexOrThrow(_cursor, "target_rate");
      final int _cursorIndexOfIsTravelDaysOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "travel_days_only");
      final int _cursorIndexOfTripDurationGt = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_duration_gt");
      final int _cursorIndexOfTripDurationLt = CursorUtil.getColumnIndexOrThrow(_cursor, "trip_duration_lt");
      final int _cursorIndexOfLastDayDurationGt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_Day_Duration_Gt");
      final int _cursorIndexOfLastDayDurationLt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_Day_Duration_Lt");
      final int _cursorIndexOfStayTimeGt = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_Time_Gt");
      final int _cursorIndexOfStayTimeLt = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_Time_Lt");
      final int _cursorIndexOfStayDurationGt = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_duration_gt");
      final int _cursorIndexOfStayDurationLt = CursorUtil.getColumnIndexOrThrow(_cursor, "stay_duration_lt");
      final int _cursorIndexOfArrivalTimeGt = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_Time_Gt");
      final int _cursorIndexOfArrivalTimeLt = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_Time_Lt");
      final int _cursorIndexOfDepartureTimeGt = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_Time_Gt");
      final int _cursorIndexOfDepartureTimeLt = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_Time_Lt");
      final int _cursorIndexOfIsNonTravelDays = CursorUtil.getColumnIndexOrThrow(_cursor, "nonTravelDays");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value_comp");
      // As in the other read methods, the list is pre-sized from the row count, so a non-matching
      // id gives an empty list.
      final List<Component> _result = new ArrayList<Component>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Component _item;
        _item = new Component();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Boolean _tmpIsAppliedByDefault;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsAppliedByDefault)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsAppliedByDefault);
        }
        _tmpIsAppliedByDefault = _tmp == null ? null : _tmp != 0;
        _item.setAppliedByDefault(_tmpIsAppliedByDefault);
        final Boolean _tmpIsNeverApply;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsNeverApply)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsNeverApply);
        }
        _tmpIsNeverApply = _tmp_1 == null ? null : _tmp_1 != 0;
        _item.setNeverApply(_tmpIsNeverApply);
        final Boolean _tmpPerHour;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPerHour)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfPerHour);
        }
        _tmpPerHour = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setPerHour(_tmpPerHour);
        final Boolean _tmpIsPercentage;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsPercentage)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsPercentage);
        }
        _tmpIsPercentage = _tmp_3 == null ? null : _tmp_3 != 0;
        _item.setPercentage(_tmpIsPercentage);
        final Boolean _tmpIsPrimary;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfIsPrimary)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfIsPrimary);
        }
        _tmpIsPrimary = _tmp_4 == null ? null : _tmp_4 != 0;
        _item.setPrimary(_tmpIsPrimary);
        final Integer _tmpTargetRate;
        if (_cursor.isNull(_cursorIndexOfTargetRate)) {
          _tmpTargetRate = null;
        } else {
          _tmpTargetRate = _cursor.getInt(_cursorIndexOfTargetRate);
        }
        _item.setTargetRate(_tmpTargetRate);
        final Boolean _tmpIsTravelDaysOnly;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsTravelDaysOnly)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsTravelDaysOnly);
        }
        _tmpIsTravelDaysOnly = _tmp_5 == null ? null : _tmp_5 != 0;
        _item.setTravelDaysOnly(_tmpIsTravelDaysOnly);
        final Integer _tmpTripDurationGt;
        if (_cursor.isNull(_cursorIndexOfTripDurationGt)) {
          _tmpTripDurationGt = null;
        } else {
          _tmpTripDurationGt = _cursor.getInt(_cursorIndexOfTripDurationGt);
        }
        _item.setTripDurationGt(_tmpTripDurationGt);
        final Integer _tmpTripDurationLt;
        if (_cursor.isNull(_cursorIndexOfTripDurationLt)) {
          _tmpTripDurationLt = null;
        } else {
          _tmpTripDurationLt = _cursor.getInt(_cursorIndexOfTripDurationLt);
        }
        _item.setTripDurationLt(_tmpTripDurationLt);
        final Integer _tmpLastDayDurationGt;
        if (_cursor.isNull(_cursorIndexOfLastDayDurationGt)) {
          _tmpLastDayDurationGt = null;
        } else {
          _tmpLastDayDurationGt = _cursor.getInt(_cursorIndexOfLastDayDurationGt);
        }
        _item.setLastDayDurationGt(_tmpLastDayDurationGt);
        final Integer _tmpLastDayDurationLt;
        if (_cursor.isNull(_cursorIndexOfLastDayDurationLt)) {
          _tmpLastDayDurationLt = null;
        } else {
          _tmpLastDayDurationLt = _cursor.getInt(_cursorIndexOfLastDayDurationLt);
        }
        _item.setLastDayDurationLt(_tmpLastDayDurationLt);
        // Text columns are copied with getString alone, so a NULL stay, arrival or departure bound
        // ends up as a null string on the Component.
        final String _tmpStayTimeGt;
        _tmpStayTimeGt = _cursor.getString(_cursorIndexOfStayTimeGt);
        _item.setStayTimeGt(_tmpStayTimeGt);
        final String _tmpStayTimeLt;
        _tmpStayTimeLt = _cursor.getString(_cursorIndexOfStayTimeLt);
        _item.setStayTimeLt(_tmpStayTimeLt);
        final Integer _tmpStayDurationGt;
        if (_cursor.isNull(_cursorIndexOfStayDurationGt)) {
          _tmpStayDurationGt = null;
        } else {
          _tmpStayDurationGt = _cursor.getInt(_cursorIndexOfStayDurationGt);
        }
        _item.setStayDurationGt(_tmpStayDurationGt);
        final Integer _tmpStayDurationLt;
        if (_cursor.isNull(_cursorIndexOfStayDurationLt)) {
          _tmpStayDurationLt = null;
        } else {
          _tmpStayDurationLt = _cursor.getInt(_cursorIndexOfStayDurationLt);
        }
        _item.setStayDurationLt(_tmpStayDurationLt);
        final String _tmpArrivalTimeGt;
        _tmpArrivalTimeGt = _cursor.getString(_cursorIndexOfArrivalTimeGt);
        _item.setArrivalTimeGt(_tmpArrivalTimeGt);
        final String _tmpArrivalTimeLt;
        _tmpArrivalTimeLt = _cursor.getString(_cursorIndexOfArrivalTimeLt);
        _item.setArrivalTimeLt(_tmpArrivalTimeLt);
        final String _tmpDepartureTimeGt;
        _tmpDepartureTimeGt = _cursor.getString(_cursorIndexOfDepartureTimeGt);
        _item.setDepartureTimeGt(_tmpDepartureTimeGt);
        final String _tmpDepartureTimeLt;
        _tmpDepartureTimeLt = _cursor.getString(_cursorIndexOfDepartureTimeLt);
        _item.setDepartureTimeLt(_tmpDepartureTimeLt);
        final Boolean _tmpIsNonTravelDays;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfIsNonTravelDays)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsNonTravelDays);
        }
        _tmpIsNonTravelDays = _tmp_6 == null ? null : _tmp_6 != 0;
        _item.setNonTravelDays(_tmpIsNonTravelDays);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        // Each matched row becomes its own new Component, so two mapping rows for the same
        // component give two separate objects with equal fields.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to its pool on every exit path, matching the
      // other two read methods.
      _cursor.close();
      _statement.release();
    }
  }
}
